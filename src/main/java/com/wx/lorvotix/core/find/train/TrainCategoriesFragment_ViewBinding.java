/*
 * Fills the two annotated view fields of TrainCategoriesFragment from an inflated view and sets
 * them back to null on unbind.
 */
package com.wx.lorvotix.core.find.train;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;

public class TrainCategoriesFragment_ViewBinding implements Unbinder {
  public TrainCategoriesFragment target;

  @UiThread
  public TrainCategoriesFragment_ViewBinding(TrainCategoriesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong class, so
    // layout mismatches surface at bind time.
    target.traintypeTabTl = Utils.findRequiredViewAsType(source, R.id.trainCategories_tab_tl, "field 'traintypeTabTl'", TabLayout.class);
    target.traintypeContentVp = Utils.findRequiredViewAsType(source, R.id.trainCategories_content_vp, "field 'traintypeContentVp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainCategoriesFragment target = this.target;
    // A second unbind fails fast because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.traintypeTabTl = null;
    target.traintypeContentVp = null;
  }
}
