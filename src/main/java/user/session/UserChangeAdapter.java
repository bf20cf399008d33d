/*
 * Gives UserChangeListener empty logout and info-update handlers, so subclasses need only
 * implement onLogin.
 */
package user.session;

import com.wx.lorvotix.core.user.model.UserInfo;

/**
 * UserChangeListener的空实现
 */
public abstract class UserChangeAdapter implements UserChangeListener {


  @Override
  public void onLogout() {
  }

  @Override
  public void onUserInfoUpdated(UserInfo user) {

  }
}
