/*
 * Connects each widget field of a TeamPersonalDynamicViewHolder to the view with the matching id
 * under a given root, and clears those fields again on unbind. The constructor does all twelve
 * lookups at once through ButterKnife's Utils.findRequiredViewAsType, which fails when an id is
 * absent or the view has another class. unbind then sets the same twelve fields back to null, and
 * it may run only once for each binding.
 */
package com.wx.lorvotix.core.dynamic.commom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.nineimg.NineGridImageView;

public class DynamicCenterAdapter$TeamPersonalDynamicViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is non-null from construction until unbind, which uses null to mark
   * that the bindings are already cleared.
   */
  public DynamicCenterAdapter.TeamPersonalDynamicViewHolder target;

  @UiThread
  public DynamicCenterAdapter$TeamPersonalDynamicViewHolder_ViewBinding(DynamicCenterAdapter.TeamPersonalDynamicViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the layout lacks this id or holds
    // a view of another class.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tvCommentContent, "field 'tvCommentContent'", TextView.class);
    target.ivOneImg = Utils.findRequiredViewAsType(source, R.id.ivOneImg, "field 'ivOneImg'", ImageView.class);
    target.nglImages = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nglImages'", NineGridImageView.class);
    target.LLGridView = Utils.findRequiredViewAsType(source, R.id.LLGridView, "field 'LLGridView'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tvShareContent, "field 'tvShareContent'", TextView.class);
    target.llShareDynamic = Utils.findRequiredViewAsType(source, R.id.llShareDynamic, "field 'llShareDynamic'", LinearLayout.class);
    target.likesTv = Utils.findRequiredViewAsType(source, R.id.dynamic_likes_tv, "field 'likesTv'", TextView.class);
    target.commentsTv = Utils.findRequiredViewAsType(source, R.id.dynamic_comments_tv, "field 'commentsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCenterAdapter.TeamPersonalDynamicViewHolder target = this.target;
    // A second unbind finds target null and throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvCommentContent = null;
    target.ivOneImg = null;
    target.nglImages = null;
    target.LLGridView = null;
    target.ivShare = null;
    target.tvShareContent = null;
    target.llShareDynamic = null;
    target.likesTv = null;
    target.commentsTv = null;
  }
}
