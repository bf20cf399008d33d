/*
 * Connects a sports-area row holder to its child views. The constructor looks up three views of
 * the row by id and stores them in the holder's public fields. unbind sets those fields to null
 * again and may run only once per binding.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class DynamicMateSportsAreaAdapter$DynamicMateSportsAreaViewHolder_ViewBinding implements Unbinder {
    public DynamicMateSportsAreaAdapter.DynamicMateSportsAreaViewHolder target;

    @UiThread
    public DynamicMateSportsAreaAdapter$DynamicMateSportsAreaViewHolder_ViewBinding(DynamicMateSportsAreaAdapter.DynamicMateSportsAreaViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the row or the view has
        // another type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicMateSportsAreaAdapter.DynamicMateSportsAreaViewHolder target = this.target;
        // The first unbind call clears target, so any later call fails here instead of clearing a
        // holder twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvArea = null;
        target.llAddress = null;
    }
}
