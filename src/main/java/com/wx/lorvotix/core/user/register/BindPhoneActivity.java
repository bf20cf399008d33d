/*
 * Screen that links a phone number to a pending third-party authorisation. onCreate inflates the
 * layout and binds views, then initialize reads the WeChatAuthInfo extra and sizes the header
 * image. The code button checks the phone and requests a verification code, starting a 60-second
 * resend countdown on success. The submit button validates both inputs and posts them with the
 * auth fields to bindUser. A bound result logs the user in through UserManager and opens
 * LoginActivity.
 */
package com.wx.lorvotix.core.user.register;

import android.os.Bundle;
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
import com.wx.lorvotix.core.user.model.User;
import com.wx.lorvotix.core.user.model.WeChatAuthInfo;
import com.wx.lorvotix.core.user.model.WeChatLoginResult;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.DensityUtil;

import app.ui.util.ResendCountDownTimer;
import user.session.UserManager;
import user.session.logintype.LoginType;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends BaseSwipeBackActivity {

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

    /**
     * Created only after a code request succeeds, so it stays null until then.
     */
    public ResendCountDownTimer countDownTimer;
    /**
     * Null when the launching intent has no "intent_data" extra; bindPhone then sends an empty
     * extra map.
     */
    public WeChatAuthInfo weChatAuthInfo;
    public UserManager loginViewModel = getManager(UserManager.class);

    /**
     * Both fields are checked before returning, so each invalid field shows its own error. The
     * phone check runs second, so when both fail, focus lands on the phone. For example, code
     * "12345" and a 10-character phone both fail, and focus goes to et_phone.
     */
    private void validateInput() {
        String code = et_code.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        View focusView = null;
        if (code.length() != 6) {
            et_code.setError("请输入6位的验证码!");
            focusView = et_code;
        }
        // Only the trimmed length is checked here.
        if (phone.length() != 11) {
            et_phone.setError("请输入正确的手机号码!");
            focusView = et_phone;
        }

        if (focusView != null) {
            focusView.requestFocus();
            return;
        }

        bindPhone(phone, code);
    }

    @OnClick({R.id.btn_reg, R.id.tcGetCode})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reg:
                validateInput();
                break;
            case R.id.tcGetCode:
                String phone = et_phone.getText().toString().trim();
                // Same 11-character rule as validateInput, but reported with showMessage instead
                // of a field error.
                if (phone.length() != 11) {
                    showMessage("请输入正确的手机号码!");
                    return;
                }
                requestVerifyCode(phone);
                break;
        }
    }

    @Override
    public void initialize() {
        weChatAuthInfo = getIntent().getParcelableExtra("intent_data");
        adjustHeaderHeight();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_bind);
        // Must follow setContentView so the ids exist; commonNavView.bindActivity and initialize
        // then use the bound fields.
        ButterKnife.bind(this);
        commonNavView.bindActivity(this);
        initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers a screen where no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.release();
        }
    }

    /**
     * With no auth info, the map is sent empty. phone is final so the success callback can use it
     * as the User's account.
     */
    private void bindPhone(final String phone, String verCode) {
        Map<String, String> extra = new HashMap<>();
        if (weChatAuthInfo != null) {
            extra.put("access_token", weChatAuthInfo.getAccessToken());
            extra.put("screen_name", weChatAuthInfo.getScreenName());
            extra.put("openid", weChatAuthInfo.getOpenid());
            extra.put("gender", weChatAuthInfo.getGender());
            extra.put("profile_image_url", weChatAuthInfo.getProfileImg());
        }
        request(HttpRequester.userApi().bindUser(phone, verCode, extra), new ResponseCallback<WeChatLoginResult>() {

            @Override
            public void onSuccess(WeChatLoginResult data) {
                // Only a bound result logs in; otherwise the response message is shown and the
                // screen stays open.
                if (data.isBind()) {
                    loginViewModel.onLogin(new User(phone, data.getUserInfo(), LoginType.WECHAT));
                    BindPhoneActivity.this.startActivity(LoginActivity.class);
                } else {
                    BindPhoneActivity.this.showMessage(message);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                BindPhoneActivity.this.showMessage(message);
            }
        });
    }

    private void requestVerifyCode(String phone) {
        request(HttpRequester.commonApi().getVerCode(phone, "wechat_bind", ""), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                BindPhoneActivity.this.showMessage(message);
                // The timer runs 60 * 1000 ms in total with 1000 ms ticks and drives the tcGetCode
                // view.
                countDownTimer = new ResendCountDownTimer(hostActivity, tcGetCode, 60 * 1000L, 1000L);
                countDownTimer.start();
            }

            @Override
            public void onFailure(Throwable t) {
                BindPhoneActivity.this.showMessage(message);
            }
        });
    }

    /**
     * 按屏幕宽度调整头图高度，最低206dp
     */
    private void adjustHeaderHeight() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        // Height follows a 1.8:1 width-to-height ratio; for example, a 1080 px wide screen gives
        // 600 px, but if 206dp converts to more, say 618 px, the floor wins.
        float bgHeight = screenWidth / 1.8f;
        float minBgHeight = DensityUtil.dip2px(this, 206.0f);
        if (bgHeight < minBgHeight) {
            bgHeight = minBgHeight;
        }
        // The cast assumes the header's parent is a FrameLayout; any other parent type throws
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) loginHeaderIv.getLayoutParams();
        params.height = Math.round(bgHeight);
        loginHeaderIv.setLayoutParams(params);
    }
}
