/*
 * Holds one request: target handler name, its data, and a callback id.
 */
package com.wx.lorvotix.core.common.webview.jsbridge;

/**
 * Js向NAtive的请求数据
 */
public class JSRequest {
    public String handlerName;
    public String data;
    public String callbackId;
}
