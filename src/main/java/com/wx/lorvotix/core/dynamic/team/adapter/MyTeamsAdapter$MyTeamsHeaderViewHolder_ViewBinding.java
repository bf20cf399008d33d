/*
 * Links the sticky header holder of MyTeamsAdapter to its one title view and releases it later.
 * The constructor finds team_title_tv in source, requiring it to be a SubtitleView. unbind clears
 * the field and the stored holder, and throws if called a second time.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.SubtitleView;

public class MyTeamsAdapter$MyTeamsHeaderViewHolder_ViewBinding implements Unbinder {
  public MyTeamsAdapter.MyTeamsHeaderViewHolder holder;

  @UiThread
  public MyTeamsAdapter$MyTeamsHeaderViewHolder_ViewBinding(MyTeamsAdapter.MyTeamsHeaderViewHolder holder, View source) {
    this.holder = holder;

    // Fails at once if the header layout lacks team_title_tv or that view is not a SubtitleView.
    holder.teamTitleTv = Utils.findRequiredViewAsType(source, R.id.team_title_tv, "field 'teamTitleTv'", SubtitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamsAdapter.MyTeamsHeaderViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.teamTitleTv = null;
  }
}
