/*
 * Event posted on the default EventBus for push broadcasts. The type is one of the three constants
 * below, and data is the string read from the broadcast extras, which may be null.
 */
package com.wx.lorvotix.push;

import androidx.annotation.Keep;

@Keep
public class PushMessageEvent {

    public static final int TYPE_REGISTER = 1; // 注册ID
    public static final int TYPE_NOTICE = 2; // 推送消息
    public static final int TYPE_CUSTOM_MESSAGE = 3; // 自定义消息

    public int type;
    public String data;

    public PushMessageEvent(int type, String data) {
        this.type = type; this.data =data;
    }
}
