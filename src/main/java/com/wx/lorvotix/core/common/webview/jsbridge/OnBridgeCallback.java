/*
 * Receives a bridge reply as a string, as passed to callHandler.
 */
package com.wx.lorvotix.core.common.webview.jsbridge;

public interface OnBridgeCallback {
    void onCallBack(String data);
}
