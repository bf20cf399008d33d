/*
 * Binds SportsFragment's three view fields and routes clicks on the city label, the search view
 * and the scan button to onViewClicked. The clickable views are also kept in this object's fields,
 * so unbind can detach their listeners before clearing every reference.
 */
package com.wx.lorvotix.core.sports;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;

public class SportsFragment_ViewBinding implements Unbinder {
  public SportsFragment target;

  /**
   * Held only so unbind can remove the click listener.
   */
  public View findCityView;

  public View findSearchView;

  public View findScanView;

  @UiThread
  public SportsFragment_ViewBinding(final SportsFragment target, View source) {
    this.target = target;

    View view;
    // The city label is both a field and a click source, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.find_city_tv, "field 'findCityTv' and method 'onViewClicked'");
    target.findCityTv = Utils.castView(view, R.id.find_city_tv, "field 'findCityTv'", TextView.class);
    findCityView = view;
    // DebouncingOnClickListener drops a click while an earlier one's re-enable is still pending on
    // the main thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tabTl = Utils.findRequiredViewAsType(source, R.id.sports_tab_tl, "field 'tabTl'", TabLayout.class);
    target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.find_search_view, "method 'onViewClicked'");
    findSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The scan button is wired to onViewClicked the same way as the other two.
    view = Utils.findRequiredView(source, R.id.find_scan_ib, "method 'onViewClicked'");
    findScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsFragment target = this.target;
    // A second unbind throws, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findCityTv = null;
    target.tabTl = null;
    target.contentVp = null;

    // Listeners are removed before the views are dropped, so the views stop holding the fragment
    // through these callbacks.
    findCityView.setOnClickListener(null);
    findCityView = null;
    findSearchView.setOnClickListener(null);
    findSearchView = null;
    findScanView.setOnClickListener(null);
    findScanView = null;
  }
}
