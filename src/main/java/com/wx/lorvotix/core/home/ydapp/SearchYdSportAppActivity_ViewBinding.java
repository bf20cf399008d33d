/*
 * Binds the search screen's list, empty-state text and search bar to their fields, and clears them
 * on unbind. It implements Unbinder directly, so unlike the more-apps binding there is no base
 * binding to call.
 */
package com.wx.lorvotix.core.home.ydapp;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonSearchNavView;

public class SearchYdSportAppActivity_ViewBinding implements Unbinder {
    public SearchYdSportAppActivity target;
    @UiThread
    public SearchYdSportAppActivity_ViewBinding(SearchYdSportAppActivity target) {
        // The decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchYdSportAppActivity_ViewBinding(SearchYdSportAppActivity target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the field if the view is missing or has another
        // type.
        target.searchAppsLv = Utils.findRequiredViewAsType(source, R.id.search_apps_lv, "field 'searchAppsLv'", ListView.class);
        target.searchAppsEmptyTv = Utils.findRequiredViewAsType(source, R.id.search_apps_empty_tv, "field 'searchAppsEmptyTv'", TextView.class);
        target.commonSearchNavView = Utils.findRequiredViewAsType(source,R.id.search_apps_navview,"field 'commonSearchNavView'", CommonSearchNavView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchYdSportAppActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw at the check above.
        this.target = null;

        target.searchAppsLv = null;
        target.searchAppsEmptyTv = null;
        target.commonSearchNavView = null;

    }
}
