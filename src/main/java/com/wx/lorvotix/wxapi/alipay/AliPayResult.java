package com.wx.lorvotix.wxapi.alipay;

import androidx.annotation.Keep;

/**
 * 说明：支付宝支付结果
 */

@Keep
public class AliPayResult {
}
