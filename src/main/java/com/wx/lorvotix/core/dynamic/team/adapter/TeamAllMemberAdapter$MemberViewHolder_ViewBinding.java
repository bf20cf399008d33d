/*
 * Connects the views of one member row, including its SwipeLayout and the remove menu, to a
 * TeamAllMemberAdapter.MemberViewHolder, and clears them on unbind. Each lookup throws if the id
 * is missing or the view has another type. unbind works once and throws if it is called again.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.lorvotix.library.weight.swipe.SwipeLayout;

public class TeamAllMemberAdapter$MemberViewHolder_ViewBinding implements Unbinder {
  public TeamAllMemberAdapter.MemberViewHolder target;

  @UiThread
  public TeamAllMemberAdapter$MemberViewHolder_ViewBinding(TeamAllMemberAdapter.MemberViewHolder target, View source) {
    this.target = target;

    target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    // Uses the same swipe id that the adapter returns from getSwipeLayoutResourceId for every row.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAllMemberAdapter.MemberViewHolder target = this.target;
    // A null target means these bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMenu = null;
    target.ivUserImg = null;
    target.tvUserName = null;
    target.swipe = null;
    target.llItem = null;
  }
}
