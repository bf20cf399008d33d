/*
 * Connects a CommentViewHolder to its row layout. The constructor looks up each of the seven views
 * by id in the row view and stores it in the matching public field. unbind sets those same seven
 * fields back to null.
 */
package com.wx.lorvotix.core.home.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class CommentViewHolder_ViewBinding implements Unbinder {
    public CommentViewHolder target;

    @UiThread
    public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
        this.target = target;

        // Each lookup requires a view with this id and type; the quoted string describes the field
        // in the error raised when one is missing or has another type.
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.likeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'likeTv'", TextView.class);
        target.commentsTv = Utils.findRequiredViewAsType(source, R.id.comments_tv, "field 'commentsTv'", TextView.class);
        target.commentsRv = Utils.findRequiredViewAsType(source, R.id.comments_rv, "field 'commentsRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentViewHolder target = this.target;
        // target is null after the first unbind, so a second call throws instead of clearing
        // again; unbind may run once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avatarIv = null;
        target.nameTv = null;
        target.timeTv = null;
        target.contentTv = null;
        target.likeTv = null;
        target.commentsTv = null;
        target.commentsRv = null;
    }
}
