/*
 * Connects an AreaListHeaderViewHolder's two text views, the selected-city and located-city
 * buttons, to the views found in the header item view, and clears them on unbind. The lookups fail
 * at construction if either id is missing or is not a TextView. unbind throws if it is called a
 * second time.
 */
package com.wx.lorvotix.core.common.city;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class AreaListAdapter$AreaListHeaderViewHolder_ViewBinding implements Unbinder {
  public AreaListAdapter.AreaListHeaderViewHolder target;

  @UiThread
  public AreaListAdapter$AreaListHeaderViewHolder_ViewBinding(
      AreaListAdapter.AreaListHeaderViewHolder target, View source) {
    this.target = target;

    target.areaSelectedCityBtn = Utils.findRequiredViewAsType(source, R.id.area_selectedCity_btn, "field 'areaSelectedCityBtn'", TextView.class);
    target.areaLocCityBtn = Utils.findRequiredViewAsType(source, R.id.area_locCity_btn, "field 'areaLocCityBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaListAdapter.AreaListHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaSelectedCityBtn = null;
    target.areaLocCityBtn = null;
  }
}
