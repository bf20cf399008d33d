/*
 * Wires the view holder's platformPiv field to the PlatformView with id platform_piv inside a row
 * view, and clears that field again in unbind.
 */
package com.wx.lorvotix.core.home.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.view.PlatformView;

public class PlatformListAdapter$PlatformListViewHolder_ViewBinding implements Unbinder {
  public PlatformListAdapter.PlatformListViewHolder target;

  @UiThread
  public PlatformListAdapter$PlatformListViewHolder_ViewBinding(
      PlatformListAdapter.PlatformListViewHolder target, View source) {
    this.target = target;

    // The lookup is required and type-checked, so a row layout without this id, or with a view of
    // another type there, fails here.
    target.platformPiv = Utils.findRequiredViewAsType(source, R.id.platform_piv, "field 'platformPiv'", PlatformView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformListAdapter.PlatformListViewHolder target = this.target;
    // Bindings can be cleared only once; target is nulled, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.platformPiv = null;
  }
}
