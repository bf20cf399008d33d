/*
 * Binds the four views of a comment row onto a CommentViewHolder and releases them again. The
 * constructor finds each id in the row view and stores it in the holder's public fields, and
 * unbind clears those fields.
 */
package com.wx.lorvotix.core.dynamic.commom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class DynamicDetailsAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  public DynamicDetailsAdapter.CommentViewHolder target;

  @UiThread
  public DynamicDetailsAdapter$CommentViewHolder_ViewBinding(
      DynamicDetailsAdapter.CommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found in source or its view is not of the given class.
    // The quoted text names the field in that error.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailsAdapter.CommentViewHolder target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.tvTime = null;
    target.tvUserName = null;
    target.tvContent = null;
  }
}
