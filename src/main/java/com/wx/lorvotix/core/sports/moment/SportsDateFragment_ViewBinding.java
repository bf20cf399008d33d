/*
 * Binds SportsDateFragment's four views from the given root view, routes clicks on the count text
 * to onViewClicked, and undoes both in unbind. There is no single-argument constructor, so the
 * caller must pass the fragment's inflated view as source.
 */
package com.wx.lorvotix.core.sports.moment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;

public class SportsDateFragment_ViewBinding implements Unbinder {
  public SportsDateFragment target;

  public View countView;

  @UiThread
  public SportsDateFragment_ViewBinding(final SportsDateFragment target, View source) {
    this.target = target;

    target.momentnumYearsRv = Utils.findRequiredViewAsType(source, R.id.momentnum_years_rv, "field 'momentnumYearsRv'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.momentnum_count_tv, "field 'momentnumCountTv' and method 'onViewClicked'");
    target.momentnumCountTv = Utils.castView(view, R.id.momentnum_count_tv, "field 'momentnumCountTv'", TextView.class);
    // Kept so unbind can remove the listener after the fragment's field has been cleared.
    countView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.momentnumMonthsTl = Utils.findRequiredViewAsType(source, R.id.momentnum_months_tl, "field 'momentnumMonthsTl'", TabLayout.class);
    target.momentnumMonthsVp = Utils.findRequiredViewAsType(source, R.id.momentnum_months_vp, "field 'momentnumMonthsVp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsDateFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentnumYearsRv = null;
    target.momentnumCountTv = null;
    target.momentnumMonthsTl = null;
    target.momentnumMonthsVp = null;

    countView.setOnClickListener(null);
    countView = null;
  }
}
