package com.wx.lorvotix.core.common.webview.jsbridge;

/**
 * Receives the text of a page's prompt(); answers true when the text was a bridge message
 * (and so needs no dialog).
 */
public interface OnJsPromptListener {

    boolean onJsPrompt(IWebView view, String message);
}
