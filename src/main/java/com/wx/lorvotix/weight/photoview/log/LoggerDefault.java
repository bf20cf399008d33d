/*
 * Implements Logger by passing every call straight to android.util.Log at the matching level. The
 * tag, message and Throwable go through unchanged, and Log's own return value is handed back to
 * the caller.
 */
package com.wx.lorvotix.weight.photoview.log;

import android.util.Log;

/** 默认日志输出方式 */
public class LoggerDefault implements Logger {

    /**
     * Each override below only delegates, so adding filtering or redirection means changing these
     * bodies or supplying another Logger implementation.
     */
    @Override
    public int v(String tag, String msg) {
        return Log.v(tag, msg);
    }

    @Override
    public int v(String tag, String msg, Throwable t) {
        return Log.v(tag, msg, t);
    }

    @Override
    public int d(String tag, String msg) {
        return Log.d(tag, msg);
    }

    @Override
    public int d(String tag, String msg, Throwable t) {
        return Log.d(tag, msg, t);
    }

    @Override
    public int e(String tag, String msg) {
        return Log.e(tag, msg);
    }

    @Override
    public int e(String tag, String msg, Throwable t) {
        return Log.e(tag, msg, t);
    }

    @Override
    public int w(String tag, String msg) {
        return Log.w(tag, msg);
    }

    @Override
    public int w(String tag, String msg, Throwable t) {
        return Log.w(tag, msg, t);
    }

    @Override
    public int i(String tag, String msg) {
        return Log.i(tag, msg);
    }

    @Override
    public int i(String tag, String msg, Throwable t) {
        return Log.i(tag, msg, t);
    }
}
