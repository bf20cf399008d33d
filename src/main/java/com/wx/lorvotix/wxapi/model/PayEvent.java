/*
 * Plain result object that both the WeChat and Alipay payment paths post on EventBus, carrying the
 * mapped PayStatus, a payment key and a message. WeChat fills payKey from PayResp extData and
 * Alipay fills it from the caller's key, so it may be null.
 */
package com.wx.lorvotix.wxapi.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.base.payment.status.PayStatus;

/**
 * 微信、支付宝支付回调
 */
@Keep
public class PayEvent {

    /**
     * 回调信息
     */
    public String message;
    /**
     * 支付标志
     */
    @Nullable
    public String payKey;
    /**
     * 支付状态
     */
    @NonNull
    public PayStatus payStatusEnum;

    public PayEvent(@NonNull PayStatus payStatusEnum, @Nullable String payKey, String message) {
        this.payStatusEnum = payStatusEnum;
        this.payKey = payKey;
        this.message = message;
    }

    /**
     * 获取支付状态
     */
    public PayStatus getPayStatus() {
        return payStatusEnum;
    }

    /**
     * 获取回调信息
     */
    public String getMessage() {
        return message;
    }

    /**
     * 获取支付标志
     */
    public String getPayKey() {
        return payKey;
    }
}
