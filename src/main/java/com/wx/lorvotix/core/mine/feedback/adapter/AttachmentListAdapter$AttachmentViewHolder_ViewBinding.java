/*
 * Connects an attachment row holder's image, delete icon, image frame and add icon to the views of
 * one inflated row, and clears them on unbind. There is no decor-view constructor, so the caller
 * must pass the row view as source.
 */
package com.wx.lorvotix.core.mine.feedback.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class AttachmentListAdapter$AttachmentViewHolder_ViewBinding implements Unbinder 
{
    public AttachmentListAdapter.AttachmentViewHolder target;

    @UiThread
    public AttachmentListAdapter$AttachmentViewHolder_ViewBinding(AttachmentListAdapter.AttachmentViewHolder target, View source)
    {
        this.target = target;
        
        // All four views are required; a row layout that lacks one throws with the quoted field
        // name.
        target.attachmentImgIv = Utils.findRequiredViewAsType(source, R.id.attachment_img_iv, "field 'attachmentImgIv'", ImageView.class);
        target.attachmentDeleteIv = Utils.findRequiredViewAsType(source, R.id.attachment_delete_iv, "field 'attachmentDeleteIv'", ImageView.class);
        target.attachmentImgFl = Utils.findRequiredViewAsType(source, R.id.attachment_img_fl, "field 'attachmentImgFl'", FrameLayout.class);
        target.attachmentAddIv = Utils.findRequiredViewAsType(source, R.id.attachment_add_iv, "field 'attachmentAddIv'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        AttachmentListAdapter.AttachmentViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail on the null check above.
        this.target = null;

        target.attachmentImgIv = null;
        target.attachmentDeleteIv = null;
        target.attachmentImgFl = null;
        target.attachmentAddIv = null;
    }
}
