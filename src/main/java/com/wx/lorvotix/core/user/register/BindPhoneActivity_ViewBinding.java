/*
 * Wires BindPhoneActivity's annotated fields and click handler to views. The constructor looks
 * each id up under a root view, assigns the target fields, and attaches debounced listeners on
 * tcGetCode and btn_reg that both call target.doClick. unbind reverses this and works only once.
 */
package com.wx.lorvotix.core.user.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  public BindPhoneActivity target;

  public View tcGetCodeView;

  public View btnRegView;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or of the wrong type; the quoted text
    // names the field in that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tcGetCode, "field 'tcGetCode' and method 'doClick'");
    target.tcGetCode = Utils.castView(view, R.id.tcGetCode, "field 'tcGetCode'", TextView.class);
    // Kept so unbind can detach this listener later.
    tcGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    target.loginHeaderIv = Utils.findRequiredViewAsType(source, R.id.login_header_iv, "field 'loginHeaderIv'", ImageView.class);
    // btn_reg has no target field, only a click handler, so this binding holds the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.btn_reg, "method 'doClick'");
    btnRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tcGetCode = null;
    target.commonNavView = null;
    target.loginHeaderIv = null;

    // Removing the listeners stops these views from referring back to the activity.
    tcGetCodeView.setOnClickListener(null);
    tcGetCodeView = null;
    btnRegView.setOnClickListener(null);
    btnRegView = null;
  }
}
