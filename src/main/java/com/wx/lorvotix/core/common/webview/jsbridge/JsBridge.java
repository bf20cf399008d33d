package com.wx.lorvotix.core.common.webview.jsbridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The two-way message bridge between a page and native handlers.
 * <p>
 * The page side (injected by {@link #webViewLoadJs(IWebView)} once a page has loaded) is
 * {@code window.WebViewJavascriptBridge}: {@code callHandler(name, data, callback)} sends a
 * {@link JSRequest} through prompt(); {@code registerHandler(name, fn)} lets native code call
 * the page. Native answers and calls come back as {@link JSResponse} / JSRequest JSON through
 * {@code WebViewJavascriptBridge._handleMessageFromNative(json)}.
 */
public class JsBridge implements OnJsPromptListener {

    private static final String TAG = "JsBridge";
    /** Marks a prompt() text as a bridge message. */
    public static final String PROMPT_PREFIX = "jsbridge://";
    public static final String BRIDGE_OBJECT = "WebViewJavascriptBridge";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window." + BRIDGE_OBJECT + "){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function send(msg){prompt('" + PROMPT_PREFIX + "'+JSON.stringify(msg));}"
            + "window." + BRIDGE_OBJECT + "={"
            + "callHandler:function(name,data,cb){var id=null;"
            + "if(cb){id='cb_'+(++uid)+'_'+new Date().getTime();callbacks[id]=cb;}"
            + "send({handlerName:name,data:(typeof data==='string'||data==null)?data:JSON.stringify(data),callbackId:id});},"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];if(cb){delete callbacks[m.responseId];cb(m.responseData);}return;}"
            + "var h=handlers[m.handlerName];if(!h){return;}"
            + "h(m.data,function(resp){if(m.callbackId){send({responseId:m.callbackId,"
            + "responseData:(typeof resp==='string'||resp==null)?resp:JSON.stringify(resp)});}});}"
            + "};"
            + "var e=document.createEvent('Events');e.initEvent('" + BRIDGE_OBJECT + "Ready');"
            + "e.bridge=window." + BRIDGE_OBJECT + ";document.dispatchEvent(e);"
            + "})();";

    private final Map<String, OnBridgeCallback> responseCallbacks = new HashMap<>();
    private long uniqueId = 0;

    /**
     * Puts the page side of the bridge into the page just loaded.
     */
    public void webViewLoadJs(IWebView view) {
        view.loadUrl("javascript:" + BRIDGE_JS);
        BridgeLog.d(TAG, "bridge script loaded");
    }

    /**
     * A prompt() from the page: a call to a native handler, or the page's answer to a native call.
     */
    @Override
    public boolean onJsPrompt(final IWebView view, String message) {
        if (message == null || !message.startsWith(PROMPT_PREFIX)) {
            return false;
        }
        String json = message.substring(PROMPT_PREFIX.length());
        BridgeLog.d(TAG, "from page: " + json);
        JSONObject object;
        try {
            object = JSON.parseObject(json);
        } catch (Exception e) {
            BridgeLog.e(TAG, "bad bridge message: " + e.getMessage());
            return true;
        }
        if (object == null) {
            return true;
        }
        if (object.containsKey("responseId")) {
            JSResponse response = object.toJavaObject(JSResponse.class);
            OnBridgeCallback callback = responseCallbacks.remove(response.responseId);
            if (callback != null) {
                callback.onCallBack(response.responseData);
            }
            return true;
        }
        final JSRequest request = object.toJavaObject(JSRequest.class);
        BridgeHandler handler = TextUtils.isEmpty(request.handlerName) ? null
                : view.getLocalMessageHandlers().get(request.handlerName);
        if (handler == null) {
            BridgeLog.w(TAG, "no handler for " + request.handlerName);
            return true;
        }
        handler.handler(view.getContext(), request.data, data -> {
            if (TextUtils.isEmpty(request.callbackId)) {
                return;
            }
            JSResponse response = new JSResponse();
            response.responseId = request.callbackId;
            response.responseData = data;
            dispatchToPage(view, JSON.toJSONString(response));
        });
        return true;
    }

    /**
     * Calls a handler the page registered; the page's answer reaches responseCallback.
     */
    public void callHandler(IWebView view, String handlerName, Object data, OnBridgeCallback responseCallback) {
        JSRequest request = new JSRequest();
        request.handlerName = handlerName;
        request.data = data == null ? null : (data instanceof String ? (String) data : JSON.toJSONString(data));
        if (responseCallback != null) {
            request.callbackId = "native_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
            responseCallbacks.put(request.callbackId, responseCallback);
        }
        dispatchToPage(view, JSON.toJSONString(request));
    }

    private void dispatchToPage(IWebView view, String json) {
        BridgeLog.d(TAG, "to page: " + json);
        view.evaluateJavascript(BRIDGE_OBJECT + "._handleMessageFromNative(" + JSON.toJSONString(json) + ")", null);
    }
}
