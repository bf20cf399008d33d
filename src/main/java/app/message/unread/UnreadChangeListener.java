package app.message.unread;

/**
 * Told by UnreadMessageManager when an unread flag changes.
 */
public interface UnreadChangeListener {
    void onUnreadChanged();
}
