package com.wx.lorvotix.core.common.webview.jsbridge;

/**
 * Settings of the JS bridge shared by every page: whether BridgeLog writes to the log.
 */
public final class Bridge {

    public static final Bridge INSTANCE = new Bridge();

    private boolean DEBUG = false;

    private Bridge() {
    }

    public boolean getDEBUG() {
        return DEBUG;
    }

    public void setDEBUG(boolean debug) {
        DEBUG = debug;
    }
}
