/*
 * Connects the fields of the more-apps screen to their views and releases them again. The
 * constructor first lets the base loading-activity binding wire its own fields. It then looks up
 * the nav header, the scroll view, and the my-apps and all-apps views in the given root. unbind
 * clears these four fields before handing off to the base unbind, which is the reverse of the
 * binding order.
 */
package com.wx.lorvotix.core.home.ydapp;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity_ViewBinding;
import com.wx.lorvotix.core.home.ydapp.view.AllAppsView;
import com.wx.lorvotix.core.home.ydapp.view.MoreYdAppsNavView;
import com.wx.lorvotix.core.home.ydapp.view.MyAppsView;
import com.wx.lorvotix.weight.ScrollViewEx;

public class MoreYdSportAppsActivity_ViewBinding extends BaseLoadingActivity_ViewBinding {
    public MoreYdSportAppsActivity activity;

    @UiThread
    public MoreYdSportAppsActivity_ViewBinding(MoreYdSportAppsActivity target) {
        // With no explicit root, views are searched in the window's decor view, so this needs the
        // activity's content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreYdSportAppsActivity_ViewBinding(MoreYdSportAppsActivity target, View source) {
        super(target, source);

        this.activity = target;
        target.moreYdAppsNavView = Utils.findRequiredViewAsType(source, R.id.header_nav_view, "field 'moreYdAppsNavView'", MoreYdAppsNavView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.apps_scrollview, "field 'scrollView'", ScrollViewEx.class);
        target.myAppsView = Utils.findRequiredViewAsType(source, R.id.myapps_view, "field 'myAppsView'", MyAppsView.class);
        target.allAppsView = Utils.findRequiredViewAsType(source, R.id.allapps_view, "field 'allAppsView'", AllAppsView.class);
    }

    @Override
    public void unbind() {
        MoreYdSportAppsActivity target = this.activity;
        // A second unbind fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.moreYdAppsNavView = null;
        target.scrollView = null;
        target.myAppsView = null;
        target.allAppsView = null;
        super.unbind();
    }
}
