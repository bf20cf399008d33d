/*
 * Finds the label text view and the nested image list view in an image-field row, stores them on
 * the holder, and nulls both on unbind. The holder constructor gives the list view a layout
 * manager and adapter right after binding, so both lookups must succeed first. A missing id
 * throws. A second unbind call throws too.
 */
package com.wx.lorvotix.core.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class EnrollInfoFieldsAdapter$ImageFieldViewHolder_ViewBinding implements Unbinder {
  public EnrollInfoFieldsAdapter.ImageFieldViewHolder viewHolder;

  @UiThread
  public EnrollInfoFieldsAdapter$ImageFieldViewHolder_ViewBinding(
      EnrollInfoFieldsAdapter.ImageFieldViewHolder viewHolder, View include) {
    this.viewHolder = viewHolder;
    viewHolder.enrollfieldImagesTv = Utils.findRequiredViewAsType(include, R.id.enrollfield_images_tv, "field 'enrollfieldImagesTv'", TextView.class);
    viewHolder.enrollfieldImagesRv = Utils.findRequiredViewAsType(include, R.id.enrollfield_images_rv, "field 'enrollfieldImagesRv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EnrollInfoFieldsAdapter.ImageFieldViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference first means any later unbind call hits the null check and throws.
    this.viewHolder = null;

    viewHolder.enrollfieldImagesTv = null;
    viewHolder.enrollfieldImagesRv = null;
  }
}
