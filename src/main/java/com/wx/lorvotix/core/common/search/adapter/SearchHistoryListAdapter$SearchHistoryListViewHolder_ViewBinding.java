/*
 * Connects a SearchHistoryListViewHolder to its row view and later disconnects it. The constructor
 * finds history_keyword_tv in the source view as a required TextView and stores it in the holder,
 * and unbind nulls that field and drops the held target.
 */
package com.wx.lorvotix.core.common.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SearchHistoryListAdapter$SearchHistoryListViewHolder_ViewBinding implements Unbinder {
  public SearchHistoryListAdapter.SearchHistoryListViewHolder target;

  @UiThread
  public SearchHistoryListAdapter$SearchHistoryListViewHolder_ViewBinding(SearchHistoryListAdapter.SearchHistoryListViewHolder target,
      View source) {
    this.target = target;

    target.historyKeywordTv = Utils.findRequiredViewAsType(source, R.id.history_keyword_tv, "field 'historyKeywordTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryListAdapter.SearchHistoryListViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyKeywordTv = null;
  }
}
