/*
 * Looks up an app row's image and name views by id into the holder's fields, and nulls them again
 * on unbind. unbind may be called only once.
 */
package com.wx.lorvotix.core.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class HomeAppListAdapter$HomeAppsListViewHolder_ViewBinding implements Unbinder {
  public HomeAppListAdapter.HomeAppsListViewHolder target;

  @UiThread
  public HomeAppListAdapter$HomeAppsListViewHolder_ViewBinding(
      HomeAppListAdapter.HomeAppsListViewHolder target, View source) {
    this.target = target;

    // Throws if source lacks the id or the view is not the requested type, naming the field in the
    // message.
    target.ydappImgIv = Utils.findRequiredViewAsType(source, R.id.ydapp_img_iv, "field 'ydappImgIv'", ImageView.class);
    target.ydappNameIv = Utils.findRequiredViewAsType(source, R.id.ydapp_name_iv, "field 'ydappNameIv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAppListAdapter.HomeAppsListViewHolder target = this.target;
    // A repeated unbind fails here, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ydappImgIv = null;
    target.ydappNameIv = null;
  }
}
