/*
 * Finds the attachment text view in a row layout and stores it on the holder's field, then clears
 * that field on unbind. The constructor has to run before unbind, and only one unbind call is
 * allowed per binding.
 */
package com.wx.lorvotix.core.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class EnrollFilesAdapter$EnrollFilesViewHolder_ViewBinding implements Unbinder {
  public EnrollFilesAdapter.EnrollFilesViewHolder viewHolder;

  @UiThread
  public EnrollFilesAdapter$EnrollFilesViewHolder_ViewBinding(
      EnrollFilesAdapter.EnrollFilesViewHolder viewHolder, View include) {
    this.viewHolder = viewHolder;
    viewHolder.enrollAttachmentTv = Utils.findRequiredViewAsType(include, R.id.enroll_attachment_tv, "field 'enrollAttachmentTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EnrollFilesAdapter.EnrollFilesViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the view field is cleared, so a second unbind call hits the
    // null check above and throws instead of running again.
    this.viewHolder = null;

    viewHolder.enrollAttachmentTv = null;
  }
}
