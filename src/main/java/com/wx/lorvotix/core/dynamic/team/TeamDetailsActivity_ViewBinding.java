/*
 * Binds the team details screen's views to the activity's fields and routes clicks on nine of them
 * to the activity's doClick through debouncing listeners. The constructor looks up each required
 * view under the source view and casts it when the target field has a type. It keeps every
 * clickable view in a field of this class so unbind can detach its listener later. unbind clears
 * the activity's fields, removes the listeners and then defers to the base class; it may run only
 * once per construction, because a second call throws.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity_ViewBinding;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.TagView;

public class TeamDetailsActivity_ViewBinding extends BaseLoadingActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here as the sign that bindings were
   * already cleared.
   */
  public TeamDetailsActivity activity;

  /**
   * This and the following View fields hold the clickable views only so unbind can remove their
   * listeners and drop the references.
   */
  public View ivIconView;

  public View ivCodeView;

  public View tvTeamDetailView;

  public View ivPubView;

  public View tvAddTeamView;

  public View tvGoDetailsView;

  public View llMoreView;

  public View teamNoticeMoreView;

  public View teamMemberMoreView;

  @UiThread
  public TeamDetailsActivity_ViewBinding(TeamDetailsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TeamDetailsActivity_ViewBinding(final TeamDetailsActivity activity, View source) {
    // The base class binds its own views before this class binds the team details views.
    super(activity, source);

    this.activity = activity;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and the
    // method so the error points at the failed binding.
    view = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'doClick'");
    activity.ivIcon = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // The debouncing listener ignores further clicks until the main thread has posted once more,
    // so a fast double tap calls doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    activity.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tvTeamName, "field 'tvTeamName'", TextView.class);
    activity.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    activity.tvSports = Utils.findRequiredViewAsType(source, R.id.tvSports, "field 'tvSports'", TagView.class);
    view = Utils.findRequiredView(source, R.id.ivCode, "field 'ivCode' and method 'doClick'");
    activity.ivCode = Utils.castView(view, R.id.ivCode, "field 'ivCode'", ImageView.class);
    ivCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTeamDetail, "field 'tvTeamDetail' and method 'doClick'");
    activity.tvTeamDetail = Utils.castView(view, R.id.tvTeamDetail, "field 'tvTeamDetail'", TextView.class);
    tvTeamDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    activity.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tvUserStatus, "field 'tvUserStatus'", TextView.class);
    activity.LLDynamicContent = Utils.findRequiredViewAsType(source, R.id.LLDynamicContent, "field 'LLDynamicContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivPub, "field 'ivPub' and method 'doClick'");
    activity.ivPub = Utils.castView(view, R.id.ivPub, "field 'ivPub'", ImageView.class);
    ivPubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    // The field refreshLayout binds to the id custom_view, not an id of the same name, so the
    // layout must keep that id.
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAddTeam, "field 'tvAddTeam' and method 'doClick'");
    activity.tvAddTeam = Utils.castView(view, R.id.tvAddTeam, "field 'tvAddTeam'", ShadowLayout.class);
    tvAddTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    activity.tvWeekRun = Utils.findRequiredViewAsType(source, R.id.tvWeekRun, "field 'tvWeekRun'", TextView.class);
    activity.tvspeedRun = Utils.findRequiredViewAsType(source, R.id.tvspeedRun, "field 'tvspeedRun'", TextView.class);
    activity.tvCardRun = Utils.findRequiredViewAsType(source, R.id.tvCardRun, "field 'tvCardRun'", TextView.class);
    activity.LLRunMember = Utils.findRequiredViewAsType(source, R.id.LLRunMember, "field 'LLRunMember'", LinearLayout.class);
    activity.LLTeamDynamic = Utils.findRequiredViewAsType(source, R.id.LLTeamDynamic, "field 'LLTeamDynamic'", LinearLayout.class);
    activity.LLPaiHang = Utils.findRequiredViewAsType(source, R.id.LLPaiHang, "field 'LLPaiHang'", LinearLayout.class);
    activity.LLRunTop = Utils.findRequiredViewAsType(source, R.id.LLRunTop, "field 'LLRunTop'", LinearLayout.class);
    activity.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    // tvGoDetails, LLMore and the two notice and member views have no activity field; only a
    // listener is attached, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvGoDetails, "method 'doClick'");
    tvGoDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LLMore, "method 'doClick'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_notice_miv, "method 'doClick'");
    teamNoticeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.team_member_miv, "method 'doClick'");
    teamMemberMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamDetailsActivity activity = this.activity;
    // Reached on a second unbind, because the first call set the field to null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Clearing the activity's view fields means the activity no longer references the view tree
    // once it is unbound.
    activity.ivIcon = null;
    activity.tvTeamName = null;
    activity.tvAddress = null;
    activity.tvSports = null;
    activity.ivCode = null;
    activity.tvTeamDetail = null;
    activity.tvUserStatus = null;
    activity.LLDynamicContent = null;
    activity.ivPub = null;
    activity.refreshLayout = null;
    activity.tvAddTeam = null;
    activity.tvWeekRun = null;
    activity.tvspeedRun = null;
    activity.tvCardRun = null;
    activity.LLRunMember = null;
    activity.LLTeamDynamic = null;
    activity.LLPaiHang = null;
    activity.LLRunTop = null;
    activity.commonNavView = null;

    // Each anonymous listener holds the activity, so removing it breaks that reference; all nine
    // fields were set in the constructor, so no null checks are needed.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvTeamDetailView.setOnClickListener(null);
    tvTeamDetailView = null;
    ivPubView.setOnClickListener(null);
    ivPubView = null;
    tvAddTeamView.setOnClickListener(null);
    tvAddTeamView = null;
    tvGoDetailsView.setOnClickListener(null);
    tvGoDetailsView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    teamNoticeMoreView.setOnClickListener(null);
    teamNoticeMoreView = null;
    teamMemberMoreView.setOnClickListener(null);
    teamMemberMoreView = null;

    // The base class clears its own bindings last, after this class's fields and listeners.
    super.unbind();
  }
}
