/*
 * Binds the five views of a coach list card onto a CoachListViewHolder. The binding runs when the
 * holder's constructor calls ButterKnife.bind(this, itemView), and unbind sets the five fields
 * back to null.
 */
package com.wx.lorvotix.core.find.train.coach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class CoachesListAdapter$CoachListViewHolder_ViewBinding implements Unbinder {
  public CoachesListAdapter.CoachListViewHolder target;

  /**
   * Each lookup fails with the quoted field description if the inflated item layout lacks that id
   * or gives it another view type, so all five views must be present.
   */
  @UiThread
  public CoachesListAdapter$CoachListViewHolder_ViewBinding(
      CoachesListAdapter.CoachListViewHolder target, View source) {
    this.target = target;

    target.coachNameTv = Utils.findRequiredViewAsType(source, R.id.coach_name_tv, "field 'coachNameTv'", TextView.class);
    target.coachMotionTv = Utils.findRequiredViewAsType(source, R.id.coach_motion_tv, "field 'coachMotionTv'", TextView.class);
    target.buyServiceTv = Utils.findRequiredViewAsType(source, R.id.buy_service_tv, "field 'buyServiceTv'", TextView.class);
    target.coachCoverIv = Utils.findRequiredViewAsType(source, R.id.coach_cover_iv, "field 'coachCoverIv'", ImageView.class);
    target.coachDescTv = Utils.findRequiredViewAsType(source, R.id.coach_desc_tv, "field 'coachDescTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CoachesListAdapter.CoachListViewHolder target = this.target;
    // Calling unbind twice throws. target is released first, so the binding no longer refers to
    // the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coachNameTv = null;
    target.coachMotionTv = null;
    target.buyServiceTv = null;
    target.coachCoverIv = null;
    target.coachDescTv = null;
  }
}
