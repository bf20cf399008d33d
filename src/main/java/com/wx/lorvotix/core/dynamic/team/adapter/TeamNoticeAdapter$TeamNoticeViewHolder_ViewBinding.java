/*
 * Connects a TeamNoticeViewHolder to its row layout: the constructor finds the date, title,
 * content, delete icon, time and divider views by id and writes them into the holder's fields, and
 * unbind clears them again.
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

public class TeamNoticeAdapter$TeamNoticeViewHolder_ViewBinding implements Unbinder {
  public TeamNoticeAdapter.TeamNoticeViewHolder target;

  @UiThread
  public TeamNoticeAdapter$TeamNoticeViewHolder_ViewBinding(
      TeamNoticeAdapter.TeamNoticeViewHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // The divider is looked up without a type cast because the holder keeps it as a plain View.
    target.dividerView = Utils.findRequiredView(source, R.id.notice_divider_view, "field 'dividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamNoticeAdapter.TeamNoticeViewHolder target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivDelete = null;
    target.tvTime = null;
    target.dividerView = null;
  }
}
