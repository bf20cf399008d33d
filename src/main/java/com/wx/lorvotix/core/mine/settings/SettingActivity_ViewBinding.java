/*
 * Binds SettingActivity's three view fields and eight clickable rows from a root view, and
 * releases them in unbind. The constructor finds each required id in the source view, stores the
 * two text views and the nav view into the activity's fields, and gives each row a debouncing
 * listener that forwards the tapped view to SettingActivity.doClick. The row views are also kept
 * in fields here so that unbind can detach their listeners. unbind works once; a second call
 * throws.
 */
package com.wx.lorvotix.core.mine.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings were
   * already released.
   */
  public SettingActivity target;

  public View editPwdView;

  public View helpView;

  public View feedView;

  public View aboutView;

  public View cleanView;

  public View updateView;

  public View greyView;

  public View settingView;

  /**
   * Searches the window's decor view, so the layout must already be set, or the required lookups
   * throw.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tvData, "field 'tvData'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    View view;
    // One local holds each row in turn; the field assignment keeps each row reachable for unbind.
    view = Utils.findRequiredView(source, R.id.rlEditPwd, "method 'doClick'");
    editPwdView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap calls
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that doClick can switch on its id.
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHelp, "method 'doClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFeed, "method 'doClick'");
    feedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAbout, "method 'doClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlClean, "method 'doClick'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUpdate, "method 'doClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGrey, "method 'doClick'");
    greyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'doClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Copying target to a local and then nulling the field makes a repeated unbind fail here,
    // before it touches any views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvData = null;
    target.tvVersion = null;
    target.commonNavView = null;

    // Clearing each listener drops the anonymous class's reference to the activity, so the row
    // views no longer keep it alive.
    editPwdView.setOnClickListener(null);
    editPwdView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    feedView.setOnClickListener(null);
    feedView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    greyView.setOnClickListener(null);
    greyView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
