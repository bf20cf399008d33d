/*
 * Attaches the avatar, nickname and row container of a liker row to MoreLikeUsersAdapter's holder
 * and releases them again. The constructor resolves three ids in the row view. unbind nulls the
 * same fields and throws if the bindings were already cleared.
 */
package com.wx.lorvotix.core.dynamic.commom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class MoreLikeUsersAdapter$DynamicLikeViewHolder_ViewBinding implements Unbinder {
  public MoreLikeUsersAdapter.DynamicLikeViewHolder target;

  @UiThread
  public MoreLikeUsersAdapter$DynamicLikeViewHolder_ViewBinding(
      MoreLikeUsersAdapter.DynamicLikeViewHolder target, View source) {
    this.target = target;

    target.ivUserImg = Utils.findRequiredViewAsType(source, R.id.ivUserImg, "field 'ivUserImg'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    // llItem is the row container that gets the tap listener. A missing or wrongly typed id throws
    // here.
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreLikeUsersAdapter.DynamicLikeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserImg = null;
    target.tvUserName = null;
    target.llItem = null;
  }
}
