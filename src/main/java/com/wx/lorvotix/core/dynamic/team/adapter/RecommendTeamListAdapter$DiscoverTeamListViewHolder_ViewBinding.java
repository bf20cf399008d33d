/*
 * Links a RecommendTeamListAdapter.DiscoverTeamListViewHolder to the logo and name views of an
 * item_discover_team row and releases them later. The constructor finds both views in source and
 * requires an ImageView and a TextView. unbind clears both fields and the stored holder, throwing
 * on a repeat call.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class RecommendTeamListAdapter$DiscoverTeamListViewHolder_ViewBinding implements Unbinder {
  public RecommendTeamListAdapter.DiscoverTeamListViewHolder holder;

  @UiThread
  public RecommendTeamListAdapter$DiscoverTeamListViewHolder_ViewBinding(RecommendTeamListAdapter.DiscoverTeamListViewHolder holder, View source) {
    this.holder = holder;

    // The holder is a plain object rather than a RecyclerView holder; this constructor is what
    // fills its two fields from the inflated view.
    holder.discoverTeamLogoImg = Utils.findRequiredViewAsType(source, R.id.discover_team_logo_img, "field 'discoverTeamLogoImg'", ImageView.class);
    holder.discoverTeamNameTv = Utils.findRequiredViewAsType(source, R.id.discover_team_name_tv, "field 'discoverTeamNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTeamListAdapter.DiscoverTeamListViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.discoverTeamLogoImg = null;
    holder.discoverTeamNameTv = null;
  }
}
