/*
 * Connects the activity's view fields to views found by id under a root view, and clears them
 * again on unbind. Each lookup uses findRequiredViewAsType, which fails at once if the id is
 * absent or the view has another type. Unbinding is one-shot, because target is set to null on the
 * first call.
 */
package com.wx.lorvotix.core.common.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.wx.lorvotix.R;

public class GaodeRouteDetailActivity_ViewBinding implements Unbinder {
  public GaodeRouteDetailActivity target;

  @UiThread
  public GaodeRouteDetailActivity_ViewBinding(GaodeRouteDetailActivity target) {
    // Uses the window's decor view as the root, so each id is searched through the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GaodeRouteDetailActivity_ViewBinding(GaodeRouteDetailActivity target, View source) {
    this.target = target;

    // The string names the field, so a missing or wrongly typed view is reported against that
    // field.
    target.mTitleWalkRoute = Utils.findRequiredViewAsType(source, R.id.firstline, "field 'mTitleWalkRoute'", TextView.class);
    target.mDesDriveRoute = Utils.findRequiredViewAsType(source, R.id.secondline, "field 'mDesDriveRoute'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.route_map, "field 'mapView'", MapView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.bus_segment_list, "field 'listview'", ListView.class);
    target.mBuspathview = Utils.findRequiredViewAsType(source, R.id.bus_path, "field 'mBuspathview'", LinearLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GaodeRouteDetailActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are reset; the activity's other state is left untouched.
    target.mTitleWalkRoute = null;
    target.mDesDriveRoute = null;
    target.mapView = null;
    target.listview = null;
    target.mBuspathview = null;
    target.image_back = null;
  }
}
