/*
 * Connects LoginActivity to its layout. The constructor looks up each required view by id, assigns
 * the seven annotated fields on the activity, and gives each of the eleven clickable ids a
 * debouncing listener that forwards to target.doClick. The clickable views are kept in fields here
 * so unbind can later detach their listeners. unbind clears the activity's view fields and these
 * listeners, and it can succeed only once per binding.
 */
package com.wx.lorvotix.core.user.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  public LoginActivity target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener.
   */
  public View ivEyesConfirmView;

  public View ivEyesConfirmShowView;

  public View tvForgetPwdView;

  public View btnLoginView;

  public View tvRegView;

  public View ivLoginQqView;

  public View ivLoginWechatView;

  public View ivLoginSinaView;

  public View tvLoginMobileView;

  public View userAgreementTvView;

  public View userPolicyTvView;

  /**
   * Searches from the window's decor view, so every id must already be in the content view; this
   * is why LoginActivity calls setContentView before ButterKnife.bind.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is of
    // another type; the quoted text names the field in that message.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // A view that is both a field and a click target is found once as a View, then cast for the
    // field, so one reference serves both uses.
    view = Utils.findRequiredView(source, R.id.ivEyesConfirm, "field 'ivEyesConfirm' and method 'doClick'");
    target.ivEyesConfirm = Utils.castView(view, R.id.ivEyesConfirm, "field 'ivEyesConfirm'", ImageView.class);
    ivEyesConfirmView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap does not run doClick twice, for example sending two login
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEyesConfirmShow, "field 'ivEyesConfirmShow' and method 'doClick'");
    target.ivEyesConfirmShow = Utils.castView(view, R.id.ivEyesConfirmShow, "field 'ivEyesConfirmShow'", ImageView.class);
    ivEyesConfirmShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    target.loginHeaderIv = Utils.findRequiredViewAsType(source, R.id.login_header_iv, "field 'loginHeaderIv'", ImageView.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    target.cb_xy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
    // Click-only id: it has no activity field, just the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'doClick'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'doClick'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReg, "method 'doClick'");
    tvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'doClick'");
    ivLoginQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wechat, "method 'doClick'");
    ivLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_sina, "method 'doClick'");
    ivLoginSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginMobile, "method 'doClick'");
    tvLoginMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'doClick'");
    userAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_policy_tv, "method 'doClick'");
    userPolicyTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because target is set to null before anything else
   * is cleared. Clearing the activity's fields and the listeners drops the references between the
   * views and the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_password = null;
    target.ivEyesConfirm = null;
    target.ivEyesConfirmShow = null;
    target.loginHeaderIv = null;
    target.commonNavView = null;
    target.cb_xy = null;

    // Each listener is removed before its stored view is dropped, so that view no longer calls
    // into the activity.
    ivEyesConfirmView.setOnClickListener(null);
    ivEyesConfirmView = null;
    ivEyesConfirmShowView.setOnClickListener(null);
    ivEyesConfirmShowView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegView.setOnClickListener(null);
    tvRegView = null;
    ivLoginQqView.setOnClickListener(null);
    ivLoginQqView = null;
    ivLoginWechatView.setOnClickListener(null);
    ivLoginWechatView = null;
    ivLoginSinaView.setOnClickListener(null);
    ivLoginSinaView = null;
    tvLoginMobileView.setOnClickListener(null);
    tvLoginMobileView = null;
    userAgreementTvView.setOnClickListener(null);
    userAgreementTvView = null;
    userPolicyTvView.setOnClickListener(null);
    userPolicyTvView = null;
  }
}
