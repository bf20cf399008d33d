/*
 * Maps five turn-restriction codes to fixed display strings.
 */
package navi.config;

public class RestrictionText {

	public static final int NO_LEFT_TURN = 0;

	public static final int NO_RIGHT_TURN = 1;

	public static final int NO_LEFT_U_TURN = 2;

	public static final int NO_RIGHT_U_TURN = 3;

	public static final int NO_STRAIGHT = 4;

	/**
	 * Any code outside 0 to 4, such as 5 or -1, falls through to null, so callers must check for
	 * null before showing the text.
	 */
	public static String getRestrictionText(int type) {
		if (type == NO_LEFT_TURN) {
			return "禁止左转";
		} else if (type == NO_RIGHT_TURN) {
			return "禁止右转";
		} else if (type == NO_LEFT_U_TURN) {
			return "禁止左掉头";
		} else if (type == NO_RIGHT_U_TURN) {
			return "禁止右调头";
		} else if (type == NO_STRAIGHT) {
			return "禁止直行";
		} else {
			return null;
		}
	}
}
