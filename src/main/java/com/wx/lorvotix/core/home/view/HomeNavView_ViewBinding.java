/*
 * Binds a HomeNavView's city text and search field by resource id and routes clicks on both to the
 * view's one onViewClicked handler. The constructor fills the target's headerCityTv and keeps both
 * clicked views in fields so that unbind can detach their listeners. unbind may run once, because
 * a second call finds target already null and throws.
 */
package com.wx.lorvotix.core.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class HomeNavView_ViewBinding implements Unbinder {
  public HomeNavView target;

  public View cityView;

  public View searchView;

  @UiThread
  public HomeNavView_ViewBinding(HomeNavView target) {
    // With no separate source, the target view itself is searched for its children.
    this(target, target);
  }

  @UiThread
  public HomeNavView_ViewBinding(HomeNavView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_city_tv, "field 'headerCityTv' and method 'onViewClicked'");
    target.headerCityTv = Utils.castView(view, R.id.home_city_tv, "field 'headerCityTv'", TextView.class);
    cityView = view;
    // Clicks pass through ButterKnife's debouncing listener, which suppresses repeated clicks
    // fired together. Both views share onViewClicked, where the passed view tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_et, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNavView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerCityTv = null;

    // Listeners are cleared before the views are dropped, so the views stop holding the anonymous
    // listeners that reference the target.
    cityView.setOnClickListener(null);
    cityView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
