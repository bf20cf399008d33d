/*
 * Fills the fragment's TabLayout and ViewPager2 fields from its inflated root view, and nulls them
 * on unbind; no click listeners are involved. The constructor takes the root passed to
 * ButterKnife.bind rather than a window decor view. Each lookup throws if its id is missing or the
 * view has another type.
 */
package com.wx.lorvotix.core.find.site;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;

public class SiteCategoriesFragment_ViewBinding implements Unbinder {
  public SiteCategoriesFragment fragment;

  @UiThread
  public SiteCategoriesFragment_ViewBinding(SiteCategoriesFragment fragment, View source) {
    this.fragment = fragment;

    fragment.placeCategoriesTabTl = Utils.findRequiredViewAsType(source, R.id.placeCategories_tab_tl, "field 'placeCategoriesTabTl'", TabLayout.class);
    fragment.placeCategoriesContentVp = Utils.findRequiredViewAsType(source, R.id.placeCategories_content_vp, "field 'placeCategoriesContentVp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteCategoriesFragment fragment = this.fragment;
    // A second unbind throws because the first set fragment to null.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.placeCategoriesTabTl = null;
    fragment.placeCategoriesContentVp = null;
  }
}
