/*
 * Wires the cover image and name text of a search-result row holder to views in the inflated row,
 * and nulls them on unbind.
 */
package com.wx.lorvotix.core.home.ydapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SearchYdAppListAdapter$SearchAppListViewHolder_ViewBinding implements Unbinder {
    public SearchYdAppListAdapter.SearchAppListViewHolder target;
    @UiThread
    public SearchYdAppListAdapter$SearchAppListViewHolder_ViewBinding(SearchYdAppListAdapter.SearchAppListViewHolder target, View source) {
        this.target = target;
        // A missing or mistyped view fails here with an error naming the field, rather than as a
        // later null dereference in onDataBind.
        target.searchAppsCoverIv = Utils.findRequiredViewAsType(source, R.id.search_apps_cover_iv, "field 'searchAppsCoverIv'", ImageView.class);
        target.searchAppsNameTv = Utils.findRequiredViewAsType(source, R.id.search_apps_name_tv, "field 'searchAppsNameTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchYdAppListAdapter.SearchAppListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind throw.
        this.target = null;

        target.searchAppsCoverIv = null;
        target.searchAppsNameTv = null;
    }
}
