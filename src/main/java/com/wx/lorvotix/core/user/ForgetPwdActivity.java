/*
 * Resets a forgotten password using a phone number, a verification code requested for that number,
 * and a new password typed twice. ButterKnife sends taps on the eye icons, the get-code text and
 * the submit button to doClick. doClick toggles password visibility, requests a code, or runs
 * validateInput, which calls resetPassword once every field passes. A successful code request
 * starts a countdown on the get-code text, and the timer is kept in a field so onDestroy can
 * release it. A successful reset opens LoginActivity with the phone number and the plain password.
 */
package com.wx.lorvotix.core.user;

import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.user.login.LoginActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.DensityUtil;
import com.lorvotix.library.util.Md5Utils;

import app.ui.util.ResendCountDownTimer;

import java.nio.charset.StandardCharsets;

public class ForgetPwdActivity extends BaseSwipeBackActivity {

    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.et_pwd)
    public EditText et_pwd;
    @BindView(R.id.et_pwd_confirm)
    public EditText et_pwd_confirm;
    @BindView(R.id.ivEyes)
    public ImageView ivEyes;
    @BindView(R.id.ivEyesShow)
    public ImageView ivEyesShow;
    @BindView(R.id.ivEyesConfirm)
    public ImageView ivEyesConfirm;
    @BindView(R.id.ivEyesConfirmShow)
    public ImageView ivEyesConfirmShow;
    @BindView(R.id.tcGetCode)
    public TextView tcGetCode;
    @BindView(R.id.login_header_iv)
    public ImageView loginHeaderIv;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;


    /**
     * Null until the first successful code request, and replaced on each later success.
     */
    public ResendCountDownTimer countDownTimer;

    @OnClick({R.id.btn_reg, R.id.ivEyes, R.id.ivEyesShow, R.id.ivEyesConfirm, R.id.ivEyesConfirmShow, R.id.tcGetCode})
    public void doClick(View view) {
        switch (view.getId()) {
            // Each eye pair is two icons, and only one of them is visible at a time. Tapping the
            // masked-state icon shows the text in plain form and swaps the icons, and the other
            // icon of the pair reverses this.
            case R.id.ivEyes:
                ivEyes.setVisibility(View.GONE);
                ivEyesShow.setVisibility(View.VISIBLE);
                et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.ivEyesShow:
                ivEyes.setVisibility(View.VISIBLE);
                ivEyesShow.setVisibility(View.GONE);
                et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.ivEyesConfirm:
                ivEyesConfirm.setVisibility(View.GONE);
                ivEyesConfirmShow.setVisibility(View.VISIBLE);
                et_pwd_confirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                break;
            case R.id.ivEyesConfirmShow:
                ivEyesConfirm.setVisibility(View.VISIBLE);
                ivEyesConfirmShow.setVisibility(View.GONE);
                et_pwd_confirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
            case R.id.btn_reg:
                validateInput();
                break;
            case R.id.tcGetCode:
                String phone = et_phone.getText().toString().trim();
                // Only the length is checked, so any 11-character text passes and a 10-character
                // number stops here before a request is sent.
                if (phone.length() != 11) {
                    showMessage("请输入正确的手机号码!");
                    return;
                }
                sendVerifyCode(phone);
                break;
        }
    }

    /**
     * Unlike EditPwdActivity, every check runs and every failing field gets its own error.
     * focusView keeps the last failing field, so the phone field takes focus first, then the code
     * field, then the confirm field. For example, a 10-character phone number and a 5-character
     * code mark both fields, and focus goes to the phone field.
     */
    private void validateInput() {
        String pwd_confirm = et_pwd_confirm.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        View focusView = null;
        if (pwd_confirm.length() < 6 || pwd_confirm.length() > 12) {
            et_pwd_confirm.setError("请输入6-12位的密码!");
            focusView = et_pwd_confirm;
        }
        // setError on the same field replaces the length message, so a 4-character confirm that
        // also differs shows only the mismatch text. The first password's length is enforced only
        // through this equality.
        if (!pwd_confirm.equals(pwd)) {
            et_pwd_confirm.setError("两次密码输入不一致，请重新输入!");
            focusView = et_pwd_confirm;
        }
        if (code.length() != 6) {
            et_code.setError("请输入6位的验证码!");
            focusView = et_code;
        }
        if (phone.length() != 11) {
            et_phone.setError("请输入正确的手机号码!");
            focusView = et_phone;
        }
        if (focusView != null) {
            focusView.requestFocus();
        } else {
            resetPassword(phone, code, pwd);
        }
    }

    /**
     * The header height is the larger of width / 1.8 and the DensityUtil value for 206. For
     * example, a width of 1080 px gives 600 px, but if the 206 value is larger, that value is used
     * instead.
     */
    private void adjustHeaderHeight() {
        float width = getResources().getDisplayMetrics().widthPixels;
        float height = width / 1.8f;
        float heightLimit = DensityUtil.dip2px(this, 206.0f);
        height = height < heightLimit ? heightLimit : height;

        // The cast requires the header image's parent to be a FrameLayout; any other parent makes
        // this line throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) loginHeaderIv.getLayoutParams();
        params.height = Math.round(height);
        loginHeaderIv.setLayoutParams(params);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_forget_password);
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        adjustHeaderHeight();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is still null here if no code was ever sent successfully.
        if (countDownTimer != null) {
            countDownTimer.release();
        }
    }

    private void sendVerifyCode(String phone) {
        // The 60 000 ms countdown with 1000 ms ticks starts only on success, so the get-code text
        // stays tappable after a failed request.
        request(HttpRequester.commonApi().getVerCode(phone, "find_password", ""), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                showMessage(message);
                countDownTimer = new ResendCountDownTimer(hostActivity, tcGetCode, 1000 * 60, 1000);
                countDownTimer.start();
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
            }
        });
    }

    private void resetPassword(final String phone, String code, final String pwd2) {

        // Passwords are sent as a salted MD5 hash
        String encode = pwd2 + "<PASSWORD_SALT>";
        // Uses the same steps as EditPwdActivity: the ISO-8859-1 bytes of the salted text are
        // decoded as UTF-8 and then hashed with MD5.
        String pwd = new String(encode.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        pwd = Md5Utils.md5(pwd);
        request(HttpRequester.userApi().resetPassword(phone, code, pwd), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                showMessage("密码重置成功！");
                // phone and pwd2 are final so the callback can read them, and the login screen
                // receives the plain password, not the hash.
                LoginActivity.startWithCredentials((Context) hostActivity, phone, pwd2);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
            }
        });
    }

}
