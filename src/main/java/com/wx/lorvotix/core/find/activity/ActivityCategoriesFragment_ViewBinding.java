/*
 * Binds an ActivityCategoriesFragment's tab strip and pager fields to views looked up by id in the
 * inflated layout. unbind clears those fields again. It can be called only once per binding.
 */
package com.wx.lorvotix.core.find.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;

public class ActivityCategoriesFragment_ViewBinding implements Unbinder {
  public ActivityCategoriesFragment target;

  @UiThread
  public ActivityCategoriesFragment_ViewBinding(ActivityCategoriesFragment target,
      View source) {
    this.target = target;

    // Fails at bind time if the view is absent or of another type; the quoted field name appears
    // in that error.
    target.matchtypeTabTl = Utils.findRequiredViewAsType(source, R.id.activityCategories_tab_tl, "field 'matchtypeTabTl'", TabLayout.class);
    target.matchtypeContentVp = Utils.findRequiredViewAsType(source, R.id.activityCategories_content_vp, "field 'matchtypeContentVp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCategoriesFragment target = this.target;
    // A second unbind call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchtypeTabTl = null;
    target.matchtypeContentVp = null;
  }
}
