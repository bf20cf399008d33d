/*
 * Finds the rank text, avatar image, name, distance and shadow container views of a member row by
 * resource id in a given view and assigns them to the member holder's fields. Unbind nulls the
 * stored target first and then the five fields, so only one unbind is allowed and a second throws.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.wx.lorvotix.R;

public class TeamSportsRankingListAdapter$OtherTeamViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, after which it stays null.
   */
  public TeamSportsRankingListAdapter.OtherTeamViewHolder target;

  @UiThread
  public TeamSportsRankingListAdapter$OtherTeamViewHolder_ViewBinding(
      TeamSportsRankingListAdapter.OtherTeamViewHolder target, View source) {
    this.target = target;

    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.ivLevel, "field 'ivLevel'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.ivUserHead, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tvDis, "field 'tvDis'", TextView.class);
    // The container's resource id differs from its field name; renaming either side must keep this
    // id in step with the layout.
    target.containerSl = Utils.findRequiredViewAsType(source, R.id.team_sportsrank_container_sl, "field 'containerSl'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSportsRankingListAdapter.OtherTeamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling here first makes the check above reject any later unbind call.
    this.target = null;

    target.ivLevel = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvDis = null;
    target.containerSl = null;
  }
}
