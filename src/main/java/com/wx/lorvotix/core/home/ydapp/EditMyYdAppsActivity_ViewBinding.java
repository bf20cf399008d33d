/*
 * Binds the four views of EditMyYdAppsActivity by resource id: the nav bar, the scroll view, the
 * home apps view and the all-apps view. unbind sets them back to null. The activity binds in
 * onCreate after setContentView so that the ids can be found. A missing id or a wrong type fails
 * at bind time, and a second unbind throws.
 */
package com.wx.lorvotix.core.home.ydapp;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.ydapp.view.AllAppsView;
import com.wx.lorvotix.core.home.ydapp.view.EditYdAppsNavView;
import com.wx.lorvotix.core.home.ydapp.view.MyAppsView;
import com.wx.lorvotix.weight.ScrollViewEx;

public class EditMyYdAppsActivity_ViewBinding implements Unbinder {
  public EditMyYdAppsActivity target;

  @UiThread
  public EditMyYdAppsActivity_ViewBinding(EditMyYdAppsActivity target) {
    // For an activity, views are searched from the window's decor view, which holds the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyYdAppsActivity_ViewBinding(EditMyYdAppsActivity target, View source) {
    this.target = target;

    target.editYdAppsNavView = Utils.findRequiredViewAsType(source, R.id.header_edit_view, "field 'editYdAppsNavView'", EditYdAppsNavView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.apps_scrollview, "field 'scrollView'", ScrollViewEx.class);
    target.myAppsView = Utils.findRequiredViewAsType(source, R.id.myapps_view, "field 'myAppsView'", MyAppsView.class);
    target.allAppsView = Utils.findRequiredViewAsType(source, R.id.allapps_view, "field 'allAppsView'", AllAppsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMyYdAppsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editYdAppsNavView = null;
    target.scrollView = null;
    target.myAppsView = null;
    target.allAppsView = null;
  }
}
