/*
 * Finds the fragment's tab layout and pager by id in the inflated root and stores them in the
 * fragment's fields. unbind nulls those same fields and drops the target, so the binding can be
 * cleared only once.
 */
package com.wx.lorvotix.core.find.match;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;

public class MatchCategoriesFragment_ViewBinding implements Unbinder {
  public MatchCategoriesFragment target;

  @UiThread
  public MatchCategoriesFragment_ViewBinding(MatchCategoriesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted string names the field in that error.
    target.matchtypeTabTl = Utils.findRequiredViewAsType(source, R.id.matchCategories_tab_tl, "field 'matchtypeTabTl'", TabLayout.class);
    target.matchtypeContentVp = Utils.findRequiredViewAsType(source, R.id.matchCategories_content_vp, "field 'matchtypeContentVp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchCategoriesFragment target = this.target;
    // A second unbind call finds the target already cleared and throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matchtypeTabTl = null;
    target.matchtypeContentVp = null;
  }
}
