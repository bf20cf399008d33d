/*
 * ButterKnife binding for AllAppsView: the constructor finds allapps_flv under the source view and
 * stores it in the view's field, and unbind clears that field. The one-argument constructor
 * searches the view itself. Unbind may run only once; a second call throws IllegalStateException.
 */
package com.wx.lorvotix.core.home.ydapp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

/**
 * 所有应用view
 */

public class AllAppsView_ViewBinding implements Unbinder {
    public AllAppsView target;

    @UiThread
    public AllAppsView_ViewBinding(AllAppsView target) {
        this(target, target);
    }

    @UiThread
    public AllAppsView_ViewBinding(AllAppsView target, View source) {
        this.target = target;

        target.allappsFlv = Utils.findRequiredViewAsType(source, R.id.allapps_flv, "field 'allappsFlv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllAppsView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.allappsFlv = null;
    }
}
