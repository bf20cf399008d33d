/*
 * Wires each of the twenty view fields of a DynamicMateAdapter row holder to its child view by
 * resource id, and clears them again on unbind. The constructor fills the fields through
 * ButterKnife's Utils.findRequiredViewAsType. That call throws an exception naming the field if a
 * view is missing or has the wrong type. Unbind nulls the same fields and works only once per
 * binding, because it clears its own target first.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

public class DynamicMateAdapter$DynamicMateViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null marks the
   * binding as cleared.
   */
  public DynamicMateAdapter.DynamicMateViewHolder target;

  /**
   * Must run on the UI thread, and source must be a view tree that contains every one of the
   * twenty ids, or construction throws on the first missing one.
   */
  @UiThread
  public DynamicMateAdapter$DynamicMateViewHolder_ViewBinding(
      DynamicMateAdapter.DynamicMateViewHolder target, View source) {
    this.target = target;

    // The string argument only feeds the error message raised when the id is absent or the view is
    // not an ImageView.
    target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The same class check applies to the app's own TagView type, so the layout must declare a
    // TagView under this id.
    target.sportTypeTagview = Utils.findRequiredViewAsType(source, R.id.sport_type_tagview, "field 'sportTypeTagview'", TagView.class);
    target.mateTypeTagview = Utils.findRequiredViewAsType(source, R.id.mate_type_tagview, "field 'mateTypeTagview'", TagView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'imageLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvVsspots = Utils.findRequiredViewAsType(source, R.id.tv_vsspots, "field 'tvVsspots'", TextView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llVs = Utils.findRequiredViewAsType(source, R.id.ll_vs, "field 'llVs'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llMateMatchTopic = Utils.findRequiredViewAsType(source, R.id.ll_mate_match_topic, "field 'llMateMatchTopic'", LinearLayout.class);
    target.tvGuid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'tvGuid'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
    // The field is named userInfoLl but reads mate_user_info_ll, so a rename on either side must
    // keep this pair in step.
    target.userInfoLl = Utils.findRequiredViewAsType(source, R.id.mate_user_info_ll, "field 'userInfoLl'", LinearLayout.class);
  }

  /**
   * Copying target into a local and nulling the field before clearing the views means a second
   * call hits the null check and throws, rather than clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    DynamicMateAdapter.DynamicMateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the holder no longer keeps the row's views reachable
    // after unbinding.
    target.imageUser = null;
    target.tvName = null;
    target.sportTypeTagview = null;
    target.mateTypeTagview = null;
    target.tvNum = null;
    target.createTimeTv = null;
    target.imageLeft = null;
    target.tvLeft = null;
    target.tvVsspots = null;
    target.imageRight = null;
    target.tvRight = null;
    target.llVs = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.llMateMatchTopic = null;
    target.tvGuid = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.llDetails = null;
    target.userInfoLl = null;
  }
}
