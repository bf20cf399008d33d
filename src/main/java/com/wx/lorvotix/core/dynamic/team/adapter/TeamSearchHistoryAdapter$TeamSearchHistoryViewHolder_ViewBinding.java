/*
 * Connects a TeamSearchHistoryViewHolder to its row layout: the constructor finds the keyword
 * text, delete icon and item container by id and stores them in the holder, and unbind nulls those
 * fields and drops the holder reference.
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

public class TeamSearchHistoryAdapter$TeamSearchHistoryViewHolder_ViewBinding implements Unbinder {
  public TeamSearchHistoryAdapter.TeamSearchHistoryViewHolder target;

  @UiThread
  public TeamSearchHistoryAdapter$TeamSearchHistoryViewHolder_ViewBinding(
      TeamSearchHistoryAdapter.TeamSearchHistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or the view has
    // another type, so the layout and holder must agree.
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tvHistory, "field 'tvHistory'", TextView.class);
    target.ivDelHistory = Utils.findRequiredViewAsType(source, R.id.ivDelHistory, "field 'ivDelHistory'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSearchHistoryAdapter.TeamSearchHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistory = null;
    target.ivDelHistory = null;
    target.llItem = null;
  }
}
