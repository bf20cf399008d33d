/*
 * Binds the three views SportTargetActivity uses, looking each up by id with a type check, and
 * clears them again on unbind.
 */
package com.wx.lorvotix.core.sports.sporttarget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class SportTargetActivity_ViewBinding implements Unbinder {
  public SportTargetActivity target;

  @UiThread
  public SportTargetActivity_ViewBinding(SportTargetActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportTargetActivity_ViewBinding(SportTargetActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has a different
    // type.
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    target.sportsTypesVp = Utils.findRequiredViewAsType(source, R.id.sports_types_vp, "field 'sportsTypesVp'", ViewPager2.class);
    target.sportsTypesTl = Utils.findRequiredViewAsType(source, R.id.sports_types_tl, "field 'sportsTypesTl'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportTargetActivity target = this.target;
    // Throws on a second unbind, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonNavView = null;
    target.sportsTypesVp = null;
    target.sportsTypesTl = null;
  }
}
