/*
 * Wires the views of one team search result row into a
 * SearchTeamResultAdapter.SearchTeamResultViewHolder, and later releases them. The constructor
 * looks up each view by id inside the row and stores it in the matching holder field. unbind then
 * nulls those fields so the holder no longer references the row's views. unbind can succeed only
 * once per binding.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

public class SearchTeamResultAdapter$SearchTeamResultViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  public SearchTeamResultAdapter.SearchTeamResultViewHolder target;

  @UiThread
  public SearchTeamResultAdapter$SearchTeamResultViewHolder_ViewBinding(
      SearchTeamResultAdapter.SearchTeamResultViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing view
    // or a view of another type throws, and the quoted field name appears in that error.
    // ivMatchImg and rlTjTeamItem are typed as LinearLayout, so the layout must use that class for
    // those ids.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tvUserStatus, "field 'tvUserStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvHide = Utils.findRequiredViewAsType(source, R.id.tvHide, "field 'tvHide'", TagView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.LLHide = Utils.findRequiredViewAsType(source, R.id.LLHide, "field 'LLHide'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTS = Utils.findRequiredViewAsType(source, R.id.tvTS, "field 'tvTS'", TextView.class);
    target.ivMatchImg = Utils.findRequiredViewAsType(source, R.id.ivMatchImg, "field 'ivMatchImg'", LinearLayout.class);
    target.tvStance = Utils.findRequiredViewAsType(source, R.id.tvStance, "field 'tvStance'", TextView.class);
    target.tvStanceSmall = Utils.findRequiredViewAsType(source, R.id.tvStanceSmall, "field 'tvStanceSmall'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    target.rlTjTeamItem = Utils.findRequiredViewAsType(source, R.id.rlTjTeamItem, "field 'rlTjTeamItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTeamResultAdapter.SearchTeamResultViewHolder target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding stops holding the holder even though
    // the holder object itself lives on.
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserStatus = null;
    target.tvName = null;
    target.tvHide = null;
    target.tvCreateTime = null;
    target.LLHide = null;
    target.tvAddress = null;
    target.tvTS = null;
    target.ivMatchImg = null;
    target.tvStance = null;
    target.tvStanceSmall = null;
    target.rlItem = null;
    target.rlTjTeamItem = null;
  }
}
