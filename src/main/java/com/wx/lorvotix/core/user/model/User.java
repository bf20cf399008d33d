/*
 * Pairs an account string with its UserInfo and a LoginType; the no-argument constructor yields a
 * guest user, while the full constructor sets all three.
 */
package com.wx.lorvotix.core.user.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import user.session.logintype.LoginType;

@Keep
public class User {

    public String account;

    @NonNull
    public LoginType userType;

    public UserInfo userInfo;

    public User() {
        this.userType = LoginType.GUEST;
    }

    public User(@NonNull String account, @NonNull UserInfo userInfo, @NonNull LoginType userType) {
        this.account = account;
        this.userInfo = userInfo;
        this.userType = userType;
    }

    public String getAccount() {
        return account;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
