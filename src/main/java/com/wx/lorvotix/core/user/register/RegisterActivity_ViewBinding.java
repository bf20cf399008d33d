/*
 * Wires RegisterActivity to its layout, and ButterKnife.bind finds it by the _ViewBinding name.
 * The constructor looks up each required view in the source, assigns the matching target fields
 * and attaches a DebouncingOnClickListener to all nine clickable views, each of which forwards to
 * target.doClick. unbind undoes the wiring: it nulls the target's fields and detaches and drops
 * every stored click view, and it may run only once.
 */
package com.wx.lorvotix.core.user.register;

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

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  /**
   * Kept only so that unbind can detach listeners; btnReg, the two agreement links and tvToLogin
   * have no field in the activity, so these references are the only handles to them.
   */
  public View ivEyesClickView;
  public View ivEyesShowClickView;
  public View ivEyesConfirmClickView;
  public View ivEyesConfirmShowClickView;
  public View tcGetCodeView;
  public View btnRegView;
  public View userAgreementView;
  public View userPolicyView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }
  public View tvToLoginView;
  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // description names the field in that error.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_pwd_confirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'et_pwd_confirm'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivEyes, "field 'ivEyes' and method 'doClick'");
    target.ivEyes = Utils.castView(view, R.id.ivEyes, "field 'ivEyes'", ImageView.class);
    ivEyesClickView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start two requests or
    // two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEyesShow, "field 'ivEyesShow' and method 'doClick'");
    target.ivEyesShow = Utils.castView(view, R.id.ivEyesShow, "field 'ivEyesShow'", ImageView.class);
    ivEyesShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEyesConfirm, "field 'ivEyesConfirm' and method 'doClick'");
    target.ivEyesConfirm = Utils.castView(view, R.id.ivEyesConfirm, "field 'ivEyesConfirm'", ImageView.class);
    ivEyesConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEyesConfirmShow, "field 'ivEyesConfirmShow' and method 'doClick'");
    target.ivEyesConfirmShow = Utils.castView(view, R.id.ivEyesConfirmShow, "field 'ivEyesConfirmShow'", ImageView.class);
    ivEyesConfirmShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.cb_xy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tcGetCode, "field 'tcGetCode' and method 'doClick'");
    target.tcGetCode = Utils.castView(view, R.id.tcGetCode, "field 'tcGetCode'", TextView.class);
    tcGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.loginHeaderIv = Utils.findRequiredViewAsType(source, R.id.login_header_iv, "field 'loginHeaderIv'", ImageView.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    view = Utils.findRequiredView(source, R.id.btn_reg, "method 'doClick'");
    btnRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'doClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_policy_tv, "method 'doClick'");
    userPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.tvToLogin, "method 'doClick'");
      tvToLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
              target.doClick(p0);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second call to unbind fail at the check above instead of
    // nulling fields twice.
    this.target = null;

    target.et_phone = null;
    target.et_code = null;
    target.et_pwd = null;
    target.et_pwd_confirm = null;
    target.ivEyes = null;
    target.ivEyesShow = null;
    target.ivEyesConfirm = null;
    target.ivEyesConfirmShow = null;
    target.cb_xy = null;
    target.tcGetCode = null;
    target.loginHeaderIv = null;
    target.commonNavView = null;

    // Each anonymous listener captures target, so detaching it keeps the views from holding the
    // activity after unbinding.
    ivEyesClickView.setOnClickListener(null);
    ivEyesClickView = null;
    ivEyesShowClickView.setOnClickListener(null);
    ivEyesShowClickView = null;
    ivEyesConfirmClickView.setOnClickListener(null);
    ivEyesConfirmClickView = null;
    ivEyesConfirmShowClickView.setOnClickListener(null);
    ivEyesConfirmShowClickView = null;
    tcGetCodeView.setOnClickListener(null);
    tcGetCodeView = null;
    btnRegView.setOnClickListener(null);
    btnRegView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    userPolicyView.setOnClickListener(null);
    userPolicyView = null;
      tvToLoginView.setOnClickListener(null);
      tvToLoginView = null;
  }
}
