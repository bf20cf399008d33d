/*
 * Holds a status starting at 0, plus start, end and update times that all start at -1.
 */
package navi.route;

public class TrafficTimes {
	
    public int status = 0;

    public long startTime = -1;

    public long endTime = -1;

    public long updateTime = -1;
}
