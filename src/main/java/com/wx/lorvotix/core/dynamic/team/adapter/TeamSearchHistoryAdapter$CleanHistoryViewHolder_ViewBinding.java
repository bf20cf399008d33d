/*
 * Connects a CleanHistoryViewHolder to the clear-history footer layout by finding its button by
 * id, and releases that reference in unbind.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class TeamSearchHistoryAdapter$CleanHistoryViewHolder_ViewBinding implements Unbinder {
  public TeamSearchHistoryAdapter.CleanHistoryViewHolder target;

  @UiThread
  public TeamSearchHistoryAdapter$CleanHistoryViewHolder_ViewBinding(
      TeamSearchHistoryAdapter.CleanHistoryViewHolder target, View source) {
    this.target = target;

    target.btnClearHistory = Utils.findRequiredViewAsType(source, R.id.btnClearHistory, "field 'btnClearHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSearchHistoryAdapter.CleanHistoryViewHolder target = this.target;
    // Once target is nulled, a repeat unbind throws IllegalStateException rather than touching a
    // holder that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClearHistory = null;
  }
}
