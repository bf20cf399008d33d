/*
 * ButterKnife binding for one row holder of the sport-type list that finds the label TextView by
 * id in the row view and stores it in the holder. unbind nulls the label and clears the holder
 * reference.
 */
package com.wx.lorvotix.core.sports.sport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SportsSwitchTypeAdapter$SportsSwitchTypeViewHolder_ViewBinding implements Unbinder {
  public SportsSwitchTypeAdapter.SportsSwitchTypeViewHolder target;

  @UiThread
  public SportsSwitchTypeAdapter$SportsSwitchTypeViewHolder_ViewBinding(SportsSwitchTypeAdapter.SportsSwitchTypeViewHolder target,
      View source) {
    this.target = target;

    target.tvSportstype = Utils.findRequiredViewAsType(source, R.id.tv_sportstype, "field 'tvSportstype'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the target into a local first lets the field be cleared before the view is released.
    SportsSwitchTypeAdapter.SportsSwitchTypeViewHolder target = this.target;
    // A second unbind throws rather than acting on an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSportstype = null;
  }
}
