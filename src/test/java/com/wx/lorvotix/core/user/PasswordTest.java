/*
 * Covers registering, resetting a forgotten password and changing a password. Each flow must store
 * hash(password) in the server's user row, the same value login sends, so a password set through
 * one flow signs in through another. openLogin and openRegister open the screens as a user would
 * reach them. logInWith types a phone and password, ticks the agreement and waits until the
 * manager holds that phone.
 */
package com.wx.lorvotix.core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.user.login.LoginActivity;
import com.wx.lorvotix.core.user.register.RegisterActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.launch.MainPageLauncher;

/** Registering, forgetting and changing a password: each hash the server keeps is the one login sends. */
public class PasswordTest extends UserTestSupport {

    private static LoginActivity openLogin() {
        return open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    private static RegisterActivity openRegister() {
        LoginActivity login = openLogin();
        click(login, R.id.tvReg);
        return follow(login, RegisterActivity.class);
    }

    private static void logInWith(String phone, String password) throws InterruptedException {
        LoginActivity login = openLogin();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.cb_xy);
        click(login, R.id.btn_login);
        // Requires the matching phone as well as a session, so a session left by another user does
        // not satisfy the wait.
        waitFor("signed in as " + phone, () -> users().isLoggedIn() && phone.equals(users().getPhone()));
    }

    @Test
    public void newPhoneRegistersWithTheSmsCodeAndSignsIn() throws Exception {
        RegisterActivity register = openRegister();
        type(register, R.id.et_phone, "13900000011");
        click(register, R.id.cb_xy);
        // The agreement is ticked before asking for a code.
        click(register, R.id.tcGetCode);
        waitFor("code sent", () -> smsCode("13900000011", "register") != null);
        type(register, R.id.et_code, smsCode("13900000011", "register"));
        type(register, R.id.et_pwd, "runfast8");
        type(register, R.id.et_pwd_confirm, "runfast8");
        click(register, R.id.btn_reg);

        waitFor("signed in", () -> users().isLoggedIn());
        assertEquals("13900000011", users().getPhone());
        // The store keeps the hash, never the typed password.
        assertEquals(hash("runfast8"), user("13900000011").getString("password"));
    }

    @Test
    public void registeredPhoneIsSentToLoginAndMismatchedPasswordsStopRegistering() throws Exception {
        RegisterActivity register = openRegister();
        type(register, R.id.et_phone, "13800000001");
        click(register, R.id.cb_xy);
        click(register, R.id.tcGetCode);
        // The already-registered dialog appears only after the server answers, so the test waits
        // for it.
        waitFor("dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该手机号已经注册，请登录", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No register code is created for a phone that already has an account.
        assertNull(smsCode("13800000001", "register"));

        type(register, R.id.et_phone, "13900000012");
        // The password mismatch is caught on the confirm field before any request, so the made-up
        // code is never checked and no user row appears.
        type(register, R.id.et_code, "123456");
        type(register, R.id.et_pwd, "runfast8");
        type(register, R.id.et_pwd_confirm, "runfast9");
        click(register, R.id.btn_reg);
        assertEquals("两次密码输入不一致，请重新输入!", error(register, R.id.et_pwd_confirm));
        assertNull(user("13900000012"));
    }

    @Test
    public void registeredPasswordIsTheOneLoginAccepts() throws Exception {
        // Reuses the registration test as setup, then signs out. A successful logInWith proves the
        // stored hash matches what login sends.
        newPhoneRegistersWithTheSmsCodeAndSignsIn();
        users().logout();
        logInWith("13900000011", "runfast8");
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndLoginOpensFilledIn() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tvForgetPwd);
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13800000001");
        click(forget, R.id.tcGetCode);
        // Reset codes use their own purpose, "find_password".
        waitFor("code sent", () -> smsCode("13800000001", "find_password") != null);
        type(forget, R.id.et_code, smsCode("13800000001", "find_password"));
        type(forget, R.id.et_pwd, "newpass9");
        type(forget, R.id.et_pwd_confirm, "newpass9");
        click(forget, R.id.btn_reg);

        waitFor("reset", () -> "密码重置成功！".equals(toast()));
        assertEquals(hash("newpass9"), user("13800000001").getString("password"));
        // After the reset, the screen starts LoginActivity with the phone filled in.
        LoginActivity filled = follow(forget, LoginActivity.class);
        assertEquals("13800000001", text(filled, R.id.et_phone));
        click(filled, R.id.cb_xy);
        // No password is typed here, so signing in relies only on what the reset handed to the
        // login screen.
        click(filled, R.id.btn_login);
        waitFor("signed in", () -> users().isLoggedIn());
    }

    @Test
    public void changedPasswordNeedsTheOldOneAndSignsOutToLogInAgain() throws Exception {
        signIn();
        EditPwdActivity edit = open(EditPwdActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditPwdActivity.class));
        // "secret0" differs from the seeded password, "secret1", so the server refuses it and the
        // session stays.
        type(edit, R.id.etOldPwd, "secret0");
        type(edit, R.id.etNewPwd, "secret9");
        type(edit, R.id.etConfirmPwd, "secret9");
        click(edit, R.id.btnEdit);
        waitFor("refused", () -> "原密码错误".equals(toast()));
        assertTrue(users().isLoggedIn());

        type(edit, R.id.etOldPwd, "secret1");
        click(edit, R.id.btnEdit);
        // The test waits for the new hash in the store, then for the sign-out that follows the
        // change.
        waitFor("changed", () -> hash("secret9").equals(user("13800000001").getString("password")));
        waitFor("signed out", () -> !users().isLoggedIn());
        Intent main = shadowOf(edit).getNextStartedActivity();
        // The started screen gets the phone and the new plain password as extras, which the test
        // reads back.
        assertEquals("13800000001", main.getStringExtra(MainPageLauncher.EXTRA_PHONE));
        assertEquals("secret9", main.getStringExtra(MainPageLauncher.EXTRA_PASSWORD));
        assertFalse(users().isLoggedIn());
    }
}
