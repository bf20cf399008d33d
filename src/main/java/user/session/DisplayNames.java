/*
 * Picks a display name: the nickname, else the default, else a fixed label.
 */
package user.session;

import android.text.TextUtils;

/**
 * 用于取展示名
 */
public class DisplayNames {


    public static String pickDisplayName(String nickname, String defaultName) {
        if (TextUtils.isEmpty(nickname)) {
            nickname = defaultName;
        }
        // Checked again so that an empty default also falls through to the fixed label.
        if (TextUtils.isEmpty(nickname)) {
            nickname = "易动用户";
        }
        return nickname;
    }

}
