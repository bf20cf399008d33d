/*
 * Connects MyCollectionsActivity's three view fields to views found by id, and clears them again
 * on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which fails if the view is
 * missing or has a different type.
 */
package com.wx.lorvotix.core.mine.collection;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class MyCollectionsActivity_ViewBinding implements Unbinder {
    public MyCollectionsActivity target;

    @UiThread
    public MyCollectionsActivity_ViewBinding(MyCollectionsActivity target) {
        // With no explicit source, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionsActivity_ViewBinding(MyCollectionsActivity target, View source) {
        this.target = target;

        target.collectionTabTl = Utils.findRequiredViewAsType(source, R.id.collection_tab_tl, "field 'collectionTabTl'", TabLayout.class);
        target.collectionContentVp = Utils.findRequiredViewAsType(source, R.id.collection_content_vp, "field 'collectionContentVp'", ViewPager2.class);
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionsActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding no longer refers to the activity
        // after this call.
        this.target = null;

        target.collectionTabTl = null;
        target.collectionContentVp = null;
        target.commonNavView = null;
    }
}
