/*
 * Connects an AreaListViewHolder's name text, arrow image and divider view to the views found in a
 * row's item view, and clears them on unbind. Required lookups throw at construction if an id is
 * missing from the layout. unbind works only once per binding.
 */
package com.wx.lorvotix.core.common.city;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class AreaListAdapter$AreaListViewHolder_ViewBinding implements Unbinder {
  public AreaListAdapter.AreaListViewHolder target;

  @UiThread
  public AreaListAdapter$AreaListViewHolder_ViewBinding(AreaListAdapter.AreaListViewHolder target,
      View source) {
    this.target = target;

    target.areaNameTv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'areaNameTv'", TextView.class);
    target.areaArrowView = Utils.findRequiredViewAsType(source, R.id.area_arrow_view, "field 'areaArrowView'", ImageView.class);
    // Looked up as a plain View with no type check, matching the holder field's type.
    // AreaListAdapter later casts its layout params to set the indent.
    target.areaDividerView = Utils.findRequiredView(source, R.id.area_divider_view, "field 'areaDividerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaListAdapter.AreaListViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaNameTv = null;
    target.areaArrowView = null;
    target.areaDividerView = null;
  }
}
