/*
 * Connects SportMomentNumAdapter.SportDateViewHolder to its layout: the constructor finds the date
 * TextView in the source view and stores it in the holder, and unbind nulls it again. unbind may
 * run only once; the target is cleared first, so a second call throws IllegalStateException.
 */
package com.wx.lorvotix.core.sports.moment.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SportMomentNumAdapter$SportDateViewHolder_ViewBinding implements Unbinder {
  public SportMomentNumAdapter.SportDateViewHolder target;

  @UiThread
  public SportMomentNumAdapter$SportDateViewHolder_ViewBinding(
      SportMomentNumAdapter.SportDateViewHolder target, View source) {
    this.target = target;

    target.sportDateTv = Utils.findRequiredViewAsType(source, R.id.sport_date_tv, "field 'sportDateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportMomentNumAdapter.SportDateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sportDateTv = null;
  }
}
