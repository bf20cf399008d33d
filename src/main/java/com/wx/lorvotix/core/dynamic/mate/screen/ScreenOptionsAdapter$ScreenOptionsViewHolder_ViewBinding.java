/*
 * Connects a ScreenOptionsViewHolder to its row layout. The constructor finds the title TextView
 * and the divider view inside the row and stores them on the holder, and unbind later sets both to
 * null. Each lookup fails, quoting the field description, if its id is missing from the row.
 */
package com.wx.lorvotix.core.dynamic.mate.screen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class ScreenOptionsAdapter$ScreenOptionsViewHolder_ViewBinding implements Unbinder {
  public ScreenOptionsAdapter.ScreenOptionsViewHolder target;

  @UiThread
  public ScreenOptionsAdapter$ScreenOptionsViewHolder_ViewBinding(ScreenOptionsAdapter.ScreenOptionsViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenOptionsAdapter.ScreenOptionsViewHolder target = this.target;
    // A second unbind call throws here, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewDivider = null;
  }
}
