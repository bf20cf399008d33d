// Stand-in for the JPush Android SDK's JPushMessageReceiver (cn.jpush.android.service), which is
// not served. There is no push service here: broadcasts are ignored and the callbacks that the
// app overrides do nothing.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage message) {
    }
}
