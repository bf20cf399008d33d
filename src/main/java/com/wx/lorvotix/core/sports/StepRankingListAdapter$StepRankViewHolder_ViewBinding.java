/*
 * Fills a ranking row holder's four views from the inflated row when it is constructed: rank text,
 * head image, nickname and step count. unbind nulls them again. Because target is cleared before
 * the fields, any later unbind call throws IllegalStateException.
 */
package com.wx.lorvotix.core.sports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class StepRankingListAdapter$StepRankViewHolder_ViewBinding implements Unbinder {
  public StepRankingListAdapter.StepRankViewHolder target;

  @UiThread
  public StepRankingListAdapter$StepRankViewHolder_ViewBinding(StepRankingListAdapter.StepRankViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another type, makes construction fail,
    // so the row layout must define all four ids with these exact view classes.
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.rankingListItem_ranking_tv, "field 'rankTv'", TextView.class);
    target.headPortraitCiv = Utils.findRequiredViewAsType(source, R.id.rankingListItem_headPortrait_civ, "field 'headPortraitCiv'", ImageView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.rankingListItem_nickname_tv, "field 'nicknameTv'", TextView.class);
    target.stepCountsTv = Utils.findRequiredViewAsType(source, R.id.rankingListItem_stepCounts_tv, "field 'stepCountsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepRankingListAdapter.StepRankViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what lets the null check above detect a repeated unbind.
    this.target = null;

    target.rankTv = null;
    target.headPortraitCiv = null;
    target.nicknameTv = null;
    target.stepCountsTv = null;
  }
}
