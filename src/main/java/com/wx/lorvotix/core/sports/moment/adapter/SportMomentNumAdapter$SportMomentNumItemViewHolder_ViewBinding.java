/*
 * Connects SportMomentNumAdapter.SportMomentNumItemViewHolder to its row layout: the constructor
 * looks up each of the row's views in the source view and writes it into the holder's public
 * field, and unbind sets those fields back to null. Lookups throw if a view is absent or of the
 * wrong type, so the layout must carry all ten ids.
 */
package com.wx.lorvotix.core.sports.moment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SportMomentNumAdapter$SportMomentNumItemViewHolder_ViewBinding implements Unbinder {
  public SportMomentNumAdapter.SportMomentNumItemViewHolder target;

  @UiThread
  public SportMomentNumAdapter$SportMomentNumItemViewHolder_ViewBinding(
      SportMomentNumAdapter.SportMomentNumItemViewHolder target, View source) {
    this.target = target;

    target.ivException = Utils.findRequiredViewAsType(source, R.id.ivException, "field 'ivException'", ImageView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPace = Utils.findRequiredViewAsType(source, R.id.tv_pace, "field 'tvPace'", TextView.class);
    target.tvKcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tvKcal'", TextView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    // The viewLine field is typed View, so it is fetched with findRequiredView and needs no type
    // cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target before the field resets makes a second unbind throw instead of
    // quietly running again on a released holder.
    SportMomentNumAdapter.SportMomentNumItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivException = null;
    target.tvStarttime = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvPace = null;
    target.tvKcal = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.viewLine = null;
  }
}
