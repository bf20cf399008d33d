/*
 * Connects SportMomentNumAdapter.SportMomentNumMonthDataViewHolder to the month summary layout:
 * the constructor finds the title, distance, duration, pace and calorie TextViews in the source
 * view and stores them in the holder, and unbind nulls them. Any lookup throws if its id is
 * missing or is not a TextView.
 */
package com.wx.lorvotix.core.sports.moment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SportMomentNumAdapter$SportMomentNumMonthDataViewHolder_ViewBinding implements Unbinder {
  public SportMomentNumAdapter.SportMomentNumMonthDataViewHolder target;

  @UiThread
  public SportMomentNumAdapter$SportMomentNumMonthDataViewHolder_ViewBinding(
      SportMomentNumAdapter.SportMomentNumMonthDataViewHolder target, View source) {
    this.target = target;

    target.tvAllunits = Utils.findRequiredViewAsType(source, R.id.tv_allunits, "field 'tvAllunits'", TextView.class);
    // tv_distance and tv_pace share ids with the record row layout; each binding searches only its
    // own source view, so the reuse does not clash.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvPace = Utils.findRequiredViewAsType(source, R.id.tv_pace, "field 'tvPace'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tvKcal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportMomentNumAdapter.SportMomentNumMonthDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllunits = null;
    target.tvDistance = null;
    target.tvMin = null;
    target.tvPace = null;
    target.tvKcal = null;
  }
}
