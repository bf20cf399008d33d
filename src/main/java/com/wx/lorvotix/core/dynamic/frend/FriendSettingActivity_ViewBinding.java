/*
 * Wires FriendSettingActivity's views by id and routes clicks on the delete text and the remark
 * row into its doClick. It holds those two views so unbind can detach their listeners. It
 * implements Unbinder directly, so it binds the navigation view itself and has no parent binding
 * to release.
 */
package com.wx.lorvotix.core.dynamic.frend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class FriendSettingActivity_ViewBinding implements Unbinder {

  public FriendSettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  public View tvDelView;
  public View rlUpdateView;

  @UiThread
  public FriendSettingActivity_ViewBinding(FriendSettingActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run, as it
    // does in onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendSettingActivity_ViewBinding(FriendSettingActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.switch_ny = Utils.findRequiredViewAsType(source, R.id.switch_ny, "field 'switch_ny'", SwitchCompat.class);
    target.switch_nm = Utils.findRequiredViewAsType(source, R.id.switch_nm, "field 'switch_nm'", SwitchCompat.class);
    target.switch_black = Utils.findRequiredViewAsType(source, R.id.switch_screen, "field 'switch_black'", SwitchCompat.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    View view;
    // The description names the method the view is bound to; it appears in the exception thrown
    // when the id is missing.
    view = Utils.findRequiredView(source, R.id.tvDel, "method 'doClick'");
    tvDelView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a double tap does not open two edit screens or two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUpdate, "method 'doClick'");
    rlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  /**
   * Clears the activity's fields and both listeners; a second call throws since target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FriendSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.switch_ny = null;
    target.switch_nm = null;
    target.switch_black = null;
    target.commonNavView = null;

    // Removing the listeners stops a late click from calling doClick on an activity whose fields
    // are now null.
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    rlUpdateView.setOnClickListener(null);
    rlUpdateView = null;
  }
}
