/*
 * Abstracts log output at verbose, debug, error, warn and info levels, each with a plain overload
 * and one taking a Throwable, all returning an int.
 */
package com.wx.lorvotix.weight.photoview.log;

/** 日志输出接口 */
public interface Logger {

    int v(String tag, String msg);

    int v(String tag, String msg, Throwable t);

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable t);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable t);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable t);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable t);

}
