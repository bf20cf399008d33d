package app.config.base.payment.status;

/**
 * 支付状态
 */
public enum PayStatus {
    /**
     * 等待支付
     */
    STATUS_WAITING,
    /**
     * 支付成功
     */
    STATUS_SUCCESS,
    /**
     * 支付超时
     */
    STATUS_TIMEOUT,
    /**
     * 支付取消
     */
    STATUS_CANCEL,
    /**
     * 支付失败
     */
    STATUS_FAIL,
    /**
     * 结果未知
     */
    STATUS_UNKNOWN
}
