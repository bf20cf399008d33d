/*
 * Attaches the single tvArea field of a DynamicMateSHDAdapter row holder to its tv_area TextView
 * and detaches it on unbind, which throws IllegalStateException if called a second time.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class DynamicMateSHDAdapter$DynamicMateSHDViewHolder_ViewBinding implements Unbinder {
  public DynamicMateSHDAdapter.DynamicMateSHDViewHolder target;

  @UiThread
  public DynamicMateSHDAdapter$DynamicMateSHDViewHolder_ViewBinding(
      DynamicMateSHDAdapter.DynamicMateSHDViewHolder target, View source) {
    this.target = target;

    // Throws with the field name in the message if tv_area is absent or is not a TextView.
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicMateSHDAdapter.DynamicMateSHDViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvArea = null;
  }
}
