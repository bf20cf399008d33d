/*
 * Wires each view field of the team list row holder to its view in the row layout, and clears
 * those fields again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * the holder's binary class name plus the _ViewBinding suffix, then calls its constructor. The
 * class name, the field names and the view ids must therefore stay in step with the holder.
 * Construction comes before unbind, and unbind works once per instance.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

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

public class SelectMyTeamAdapter$SelectMyTeamViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which holder to clear; it is null after unbind, which is how a second
   * unbind call is detected.
   */
  public SelectMyTeamAdapter.SelectMyTeamViewHolder target;

  @UiThread
  public SelectMyTeamAdapter$SelectMyTeamViewHolder_ViewBinding(
      SelectMyTeamAdapter.SelectMyTeamViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the stated type. It fails with
    // an error naming the field if the id is absent or the view has another type, so a layout
    // lacking any of these ten ids cannot be bound.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tvUserStatus, "field 'tvUserStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvHide = Utils.findRequiredViewAsType(source, R.id.tvHide, "field 'tvHide'", TagView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.LLHide = Utils.findRequiredViewAsType(source, R.id.LLHide, "field 'LLHide'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTS = Utils.findRequiredViewAsType(source, R.id.tvTS, "field 'tvTS'", TextView.class);
    target.tvStance = Utils.findRequiredViewAsType(source, R.id.tvStance, "field 'tvStance'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMyTeamAdapter.SelectMyTeamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserStatus = null;
    target.tvName = null;
    target.tvHide = null;
    target.tvCreateTime = null;
    target.LLHide = null;
    target.tvAddress = null;
    target.tvTS = null;
    target.tvStance = null;
    target.rlItem = null;
  }
}
