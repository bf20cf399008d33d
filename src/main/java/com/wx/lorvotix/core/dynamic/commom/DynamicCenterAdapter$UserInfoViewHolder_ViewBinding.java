/*
 * Does the same lookup for a UserInfoViewHolder. Its eight image and text fields are found under
 * the root when constructed, and unbind sets them back to null.
 */
package com.wx.lorvotix.core.dynamic.commom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class DynamicCenterAdapter$UserInfoViewHolder_ViewBinding implements Unbinder {
  public DynamicCenterAdapter.UserInfoViewHolder target;

  @UiThread
  public DynamicCenterAdapter$UserInfoViewHolder_ViewBinding(DynamicCenterAdapter.UserInfoViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType puts the quoted field name into its error message when the header
    // layout lacks this id or holds a view of another type.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tvAddr, "field 'tvAddr'", TextView.class);
    target.tvTeamNumName = Utils.findRequiredViewAsType(source, R.id.tvTeamNumName, "field 'tvTeamNumName'", TextView.class);
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tvTeamNum, "field 'tvTeamNum'", TextView.class);
    target.tvDisNum = Utils.findRequiredViewAsType(source, R.id.tvDisNum, "field 'tvDisNum'", TextView.class);
    target.tvTimeNum = Utils.findRequiredViewAsType(source, R.id.tvTimeNum, "field 'tvTimeNum'", TextView.class);
    target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tvDynamic, "field 'tvDynamic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCenterAdapter.UserInfoViewHolder target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeated call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvAddr = null;
    target.tvTeamNumName = null;
    target.tvTeamNum = null;
    target.tvDisNum = null;
    target.tvTimeNum = null;
    target.tvDynamic = null;
  }
}
