/*
 * Wires MySportTrackActivity to its layout: the constructor looks up the tab strip and pager by id
 * into the activity's fields and routes clicks on the back icon to onViewClicked, and unbind
 * reverses all of it. A missing or wrongly typed view fails at binding time instead of later.
 */
package com.wx.lorvotix.core.sports.reconnend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;

public class MySportTrackActivity_ViewBinding implements Unbinder {
  public MySportTrackActivity target;

  public View navBackView;

  @UiThread
  public MySportTrackActivity_ViewBinding(MySportTrackActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySportTrackActivity_ViewBinding(final MySportTrackActivity target, View source) {
    this.target = target;

    View view;
    target.recommendsportMytrackTabTl = Utils.findRequiredViewAsType(source, R.id.recommendsport_mytrack_tab_tl, "field 'recommendsportMytrackTabTl'", TabLayout.class);
    target.recommendsportMytrackVp = Utils.findRequiredViewAsType(source, R.id.recommendsport_mytrack_vp, "field 'recommendsportMytrackVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.recommendsport_nav_back_iv, "method 'onViewClicked'");
    navBackView = view;
    // The debouncing wrapper filters out rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySportTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so a second unbind hits the check above and throws instead of
    // running twice.
    this.target = null;

    target.recommendsportMytrackTabTl = null;
    target.recommendsportMytrackVp = null;

    navBackView.setOnClickListener(null);
    navBackView = null;
  }
}
