/*
 * Binds the two annotated view fields of WriteUserInfoActivity from a root view and clears them
 * again on unbind. Each binding may be unbound only once.
 */
package com.wx.lorvotix.core.user.userinfo;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class WriteUserInfoActivity_ViewBinding implements Unbinder {
  public WriteUserInfoActivity target;

  @UiThread
  public WriteUserInfoActivity_ViewBinding(WriteUserInfoActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteUserInfoActivity_ViewBinding(WriteUserInfoActivity target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteUserInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.commonNavView = null;
  }
}
