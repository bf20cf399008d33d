/*
 * Binds the map activity's views by id. Two text fields and the map view are assigned straight
 * onto the activity. Three clickable views are routed to its onViewClick through debounced
 * listeners and are kept in fields so that unbind can detach them later. Unbind works once: a
 * second call finds the activity cleared and throws.
 */
package com.wx.lorvotix.core.common.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.wx.lorvotix.R;

public class MapShowActivity_ViewBinding implements Unbinder {
  public MapShowActivity activity;

  public View lookView;

  public View backView;

  public View localView;

  @UiThread
  public MapShowActivity_ViewBinding(MapShowActivity activity) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MapShowActivity_ViewBinding(final MapShowActivity activity, View source) {
    this.activity = activity;

    activity.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    activity.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    activity.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    View view;
    // The description string names the bound method in the error raised when this id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_look, "method 'onViewClick'");
    lookView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so quick repeat taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local, "method 'onViewClick'");
    localView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapShowActivity target = activity;
    // A null activity marks an earlier unbind, so a repeated call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.tv_address = null;
    target.tv_name = null;
    target.mapview = null;

    // Removing the listeners drops the anonymous classes' hold on the activity captured in the
    // constructor.
    lookView.setOnClickListener(null);
    lookView = null;
    backView.setOnClickListener(null);
    backView = null;
    localView.setOnClickListener(null);
    localView = null;
  }
}
