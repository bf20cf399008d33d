package app.message.unread;

import androidx.annotation.NonNull;

import app.lifecycle.LifecycleBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether there are unread notices and unread dynamics. Push messages set the flags, pages that
 * show the counts set them from the server, and listeners are told on every change.
 */
public class UnreadMessageManager extends LifecycleBase {

    public boolean noticeUnread;
    public boolean dynamicUnread;
    public final List<UnreadChangeListener> listeners = new ArrayList<>();

    public void addOnUnreadMessageChangeListener(@NonNull UnreadChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnUnreadMessageChangeListener(@NonNull UnreadChangeListener listener) {
        listeners.remove(listener);
    }

    public void setNoticeUnread(boolean unread) {
        if (noticeUnread != unread) {
            noticeUnread = unread;
            notifyChanged();
        }
    }

    public void setDynamicUnread(boolean unread) {
        if (dynamicUnread != unread) {
            dynamicUnread = unread;
            notifyChanged();
        }
    }

    public void notifyChanged() {
        for (UnreadChangeListener listener : new ArrayList<>(listeners)) {
            listener.onUnreadChanged();
        }
    }
}
