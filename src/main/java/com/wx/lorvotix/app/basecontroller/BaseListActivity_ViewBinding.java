/*
 * Finds BaseListActivity's list views in a source view and assigns them to the activity's fields;
 * unbind later sets the same fields to null. The loading layout is looked up as optional, so it is
 * null when the layout lacks it, while the other three must be present with the right type or the
 * lookup throws.
 */
package com.wx.lorvotix.app.basecontroller;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.loadinglayout.CardLoadingLayout;

/**
 * Binds the list views of BaseListActivity, and the loading layout when the layout has one.
 * Subclass bindings extend it and call super.unbind().
 */
public class BaseListActivity_ViewBinding implements Unbinder {
    public BaseListActivity target;

    @UiThread
    public BaseListActivity_ViewBinding(BaseListActivity target) {
        // Searches the window's decor view, so the content view must already be set;
        // BaseListActivity binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseListActivity_ViewBinding(BaseListActivity target, View source) {
        this.target = target;

        // The optional lookup yields null when the layout has no such view, which is why
        // BaseListActivity checks cardLoadingLayout for null.
        target.cardLoadingLayout = Utils.findOptionalViewAsType(source, R.id.common_loading_layout, "field 'cardLoadingLayout'", CardLoadingLayout.class);
        target.listRv = Utils.findRequiredViewAsType(source, R.id.common_list_rv, "field 'listRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_list_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseListActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped first, so the binding no longer references the activity.
        this.target = null;

        target.cardLoadingLayout = null;
        target.listRv = null;
        target.refreshLayout = null;
        target.commonNavView = null;
    }
}
