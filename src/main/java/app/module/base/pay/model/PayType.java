package app.module.base.pay.model;

/**
 * The ways an order can be paid. The constant's name() is sent to the server as pay_type.
 */
public enum PayType {
    alipay,
    wechat
}
