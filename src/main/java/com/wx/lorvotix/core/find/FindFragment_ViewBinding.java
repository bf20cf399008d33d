/*
 * Binds FindFragment's view fields and click handling to a given root view, and undoes that
 * binding. The constructor looks up each required view by id and stores it in the fragment's
 * field. For the city label, the scan button and the search view, it attaches a debounced listener
 * that calls onViewClicked, and it keeps those three views so unbind can detach them. unbind
 * clears the target first, so a second call throws.
 */
package com.wx.lorvotix.core.find;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;

public class FindFragment_ViewBinding implements Unbinder {
    public FindFragment target;

    public View cityView;
    public View scanView;
    public View searchView;

    @UiThread
    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when source holds no view with this id, and its message names
        // the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.find_city_tv, "field 'findCityTv' and method 'onViewClicked'");
        target.findCityTv = Utils.castView(view, R.id.find_city_tv, "field 'findCityTv'", TextView.class);
        // Kept only so that unbind can remove this listener later.
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.findTabTl = Utils.findRequiredViewAsType(source, R.id.find_tab_tl, "field 'findTabTl'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.find_scan_ib, "field 'findScanIb' and method 'onViewClicked'");
        target.findScanIb = Utils.castView(view, R.id.find_scan_ib, "field 'findScanIb'", ImageButton.class);
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.findContentVp = Utils.findRequiredViewAsType(source, R.id.find_content_vp, "field 'findContentVp'", ViewPager2.class);
        // The search view has no field in the fragment and is bound only for its click, so
        // searchView is the sole reference to it here.
        view = Utils.findRequiredView(source, R.id.find_search_view, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindFragment target = this.target;
        // A null target means unbind already ran. Clearing target before anything else makes this
        // check catch any repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.findCityTv = null;
        target.findTabTl = null;
        target.findScanIb = null;
        target.findContentVp = null;
        cityView.setOnClickListener(null);
        cityView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
