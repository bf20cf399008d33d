/*
 * Links a MyTeamsAdapter.MyTeamsViewHolder to the twelve views of its team row and releases them
 * later. The constructor looks each id up in source and stores the view in the matching holder
 * field. unbind nulls all twelve fields and the stored holder so the views can be released;
 * calling it twice throws.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

public class MyTeamsAdapter$MyTeamsViewHolder_ViewBinding implements Unbinder {
  public MyTeamsAdapter.MyTeamsViewHolder holder;

  @UiThread
  public MyTeamsAdapter$MyTeamsViewHolder_ViewBinding(MyTeamsAdapter.MyTeamsViewHolder holder, View source) {
    this.holder = holder;

    holder.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    holder.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tvUserStatus, "field 'tvUserStatus'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    holder.tvHide = Utils.findRequiredViewAsType(source, R.id.tvHide, "field 'tvHide'", TagView.class);
    holder.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    // LLHide and ivMatchImg are both bound as LinearLayout, despite the image-like name of the
    // second, so the layout elements for these ids must be LinearLayouts.
    holder.LLHide = Utils.findRequiredViewAsType(source, R.id.LLHide, "field 'LLHide'", LinearLayout.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    holder.tvTS = Utils.findRequiredViewAsType(source, R.id.tvTS, "field 'tvTS'", TextView.class);
    holder.ivMatchImg = Utils.findRequiredViewAsType(source, R.id.ivMatchImg, "field 'ivMatchImg'", LinearLayout.class);
    holder.tvStance = Utils.findRequiredViewAsType(source, R.id.tvStance, "field 'tvStance'", TextView.class);
    // Uses findRequiredView, which checks only that the id exists and keeps the result as a plain
    // View without any type check.
    holder.tvStanceSmall = Utils.findRequiredView(source, R.id.tvStanceSmall, "field 'tvStanceSmall'");
    // team_manage_sl must be a ShadowLayout from the lihang library; MyTeamsAdapter attaches the
    // manage click to it.
    holder.teamManageSl = Utils.findRequiredViewAsType(source, R.id.team_manage_sl, "field 'teamManageSl'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamsAdapter.MyTeamsViewHolder holder = this.holder;
    // Guards against a second unbind: the holder reference is cleared below, so a repeat call
    // throws here.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivUserIcon = null;
    holder.tvUserStatus = null;
    holder.tvName = null;
    holder.tvHide = null;
    holder.tvCreateTime = null;
    holder.LLHide = null;
    holder.tvAddress = null;
    holder.tvTS = null;
    holder.ivMatchImg = null;
    holder.tvStance = null;
    holder.tvStanceSmall = null;
    holder.teamManageSl = null;
  }
}
