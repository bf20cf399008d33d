/*
 * Binds SportsMomentNumActivity's navigation bar, tab layout and pager to its fields and clears
 * them again in unbind.
 */
package com.wx.lorvotix.core.sports.moment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class SportsMomentNumActivity_ViewBinding implements Unbinder {
  public SportsMomentNumActivity target;

  @UiThread
  public SportsMomentNumActivity_ViewBinding(SportsMomentNumActivity target) {
    // Looks up views under the window's decor view, which holds the activity's content once it has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsMomentNumActivity_ViewBinding(SportsMomentNumActivity target, View source) {
    this.target = target;

    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    target.momentnumContentVp = Utils.findRequiredViewAsType(source, R.id.momentnum_sporttype_vp, "field 'momentnumContentVp'", ViewPager2.class);
    target.momentnumTabsTl = Utils.findRequiredViewAsType(source, R.id.momentnum_sporttypies_tl, "field 'momentnumTabsTl'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsMomentNumActivity target = this.target;
    // Unbinding twice throws. Unlike the other bindings, this one has no listeners to detach, only
    // fields to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonNavView = null;
    target.momentnumContentVp = null;
    target.momentnumTabsTl = null;
  }
}
