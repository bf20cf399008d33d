/*
 * Finds the name and value labels of a NotificationItemView inside a source view and stores them
 * in its fields, then clears those fields again on unbind.
 */
package com.wx.lorvotix.core.sports.sport.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class NotificationItemView_ViewBinding implements Unbinder {
  public NotificationItemView target;

  @UiThread
  public NotificationItemView_ViewBinding(NotificationItemView target) {
    this(target, target);
  }

  @UiThread
  public NotificationItemView_ViewBinding(NotificationItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // mismatched layout fails at bind time.
    target.notificationItemName = Utils.findRequiredViewAsType(source, R.id.notification_item_name, "field 'notificationItemName'", TextView.class);
    target.notificationItemValue = Utils.findRequiredViewAsType(source, R.id.notification_item_value, "field 'notificationItemValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationItemView target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationItemName = null;
    target.notificationItemValue = null;
  }
}
