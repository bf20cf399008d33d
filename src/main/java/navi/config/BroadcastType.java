/*
 * Two integer sound codes: 1 for voice and 2 for beep.
 */
package navi.config;

public class BroadcastType {

	public static final int SOUND_VOICE = 1;

	public static final int SOUND_BEEP = 2;
}
