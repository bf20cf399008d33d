/*
 * Assigns a CoachViewHolder's four view fields from its row by id after the base binding has run,
 * and nulls them on unbind before the base clears its own.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

public class CoachViewHolder_ViewBinding extends SearchBaseViewHolder_ViewBinding {
  public CoachViewHolder target;

  @UiThread
  public CoachViewHolder_ViewBinding(CoachViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.coachCoverTv = Utils.findRequiredViewAsType(source, R.id.coach_cover_tv, "field 'coachCoverTv'", ImageView.class);
    target.coachNameTv = Utils.findRequiredViewAsType(source, R.id.coach_name_tv, "field 'coachNameTv'", TextView.class);
    // The motion view is requested as a TagView, so the layout must use that view class at
    // coach_motion_tv or this lookup throws.
    target.coachMotionTv = Utils.findRequiredViewAsType(source, R.id.coach_motion_tv, "field 'coachMotionTv'", TagView.class);
    target.coachCompanyTv = Utils.findRequiredViewAsType(source, R.id.coach_company_tv, "field 'coachCompanyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CoachViewHolder target = this.target;
    // A second unbind throws here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coachCoverTv = null;
    target.coachNameTv = null;
    target.coachMotionTv = null;
    target.coachCompanyTv = null;

    super.unbind();
  }
}
