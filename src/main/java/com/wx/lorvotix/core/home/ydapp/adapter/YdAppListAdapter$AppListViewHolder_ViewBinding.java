/*
 * Fills and clears the AppView field of a YdAppListAdapter grid cell holder, looking it up in the
 * cell view given as source.
 */
package com.wx.lorvotix.core.home.ydapp.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.ydapp.view.AppView;

public class YdAppListAdapter$AppListViewHolder_ViewBinding implements Unbinder {
    public YdAppListAdapter.AppListViewHolder target;

    @UiThread
    public YdAppListAdapter$AppListViewHolder_ViewBinding(YdAppListAdapter.AppListViewHolder target, View source) {
        this.target = target;

        // The cell layout must hold this id as an AppView, or binding fails at once.
        target.myappsAppview = Utils.findRequiredViewAsType(source, R.id.myapps_appview, "field 'myappsAppview'", AppView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YdAppListAdapter.AppListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a repeated unbind into an exception.
        this.target = null;

        target.myappsAppview = null;
    }
}
