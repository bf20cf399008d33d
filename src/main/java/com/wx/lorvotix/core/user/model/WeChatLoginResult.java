/*
 * Response body of the bind call: a bound flag plus the user's info, which fastjson fills from the
 * JSON "data" key.
 */
package com.wx.lorvotix.core.user.model;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class WeChatLoginResult {

    /**
     * False unless the response sets it.
     */
    public boolean isBind;

    @JSONField(name = "data")
    public UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isBind() {
        return isBind;
    }

    public void setBind(boolean bind) {
        isBind = bind;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
