/*
 * Finds the six text views of the ranking header row by resource id inside a given view and stores
 * them in the holder's fields, then clears those fields again on unbind. The constructor must run
 * before unbind, and unbind works only once, because the first call nulls the stored target and
 * any later call throws.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class TeamSportsRankingListAdapter$FirstTeamViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards, which is how unbind detects that
   * bindings were already cleared.
   */
  public TeamSportsRankingListAdapter.FirstTeamViewHolder target;

  @UiThread
  public TeamSportsRankingListAdapter$FirstTeamViewHolder_ViewBinding(
      TeamSportsRankingListAdapter.FirstTeamViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, with the quoted field
    // name in the message; a layout lacking one of these ids fails here.
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tvValue1, "field 'tvValue1'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tvLabel1, "field 'tvLabel1'", TextView.class);
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tvValue2, "field 'tvValue2'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tvLabel2, "field 'tvLabel2'", TextView.class);
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tvValue3, "field 'tvValue3'", TextView.class);
    target.tvLabel3 = Utils.findRequiredViewAsType(source, R.id.tvLabel3, "field 'tvLabel3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSportsRankingListAdapter.FirstTeamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind hits the null check and throws
    // instead of clearing a holder twice.
    this.target = null;

    target.tvValue1 = null;
    target.tvLabel1 = null;
    target.tvValue2 = null;
    target.tvLabel2 = null;
    target.tvValue3 = null;
    target.tvLabel3 = null;
  }
}
