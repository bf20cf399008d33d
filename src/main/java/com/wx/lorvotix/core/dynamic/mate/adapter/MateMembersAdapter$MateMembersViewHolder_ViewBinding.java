/*
 * Binds the single avatar ImageView of a member row to MateMembersViewHolder through ButterKnife.
 * The constructor looks it up by id, and unbind nulls it and drops the target.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class MateMembersAdapter$MateMembersViewHolder_ViewBinding implements Unbinder {
    public MateMembersAdapter.MateMembersViewHolder target;

    @UiThread
    public MateMembersAdapter$MateMembersViewHolder_ViewBinding(MateMembersAdapter.MateMembersViewHolder target, View source) {
        this.target = target;

        target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MateMembersAdapter.MateMembersViewHolder target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageUser = null;
    }
}
