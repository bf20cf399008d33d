/*
 * Creates notification channels on API 26+, with ID and name constants for a sport channel and a
 * default channel; only the default channel is made silent.
 */
package app.util;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * 通知信息工具类
 */

public class NotificationUtil {

    // 运动相关的通知
    public static final String SPORT_CHANNEL_ID = "channel_id_sport";
    public static final String SPORT_CHANNEL_NAME = "重要的消息推送";

    // 默认的通知
    public static final String DEFAULT_CHANNEL_ID = "channel_id_default";
    public static final String DEFAULT_CHANNEL_NAME = "应用提示";

    /**
     * 创建通知渠道
     */
    @TargetApi(26)
    public static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        // importance must be one of the NotificationManager IMPORTANCE_* values.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        if (DEFAULT_CHANNEL_ID.equals(channelId)) {
            // 如果是默认的静默渠道，则关闭灯光、声音和震动
            channel.enableLights(false);
            channel.enableVibration(false);
            // A single zero-length pattern together with enableVibration(false) keeps the channel
            // from vibrating.
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null,null);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Once a channel exists, creating it again with the same ID only updates its name and
            // can only lower its importance, so the silencing above takes effect only on first
            // creation.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
