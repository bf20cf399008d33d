/*
 * Connects SportMomentNumAdapter.SportMomentNumChartViewHolder to its layout: the constructor
 * finds the BarChart in the source view and stores it in the holder, and unbind nulls it. A
 * missing view, or one that is not a BarChart, fails the lookup with an exception naming the
 * field, and a second unbind throws IllegalStateException.
 */
package com.wx.lorvotix.core.sports.moment.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.wx.lorvotix.R;

public class SportMomentNumAdapter$SportMomentNumChartViewHolder_ViewBinding implements Unbinder {
  public SportMomentNumAdapter.SportMomentNumChartViewHolder target;

  @UiThread
  public SportMomentNumAdapter$SportMomentNumChartViewHolder_ViewBinding(
      SportMomentNumAdapter.SportMomentNumChartViewHolder target, View source) {
    this.target = target;

    target.momentnumChartBc = Utils.findRequiredViewAsType(source, R.id.momentnum_chart_bc, "field 'momentnumChartBc'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportMomentNumAdapter.SportMomentNumChartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentnumChartBc = null;
  }
}
