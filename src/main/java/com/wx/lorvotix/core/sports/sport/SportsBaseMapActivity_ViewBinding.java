/*
 * ButterKnife binding for SportsBaseMapActivity that finds the map view by id under the given
 * root, throwing if it is missing. unbind clears it and can run only once; subclasses call it last
 * through super.
 */
package com.wx.lorvotix.core.sports.sport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.wx.lorvotix.R;

public class SportsBaseMapActivity_ViewBinding implements Unbinder {
  public SportsBaseMapActivity target;

  @UiThread
  public SportsBaseMapActivity_ViewBinding(SportsBaseMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsBaseMapActivity_ViewBinding(SportsBaseMapActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.sport_mapview, "field 'mapView'", MapView.class);
  }

  /**
   * Marked CallSuper so subclass bindings, like SportActivity's, must chain here to release the
   * map view.
   */
  @Override
  @CallSuper
  public void unbind() {
    SportsBaseMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
  }
}
