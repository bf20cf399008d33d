// Stand-in for the JPush Android SDK's JPushInterface (cn.jpush.android.api), which is not served.
// There is no push service here: init and the alias calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
