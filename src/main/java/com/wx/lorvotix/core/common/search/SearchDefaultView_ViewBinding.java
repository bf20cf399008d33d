/*
 * Binds SearchDefaultView's delete icon and history list by id from the view itself, and routes
 * debounced taps on the icon to its onClick(). unbind clears both fields and removes the click
 * listener; a second unbind throws.
 */
package com.wx.lorvotix.core.common.search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SearchDefaultView_ViewBinding implements Unbinder {
  public SearchDefaultView target;

  public View deleteHistoryView;

  @UiThread
  public SearchDefaultView_ViewBinding(SearchDefaultView target) {
    // The view is its own source, so ids are looked up among its own children.
    this(target, target);
  }

  @UiThread
  public SearchDefaultView_ViewBinding(SearchDefaultView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_delete_history_iv, "field 'searchDeleteHistoryIv' and method 'onClick'");
    target.searchDeleteHistoryIv = Utils.castView(view, R.id.search_delete_history_iv, "field 'searchDeleteHistoryIv'", ImageView.class);
    // The icon is kept here so unbind can remove its listener after the target's fields are
    // cleared.
    deleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.searchHistoryRv = Utils.findRequiredViewAsType(source, R.id.search_history_rv, "field 'searchHistoryRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDefaultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchDeleteHistoryIv = null;
    target.searchHistoryRv = null;

    // Removing the listener stops later taps from calling into the unbound view.
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
  }
}
