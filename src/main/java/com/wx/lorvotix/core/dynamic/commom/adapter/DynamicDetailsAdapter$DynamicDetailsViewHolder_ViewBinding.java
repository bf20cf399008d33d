/*
 * Attaches the views of the dynamic details header to a DynamicDetailsViewHolder and detaches them
 * again. The constructor resolves seventeen ids in the header layout and writes them into the
 * holder's public fields, so the adapter can use them as soon as the holder exists. unbind nulls
 * the same fields and works once per binding object.
 */
package com.wx.lorvotix.core.dynamic.commom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.gridlayout.NineGridViewLayout;
import com.wx.lorvotix.weight.nineimg.NineGridImageView;

public class DynamicDetailsAdapter$DynamicDetailsViewHolder_ViewBinding implements Unbinder {
  public DynamicDetailsAdapter.DynamicDetailsViewHolder target;

  @UiThread
  public DynamicDetailsAdapter$DynamicDetailsViewHolder_ViewBinding(
      DynamicDetailsAdapter.DynamicDetailsViewHolder target, View source) {
    // Kept so unbind can reach the holder later. It also records that the bindings are still live.
    this.target = target;

    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tvCommentContent, "field 'tvCommentContent'", TextView.class);
    // The requested class must match the view declared for this id in the layout, here a
    // NineGridViewLayout and below a NineGridImageView, or the lookup throws.
    target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridViewLayout.class);
    target.ivOneImg = Utils.findRequiredViewAsType(source, R.id.ivOneImg, "field 'ivOneImg'", ImageView.class);
    target.nglImages = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nglImages'", NineGridImageView.class);
    target.LLGridView = Utils.findRequiredViewAsType(source, R.id.LLGridView, "field 'LLGridView'", LinearLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tvShareContent, "field 'tvShareContent'", TextView.class);
    target.llShareDynamic = Utils.findRequiredViewAsType(source, R.id.llShareDynamic, "field 'llShareDynamic'", LinearLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", LinearLayout.class);
    // The ids in this group carry a dynamic_ prefix that the field names drop. The id, not the
    // field name, decides which view is found.
    target.likesRv = Utils.findRequiredViewAsType(source, R.id.dynamic_likes_rv, "field 'likesRv'", RecyclerView.class);
    target.moreLikesTv = Utils.findRequiredViewAsType(source, R.id.dynamic_more_likes_tv, "field 'moreLikesTv'", TextView.class);
    target.moreLikesLl = Utils.findRequiredViewAsType(source, R.id.dynamic_more_likes_ll, "field 'moreLikesLl'", LinearLayout.class);
    target.likesTv = Utils.findRequiredViewAsType(source, R.id.dynamic_likes_tv, "field 'likesTv'", TextView.class);
    target.commentsTv = Utils.findRequiredViewAsType(source, R.id.dynamic_comments_tv, "field 'commentsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailsAdapter.DynamicDetailsViewHolder target = this.target;
    // A repeated call throws because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call stops at the check above.
    this.target = null;

    // Dropping each reference lets the header views be released even while the holder object
    // itself is still referenced.
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvCommentContent = null;
    target.layoutNineGrid = null;
    target.ivOneImg = null;
    target.nglImages = null;
    target.LLGridView = null;
    target.ivShare = null;
    target.tvShareContent = null;
    target.llShareDynamic = null;
    target.llImg = null;
    target.likesRv = null;
    target.moreLikesTv = null;
    target.moreLikesLl = null;
    target.likesTv = null;
    target.commentsTv = null;
  }
}
