/*
 * Connects an ActivityViewHolder's five view fields to views in its row and clears them again. The
 * constructor lets the base binding fill the shared fields first, then looks up each view by id.
 * unbind reverses this, nulling its own fields before handing off to the base class.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;

public class ActivityViewHolder_ViewBinding extends SearchBaseViewHolder_ViewBinding {
  public ActivityViewHolder target;

  @UiThread
  public ActivityViewHolder_ViewBinding(ActivityViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the requested
    // type, so the layout must contain all five.
    target.activityCoverIv = Utils.findRequiredViewAsType(source, R.id.activity_cover_iv, "field 'activityCoverIv'", ImageView.class);
    target.activityTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_title_tv, "field 'activityTitleTv'", TextView.class);
    target.activityNumberTv = Utils.findRequiredViewAsType(source, R.id.activity_number_tv, "field 'activityNumberTv'", TextView.class);
    target.activityCountdownTv = Utils.findRequiredViewAsType(source, R.id.activity_countdown_tv, "field 'activityCountdownTv'", TextView.class);
    target.activityTagsFl = Utils.findRequiredViewAsType(source, R.id.activity_tags_fl, "field 'activityTagsFl'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    ActivityViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityCoverIv = null;
    target.activityTitleTv = null;
    target.activityNumberTv = null;
    target.activityCountdownTv = null;
    target.activityTagsFl = null;

    super.unbind();
  }
}
