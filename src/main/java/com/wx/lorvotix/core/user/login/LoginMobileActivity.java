/*
 * Runs the SMS verification-code login screen. Tapping the get-code button checks that the trimmed
 * phone text is 11 characters long. It then requests a code and, on success, starts a 60-second
 * countdown on that button. Tapping the login button first requires the agreement checkbox, then
 * validates both fields and calls the login endpoint. A successful login hands a User built with
 * LoginType.PHONE to UserManager and opens LoginActivity. The header image height is set once at
 * creation from the screen width, and onDestroy releases any countdown timer.
 */
package com.wx.lorvotix.core.user.login;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.entry.UserAgreementActivity;
import com.wx.lorvotix.core.user.model.User;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.DensityUtil;

import app.ui.util.ResendCountDownTimer;
import user.session.UserManager;
import user.session.logintype.LoginType;

public class LoginMobileActivity extends BaseSwipeBackActivity {

  @BindView(R.id.et_phone)
  public EditText et_phone;
  @BindView(R.id.et_code)
  public EditText et_code;
  @BindView(R.id.tcGetCode)
  public TextView tcGetCode;
  @BindView(R.id.common_nav_view)
  public CommonNavView commonNavView;
  @BindView(R.id.login_header_iv)
  public ImageView loginHeaderIv;
  @BindView(R.id.cb_xy)
  public CheckBox cb_xy;

  /**
   * Session manager that receives the logged-in User after a successful verification-code login.
   */
  public UserManager presenter = getManager(UserManager.class);
  /**
   * Null until the first code request succeeds; each successful request assigns a new timer here.
   */
  public ResendCountDownTimer countDownTimer;

  /**
   * Only the trimmed lengths are checked. Both checks always run, so each invalid field gets its
   * own error. Because the phone check comes second, focus lands on the phone field when both
   * fail.
   */
  private void validateInput() {

    String code = et_code.getText().toString().trim();
    String phone = et_phone.getText().toString().trim();

    View focusView = null;
    if (code.length() != 6) {
      et_code.setError("请输入6位的验证码!");
      focusView = et_code;
    }
    if (phone.length() != 11) {
      et_phone.setError("请输入正确的手机号码!");
      focusView = et_phone;
    }
    // A null focusView means both lengths matched, which is the only path that reaches login.
    if (focusView != null) {
      focusView.requestFocus();
    } else {
      login(phone, code);
    }
  }

  @OnClick({R.id.tcGetCode, R.id.btn_reg, R.id.tvLoginAccount, R.id.user_agreement_tv,
      R.id.user_policy_tv})
  public void doClick(View view) {
    switch (view.getId()) {
      case R.id.tcGetCode:
        String phone = et_phone.getText().toString().trim();
        // Applies the same 11-character rule as validateInput, but reports it as a message rather
        // than a field error.
        if (phone.length() != 11) {
          showMessage("请输入正确的手机号码!");
          return;
        }
        sendVerCode(phone);
        break;

      case R.id.btn_reg:
        // Login is blocked until the agreement box is ticked; field validation runs only after
        // that.
        if (!cb_xy.isChecked()) {
          showMessage("请先阅读并同意用户协议和隐私政策!");
        } else {
          validateInput();
        }

        break;

      case R.id.tvLoginAccount:
        startActivity(LoginActivity.class);
        break;
      case R.id.user_agreement_tv:
        UserAgreementActivity.start(this,
            "http://docs.example/user_agreement.html");
        // Opening either document also ticks the agreement box.
        cb_xy.setChecked(true);
        break;
      case R.id.user_policy_tv:
        UserAgreementActivity.start(this,
            "http://docs.example/privacy_policy.html");
        cb_xy.setChecked(true);
        break;
    }
  }

  /**
   * Sizes the header at screen width / 1.8, with a floor of 206 dp converted to pixels. For
   * example, a 1080 px wide screen gives 600 px, which is kept unless the converted floor is
   * larger. The params are cast to FrameLayout.LayoutParams, so the image's parent must be a
   * FrameLayout or this throws ClassCastException.
   */
  private void adjustHeaderHeight() {
    float screenWidth = getResources().getDisplayMetrics().widthPixels;
    float headerHeight = screenWidth / 1.8f;

    float headerHeight100 = DensityUtil.dip2px(this, 206.0f);
    if (headerHeight < headerHeight100) {
      headerHeight = headerHeight100;
    }

    ViewGroup.LayoutParams params = loginHeaderIv.getLayoutParams();
    ((FrameLayout.LayoutParams) params).height = Math.round(headerHeight);
    loginHeaderIv.setLayoutParams(params);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_activity_login_sms);
    // Views must be bound before commonNavView and initialize use them.
    ButterKnife.bind(this);
    commonNavView.bindActivity(this);
    initialize();
  }

  @Override
  public void initialize() {
    adjustHeaderHeight();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    // A timer exists only if a code request succeeded.
    if (countDownTimer != null) {
      countDownTimer.release();
    }
  }

  /**
   * The second argument carries the verification code the user typed. The progress dialog is
   * dismissed on both success and failure.
   */
  private void login(final String phone, final String password) {
    showProgressDialog("正在登录…");
    request(HttpRequester.userApi().loginByVerCode(phone, password),
        new ResponseCallback<UserInfo>() {
          @Override
          public void onSuccess(UserInfo userInfo) {
            dismissProgressDialog();
            // The session is updated before LoginActivity is started.
            presenter.onLogin(new User(phone, userInfo, LoginType.PHONE));
            startActivity(LoginActivity.class);
          }

          @Override
          public void onFailure(Throwable e) {
            dismissProgressDialog();
            showMessage(message);
          }
        });
  }

  /**
   * Requests a code for the phone, passing "verify_code_login" and an empty third argument. A
   * countdown of 60000 ms ticking every 1000 ms starts only on success; a failed request starts
   * none.
   */
  private void sendVerCode(String phone) {
    request(HttpRequester.commonApi().getVerCode(phone, "verify_code_login", ""),
        new ResponseCallback<Void>() {
          @Override
          public void onSuccess(Void sendVerCodeResult) {
            showMessage(message);
            countDownTimer = new ResendCountDownTimer(hostActivity, tcGetCode, 60000L, 1000L);
            countDownTimer.start();
          }

          @Override
          public void onFailure(Throwable e) {
            showMessage(message);
          }
        });
  }
}
