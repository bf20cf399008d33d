/*
 * Handles sign-in by phone and password, or through QQ, WeChat or Sina authorization via the UMeng
 * share SDK. Clicks arrive in doClick, which blocks the password and platform buttons until the
 * agreement box is ticked. Password login runs validateInput, then loginByPassword, then the user
 * API. Platform login runs loginByPlatform, then this class's SDK callbacks, and for WeChat goes
 * on to loginByWeChat. A successful login hands a User to the shared UserManager and closes the
 * screen. Credentials passed as extras are copied into the fields by fillCredentials, both on
 * creation and on later intents.
 */
package com.wx.lorvotix.core.user.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.entry.UserAgreementActivity;
import com.wx.lorvotix.core.user.ForgetPwdActivity;
import com.wx.lorvotix.core.user.model.User;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.core.user.model.WeChatAuthInfo;
import com.wx.lorvotix.core.user.model.WeChatLoginResult;
import com.wx.lorvotix.core.user.register.RegisterActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.DensityUtil;
import com.lorvotix.library.util.Md5Utils;

import user.session.UserManager;
import user.session.logintype.LoginType;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Registered as the UMAuthListener for every platform request, so onComplete, onError and onCancel
 * receive results for QQ, WeChat and Sina alike.
 */
public class LoginActivity extends BaseActivity implements UMAuthListener {

  @BindView(R.id.et_phone) public EditText et_phone;
  @BindView(R.id.et_password) public EditText et_password;
  @BindView(R.id.ivEyesConfirm) public ImageView ivEyesConfirm;
  @BindView(R.id.ivEyesConfirmShow) public ImageView ivEyesConfirmShow;
  @BindView(R.id.login_header_iv) public ImageView loginHeaderIv;
  @BindView(R.id.common_nav_view) public CommonNavView commonNavView;
  @BindView(R.id.cb_xy) public CheckBox cb_xy;

  /**
   * Session state: isLoggedIn decides what onNewIntent does, and onLogin receives the User built
   * after a password or WeChat login.
   */
  public UserManager userViewModel;

  public LoginActivity() {
    userViewModel = getManager(UserManager.class);
  }

  /**
   * The binding class forwards every id listed here to this one handler.
   */
  @OnClick({R.id.tvForgetPwd, R.id.btn_login, R.id.tvReg, R.id.iv_login_qq, R.id.iv_login_wechat,
      R.id.iv_login_sina, R.id.tvLoginMobile, R.id.ivEyesConfirm, R.id.ivEyesConfirmShow,
      R.id.user_agreement_tv, R.id.user_policy_tv}) public void doClick(View view) {
    switch (view.getId()) {
      case R.id.tvForgetPwd:
        Intent intent = new Intent(LoginActivity.this, ForgetPwdActivity.class);
        startActivity(intent);
        break;
      case R.id.btn_login:
        // Password, QQ, WeChat and Sina login stop here with a prompt until the box is ticked;
        // forgot-password, register and mobile login are not guarded.
        if (!cb_xy.isChecked()) {
          showMessage("请先阅读并同意用户协议和隐私政策!");
          return;
        }
        validateInput();
        break;
      case R.id.tvReg:
        startActivity(RegisterActivity.class);
        break;
      case R.id.iv_login_qq:
        if (!cb_xy.isChecked()) {
          showMessage("请先阅读并同意用户协议和隐私政策!");
          return;
        }
        loginByPlatform(SHARE_MEDIA.QQ);
        break;
      case R.id.iv_login_wechat:
        if (!cb_xy.isChecked()) {
          showMessage("请先阅读并同意用户协议和隐私政策!");
          return;
        }
        // Only WeChat shows a progress dialog before authorization, but every SDK callback
        // dismisses the dialog whichever platform replies.
        showProgressDialog("微信登录中…");
        loginByPlatform(SHARE_MEDIA.WEIXIN);
        break;
      case R.id.iv_login_sina:
        if (!cb_xy.isChecked()) {
          showMessage("请先阅读并同意用户协议和隐私政策!");
          return;
        }
        loginByPlatform(SHARE_MEDIA.SINA);
        break;
      case R.id.tvLoginMobile:
        startActivity(LoginMobileActivity.class);
        break;
      // The two eye icons swap visibility so only one shows at a time; this case shows the
      // password as plain text, and the next case masks it again.
      case R.id.ivEyesConfirm:
        ivEyesConfirm.setVisibility(View.GONE);
        ivEyesConfirmShow.setVisibility(View.VISIBLE);
        et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        break;
      case R.id.ivEyesConfirmShow:
        ivEyesConfirm.setVisibility(View.VISIBLE);
        ivEyesConfirmShow.setVisibility(View.GONE);
        et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        break;
      // Opening the agreement or the policy also ticks the checkbox, which unlocks the guarded
      // login buttons above.
      case R.id.user_agreement_tv:
        UserAgreementActivity.start(this, "http://www.company.example/user_agreement.html");
        cb_xy.setChecked(true);
        break;
      case R.id.user_policy_tv:
        UserAgreementActivity.start(this, "http://www.company.example/privacy_policy.html");
        cb_xy.setChecked(true);
        break;
    }
  }

  /**
   * Sets the header height to the larger of screen width / 1.8 and 206dp in pixels. On a 1080 px
   * wide screen the first value is 600 px, which is used unless 206dp converts to more. The cast
   * requires the header's parent to be a FrameLayout.
   */
  @Override public void initialize() {
    commonNavView.bindActivity(this);
    fillCredentials(getIntent());

    float displayVal = getResources().getDisplayMetrics().widthPixels / 1.8f;
    float setVal = DensityUtil.dip2px(this, 206);

    float val = displayVal < setVal ? setVal : displayVal;
    FrameLayout.LayoutParams layoutParams =
        (FrameLayout.LayoutParams) loginHeaderIv.getLayoutParams();
    layoutParams.height = Math.round(val);
    loginHeaderIv.setLayoutParams(layoutParams);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards the result to the share SDK so that authorization returning through an activity
    // result can reach onComplete, onError or onCancel.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onBackPressed() {
    closeWithAnimation();
  }

  @Override public void onCancel(SHARE_MEDIA share_media, int i) {
    dismissProgressDialog();
    showMessage("授权取消");
  }

  /**
   * Only a WeChat result with a non-null map goes on to server login; a completed QQ or Sina
   * authorization just dismisses the dialog.
   */
  @Override public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
    dismissProgressDialog();
    if (!SHARE_MEDIA.WEIXIN.getName().equals(share_media.getName()) || map == null) {
      return;
    }
    // Only openid and access_token are sent to the server; name, gender and avatar travel inside
    // WeChatAuthInfo for the unbound case.
    String openid = map.get("openid");
    String access_token = map.get("access_token");
    String name = map.get("screen_name");
    String gender = map.get("gender");
    String avatar = map.get("profile_image_url");

    loginByWeChat(new WeChatAuthInfo(access_token, openid, name, gender, avatar));
  }

  @Override public boolean isLightStatusBarEnabled() {
    return false;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.user_activity_login);
    ButterKnife.bind(this);
    initialize();
  }

  @Override public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
    dismissProgressDialog();
    showMessage("授权失败");
    throwable.printStackTrace();
  }

  /**
   * For an intent delivered to this existing instance: if a session already exists the screen
   * closes; otherwise any username and password extras replace the field contents.
   */
  @Override public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (!userViewModel.isLoggedIn()) {
      fillCredentials(intent);
    } else {
      closeWithAnimation();
    }
  }

  @Override public void onStart(SHARE_MEDIA share_media) {
  }

  public static void startLoginActivity(@Nullable Activity activity) {
    if (activity != null) {
      activity.startActivity(new Intent(activity, LoginActivity.class));
      activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
    }
  }

  /**
   * The transition must follow finish so the screen slides down as it closes, matching the
   * slide-in used when it opens.
   */
  private void closeWithAnimation() {
    finish();
    overridePendingTransition(R.anim.fade_in, R.anim.slide_out_to_bottom);
  }

  /**
   * A missing or empty extra leaves its field untouched; a filled one is written with the cursor
   * placed at the end.
   */
  private void fillCredentials(Intent intent) {
    String phoneNumber = intent.getStringExtra("username");
    String passWord = intent.getStringExtra("password");
    if (!TextUtils.isEmpty(phoneNumber)) {
      et_phone.setText(phoneNumber);
      et_phone.setSelection(et_phone.length());
    }
    if (!TextUtils.isEmpty(passWord)) {
      et_password.setText(passWord);
      et_password.setSelection(et_password.length());
    }
  }

  /**
   * Opens the screen without a custom transition; an Activity argument selects the overload below
   * instead, which adds the slide-in.
   */
  public static void startWithCredentials(Context context, String username, String password) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra("username", username);
    intent.putExtra("password", password);
    context.startActivity(intent);
  }

  public static void startWithCredentials(Activity activity, String username, String password) {
    Intent intent = new Intent(activity, LoginActivity.class);
    intent.putExtra("username", username);
    intent.putExtra("password", password);
    activity.startActivity(intent);
    activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
  }

  /**
   * Only the phone number and the digest reach the user API. On success the phone number becomes
   * the User's identifier, with type PHONE, and the screen closes.
   */
  private void loginByPassword(@NonNull final String phone, @NonNull final String pd) {
    showProgressDialog("正在登录…");

    // Salt the password and hash it before sending.
    String pwd2BeEncrypt = pd + "<PASSWORD_SALT>";
    // The salted text is passed through an ISO-8859-1 to UTF-8 byte round trip before
    // Md5Utils.md5, so changing the salt or these steps changes the digest sent.
    String encrypt = Md5Utils.md5(
        new String(pwd2BeEncrypt.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));

    request(HttpRequester.userApi().loginByPassword(phone, encrypt), new ResponseCallback<UserInfo>() {
      @Override public void onSuccess(UserInfo data) {
        dismissProgressDialog();
        userViewModel.onLogin(new User(phone, data, LoginType.PHONE));
        closeWithAnimation();
      }

      @Override public void onFailure(Throwable error) {
        dismissProgressDialog();
        showMessage(message);
      }
    });
  }

  /**
   * Checks run password first and phone last, and each failure overwrites focusView, so a phone
   * error takes focus over a password error. An empty password also fails the 6-12 length check,
   * whose text replaces the first. For example, password "abc" with phone "" gives the length
   * message on both fields and focus on the phone. loginByPassword runs only when every check
   * passes, and it receives the trimmed values.
   */
  private void validateInput() {
    final String password = et_password.getText().toString().trim();
    final String phoneNum = et_phone.getText().toString().trim();

    View focusView = null;

    // Check for a valid password.
    if (TextUtils.isEmpty(password)) {
      et_password.setError("请输入登录密码!");
      focusView = et_password;
    }

    if (password.length() < 6 || password.length() > 12) {
      et_password.setError("请按照要求输入6-12位的密码!");
      focusView = et_password;
    }

    if (TextUtils.isEmpty(phoneNum)) {
      et_phone.setError("请输入您的手机号!");
      focusView = et_phone;
    }

    if (phoneNum.length() != 11) {
      et_phone.setError("请输入正确的手机号码！");
      focusView = et_phone;
    }

    if (focusView != null) {
      focusView.requestFocus();
    } else {
      loginByPassword(phoneNum, password);
    }
  }

  /**
   * Asks the SDK for the platform's user info with this activity as listener; the outcome arrives
   * later through the UMAuthListener callbacks.
   */
  private void loginByPlatform(SHARE_MEDIA shareMedia) {
    UMShareAPI.get(this).getPlatformInfo(this, shareMedia, this);
  }

  /**
   * Sends the WeChat token and openid to the server. A bound account logs in with the openid as
   * identifier and closes the screen. An unbound one opens ThirdPartLoginSuccessActivity, carrying
   * the whole WeChatAuthInfo under "intent_data", and leaves this screen open.
   */
  private void loginByWeChat(@NonNull final WeChatAuthInfo authInfo) {
    showProgressDialog("正在获取用户信息…");
    String accessToken = authInfo.getAccessToken();
    String openId = authInfo.getOpenid();
    request(HttpRequester.userApi().loginByWeChat(accessToken, openId),
        new ResponseCallback<WeChatLoginResult>() {
          @Override public void onSuccess(WeChatLoginResult data) {
            dismissProgressDialog();
            if (data.isBind()) {
              userViewModel.onLogin(new User(authInfo.getOpenid(), data.getUserInfo(), LoginType.WECHAT));
              closeWithAnimation();
            } else {
              Intent intent =
                  new Intent(LoginActivity.this.activity, ThirdPartLoginSuccessActivity.class);
              intent.putExtra("intent_data", authInfo);
              startActivity(intent);
            }
          }

          @Override public void onFailure(Throwable error) {
            dismissProgressDialog();
            showMessage(message);
          }
        });
  }
}
