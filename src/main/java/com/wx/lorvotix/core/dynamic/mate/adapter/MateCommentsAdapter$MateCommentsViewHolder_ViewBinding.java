/*
 * Binds the four views of a comment row to a MateCommentsViewHolder through ButterKnife. The
 * constructor finds each view by id inside the source view and writes it into the holder's public
 * field, and unbind nulls those same fields again. The target field links the two calls between
 * construction and unbind.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class MateCommentsAdapter$MateCommentsViewHolder_ViewBinding implements Unbinder {
    public MateCommentsAdapter.MateCommentsViewHolder target;

    @UiThread
    public MateCommentsAdapter$MateCommentsViewHolder_ViewBinding(MateCommentsAdapter.MateCommentsViewHolder target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view has another class; the quoted
        // text names the field in that error.
        target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MateCommentsAdapter.MateCommentsViewHolder target = this.target;
        // A second unbind finds target already null and fails instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageUser = null;
        target.tvTime = null;
        target.tvUsername = null;
        target.tvDesc = null;
    }
}
