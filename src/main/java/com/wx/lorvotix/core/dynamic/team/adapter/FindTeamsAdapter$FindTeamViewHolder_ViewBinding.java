/*
 * Links a FindTeamsAdapter.FindTeamViewHolder to the seven child views of its row layout and later
 * releases them. The constructor looks each view up by id in source and stores it in the matching
 * holder field. unbind nulls those fields and the stored holder so the views can be released.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

public class FindTeamsAdapter$FindTeamViewHolder_ViewBinding implements Unbinder {
  public FindTeamsAdapter.FindTeamViewHolder holder;

  @UiThread
  public FindTeamsAdapter$FindTeamViewHolder_ViewBinding(FindTeamsAdapter.FindTeamViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so the layout must contain all seven ids with matching types.
    holder.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    holder.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tvUserStatus, "field 'tvUserStatus'", TextView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // tvHide is bound as the custom TagView, not a TextView, so the layout element for this id
    // must be that class.
    holder.tvHide = Utils.findRequiredViewAsType(source, R.id.tvHide, "field 'tvHide'", TagView.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    holder.tvTS = Utils.findRequiredViewAsType(source, R.id.tvTS, "field 'tvTS'", TextView.class);
    holder.tvStance = Utils.findRequiredViewAsType(source, R.id.tvStance, "field 'tvStance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTeamsAdapter.FindTeamViewHolder holder = this.holder;
    // A second unbind finds the holder already cleared and throws instead of silently doing
    // nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.ivUserIcon = null;
    holder.tvUserStatus = null;
    holder.tvName = null;
    holder.tvHide = null;
    holder.tvAddress = null;
    holder.tvTS = null;
    holder.tvStance = null;
  }
}
