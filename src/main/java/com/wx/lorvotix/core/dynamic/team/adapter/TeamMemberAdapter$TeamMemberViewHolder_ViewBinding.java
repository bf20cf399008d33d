/*
 * Connects a TeamMemberViewHolder to its row layout: the constructor finds the avatar image and
 * the item container by id and stores them in the holder, and unbind later nulls them along with
 * its own reference to the holder.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class TeamMemberAdapter$TeamMemberViewHolder_ViewBinding implements Unbinder {
  public TeamMemberAdapter.TeamMemberViewHolder target;

  @UiThread
  public TeamMemberAdapter$TeamMemberViewHolder_ViewBinding(
      TeamMemberAdapter.TeamMemberViewHolder target, View source) {
    this.target = target;

    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMemberAdapter.TeamMemberViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImg = null;
    target.rlItem = null;
  }
}
