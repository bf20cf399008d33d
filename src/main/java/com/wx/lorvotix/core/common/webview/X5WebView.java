/*
 * Sets up each web view for bridge pages and keeps that view's table of native handlers, which
 * JsBridge consults when a page calls one. Every constructor runs initSettings. It turns on
 * scripts, DOM storage and file access, fits the page to the view width and turns zoom off. Calls
 * from native code to the page go through jsBridge, which in turn uses this view's
 * evaluateJavascript.
 */
package com.wx.lorvotix.core.common.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.wx.lorvotix.core.common.webview.jsbridge.BridgeHandler;
import com.wx.lorvotix.core.common.webview.jsbridge.IWebView;
import com.wx.lorvotix.core.common.webview.jsbridge.JsBridge;
import com.wx.lorvotix.core.common.webview.jsbridge.OnBridgeCallback;
import com.wx.lorvotix.core.common.webview.jsbridge.OnJsPromptListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's Tencent X5 web view: scripts and storage on, and the JS bridge (jsBridge) through
 * which pages reach the native handlers added with addHandlerLocal; the page's prompt() texts
 * reach promptListener.
 */
public class X5WebView extends WebView implements IWebView {

    public final JsBridge jsBridge = new JsBridge();
    /**
     * Defaults to jsBridge, so prompt() texts reach the bridge unless another listener replaces
     * it.
     */
    public OnJsPromptListener promptListener = jsBridge;
    private final Map<String, BridgeHandler> localMessageHandlers = new HashMap<>();

    public X5WebView(Context context) {
        super(context);
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSettings();
    }

    private void initSettings() {
        WebSettings settings = getSettings();
        // When there is no settings object, the view keeps its default settings.
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
    }

    @Override
    public Map<String, BridgeHandler> getLocalMessageHandlers() {
        return localMessageHandlers;
    }

    @Override
    public void addHandlerLocal(String handlerName, BridgeHandler handler) {
        // A null handler is dropped, and a name added twice keeps the last handler.
        if (handler != null) {
            localMessageHandlers.put(handlerName, handler);
        }
    }

    @Override
    public void callHandler(String handlerName, Object data, OnBridgeCallback responseCallback) {
        jsBridge.callHandler(this, handlerName, data, responseCallback);
    }

    /**
     * Runs the script on the UI thread; callback, when given, is a ValueCallback&lt;String&gt;.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void evaluateJavascript(final String script, final Object callback) {
        // Posting moves the call onto the UI thread from whatever thread the bridge answers on. A
        // null callback passes the cast unchanged.
        post(() -> evaluateJavascript(script, (ValueCallback<String>) callback));
    }
}
