/*
 * Connects the two views of a member section header, the title and the member count, to a
 * TeamAllMemberAdapter.MemberHeaderViewHolder, and clears them on unbind. A missing id or a view
 * of the wrong type makes the constructor throw. A second unbind also throws, because the target
 * is already cleared.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.SubtitleView;

public class TeamAllMemberAdapter$MemberHeaderViewHolder_ViewBinding implements Unbinder {
  public TeamAllMemberAdapter.MemberHeaderViewHolder target;

  @UiThread
  public TeamAllMemberAdapter$MemberHeaderViewHolder_ViewBinding(
      TeamAllMemberAdapter.MemberHeaderViewHolder target, View source) {
    this.target = target;

    // The title must be a SubtitleView, since the adapter sets it with setName.
    target.memberTitleTv = Utils.findRequiredViewAsType(source, R.id.member_title_tv, "field 'memberTitleTv'", SubtitleView.class);
    target.memberPersonsTv = Utils.findRequiredViewAsType(source, R.id.member_persons_tv, "field 'memberPersonsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAllMemberAdapter.MemberHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberTitleTv = null;
    target.memberPersonsTv = null;
  }
}
