/*
 * Binds the activity's loading layout by id and clears it on unbind. The one-argument constructor
 * searches the window's decor view. A missing view, or one of another type, makes
 * findRequiredViewAsType throw.
 */
package com.wx.lorvotix.app.basecontroller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.loadinglayout.CardLoadingLayout;

public class BaseLoadingActivity_ViewBinding implements Unbinder {
    public BaseLoadingActivity target;

    @UiThread
    public BaseLoadingActivity_ViewBinding(BaseLoadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseLoadingActivity_ViewBinding(BaseLoadingActivity target, View source) {
        this.target = target;

        target.cardLoadingLayout = Utils.findRequiredViewAsType(source, R.id.common_loading_layout, "field 'cardLoadingLayout'", CardLoadingLayout.class);
    }

    /**
     * Subclasses that bind more views clear their own fields and then call this. It throws if the
     * bindings were already cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        BaseLoadingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cardLoadingLayout = null;
    }
}
