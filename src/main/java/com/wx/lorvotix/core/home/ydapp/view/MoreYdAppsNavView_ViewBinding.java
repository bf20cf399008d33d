/*
 * ButterKnife binding for MoreYdAppsNavView. For each of the back, search and city ids it finds
 * the required view, casts it into the matching field and attaches a debouncing listener that
 * calls onViewClicked. The three views are also kept in backView, searchView and cityView, because
 * unbind clears the target's fields first and then uses these references to remove the listeners.
 * A second unbind throws IllegalStateException, since target becomes null on the first.
 */
package com.wx.lorvotix.core.home.ydapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

/**
 * 更多应用页导航栏view
 */

public class MoreYdAppsNavView_ViewBinding implements Unbinder {
    public MoreYdAppsNavView target;

    /**
     * Uses the target view as its own search root.
     */
    @UiThread
    public MoreYdAppsNavView_ViewBinding(MoreYdAppsNavView target) {
        this(target, target);
    }

    @UiThread
    public MoreYdAppsNavView_ViewBinding(MoreYdAppsNavView target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type makes construction fail instead of leaving a
        // null field.
        view = Utils.findRequiredView(source, R.id.moreapps_back_iv, "field 'moreappsBackIv' and method 'onViewClicked'");
        target.moreappsBackIv = Utils.castView(view, R.id.moreapps_back_iv, "field 'moreappsBackIv'", ImageView.class);
        backView = view;
        // Repeat taps arriving in quick succession are dropped by the debouncing listener before
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.moreapps_search_et, "field 'moreappsSearchEt' and method 'onViewClicked'");
        target.moreappsSearchEt = Utils.castView(view, R.id.moreapps_search_et, "field 'moreappsSearchEt'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.moreapps_city_tv, "field 'moreappsCityTv' and method 'onViewClicked'");
        target.moreappsCityTv = Utils.castView(view, R.id.moreapps_city_tv, "field 'moreappsCityTv'", TextView.class);
        cityView = view;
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
        MoreYdAppsNavView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail immediately.
        this.target = null;

        target.moreappsBackIv = null;
        target.moreappsSearchEt = null;
        target.moreappsCityTv = null;

        // Removing the listeners stops the anonymous listeners from keeping a reference to the
        // target.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        cityView.setOnClickListener(null);
        cityView = null;
    }

    /**
     * Exist only so unbind can detach the three listeners.
     */
    public View backView;
    public View searchView;
    public View cityView;
}
