/*
 * Plain holder for a user's profile and tokens: public fields with matching getters and setters
 * and no validation. WeChatLoginResult fills one from the JSON "data" key, and BindPhoneActivity
 * wraps it into a User on login.
 */
package com.wx.lorvotix.core.user.model;

import androidx.annotation.Keep;

@Keep
public class UserInfo {

    /**
     * Null until assigned; each getter returns whatever is stored, including null.
     */
    public String authToken;

    /**
     * Primitive, so it reads 0 until set; no range is enforced here.
     */
    public int motionNum;

    public String phone;

    public String rcToken;
    public String userId;
    public String userName;
    public String userNickname;
    public String userAvatar;

    /**
     * Defaults to false; it is read through isDataAdmin() and written through setDataAdmin(),
     * which assigns the field directly.
     */
    public boolean isDataAdmin;

    public String getAuthToken() {
        return authToken;
    }

    public int getMotionNum() {
        return motionNum;
    }

    public String getPhone() {
        return phone;
    }

    public String getRcToken() {
        return rcToken;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public boolean isDataAdmin() {
        return isDataAdmin;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setDataAdmin(boolean dataAdmin) {
        isDataAdmin = dataAdmin;
    }

    public void setMotionNum(int motionNum) {
        this.motionNum = motionNum;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRcToken(String rcToken) {
        this.rcToken = rcToken;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
