/*
 * Finds the nav view, tab layout and pager by id in a root view and stores them into
 * MySignedActivity's fields. unbind clears those fields and the stored activity, and it throws if
 * called a second time. No listeners are set here, so unbinding only drops references.
 */
package com.wx.lorvotix.core.mine.signup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class MySignedActivity_ViewBinding implements Unbinder {
  public MySignedActivity target;

  @UiThread
  public MySignedActivity_ViewBinding(MySignedActivity target) {
    // The default root is the window's decor view, so the layout must be set first, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySignedActivity_ViewBinding(MySignedActivity target, View source) {
    this.target = target;

    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    target.signedTabTl = Utils.findRequiredViewAsType(source, R.id.signed_tab_tl, "field 'signedTabTl'", TabLayout.class);
    target.signedContentVp = Utils.findRequiredViewAsType(source, R.id.signed_content_vp, "field 'signedContentVp'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySignedActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonNavView = null;
    target.signedTabTl = null;
    target.signedContentVp = null;
  }
}
