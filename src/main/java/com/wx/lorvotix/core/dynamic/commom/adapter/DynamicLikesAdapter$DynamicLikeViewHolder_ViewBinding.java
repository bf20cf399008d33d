/*
 * Attaches the avatar ImageView of a liker item to a DynamicLikeViewHolder and clears it on
 * unbind. A second unbind throws because target is already null.
 */
package com.wx.lorvotix.core.dynamic.commom.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class DynamicLikesAdapter$DynamicLikeViewHolder_ViewBinding implements Unbinder {
  public DynamicLikesAdapter.DynamicLikeViewHolder target;

  @UiThread
  public DynamicLikesAdapter$DynamicLikeViewHolder_ViewBinding(
      DynamicLikesAdapter.DynamicLikeViewHolder target, View source) {
    this.target = target;

    // Throws if the item view has no ivUserImg or that view is not an ImageView.
    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicLikesAdapter.DynamicLikeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImg = null;
  }
}
