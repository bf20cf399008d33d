/*
 * Binding for CommonSearchNavView: the constructor finds the toolbar, search field and cancel
 * label by id in a source view and assigns them to the target. unbind nulls them, after which
 * null-checked setters such as setHint do nothing.
 */
package com.wx.lorvotix.weight;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class CommonSearchNavView_ViewBinding implements Unbinder {
  public CommonSearchNavView target;

  @UiThread
  public CommonSearchNavView_ViewBinding(CommonSearchNavView target) {
    this(target, target);
  }

  @UiThread
  public CommonSearchNavView_ViewBinding(CommonSearchNavView target, View source) {
    this.target = target;

    target.navToolbar = Utils.findRequiredViewAsType(source, R.id.nav_toolbar, "field 'navToolbar'", Toolbar.class);
    // Throws if the id is missing or the view is not an EditText.
    target.navSearchSv = Utils.findRequiredViewAsType(source, R.id.nav_search_sv, "field 'navSearchSv'", EditText.class);
    target.navCancelTv = Utils.findRequiredViewAsType(source, R.id.nav_cancel_tv, "field 'navCancelTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSearchNavView target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navToolbar = null;
    target.navSearchSv = null;
    target.navCancelTv = null;
  }
}
