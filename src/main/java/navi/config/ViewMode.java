/*
 * Three integer view codes, 1 to 3, for map, route and overview.
 */
package navi.config;

public class ViewMode {

	public final static int VIEW_MAP = 1;
	
	public final static int VIEW_ROUTE = 2;
	
	public final static int VIEW_OVERVIEW = 3;
	
}
