/*
 * Two overlay mode codes: 0x01 to show and 0x02 to hide.
 */
package navi.config;

public class OverlayFlags {

	public static final int MODE_SHOW = 0x01;
	
	public static final int MODE_HIDE = 0x02;
}
