/*
 * Looks up five views of MyGaodeRoutePlanActivity inside a root view and stores them into the
 * activity's fields, and unbind() sets those fields back to null. The constructor must run after
 * the activity's layout is set, because each lookup fails when its id is absent. The stored
 * activity reference is the guard that lets unbind() run only once.
 */
package com.wx.lorvotix.core.common.map;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

/**
 * This class binds MyGaodeRoutePlanActivity's title bar, start and end texts, result list and mode
 * tabs; unbind() releases them.
 */
public class MyGaodeRoutePlanActivity_ViewBinding implements Unbinder {
  public MyGaodeRoutePlanActivity activity;

  @UiThread
  public MyGaodeRoutePlanActivity_ViewBinding(MyGaodeRoutePlanActivity activity) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyGaodeRoutePlanActivity_ViewBinding(MyGaodeRoutePlanActivity activity, View source) {
    this.activity = activity;

    // findRequiredViewAsType throws if the id is missing or the view is of another class, and the
    // quoted text names the field in that error.
    activity.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    activity.tvStart = Utils.findRequiredViewAsType(source, R.id.rl_tv_start, "field 'tvStart'", TextView.class);
    activity.tvEnd = Utils.findRequiredViewAsType(source, R.id.rl_tv_end, "field 'tvEnd'", TextView.class);
    activity.listView = Utils.findRequiredViewAsType(source, R.id.bus_result_list, "field 'listView'", ListView.class);
    activity.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGaodeRoutePlanActivity target = activity;
    // A second unbind() finds activity already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.commonNavView = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.listView = null;
    target.mTabLayout = null;
  }
}
