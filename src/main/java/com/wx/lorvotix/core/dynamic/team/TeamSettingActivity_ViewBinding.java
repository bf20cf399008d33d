/*
 * Connects the team settings layout to TeamSettingActivity. It fills the activity's ten view
 * fields, navigation bar included, and routes taps on four views to the activity's doClick. The
 * icon and the quit label are both stored fields and click targets, so each is looked up once,
 * cast into its field and given a listener; the member row and the QR icon are click targets only.
 * The four clicked views are held here so unbind can detach their listeners, and unbind may be
 * called only once.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class TeamSettingActivity_ViewBinding implements Unbinder {
  public TeamSettingActivity activity;

  public View viewIcon;

  public View viewQuit;

  public View viewTeamMember;

  public View viewCode;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set.
   */
  @UiThread
  public TeamSettingActivity_ViewBinding(TeamSettingActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TeamSettingActivity_ViewBinding(final TeamSettingActivity activity, View source) {
    this.activity = activity;

    // findRequiredView fails with the quoted description when the id is missing, and castView
    // fails if the view is not an ImageView.
    viewIcon = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'doClick'");
    activity.ivIcon = Utils.castView(viewIcon, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    // Debounced, so a repeated tap in the same frame is dropped before doClick runs.
    viewIcon.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    activity.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tvUserStatus, "field 'tvUserStatus'", TextView.class);
    activity.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tvTeamName, "field 'tvTeamName'", TextView.class);
    activity.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    activity.tvSports = Utils.findRequiredViewAsType(source, R.id.tvSports, "field 'tvSports'", TextView.class);
    activity.switch_personal = Utils.findRequiredViewAsType(source, R.id.switch_personal, "field 'switch_personal'", SwitchCompat.class);
    activity.switch_level = Utils.findRequiredViewAsType(source, R.id.switch_level, "field 'switch_level'", SwitchCompat.class);
    activity.llPk = Utils.findRequiredViewAsType(source, R.id.LLPK, "field 'llPk'", LinearLayout.class);
    // Same pattern as the icon: one lookup serves both the tvQuit field and its click listener.
    viewQuit = Utils.findRequiredView(source, R.id.tvQuit, "field 'tvQuit' and method 'doClick'");
    activity.tvQuit = Utils.castView(viewQuit, R.id.tvQuit, "field 'tvQuit'", TextView.class);
    viewQuit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    activity.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    // These two views get listeners only; no activity field refers to them.
    viewTeamMember = Utils.findRequiredView(source, R.id.LLTeamMember, "method 'doClick'");
    viewTeamMember.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    viewCode = Utils.findRequiredView(source, R.id.ivCode, "method 'doClick'");
    viewCode.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSettingActivity target = this.activity;
    // Clearing activity first turns a second unbind into an exception. The activity's fields are
    // nulled, then each listener is removed so the views no longer hold the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.ivIcon = null;
    target.tvUserStatus = null;
    target.tvTeamName = null;
    target.tvAddress = null;
    target.tvSports = null;
    target.switch_personal = null;
    target.switch_level = null;
    target.llPk = null;
    target.tvQuit = null;
    target.commonNavView = null;

    viewIcon.setOnClickListener(null);
    viewIcon = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
    viewTeamMember.setOnClickListener(null);
    viewTeamMember = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
  }
}
