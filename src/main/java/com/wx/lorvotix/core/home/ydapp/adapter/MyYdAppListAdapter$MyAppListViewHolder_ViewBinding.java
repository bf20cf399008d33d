/*
 * Fills and clears the single AppView field of a my-apps row holder, looking it up in the inflated
 * row view passed as source.
 */
package com.wx.lorvotix.core.home.ydapp.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.ydapp.view.AppView;

public class MyYdAppListAdapter$MyAppListViewHolder_ViewBinding implements Unbinder {
    public MyYdAppListAdapter.MyAppListViewHolder target;

    @UiThread
    public MyYdAppListAdapter$MyAppListViewHolder_ViewBinding(MyYdAppListAdapter.MyAppListViewHolder target, View source) {
        this.target = target;

        // The row layout must contain myapps_appview as an AppView, or binding fails immediately.
        target.myappsAppview = Utils.findRequiredViewAsType(source, R.id.myapps_appview, "field 'myappsAppview'", AppView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyYdAppListAdapter.MyAppListViewHolder target = this.target;
        // Calling unbind twice throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.myappsAppview = null;
    }
}
