/*
 * Wires a GridImageViewHolder's three image views to the views found in a given item view, and
 * clears them again on unbind. The constructor looks up each view by resource id and fails if one
 * is missing or is not an ImageView.
 */
package com.wx.lorvotix.core.common;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public final class CommonImageAdapter$GridImageViewHolder_ViewBinding implements Unbinder {
  public CommonImageAdapter.GridImageViewHolder target;

  @UiThread
  public CommonImageAdapter$GridImageViewHolder_ViewBinding(
      CommonImageAdapter.GridImageViewHolder target, View source) {
    this.target = target;

    target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.attachmentAddIv = Utils.findRequiredViewAsType(source, R.id.attachment_add_iv, "field 'attachmentAddIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonImageAdapter.GridImageViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding object may be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.imageIv = null;
    target.deleteIv = null;
    target.attachmentAddIv = null;
  }
}
