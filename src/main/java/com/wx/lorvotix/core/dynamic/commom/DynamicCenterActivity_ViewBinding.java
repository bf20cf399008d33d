/*
 * Connects `DynamicCenterActivity`'s add-user text and shadow layout to views in the layout.
 * Clicks on the text are routed to `onViewClicked` through a debouncing listener, which drops
 * rapid repeat taps. `unbind` clears those fields and the listener; calling it twice throws.
 */
package com.wx.lorvotix.core.dynamic.commom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity_ViewBinding;

public class DynamicCenterActivity_ViewBinding extends BaseListActivity_ViewBinding {
  public DynamicCenterActivity target;

  public View tvAddUserView;

  @UiThread
  public DynamicCenterActivity_ViewBinding(DynamicCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicCenterActivity_ViewBinding(final DynamicCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing `tvAddUser` view in the layout makes this lookup fail while the binding is built.
    view = Utils.findRequiredView(source, R.id.tvAddUser, "field 'tvAddUser' and method 'onViewClicked'");
    target.tvAddUser = Utils.castView(view, R.id.tvAddUser, "field 'tvAddUser'", TextView.class);
    tvAddUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.slAddUser = Utils.findRequiredViewAsType(source, R.id.adduser_sl, "field 'slAddUser'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    DynamicCenterActivity target = this.target;
    // `target` is nulled on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddUser = null;
    target.slAddUser = null;

    // Clearing the listener drops the click path back into the activity before the view reference
    // is released.
    tvAddUserView.setOnClickListener(null);
    tvAddUserView = null;

    super.unbind();
  }
}
