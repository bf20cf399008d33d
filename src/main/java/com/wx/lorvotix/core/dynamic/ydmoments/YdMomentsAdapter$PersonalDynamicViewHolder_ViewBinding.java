/*
 * Fills the twelve view fields of a PersonalDynamicViewHolder from an inflated row and clears them
 * again on unbind. Each lookup is required: a missing id or a view of the wrong type makes the
 * constructor throw, and the message names the field. There are no listeners here; the adapter
 * sets every click handler itself on each bind. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's binary name plus the _ViewBinding suffix, so the class name must stay
 * in step with the holder.
 */
package com.wx.lorvotix.core.dynamic.ydmoments;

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

public class YdMomentsAdapter$PersonalDynamicViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the marker that unbind has already run.
   */
  public YdMomentsAdapter.PersonalDynamicViewHolder holder;

  @UiThread
  public YdMomentsAdapter$PersonalDynamicViewHolder_ViewBinding(
      YdMomentsAdapter.PersonalDynamicViewHolder holder, View source) {
    this.holder = holder;

    // findRequiredViewAsType both finds the view and checks its class, throwing an
    // IllegalStateException with the quoted description on failure.
    holder.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    holder.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    holder.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    holder.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tvCommentContent, "field 'tvCommentContent'", TextView.class);
    holder.ivOneImg = Utils.findRequiredViewAsType(source, R.id.ivOneImg, "field 'ivOneImg'", ImageView.class);
    // The check here is on the raw NineGridImageView type; its String element type is not checked
    // at runtime.
    holder.nglImages = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nglImages'", NineGridImageView.class);
    holder.LLGridView = Utils.findRequiredViewAsType(source, R.id.LLGridView, "field 'LLGridView'", LinearLayout.class);
    holder.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    holder.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tvShareContent, "field 'tvShareContent'", TextView.class);
    holder.llShareDynamic = Utils.findRequiredViewAsType(source, R.id.llShareDynamic, "field 'llShareDynamic'", LinearLayout.class);
    holder.likesTv = Utils.findRequiredViewAsType(source, R.id.dynamic_likes_tv, "field 'likesTv'", TextView.class);
    holder.commentsTv = Utils.findRequiredViewAsType(source, R.id.dynamic_comments_tv, "field 'commentsTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    YdMomentsAdapter.PersonalDynamicViewHolder holder = this.holder;
    // A second unbind throws instead of clearing the fields twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // All twelve fields bound in the constructor are cleared, so the holder keeps no views after
    // unbind.
    holder.ivUserIcon = null;
    holder.tvUserName = null;
    holder.tvTime = null;
    holder.tvCommentContent = null;
    holder.ivOneImg = null;
    holder.nglImages = null;
    holder.LLGridView = null;
    holder.ivShare = null;
    holder.tvShareContent = null;
    holder.llShareDynamic = null;
    holder.likesTv = null;
    holder.commentsTv = null;
  }
}
