/*
 * Runs the sign-up screen: the user enters a phone number, a 6-digit code, a password and its
 * confirmation, and must tick the agreement box. doClick routes every bound click: it asks for a
 * code, toggles password visibility, opens the agreement pages or goes to LoginActivity.
 * validateInput checks the fields and then calls doRegister, which sends the salted MD5 of the
 * password together with any weChatAuthInfo taken from the launch intent. ButterKnife.bind must
 * run after setContentView so that the bound fields exist before initialize reads commonNavView
 * and loginHeaderIv.
 */
package com.wx.lorvotix.core.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.wx.lorvotix.core.user.login.LoginActivity;
import com.wx.lorvotix.core.user.model.User;
import com.wx.lorvotix.core.user.model.WeChatAuthInfo;
import com.wx.lorvotix.core.user.model.WeChatLoginResult;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import user.session.UserManager;
import user.session.logintype.LoginType;
import app.ui.util.ResendCountDownTimer;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.DensityUtil;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;
import com.lorvotix.library.util.Md5Utils;
import java.nio.charset.StandardCharsets;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseSwipeBackActivity {

    @BindView(R.id.et_phone)
    public EditText et_phone;//手机
    @BindView(R.id.et_code)
    public EditText et_code;//验证码
    @BindView(R.id.et_pwd)
    public EditText et_pwd;//密码
    @BindView(R.id.et_pwd_confirm)
    public EditText et_pwd_confirm;//确认

    @BindView(R.id.ivEyes)
    public ImageView ivEyes;//睁开关闭控件
    @BindView(R.id.ivEyesShow)
    public ImageView ivEyesShow;//睁开关闭控件
    @BindView(R.id.ivEyesConfirm)
    public ImageView ivEyesConfirm;//睁开关闭控件
    @BindView(R.id.ivEyesConfirmShow)
    public ImageView ivEyesConfirmShow;//睁开关闭控件
    @BindView(R.id.cb_xy)
    public CheckBox cb_xy;//协议

    @BindView(R.id.tcGetCode)
    public TextView tcGetCode;

    //Model
    public UserManager presenter;

    /**
     * Null when the launch intent carries no "intent_data" extra, in which case registration is
     * phone-only and the user gets LoginType.PHONE.
     */
    public WeChatAuthInfo weChatAuthInfo;

    /**
     * Created only after a code request succeeds, so onDestroy must null-check it before release.
     */
    public ResendCountDownTimer codeTimer;

    @BindView(R.id.login_header_iv)
    public ImageView loginHeaderIv;

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    public RegisterActivity() {
        presenter = getManager(UserManager.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_register);
        ButterKnife.bind(this);
        initialize();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the countdown so it stops driving tcGetCode once the screen is gone.
        if (codeTimer != null)
            codeTimer.release();
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        weChatAuthInfo = getIntent().getParcelableExtra("intent_data");
        adjustHeaderHeight();
    }

    /**
     * 调整头部图片的高度，使宽高比例为1.8，且不低于206dp
     */
    private void adjustHeaderHeight() {
        // Example: a 1080px-wide screen gives 1080 / 1.8 = 600px; if 206dp converts to 618px, the
        // floor wins and the header becomes 618px tall.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float height = widthPixels / 1.8f;
        float minHeight = DensityUtil.dip2px(this, 206);
        if (height < minHeight) height = minHeight;
        // The cast requires loginHeaderIv's parent to be a FrameLayout, otherwise it throws
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loginHeaderIv.getLayoutParams();
        layoutParams.height = Math.round(height);
        loginHeaderIv.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.btn_reg, R.id.tcGetCode, R.id.ivEyes, R.id.ivEyesShow, R.id.ivEyesConfirm, R.id.ivEyesConfirmShow,
            R.id.user_agreement_tv, R.id.user_policy_tv,R.id.tvToLogin})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reg://注册
                validateInput();
                break;
            case R.id.tcGetCode: //获取验证码
                // Requires the agreement box before the phone check; only the length is checked,
                // so any 11 characters pass.
                if (cb_xy.isChecked()) {
                    String phone = et_phone.getText().toString().trim();
                    if (phone.length() != 11) {
                        showMessage("请输入正确的手机号码!");
                        return;
                    }
                    requestVerCode(phone);
                } else {
                    showMessage("请先阅读并同意示例应用用户协议和隐私条款!");
                }
                break;
            case R.id.ivEyes: //睁开关闭控件
                // The two eye icons form a pair, and exactly one is visible; it shows the state
                // the next tap will switch to.
                ivEyes.setVisibility(View.GONE);
                ivEyesShow.setVisibility(View.VISIBLE);
                et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.ivEyesShow: //睁开关闭控件
                ivEyes.setVisibility(View.VISIBLE);
                ivEyesShow.setVisibility(View.GONE);
                et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.ivEyesConfirm: //睁开关闭控件
                ivEyesConfirm.setVisibility(View.GONE);
                ivEyesConfirmShow.setVisibility(View.VISIBLE);
                et_pwd_confirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.ivEyesConfirmShow: //睁开关闭控件
                ivEyesConfirm.setVisibility(View.VISIBLE);
                ivEyesConfirmShow.setVisibility(View.GONE);
                et_pwd_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.user_agreement_tv:
                UserAgreementActivity.start(this, "http://api.app.example/user_agreement.html");
                // Opening either document also ticks the agreement box, which satisfies the checks
                // in this method and in validateInput.
                cb_xy.setChecked(true);
                break;
            case R.id.user_policy_tv:
                UserAgreementActivity.start(this, "http://api.app.example/privacy_policy.html");
                cb_xy.setChecked(true);
                break;
            case R.id.tvToLogin: {
                startActivity(LoginActivity.class);
                // Finishing removes this screen from the back stack, so Back from the login screen
                // does not return here.
                finish();
            }
                break;
        }
    }

    /**
     * 前端验证
     */
    private void validateInput() {
        String pwd_confirm = et_pwd_confirm.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        View errorView = null;
        // Only the confirmation's length is checked; the equality check below extends the same
        // 6-12 limit to the password itself.
        if (pwd_confirm.length() < 6 || pwd_confirm.length() > 12) {
            errorView = et_pwd_confirm;
            ((EditText) errorView).setError("请输入6-12位的密码!");
        }
        // When both this and the length check fail, this message replaces the length message on
        // the same field.
        if (!pwd_confirm.equals(pwd)) {
            errorView = et_pwd_confirm;
            ((EditText) errorView).setError("两次密码输入不一致，请重新输入!");
        }
        // Every failing field gets its error, but errorView keeps only the last failing one, so
        // focus prefers the phone, then the code, then the confirmation. Example: phone "123" and
        // code "12345" both fail, and focus goes to et_phone.
        if (code.length() != 6) {
            errorView = et_code;
            ((EditText) errorView).setError("请输入6位的验证码!");
        }
        if (phone.length() != 11) {
            errorView = et_phone;
            ((EditText) errorView).setError("请输入正确的手机号码!");
        }
        if (errorView != null) {
            ((EditText) errorView).requestFocus();
        } else {
            // The agreement is checked only after all fields pass, so the toast never hides a
            // field error.
            if (!cb_xy.isChecked()) {
                showMessage("请先阅读并同意用户协议和隐私政策!");
            } else {
                doRegister(phone, code, pwd);
            }
        }
    }

    /**
     * 请求验证码
     *
     * @param phone 手机号码
     */
    private void requestVerCode(String phone) {
        // The "register" purpose tag is sent with the phone; message and xCode are read from the
        // callback's own state.
        request(HttpRequester.commonApi().getVerCode(phone, "register", ""), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                showMessage(message);
                // Runs for 60 000 ms with 1000 ms ticks, which is 60 updates of tcGetCode.
                codeTimer = new ResendCountDownTimer(hostActivity, tcGetCode, 60 * 1000, 1000);
                codeTimer.start();
            }

            @Override
            public void onFailure(Throwable e) {
                // For xCode -4 a dialog offers to open LoginActivity instead of showing the plain
                // message.
                if (xCode == -4) {
                    new ConfirmDialog(hostActivity, "提示", "该手机号已经注册，请登录", "去登录",
                            (dialog, whichButton) -> hostActivity.startActivity(new Intent(hostActivity, LoginActivity.class))).show();
                } else {
                    showMessage(message);
                }
            }
        });
    }

    /**
     * 注册
     *
     * @param phone    手机号码
     * @param code     验证码
     * @param password 密码，加盐后以MD5摘要提交（与登录相同）
     */
    private void doRegister(String phone, String code, String password) {
        Map<String, String> authMap = new HashMap<>();
        /** 有则带入 */
        if (weChatAuthInfo != null) {
            authMap.put("access_token", weChatAuthInfo.getAccessToken());
            authMap.put("screen_name", weChatAuthInfo.getScreenName());
            authMap.put("openid", weChatAuthInfo.getOpenid());
            authMap.put("gender", weChatAuthInfo.getGender());
            authMap.put("profile_image_url", weChatAuthInfo.getProfileImg());
        }
        // The password has a fixed salt appended and is hashed with Md5Utils.md5, so the server
        // never receives the plain text.
        request(HttpRequester.userApi().register(phone, code, Md5Utils.md5(new String((password + "<PASSWORD_SALT>").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)), authMap), new ResponseCallback<WeChatLoginResult>() {
            @Override
            public void onSuccess(WeChatLoginResult data) {
                // The login type follows weChatAuthInfo: WECHAT when it was present, PHONE
                // otherwise. This screen is not finished after LoginActivity starts.
                presenter.onLogin(new User(phone, data.getUserInfo(), weChatAuthInfo != null ? LoginType.WECHAT : LoginType.PHONE));
                startActivity(LoginActivity.class);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
            }
        });
    }

}
