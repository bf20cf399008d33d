/*
 * Performs the view lookups behind ButterKnife.bind for MyFollowsActivity: the constructor fills
 * its three @BindView fields from a root view, and unbind clears them again. ButterKnife finds
 * this class by name, so its name and package must match the activity's.
 */
package com.wx.lorvotix.core.mine.follow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class MyFollowsActivity_ViewBinding implements Unbinder {
    public MyFollowsActivity target;

    @UiThread
    public MyFollowsActivity_ViewBinding(MyFollowsActivity target) {
        // Searches the whole window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFollowsActivity_ViewBinding(MyFollowsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type.
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
        target.followTabTl = Utils.findRequiredViewAsType(source, R.id.follow_tab_tl, "field 'followTabTl'", TabLayout.class);
        target.followContentVp = Utils.findRequiredViewAsType(source, R.id.follow_content_vp, "field 'followContentVp'", ViewPager2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFollowsActivity target = this.target;
        // A second unbind is refused with an exception rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonNavView = null;
        target.followTabTl = null;
        target.followContentVp = null;
    }
}
