/*
 * Connects a MatchListViewHolder's five fields to the cover image, title, sign-up count, countdown
 * and tag container views found by id in an item view. unbind nulls these fields and rejects a
 * second call.
 */
package com.wx.lorvotix.core.find.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;

public class ActivityListAdapter$MatchListViewHolder_ViewBinding implements Unbinder {
  public ActivityListAdapter.MatchListViewHolder target;

  @UiThread
  public ActivityListAdapter$MatchListViewHolder_ViewBinding(ActivityListAdapter.MatchListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing or the view has the wrong type; the
    // quoted field name is included in that failure message.
    target.activityCoverIv = Utils.findRequiredViewAsType(source, R.id.activity_cover_iv, "field 'activityCoverIv'", ImageView.class);
    target.activityTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_title_tv, "field 'activityTitleTv'", TextView.class);
    target.activityNumberTv = Utils.findRequiredViewAsType(source, R.id.activity_number_tv, "field 'activityNumberTv'", TextView.class);
    target.activityCountdownTv = Utils.findRequiredViewAsType(source, R.id.activity_countdown_tv, "field 'activityCountdownTv'", TextView.class);
    target.activityTagsFl = Utils.findRequiredViewAsType(source, R.id.activity_tags_fl, "field 'activityTagsFl'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListAdapter.MatchListViewHolder target = this.target;
    // A second unbind on the same binding throws IllegalStateException, so a holder can only be
    // unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityCoverIv = null;
    target.activityTitleTv = null;
    target.activityNumberTv = null;
    target.activityCountdownTv = null;
    target.activityTagsFl = null;
  }
}
