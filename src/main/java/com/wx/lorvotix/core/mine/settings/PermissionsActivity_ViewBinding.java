/*
 * Connects PermissionsActivity to its layout. The constructor looks up ten views into the
 * activity's fields and attaches debounced click listeners to four views, all calling onClick,
 * which tells them apart by id. The four clickable views are kept here so unbind can detach their
 * listeners. unbind clears every field and listener and throws if it is called a second time.
 */
package com.wx.lorvotix.core.mine.settings;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class PermissionsActivity_ViewBinding implements Unbinder {
  public PermissionsActivity target;

  public View gaoView;

  public View backView;

  public View batteryView;

  public View miuiSettingView;

  @UiThread
  public PermissionsActivity_ViewBinding(PermissionsActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionsActivity_ViewBinding(final PermissionsActivity target, View source) {
    this.target = target;

    View view;
    // tv_battery is both a bound field and a click target, so it is found once, then cast for the
    // field and reused for the listener. The description string names both uses in any lookup
    // error.
    view = Utils.findRequiredView(source, R.id.tv_battery, "field 'tv_battery' and method 'onClick'");
    target.tv_battery = Utils.castView(view, R.id.tv_battery, "field 'tv_battery'", TextView.class);
    batteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each lookup fails with an error naming the field if the id is missing or has another view
    // type, so the layout must keep all of these ids.
    target.img_one = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'img_one'", ImageView.class);
    target.img_two = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'img_two'", ImageView.class);
    target.img_three = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'img_three'", ImageView.class);
    target.img_fore = Utils.findRequiredViewAsType(source, R.id.img_fore, "field 'img_fore'", ImageView.class);
    target.ll_oppo = Utils.findRequiredViewAsType(source, R.id.ll_oppo, "field 'll_oppo'", LinearLayout.class);
    target.tv_infos = Utils.findRequiredViewAsType(source, R.id.tv_infos, "field 'tv_infos'", TextView.class);
    target.scrollview_img = Utils.findRequiredViewAsType(source, R.id.scrollview_img, "field 'scrollview_img'", HorizontalScrollView.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    target.miuiSettingLayout = Utils.findRequiredViewAsType(source, R.id.miui_setting_layout, "field 'miuiSettingLayout'", LinearLayout.class);
    // tv_back, tv_gao and miui_setting_tv have no fields in the activity, so only their views are
    // kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gao, "method 'onClick'");
    gaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.miui_setting_tv, "method 'onClick'");
    miuiSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionsActivity target = this.target;
    // Nulling target right after the check makes a repeated unbind fail here instead of clearing
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_battery = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.img_fore = null;
    target.ll_oppo = null;
    target.tv_infos = null;
    target.scrollview_img = null;
    target.commonNavView = null;
    target.miuiSettingLayout = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    batteryView.setOnClickListener(null);
    batteryView = null;
    backView.setOnClickListener(null);
    backView = null;
    gaoView.setOnClickListener(null);
    gaoView = null;
    miuiSettingView.setOnClickListener(null);
    miuiSettingView = null;
  }
}
