/*
 * Connects the single content text view of a SubCommentViewHolder to its row layout, and clears it
 * again on unbind.
 */
package com.wx.lorvotix.core.home.live.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SubCommentListAdapter$SubCommentViewHolder_ViewBinding implements Unbinder {
    public SubCommentListAdapter.SubCommentViewHolder target;

    @UiThread
    public SubCommentListAdapter$SubCommentViewHolder_ViewBinding(SubCommentListAdapter.SubCommentViewHolder target, View source) {
        this.target = target;

        // Raises an error describing contentTv if content_tv is missing from the row or is not a
        // TextView.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubCommentListAdapter.SubCommentViewHolder target = this.target;
        if (target == null) {
            // A second unbind throws, since the first one has already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentTv = null;
    }
}
