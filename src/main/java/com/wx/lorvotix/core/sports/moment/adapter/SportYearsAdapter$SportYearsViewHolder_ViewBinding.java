/*
 * Connects SportYearsAdapter.SportYearsViewHolder to its layout: the constructor finds the year
 * TextView in the source view and stores it in the holder, and unbind nulls it. The lookup throws
 * if the id is missing or not a TextView, and a second unbind throws IllegalStateException.
 */
package com.wx.lorvotix.core.sports.moment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SportYearsAdapter$SportYearsViewHolder_ViewBinding implements Unbinder {
  public SportYearsAdapter.SportYearsViewHolder target;

  @UiThread
  public SportYearsAdapter$SportYearsViewHolder_ViewBinding(
      SportYearsAdapter.SportYearsViewHolder target, View source) {
    this.target = target;

    target.momentnumYearTv = Utils.findRequiredViewAsType(source, R.id.momentnum_year_tv, "field 'momentnumYearTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportYearsAdapter.SportYearsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentnumYearTv = null;
  }
}
