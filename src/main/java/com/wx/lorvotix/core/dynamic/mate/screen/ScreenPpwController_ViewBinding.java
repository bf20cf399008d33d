/*
 * Connects ScreenPpwController to its inflated popup content. It finds the options RecyclerView
 * and the shadow view, stores both on the controller, and routes shadow clicks through a
 * debouncing listener to onViewClicked. A separate shadowView reference lets unbind detach that
 * listener after the controller's fields are cleared.
 */
package com.wx.lorvotix.core.dynamic.mate.screen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class ScreenPpwController_ViewBinding implements Unbinder {
  public ScreenPpwController target;

  public View shadowView;

  @UiThread
  public ScreenPpwController_ViewBinding(final ScreenPpwController target, View source) {
    this.target = target;

    View view;
    target.optionsRv = Utils.findRequiredViewAsType(source, R.id.options_rv, "field 'optionsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ppw_shadow_view, "field 'ppwShadowView' and method 'onViewClicked'");
    target.ppwShadowView = view;
    shadowView = view;
    // The debouncing listener drops rapid repeat taps, so clicks close together do not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenPpwController target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.optionsRv = null;
    target.ppwShadowView = null;

    shadowView.setOnClickListener(null);
    shadowView = null;
  }
}
