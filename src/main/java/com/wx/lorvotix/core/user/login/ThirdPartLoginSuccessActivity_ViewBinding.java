/*
 * Connects ThirdPartLoginSuccessActivity to its layout. It binds the navigation view field and
 * routes clicks on the has-account and no-account rows through debouncing listeners to
 * target.onClick, which switches on the view id. The two row views are kept so unbind can remove
 * their listeners. unbind clears everything once and throws on a repeat call.
 */
package com.wx.lorvotix.core.user.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class ThirdPartLoginSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  public ThirdPartLoginSuccessActivity target;

  public View haveAccountView;
  public View noAccountView;

  @UiThread
  public ThirdPartLoginSuccessActivity_ViewBinding(ThirdPartLoginSuccessActivity target) {
    // Uses the window's decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartLoginSuccessActivity_ViewBinding(final ThirdPartLoginSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    // Each row needs only a click binding, so no cast to a field type is done.
    view = Utils.findRequiredView(source, R.id.ll_haveaccount, "method 'onClick'");
    haveAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_noaccount, "method 'onClick'");
    noAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdPartLoginSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonNavView = null;

    // Detaching the listeners drops the references they hold to the activity.
    haveAccountView.setOnClickListener(null);
    haveAccountView = null;
    noAccountView.setOnClickListener(null);
    noAccountView = null;
  }
}
