/*
 * Finds six views of the holder's row by resource id in a given view and stores them in its
 * fields: title, avatar, name, level, distance and the rlMe layout. Unbind then nulls the stored
 * target and every one of those fields. Construction must come first, and unbind can run only
 * once, since a second call finds the target null and throws.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class TeamSportsRankingListAdapter$SecondTeamViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null state marks the bindings as cleared.
   */
  public TeamSportsRankingListAdapter.SecondTeamViewHolder target;

  @UiThread
  public TeamSportsRankingListAdapter$SecondTeamViewHolder_ViewBinding(
      TeamSportsRankingListAdapter.SecondTeamViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup throw, naming the field given in
    // the quoted string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tvDis, "field 'tvDis'", TextView.class);
    target.rlMe = Utils.findRequiredViewAsType(source, R.id.rlMe, "field 'rlMe'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSportsRankingListAdapter.SecondTeamViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise pass a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvLevel = null;
    target.tvDis = null;
    target.rlMe = null;
  }
}
