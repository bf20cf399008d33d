/*
 * Copies the fields of a core congestion record into a plain object. It keeps whether the position
 * is in a congestion area, the remaining distance and time, a status, and the segment and link
 * indexes where the area begins and ends.
 */
package navi.route;

import com.autonavi.ae.guide.CoreNaviCongestionInfo;

public class CongestionInfo {
	
	public boolean inCongestionArea = false;
	
	public int beginSegmentIndex;
	
	public int beginLinkIndex;
	
	public int endSegmentIndex;
	
	public int endLinkIndex;

	public int remainDistance;

	public int remainTime;

	public int status = 0;
	
	/**
	 * The argument must be non-null, because a null record throws NullPointerException on the
	 * first field read.
	 */
	public CongestionInfo(CoreNaviCongestionInfo congestionInfo) {
		
		this.inCongestionArea = congestionInfo.inCongestionArea;
		this.remainDistance = congestionInfo.remainDistance;
		this.remainTime = congestionInfo.remainTime;
		this.status = congestionInfo.status;
		
		this.beginSegmentIndex = congestionInfo.beginSegmentIndex;
		this.beginLinkIndex = congestionInfo.beginLinkIndex;
		this.endSegmentIndex = congestionInfo.endSegmentIndex;
		this.endLinkIndex = congestionInfo.endLinkIndex;
	}
}
