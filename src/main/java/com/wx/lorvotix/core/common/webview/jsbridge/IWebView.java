/*
 * Abstracts a web view for bridge code: loading pages and scripts, registering JavaScript
 * interface objects by name, holding named local handlers, and calling handlers with replies
 * delivered through OnBridgeCallback.
 */
package com.wx.lorvotix.core.common.webview.jsbridge;

import android.content.Context;

import java.util.Map;

/**
 * 抽象的Webview接口，构建JSBridge的API
 */
public interface IWebView {

    Context getContext();

    Map<String, BridgeHandler> getLocalMessageHandlers();

    void addJavascriptInterface(Object sdkViewBridge, String syncNativePayObjectName);

    void removeJavascriptInterface(String syncNativePayObjectName);

    void loadUrl(String url);

    void evaluateJavascript(String script, Object object);

    void callHandler(String handlerName, Object data, OnBridgeCallback responseCallback);

    void addHandlerLocal(String handlerName, BridgeHandler handler);

}
