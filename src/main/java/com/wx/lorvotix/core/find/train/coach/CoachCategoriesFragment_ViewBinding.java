/*
 * Binds the two views that CoachCategoriesFragment marks with @BindView when
 * ButterKnife.bind(this, view) runs for that fragment, and clears them again on unbind.
 */
package com.wx.lorvotix.core.find.train.coach;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;

public class CoachCategoriesFragment_ViewBinding implements Unbinder {
    public CoachCategoriesFragment target;

    @UiThread
    public CoachCategoriesFragment_ViewBinding(CoachCategoriesFragment target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the layout lacks the id or the
        // view has another type, so the inflated layout must contain both views.
        target.coachCategoriesTabTl = Utils.findRequiredViewAsType(source, R.id.coachCategories_tab_tl, "field 'coachCategoriesTabTl'", TabLayout.class);
        target.coachCategoriesContentVp = Utils.findRequiredViewAsType(source, R.id.coachCategories_content_vp, "field 'coachCategoriesContentVp'", ViewPager2.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CoachCategoriesFragment target = this.target;
        // A second unbind throws instead of doing nothing. target is released before the fields
        // are cleared, so the binding keeps no reference to the fragment afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coachCategoriesTabTl = null;
        target.coachCategoriesContentVp = null;
    }
}
