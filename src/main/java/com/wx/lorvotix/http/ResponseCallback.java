/*
 * Receives the outcome of one request; DefaultObserver fills xCode, httpCode and message before
 * calling either method.
 */
package com.wx.lorvotix.http;

/**
 * 接口请求回调
 */
public abstract class ResponseCallback<Data> {
    // 业务码
    public int xCode;

    // http请求码
    public int httpCode;

    // 接口消息
    public String message;

    public abstract void onSuccess(Data data);

    public abstract void onFailure(Throwable throwable);

}
