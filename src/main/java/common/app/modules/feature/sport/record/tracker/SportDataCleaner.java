package common.app.modules.feature.sport.record.tracker;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.wx.lorvotix.app.MyApplicationLike;

/**
 * Clears what a running sport leaves behind outside the database: the foreground notification
 * that CoreService attaches while it records. clear() is called when the sport ends and when
 * the service is destroyed, so the notification never outlives the recording.
 */
public class SportDataCleaner {

    private static final SportDataCleaner INSTANCE = new SportDataCleaner();

    private Notification notification;
    private int notificationId;

    public static SportDataCleaner getInstance() {
        return INSTANCE;
    }

    /**
     * Remembers the notification posted under this id, to be cancelled by {@link #clear()}.
     */
    public synchronized void attachNotification(Notification notification, int id) {
        this.notification = notification;
        this.notificationId = id;
    }

    /**
     * Cancels the attached notification, if any, and forgets it.
     */
    public synchronized void clear() {
        if (notification == null) {
            return;
        }
        Context context = MyApplicationLike.getInstance();
        if (context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(notificationId);
            }
        }
        notification = null;
        notificationId = 0;
    }
}
