/*
 * Connects the ten view fields of a DynamicMateMyPublishAdapter row holder to their child views by
 * resource id, and clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws and names the field when the id is missing or the type does not match. Unbind
 * succeeds only once, because it nulls its own target before clearing the views.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class DynamicMateMyPublishAdapter$MateAndPublishViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and that null is what the second-call check tests.
   */
  public DynamicMateMyPublishAdapter.MateAndPublishViewHolder target;

  /**
   * Runs on the UI thread, and source must contain all ten ids, or the first missing one throws.
   */
  @UiThread
  public DynamicMateMyPublishAdapter$MateAndPublishViewHolder_ViewBinding(
      DynamicMateMyPublishAdapter.MateAndPublishViewHolder target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvGuid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'tvGuid'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    // imageClear is the only ImageView; the rest are TextViews and two LinearLayouts, each checked
    // against its declared class.
    target.imageClear = Utils.findRequiredViewAsType(source, R.id.image_clear, "field 'imageClear'", ImageView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
  }

  /**
   * A second call throws IllegalStateException instead of clearing the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DynamicMateMyPublishAdapter.MateAndPublishViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvMonth = null;
    target.tvTitle = null;
    target.tvText = null;
    target.tvGuid = null;
    target.tvAddress = null;
    target.tvStarttime = null;
    target.imageClear = null;
    target.llAddress = null;
    target.llBack = null;
  }
}
