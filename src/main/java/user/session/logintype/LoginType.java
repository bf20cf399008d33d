/*
 * Login kinds; create() maps a stored name back to a type, and null or unknown names give GUEST.
 */
package user.session.logintype;

public enum LoginType {
  /**
   * 无登录
   */
  GUEST,
  /**
   * 手机号登录
   */
  PHONE,
  /**
   * 微信号登录
   */
  WECHAT;

  public static LoginType create(String name) {
    if (WECHAT.name().equals(name)) return WECHAT;
    if (PHONE.name().equals(name)) return PHONE;
    return GUEST;
  }
}
