/*
 * Exercises the sign-in screens against the server store that UserTestSupport reseeds before each
 * test. Each test opens a screen, types into fields by view id and taps. It then waits on users()
 * (the UserManager) or on the latest toast until the server's answer has been handled. follow()
 * asserts which activity the current one started and opens it, so a chain of screens is walked as
 * a user would walk it. SMS codes are read back from the store by phone and purpose, the way the
 * user would read them on the phone.
 */
package com.wx.lorvotix.core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.user.login.LoginActivity;
import com.wx.lorvotix.core.user.login.LoginMobileActivity;
import com.wx.lorvotix.core.user.login.ThirdPartLoginSuccessActivity;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.WeChatAuthInfo;
import com.wx.lorvotix.core.user.register.BindPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import user.session.logintype.LoginType;

/** Signing in: by password through the login gate, by SMS code, and what follows a WeChat sign-in. */
public class LoginTest extends UserTestSupport {

    /** The login screen as the login gate opens it from a screen that needs a signed-in user. */
    private static LoginActivity openLoginGate() {
        // A bare Activity plays the screen that needs a signed-in user. startLogin must return
        // true, and follow fails unless the activity started from host is LoginActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(users().startLogin(host, new LoginInstance(3)));
        return follow(host, LoginActivity.class);
    }

    @Test
    public void passwordLoginThroughTheGateSignsInAndKeepsTheSession() throws Exception {
        LoginActivity login = openLoginGate();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "secret1");
        // Ticks the agreement checkbox. Without it the login stops at the toast the next test
        // checks.
        click(login, R.id.cb_xy);
        click(login, R.id.btn_login);

        waitFor("signed in", () -> users().isLoggedIn());
        assertEquals("13800000001", users().getPhone());
        assertEquals("1", users().getUserId());
        assertTrue(login.isFinishing());
        // The session must be written as JSON under user_json_key in settings. The start() below
        // reads it from there.
        assertTrue(MyApplicationLike.getInstance().getSettingsMaster().getString("user_json_key", "{}").contains("13800000001"));

        // The next start reads the session back from what was stored.
        users().start();
        assertTrue(users().isLoggedIn());
        assertEquals("13800000001", users().getPhone());
    }

    @Test
    public void passwordLoginNeedsTheAgreementAValidPasswordAndTheRightOne() throws Exception {
        LoginActivity login = openLoginGate();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        // Checks run in order: the agreement first, then the password length, and only then the
        // server.
        assertEquals("请先阅读并同意用户协议和隐私政策!", toast());

        click(login, R.id.cb_xy);
        // "abc" has 3 characters, outside the 6 to 12 range. The error is set on the field and
        // nothing is sent.
        type(login, R.id.et_password, "abc");
        click(login, R.id.btn_login);
        assertEquals("请按照要求输入6-12位的密码!", error(login, R.id.et_password));

        // "secret2" passes the length check, so it reaches the server. The refusal comes back
        // asynchronously, hence the wait.
        type(login, R.id.et_password, "secret2");
        click(login, R.id.btn_login);
        waitFor("refused", () -> "手机号或密码错误".equals(toast()));
        assertFalse(users().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsCodeLoginWithTheCodeTheServerSent() throws Exception {
        LoginActivity login = openLoginGate();
        click(login, R.id.tvLoginMobile);
        LoginMobileActivity mobile = follow(login, LoginMobileActivity.class);
        type(mobile, R.id.et_phone, "13800000001");
        click(mobile, R.id.tcGetCode);
        waitFor("code sent", () -> smsCode("13800000001", "verify_code_login") != null);
        // Waiting for the countdown text lets the send's own response finish before the code is
        // typed.
        waitFor("resend countdown", () -> text(mobile, R.id.tcGetCode).endsWith("秒后重新获取"));

        type(mobile, R.id.et_code, smsCode("13800000001", "verify_code_login"));
        click(mobile, R.id.cb_xy);
        click(mobile, R.id.btn_reg);

        waitFor("signed in", () -> users().isLoggedIn());
        assertEquals("13800000001", users().getPhone());
        // After an SMS sign-in, the mobile screen must have started LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(mobile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsCodeLoginRefusesACodeTheServerDidNotSendForThatPhone() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginMobileActivity.class);
        LoginMobileActivity mobile = open(LoginMobileActivity.class, intent);
        // "1380000000" has only 10 digits. The screen refuses it with a toast before any code
        // request.
        type(mobile, R.id.et_phone, "1380000000");
        click(mobile, R.id.tcGetCode);
        assertEquals("请输入正确的手机号码!", toast());
        type(mobile, R.id.et_phone, "13800000001");
        click(mobile, R.id.tcGetCode);
        waitFor("code sent", () -> smsCode("13800000001", "verify_code_login") != null);
        // The send's own answer (its toast) reaches the screen before the login's refusal is awaited.
        waitFor("resend countdown", () -> text(mobile, R.id.tcGetCode).endsWith("秒后重新获取"));
        String sent = smsCode("13800000001", "verify_code_login");

        // This picks a code that always differs from the one sent: "654321" if the server sent
        // "123456", otherwise "123456".
        type(mobile, R.id.et_code, sent.equals("123456") ? "654321" : "123456");
        click(mobile, R.id.cb_xy);
        click(mobile, R.id.btn_reg);
        waitFor("refused", () -> "验证码错误或已过期".equals(toast()));
        assertFalse(users().isLoggedIn());

        // The right code with a different phone must also fail, which shows the server keys codes
        // by phone as well as by purpose.
        type(mobile, R.id.et_phone, "13800000002");
        type(mobile, R.id.et_code, sent);
        click(mobile, R.id.btn_reg);
        // The latest toast already holds the first refusal, so the wait alone would pass at once.
        // The pause gives the second request time to answer before isLoggedIn is checked.
        Thread.sleep(300);
        waitFor("refused for another phone", () -> "验证码错误或已过期".equals(toast()));
        assertFalse(users().isLoggedIn());
    }

    @Test
    public void wechatSignInUnavailableHereEndsAsAFailedSignIn() {
        LoginActivity login = openLoginGate();
        // WeChat sign-in is gated by the same agreement check as password login.
        click(login, R.id.iv_login_wechat);
        assertEquals("请先阅读并同意用户协议和隐私政策!", toast());

        click(login, R.id.cb_xy);
        click(login, R.id.iv_login_wechat);
        // Once the agreement is ticked, the WeChat authorization fails in this environment and
        // shows "授权失败". The user stays on the login screen, signed out.
        assertEquals("授权失败", toast());
        assertFalse(users().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unboundWechatAccountIsBoundToAnExistingPhone() throws Exception {
        // The WeChat auth result is passed as intent_data. ll_haveaccount is the choice that leads
        // to binding an existing phone account.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdPartLoginSuccessActivity.class)
                .putExtra("intent_data", new WeChatAuthInfo("at-1", "oWx0001", "晨跑者", "1", ""));
        ThirdPartLoginSuccessActivity choice = open(ThirdPartLoginSuccessActivity.class, intent);
        click(choice, R.id.ll_haveaccount);
        BindPhoneActivity bind = follow(choice, BindPhoneActivity.class);

        type(bind, R.id.et_phone, "13800000001");
        click(bind, R.id.tcGetCode);
        // Bind codes are stored under their own purpose, "wechat_bind", separate from login codes.
        waitFor("code sent", () -> smsCode("13800000001", "wechat_bind") != null);
        type(bind, R.id.et_code, smsCode("13800000001", "wechat_bind"));
        click(bind, R.id.btn_reg);

        waitFor("signed in", () -> users().isLoggedIn());
        assertEquals(LoginType.WECHAT, users().getUserType());
        // Binding writes the WeChat openid onto the existing phone's user row in the store.
        assertEquals("oWx0001", user("13800000001").getString("wechat_openid"));
        // Only checks that some screen was started after binding; its class is not checked.
        assertNotEquals(null, shadowOf(bind).getNextStartedActivity());
    }
}
