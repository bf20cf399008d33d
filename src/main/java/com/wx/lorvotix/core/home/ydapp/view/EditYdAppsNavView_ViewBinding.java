/*
 * ButterKnife binding for EditYdAppsNavView: it stores the cancel and complete TextViews in the
 * view and gives each a debouncing click listener that calls onViewClicked. The clicked views are
 * also kept in cancelView and completeView, so unbind can remove the listeners after the view's
 * fields are cleared. Calling unbind a second time throws IllegalStateException.
 */
package com.wx.lorvotix.core.home.ydapp.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

/**
 * 编辑应用页导航栏view
 */

public class EditYdAppsNavView_ViewBinding implements Unbinder {
    public EditYdAppsNavView target;

    @UiThread
    public EditYdAppsNavView_ViewBinding(EditYdAppsNavView target) {
        this(target, target);
    }

    @UiThread
    public EditYdAppsNavView_ViewBinding(EditYdAppsNavView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and castView then checks the type before the
        // field is assigned.
        view = Utils.findRequiredView(source, R.id.moreapps_calcel_tv, "field 'moreappsCalcelTv' and method 'onViewClicked'");
        target.moreappsCalcelTv = Utils.castView(view, R.id.moreapps_calcel_tv, "field 'moreappsCalcelTv'", TextView.class);
        cancelView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.moreapps_complete_tv, "field 'moreappsCompleteTv' and method 'onViewClicked'");
        target.moreappsCompleteTv = Utils.castView(view, R.id.moreapps_complete_tv, "field 'moreappsCompleteTv'", TextView.class);
        completeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditYdAppsNavView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.moreappsCalcelTv = null;
        target.moreappsCompleteTv = null;

        // Listeners are removed through the stored views because the target's fields were just set
        // to null.
        cancelView.setOnClickListener(null);
        cancelView = null;
        completeView.setOnClickListener(null);
        completeView = null;
    }

    /**
     * Kept only so unbind can reach the clicked views after the target's fields are gone.
     */
    public View cancelView;
    public View completeView;
}
