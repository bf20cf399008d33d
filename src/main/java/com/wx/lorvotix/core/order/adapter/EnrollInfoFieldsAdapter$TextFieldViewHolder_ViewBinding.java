/*
 * Finds the single label-and-value text view in a text-field row, stores it on the holder, and
 * nulls it on unbind. findRequiredViewAsType throws if the id is missing. Calling unbind a second
 * time throws, because the holder reference was cleared on the first call.
 */
package com.wx.lorvotix.core.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class EnrollInfoFieldsAdapter$TextFieldViewHolder_ViewBinding implements Unbinder {
  public EnrollInfoFieldsAdapter.TextFieldViewHolder viewHolder;

  @UiThread
  public EnrollInfoFieldsAdapter$TextFieldViewHolder_ViewBinding(
      EnrollInfoFieldsAdapter.TextFieldViewHolder viewHolder, View include) {
    this.viewHolder = viewHolder;
    viewHolder.enrollfieldNameTv = Utils.findRequiredViewAsType(include, R.id.enrollfield_name_tv, "field 'enrollfieldNameTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EnrollInfoFieldsAdapter.TextFieldViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view field, so a repeated unbind throws at the null check.
    this.viewHolder = null;

    viewHolder.enrollfieldNameTv = null;
  }
}
