package com.wx.lorvotix.core.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View adminView;

  private View medicalReportView;

  private View messageView;

  private View settingsView;

  private View searchView;

  private View ordersView;

  private View motionView;

  private View cardsView;

  private View registerView;

  private View resultsView;

  private View deviceView;

  private View feedbackView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_admin_miv, "field 'mineAdminMiv' and method 'onViewClicked'");
    target.mineAdminMiv = Utils.castView(view, R.id.mine_admin_miv, "field 'mineAdminMiv'", MineItemView.class);
    adminView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_medicalReport_miv, "field 'mineMedicalReportMiv' and method 'onViewClicked'");
    target.mineMedicalReportMiv = Utils.castView(view, R.id.mine_medicalReport_miv, "field 'mineMedicalReportMiv'", MineItemView.class);
    medicalReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userInfoView = Utils.findRequiredViewAsType(source, R.id.mine_userinfo_view, "field 'userInfoView'", UserInfoView.class);
    target.mineUnreadTv = Utils.findRequiredViewAsType(source, R.id.mine_unread_tv, "field 'mineUnreadTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_message_iv, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_settings_miv, "method 'onViewClicked'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_search_et, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_orders_miv, "method 'onViewClicked'");
    ordersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_motion_miv, "method 'onViewClicked'");
    motionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_cards_miv, "method 'onViewClicked'");
    cardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_matchRegisters_miv, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_matchResults_miv, "method 'onViewClicked'");
    resultsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_device_miv, "method 'onViewClicked'");
    deviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback_miv, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineAdminMiv = null;
    target.mineMedicalReportMiv = null;
    target.userInfoView = null;
    target.mineUnreadTv = null;

    adminView.setOnClickListener(null);
    adminView = null;
    medicalReportView.setOnClickListener(null);
    medicalReportView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    ordersView.setOnClickListener(null);
    ordersView = null;
    motionView.setOnClickListener(null);
    motionView = null;
    cardsView.setOnClickListener(null);
    cardsView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    resultsView.setOnClickListener(null);
    resultsView = null;
    deviceView.setOnClickListener(null);
    deviceView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
  }
}
