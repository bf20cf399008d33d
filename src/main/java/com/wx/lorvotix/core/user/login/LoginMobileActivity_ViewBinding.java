/*
 * Wires LoginMobileActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's public field. For the get-code, login, account-login, agreement and
 * policy views, it attaches a debouncing click listener that forwards to target.doClick. These
 * five clickable views are kept here so unbind can detach their listeners. unbind clears the
 * activity's fields and listeners and may run only once; a second call throws.
 */
package com.wx.lorvotix.core.user.login;

import android.view.View;
import android.widget.CheckBox;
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

public class LoginMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  public LoginMobileActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  public View getCodeView;
  public View regView;
  public View loginAccountView;
  public View agreementView;
  public View policyView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public LoginMobileActivity_ViewBinding(LoginMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMobileActivity_ViewBinding(final LoginMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tcGetCode is both a bound field and a click source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tcGetCode, "field 'tcGetCode' and method 'doClick'");
    target.tcGetCode = Utils.castView(view, R.id.tcGetCode, "field 'tcGetCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the activity's single
    // dispatch method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    target.loginHeaderIv = Utils.findRequiredViewAsType(source, R.id.login_header_iv, "field 'loginHeaderIv'", ImageView.class);
    target.cb_xy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
    // The login button has no field, only a click binding.
    view = Utils.findRequiredView(source, R.id.btn_reg, "method 'doClick'");
    regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginAccount, "method 'doClick'");
    loginAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'doClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_policy_tv, "method 'doClick'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
  }

  /**
   * Must run once: after clearing, the target is null and any further call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.tcGetCode = null;
    target.commonNavView = null;
    target.loginHeaderIv = null;
    target.cb_xy = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    regView.setOnClickListener(null);
    regView = null;
    loginAccountView.setOnClickListener(null);
    loginAccountView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    policyView.setOnClickListener(null);
    policyView = null;
  }
}
