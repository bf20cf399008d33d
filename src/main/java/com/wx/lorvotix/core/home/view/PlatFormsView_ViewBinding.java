/*
 * Binds the platform grid of a PlatFormsView by resource id and clears that field on unbind.
 * unbind may run once; a second call throws because target is already null.
 */
package com.wx.lorvotix.core.home.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.listview.FixedGridView;

public class PlatFormsView_ViewBinding implements Unbinder {
  public PlatFormsView target;

  @UiThread
  public PlatFormsView_ViewBinding(PlatFormsView target) {
    this(target, target);
  }

  @UiThread
  public PlatFormsView_ViewBinding(PlatFormsView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent from source or the view found
    // is not a FixedGridView.
    target.platformsFgv = Utils.findRequiredViewAsType(source, R.id.platforms_fgv, "field 'platformsFgv'", FixedGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatFormsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.platformsFgv = null;
  }
}
