/*
 * Holds one reply: the id it answers and its data.
 */
package com.wx.lorvotix.core.common.webview.jsbridge;

/**
 * Native对js的响应数据
 */
public class JSResponse {
    public String responseId;
    public String responseData;
}
