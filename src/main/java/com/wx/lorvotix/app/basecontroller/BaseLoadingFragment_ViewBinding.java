/*
 * Binds the fragment's loading layout from the given view and clears it again on unbind. The
 * lookup throws if the id is missing or the view has another type.
 */
package com.wx.lorvotix.app.basecontroller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.loadinglayout.CardLoadingLayout;

public class BaseLoadingFragment_ViewBinding implements Unbinder {
    public BaseLoadingFragment target;

    @UiThread
    public BaseLoadingFragment_ViewBinding(BaseLoadingFragment target, View source) {
        this.target = target;

        target.cardLoadingLayout = Utils.findRequiredViewAsType(source, R.id.common_loading_layout, "field 'cardLoadingLayout'", CardLoadingLayout.class);
    }

    /**
     * Subclasses clear their own fields first and call this last. A second call throws because
     * target is already null.
     */
    @CallSuper
    @Override
    public void unbind() {
        BaseLoadingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardLoadingLayout = null;
    }
}
