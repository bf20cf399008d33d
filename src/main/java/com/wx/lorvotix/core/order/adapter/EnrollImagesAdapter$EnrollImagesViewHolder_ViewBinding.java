/*
 * Finds the attachment image view in a row layout and stores it on the holder's field, then clears
 * that field on unbind. findRequiredViewAsType throws if the id is missing or has another type. A
 * second unbind call throws, because the holder reference is already null.
 */
package com.wx.lorvotix.core.order.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class EnrollImagesAdapter$EnrollImagesViewHolder_ViewBinding implements Unbinder {
  public EnrollImagesAdapter.EnrollImagesViewHolder viewHolder;

  @UiThread
  public EnrollImagesAdapter$EnrollImagesViewHolder_ViewBinding(
      EnrollImagesAdapter.EnrollImagesViewHolder viewHolder, View include) {
    this.viewHolder = viewHolder;
    viewHolder.enrollAttachmentIv = Utils.findRequiredViewAsType(include, R.id.enroll_attachment_iv, "field 'enrollAttachmentIv'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EnrollImagesAdapter.EnrollImagesViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference first is what makes any later unbind fail the null check.
    this.viewHolder = null;

    viewHolder.enrollAttachmentIv = null;
  }
}
