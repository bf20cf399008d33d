/*
 * UserManager notifies these on login, logout and user-info updates; onLogin may receive a null
 * LoginInstance.
 */
package user.session;

import androidx.annotation.Nullable;

import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.UserInfo;

public interface UserChangeListener {


  /**
   * 成功登陆
   */
  void onLogin(UserInfo user, @Nullable LoginInstance loginInstance);

    /**
   * 成功登出
   */
  void onLogout();

  /**
   * 用户信息更新
   */
  void onUserInfoUpdated(UserInfo user);
}
