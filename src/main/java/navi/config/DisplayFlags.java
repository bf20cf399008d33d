/*
 * Two bit-mask values, 0x01 and 0x04. They use different bits, so they can be combined with
 * bitwise OR.
 */
package navi.config;

public class DisplayFlags {
	
	public static final int FLAG_SHOW = 0x01;
	
	public static final int FLAG_ARROW = 0x04;
}
