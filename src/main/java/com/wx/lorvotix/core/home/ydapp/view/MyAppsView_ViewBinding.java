package com.wx.lorvotix.core.home.ydapp.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.view.HandyGridViewEx;

public class MyAppsView_ViewBinding implements Unbinder {
  private MyAppsView target;

  private View addView;

  @UiThread
  public MyAppsView_ViewBinding(MyAppsView target) {
    this(target, target);
  }

  @UiThread
  public MyAppsView_ViewBinding(final MyAppsView target, View source) {
    this.target = target;

    View view;
    target.myAppsHgv = Utils.findRequiredViewAsType(source, R.id.my_apps_hgv, "field 'myAppsHgv'", HandyGridViewEx.class);
    view = Utils.findRequiredView(source, R.id.my_apps_add_fl, "field 'myAppsAddFl' and method 'onViewClicked'");
    target.myAppsAddFl = Utils.castView(view, R.id.my_apps_add_fl, "field 'myAppsAddFl'", FrameLayout.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAppsHgv = null;
    target.myAppsAddFl = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
