/*
 * Thin wrappers over android.util.Log at debug, info, warn and error level that write only while
 * Bridge.INSTANCE.getDEBUG() returns true, so bridge logging can be switched off in one place.
 */
package com.wx.lorvotix.core.common.webview.jsbridge;

import android.util.Log;

public class BridgeLog {

    public static void d(String tag, String msg) {
        if (Bridge.INSTANCE.getDEBUG()) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (Bridge.INSTANCE.getDEBUG()) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (Bridge.INSTANCE.getDEBUG()) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (Bridge.INSTANCE.getDEBUG()) {
            Log.e(tag, msg);
        }
    }
}
