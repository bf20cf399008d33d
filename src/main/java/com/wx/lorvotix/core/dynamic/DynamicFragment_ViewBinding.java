/*
 * Fills DynamicFragment's four view fields from the inflated view. Clicks on the city label and
 * the more button go to onViewClicked through debouncing listeners. unbind clears the fields and
 * detaches both listeners. Required lookups throw if an id is missing, and the message names the
 * field.
 */
package com.wx.lorvotix.core.dynamic;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  public DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the click wiring, which is why the description string
    // names both.
    view = Utils.findRequiredView(source, R.id.dynamic_city_tv, "field 'dynamicCityTv' and method 'onViewClicked'");
    target.dynamicCityTv = Utils.castView(view, R.id.dynamic_city_tv, "field 'dynamicCityTv'", TextView.class);
    // Kept so unbind can remove this listener.
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.dynamicTabTl = Utils.findRequiredViewAsType(source, R.id.dynamic_tab_tl, "field 'dynamicTabTl'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.dynamic_more_ib, "field 'dynamicMoreIb' and method 'onViewClicked'");
    target.dynamicMoreIb = Utils.castView(view, R.id.dynamic_more_ib, "field 'dynamicMoreIb'", ImageButton.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.findContentVp = Utils.findRequiredViewAsType(source, R.id.dynamic_content_vp, "field 'findContentVp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicCityTv = null;
    target.dynamicTabTl = null;
    target.dynamicMoreIb = null;
    target.findContentVp = null;

    // Listeners are detached so the views no longer hold listeners that reach the fragment.
    cityView.setOnClickListener(null);
    cityView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }

  public View cityView;

  public View moreView;
}
