/*
 * ButterKnife binding for AppView that fills the four view fields from the layout and clears them
 * on unbind. AppView binds against its inflated content layout, so that layout is the source
 * searched here. Every lookup is required, so a layout missing any of the four ids fails during
 * construction. A second unbind throws IllegalStateException.
 */
package com.wx.lorvotix.core.home.ydapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

/**
 * 应用块view
 */

public class AppView_ViewBinding implements Unbinder {
    public AppView target;

    @UiThread
    public AppView_ViewBinding(AppView target) {
        this(target, target);
    }

    /**
     * source is the root searched for the ids, and target receives the found views.
     */
    @UiThread
    public AppView_ViewBinding(AppView target, View source) {
        this.target = target;

        target.ydappImgIv = Utils.findRequiredViewAsType(source, R.id.ydapp_img_iv, "field 'ydappImgIv'", ImageView.class);
        target.ydappNameIv = Utils.findRequiredViewAsType(source, R.id.ydapp_name_iv, "field 'ydappNameIv'", TextView.class);
        target.ydappAddIv = Utils.findRequiredViewAsType(source, R.id.ydapp_add_iv, "field 'ydappAddIv'", ImageView.class);
        target.ydappDeleteIv = Utils.findRequiredViewAsType(source, R.id.ydapp_delete_iv, "field 'ydappDeleteIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ydappImgIv = null;
        target.ydappNameIv = null;
        target.ydappAddIv = null;
        target.ydappDeleteIv = null;
    }
}
