/*
 * Connects the team manager screen's layout to its activity. The constructor looks up the avatar
 * image and the navigation bar and stores them in the activity's fields. It then finds five
 * tappable rows or labels and routes each one's clicks to the activity's single doClick handler,
 * which tells them apart by view id. The five clicked views are kept in this object's own fields
 * so unbind can later detach their listeners. Construction must happen after the activity's layout
 * is set, and unbind may run only once.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class TeamManagerActivity_ViewBinding implements Unbinder {
  public TeamManagerActivity activity;

  public View viewPromote;

  public View viewLogo;

  public View viewNotice;

  public View viewMember;

  public View viewDelTeam;

  /**
   * Searches the whole window starting from its decor view, so it works only once setContentView
   * has run.
   */
  @UiThread
  public TeamManagerActivity_ViewBinding(TeamManagerActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TeamManagerActivity_ViewBinding(final TeamManagerActivity activity, View source) {
    this.activity = activity;

    activity.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    activity.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    // Each lookup fails with the quoted description if the id is absent. The debouncing listener
    // ignores a second click in the same frame before forwarding to doClick.
    viewPromote = Utils.findRequiredView(source, R.id.llPromote, "method 'doClick'");
    viewPromote.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    viewLogo = Utils.findRequiredView(source, R.id.llLogo, "method 'doClick'");
    viewLogo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    viewNotice = Utils.findRequiredView(source, R.id.rlNotice, "method 'doClick'");
    viewNotice.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    viewMember = Utils.findRequiredView(source, R.id.rlMember, "method 'doClick'");
    viewMember.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
    viewDelTeam = Utils.findRequiredView(source, R.id.tvDelTeam, "method 'doClick'");
    viewDelTeam.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling activity first makes a second call throw instead of touching already cleared views.
    // Dropping the listeners releases the anonymous classes that hold the activity.
    TeamManagerActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.ivUserIcon = null;
    target.commonNavView = null;

    viewPromote.setOnClickListener(null);
    viewPromote = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewMember.setOnClickListener(null);
    viewMember = null;
    viewDelTeam.setOnClickListener(null);
    viewDelTeam = null;
  }
}
