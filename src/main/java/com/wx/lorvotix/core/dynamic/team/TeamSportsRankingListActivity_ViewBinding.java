/*
 * Looks up the ranking screen's view pager, tab layout and navigation bar from the given root and
 * stores them in the activity. unbind clears those three fields and may run only once.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class TeamSportsRankingListActivity_ViewBinding implements Unbinder {
  public TeamSportsRankingListActivity activity;

  @UiThread
  public TeamSportsRankingListActivity_ViewBinding(TeamSportsRankingListActivity activity) {
    // Defaults the search root to the window's decor view, so the content view must already be
    // set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TeamSportsRankingListActivity_ViewBinding(TeamSportsRankingListActivity activity,
      View source) {
    this.activity = activity;

    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'mViewPager'", ViewPager.class);
    activity.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'magicIndicator'", TabLayout.class);
    activity.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSportsRankingListActivity target = this.activity;
    // A null activity means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.mViewPager = null;
    target.magicIndicator = null;
    target.commonNavView = null;
  }
}
