/*
 * Binding for CommonNavView: the constructor fills its view fields by id from a source view, and
 * unbind clears them again. ButterKnife.bind(this, appBarLayout) in CommonNavView passes the
 * AppBarLayout as the source.
 */
package com.wx.lorvotix.weight;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class CommonNavView_ViewBinding implements Unbinder {
  public CommonNavView target;

  @UiThread
  public CommonNavView_ViewBinding(CommonNavView target) {
    // Uses the target itself as the view to search.
    this(target, target);
  }

  @UiThread
  public CommonNavView_ViewBinding(CommonNavView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // missing any of these ids breaks construction.
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.nav_title_tv, "field 'navTitleTv'", TextView.class);
    target.navToolbar = Utils.findRequiredViewAsType(source, R.id.nav_toolbar, "field 'navToolbar'", Toolbar.class);
    target.navMenuTv = Utils.findRequiredViewAsType(source, R.id.nav_menu_tv, "field 'navMenuTv'", TextView.class);
    target.navMenuIv = Utils.findRequiredViewAsType(source, R.id.nav_menu_iv, "field 'navMenuIv'", ImageView.class);
    target.navBackIv = Utils.findRequiredViewAsType(source, R.id.nav_back_iv, "field 'navBackIv'", ImageView.class);
    target.contentLayout = Utils.findRequiredView(source, R.id.nav_content_layout, "field 'contentLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonNavView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.navToolbar = null;
    target.navMenuTv = null;
    target.navMenuIv = null;
    target.navBackIv = null;
    target.contentLayout = null;
  }
}
