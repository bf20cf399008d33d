/*
 * Maps integer order status codes -1 to 4 to named constants. createByStatus returns UNKNOWN, code
 * 10000, for any other code.
 */
package app.order.status;

public enum OrderStatus {
  支付超时(-1),
  待支付(0),
  已支付(1),
  已使用(2),
  已退款(3),
  订单作废(4),
  UNKNOWN(10000);

  public int status;

  OrderStatus(int status) {
    this.status = status;
  }

  public static OrderStatus createByStatus(int status) {
    for (OrderStatus s : values()) {
      if (s.status == status) {
        return s;
      }
    }
    return OrderStatus.UNKNOWN;
  }

  public int getStatus() {
    return status;
  }
}
