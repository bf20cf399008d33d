/*
 * Binds BaseListFragment's list and refresh views from an inflated view and clears them on unbind.
 * The superclass constructor runs first to bind the loading layout. unbind clears this class's
 * fields before letting the superclass clear its own.
 */
package com.wx.lorvotix.app.basecontroller;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;

public class BaseListFragment_ViewBinding extends BaseLoadingFragment_ViewBinding {
    public BaseListFragment target;

    @UiThread
    public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.listRv = Utils.findRequiredViewAsType(source, R.id.common_list_rv, "field 'listRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.common_list_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseListFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listRv = null;
        target.refreshLayout = null;

        super.unbind();
    }
}
