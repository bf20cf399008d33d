/*
 * Connects each view field of a TeamDynamicsAdapter.DynamicViewHolder to its view in the row
 * layout, and releases those references later. The constructor looks up every view by resource id
 * inside source and casts it to the field's type, and unbind clears them again. One binding serves
 * one holder, and unbind may succeed only once.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.nineimg.NineGridImageView;

public class TeamDynamicsAdapter$DynamicViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields get filled; unbind sets this to null, which marks the binding as
     * released.
     */
    public TeamDynamicsAdapter.DynamicViewHolder target;

    @UiThread
    public TeamDynamicsAdapter$DynamicViewHolder_ViewBinding(TeamDynamicsAdapter.DynamicViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the id is missing from source or the view has another type,
        // findRequiredViewAsType throws, and the quoted field name goes into that error message.
        // Some ids differ from their field names, such as ngl_images for nglImages and
        // dynamic_likes_tv for likesTv.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", FrameLayout.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tvCommentContent, "field 'tvCommentContent'", TextView.class);
        target.ivOneImg = Utils.findRequiredViewAsType(source, R.id.ivOneImg, "field 'ivOneImg'", ImageView.class);
        target.nglImages = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'nglImages'", NineGridImageView.class);
        target.lLGridView = Utils.findRequiredViewAsType(source, R.id.LLGridView, "field 'lLGridView'", LinearLayout.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.ivShare, "field 'ivShare'", ImageView.class);
        target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tvShareContent, "field 'tvShareContent'", TextView.class);
        target.llShareDynamic = Utils.findRequiredViewAsType(source, R.id.llShareDynamic, "field 'llShareDynamic'", LinearLayout.class);
        target.likesTv = Utils.findRequiredViewAsType(source, R.id.dynamic_likes_tv, "field 'likesTv'", TextView.class);
        target.commentsTv = Utils.findRequiredViewAsType(source, R.id.dynamic_comments_tv, "field 'commentsTv'", TextView.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TeamDynamicsAdapter.DynamicViewHolder target = this.target;
        // A second call finds target already null and throws, so one holder cannot be released
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored holder is cleared before its fields, so any later unbind stops at the check
        // above.
        this.target = null;

        // Dropping all fourteen view references lets the row's views be collected even while the
        // holder object itself is still alive.
        target.llTitle = null;
        target.ivUserIcon = null;
        target.tvUserName = null;
        target.tvTime = null;
        target.tvCommentContent = null;
        target.ivOneImg = null;
        target.nglImages = null;
        target.lLGridView = null;
        target.ivShare = null;
        target.tvShareContent = null;
        target.llShareDynamic = null;
        target.likesTv = null;
        target.commentsTv = null;
        target.llImg = null;
    }
}
