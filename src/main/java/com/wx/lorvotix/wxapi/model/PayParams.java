package com.wx.lorvotix.wxapi.model;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 支付参数: the order string for Alipay, or the signed request fields for WeChat Pay, as the
 * server's pay/payParams answer gives them for the chosen pay type.
 */
@Keep
public class PayParams {

    /** Alipay: the signed order string handed to PayTask. */
    public String orderInfo;

    /** WeChat Pay: the fields of a PayReq. */
    public String appid;
    public String partnerid;
    public String prepayid;
    @JSONField(name = "package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
