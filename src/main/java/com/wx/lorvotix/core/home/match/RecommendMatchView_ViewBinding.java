/*
 * ButterKnife binding for RecommendMatchView. The constructor finds the tab layout, the more link
 * and the pager by id in the source view and stores them on the target. It also wires the link's
 * click to target.onClick through a debouncing listener. unbind undoes both steps. The
 * one-argument constructor searches the view's own children.
 */
package com.wx.lorvotix.core.home.match;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;

public class RecommendMatchView_ViewBinding implements Unbinder {
    public RecommendMatchView target;

    public View moreView;

    @UiThread
    public RecommendMatchView_ViewBinding(RecommendMatchView target) {
        this(target, target);
    }

    @UiThread
    public RecommendMatchView_ViewBinding(final RecommendMatchView target, View source) {
        this.target = target;

        target.hrmTabTl = Utils.findRequiredViewAsType(source, R.id.hrm_tab_tl, "field 'hrmTabTl'", TabLayout.class);
        // The more link is looked up once. It is reused for the field, the click listener and
        // moreView, which unbind needs to detach the listener.
        View view = Utils.findRequiredView(source, R.id.hrm_more_tv, "field 'hrmMoreTv' and method 'onClick'");
        target.hrmMoreTv = Utils.castView(view, R.id.hrm_more_tv, "field 'hrmMoreTv'", TextView.class);
        moreView = view;
        // A debouncing listener drops rapid repeat clicks, so a quick double tap calls onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.hrmContentVp = Utils.findRequiredViewAsType(source, R.id.hrm_content_vp, "field 'hrmContentVp'", ViewPager2.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendMatchView target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hrmTabTl = null;
        target.hrmMoreTv = null;
        target.hrmContentVp = null;

        // Detaching the listener drops the anonymous listener's reference to target, so the view
        // can be freed after unbind.
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
