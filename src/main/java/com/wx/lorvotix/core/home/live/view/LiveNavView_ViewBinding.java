/*
 * Binder that ButterKnife.bind uses for LiveNavView. The constructor resolves the five child views
 * by id and assigns them to the bar's fields, and unbind sets them back to null. Every lookup is
 * required, so a missing id or wrong view type fails during onFinishInflate. A second unbind
 * throws.
 */
package com.wx.lorvotix.core.home.live.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class LiveNavView_ViewBinding implements Unbinder {
  private LiveNavView target;

  @UiThread
  public LiveNavView_ViewBinding(LiveNavView target) {
    // Target and source are the same because the bar binds against its own children.
    this(target, target);
  }

  @UiThread
  public LiveNavView_ViewBinding(LiveNavView target, View source) {
    this.target = target;

    target.liveNavviewSearchEt = Utils.findRequiredViewAsType(source, R.id.live_navview_search_et, "field 'liveNavviewSearchEt'", EditText.class);
    target.liveNavviewBackIv = Utils.findRequiredViewAsType(source, R.id.live_navview_back_iv, "field 'liveNavviewBackIv'", ImageView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.live_navview_more_iv, "field 'moreIv'", ImageView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.live_navview_back_tv, "field 'backTv'", TextView.class);
    target.menuLl = Utils.findRequiredViewAsType(source, R.id.live_navview_menu_ll, "field 'menuLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveNavView target = this.target;
    // Nulling target before the fields makes a repeated unbind detectable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveNavviewSearchEt = null;
    target.liveNavviewBackIv = null;
    target.moreIv = null;
    target.backTv = null;
    target.menuLl = null;
  }
}
