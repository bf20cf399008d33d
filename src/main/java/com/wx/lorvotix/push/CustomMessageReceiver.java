/*
 * Receives push SDK broadcasts and republishes them on the default EventBus as PushMessageEvent
 * objects, so other components can subscribe instead of registering receivers. Registration,
 * custom message and notification arrival each forward one string from the extras. A tap on a
 * notification is only logged.
 */
package com.wx.lorvotix.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import speech.log.Logger;

import org.greenrobot.eventbus.EventBus;

public class CustomMessageReceiver extends BroadcastReceiver {

    public static final String TAG = "MessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Logger.info(TAG, "onReceive - " + intent.getAction());
        // Intents without extras are dropped before the action is checked, so even a recognized
        // action produces no event.
        if (bundle == null) {
            Logger.warn(TAG, "收到消息但是无消息内容");
            return;
        }
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.info(TAG, "JPush 用户注册成功");
            // Type 1 equals PushMessageEvent.TYPE_REGISTER; the data is the registration ID, which
            // is null if that extra is absent.
            EventBus.getDefault().post(new PushMessageEvent(1, bundle.getString("cn.jpush.android.REGISTRATION_ID")));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.info(TAG, "接受到推送下来的自定义消息");
            // Type 3 equals TYPE_CUSTOM_MESSAGE and carries the custom message text.
            EventBus.getDefault().post(new PushMessageEvent(3, bundle.getString("cn.jpush.android.MESSAGE")));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.info(TAG, "接受到推送下来的通知");
            // Type 2 equals TYPE_NOTICE and carries the notification's alert text.
            EventBus.getDefault().post(new PushMessageEvent(2, bundle.getString("cn.jpush.android.ALERT")));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.info(TAG, "用户点击打开了通知");
        } else {
            Logger.info(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}
