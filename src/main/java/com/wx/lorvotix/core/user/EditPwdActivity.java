/*
 * Lets a signed-in user change their password by typing the old password and the new one twice.
 * Tapping the edit button runs validateInput, which calls submitNewPassword only if every check
 * passes. On success the session is logged out and the main page is opened for a fresh login with
 * the stored phone number and the new password.
 */
package com.wx.lorvotix.core.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.lorvotix.library.util.Md5Utils;

import app.launch.MainPageLauncher;
import user.session.UserManager;

import java.nio.charset.StandardCharsets;

public class EditPwdActivity extends BaseSwipeBackActivity {

    @BindView(R.id.etOldPwd)
    public EditText etOldPwd;
    @BindView(R.id.etNewPwd)
    public EditText etNewPwd;
    @BindView(R.id.etConfirmPwd)
    public EditText etConfirmPwd;
    @BindView(R.id.btnEdit)
    public TextView btnEdit;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    /**
     * Set while fields are initialised, so it is fetched when the activity object is built, before
     * onCreate runs.
     */
    public UserManager userSession = getManager(UserManager.class);

    /**
     * Checks run in a fixed order and stop at the first failure, so only one message shows at a
     * time. Lengths are measured after trim, so "  abc123  " counts as 6 characters and passes the
     * 6 to 12 range.
     */
    private void validateInput() {
        if (TextUtils.isEmpty(etOldPwd.getText().toString().trim())) {
            showMessage("请输入您的旧密码!");
            return;
        }
        if (etOldPwd.getText().toString().trim().length() < 6 || etOldPwd.getText().toString().trim().length() > 12) {
            showMessage("请输入6-12位的密码!");
            return;
        }
        if (TextUtils.isEmpty(etNewPwd.getText().toString().trim())) {
            showMessage("请设置一个新密码!");
            return;
        }
        if (etNewPwd.getText().toString().trim().length() < 6 || etNewPwd.getText().toString().trim().length() > 12) {
            showMessage("请输入6-12位的密码!");
            return;
        }
        if (TextUtils.isEmpty(etConfirmPwd.getText().toString().trim())) {
            showMessage("请再次输入新密码!");
            return;
        }
        if (etConfirmPwd.getText().toString().trim().length() < 6 || etConfirmPwd.getText().toString().trim().length() > 12) {
            showMessage("请输入6-12位的密码!");
            return;
        }
        // Compared after trim as well, so a trailing space in only one field does not count as a
        // mismatch.
        if (!etNewPwd.getText().toString().trim().equals(etConfirmPwd.getText().toString().trim())) {
            showMessage("两次密码输入不一致，请重新输入!");
            return;
        }
        submitNewPassword();
    }

    private void submitNewPassword() {
        // Passwords are sent as a salted MD5 hash
        String oldPwdEncode = etOldPwd.getText().toString().trim() + "<PASSWORD_SALT>";
        String confirmPwdEncode = etConfirmPwd.getText().toString().trim() + "<PASSWORD_SALT>";
        // The salted text's ISO-8859-1 bytes are decoded as UTF-8 and the result is hashed. The
        // new password is taken from the confirm field, which validateInput has already made equal
        // to the new-password field.
        String oldPwd = new String(oldPwdEncode.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        String confirmPwd = new String(confirmPwdEncode.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        oldPwd = Md5Utils.md5(oldPwd);
        confirmPwd = Md5Utils.md5(confirmPwd);
        showProgressDialog();
        request(HttpRequester.userApi().modifyPassword(oldPwd, confirmPwd), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                dismissProgressDialog();
                showMessage("密码修改成功，请重新登录");
                // The phone number is read before logout() so that the launcher gets it, together
                // with the trimmed plain-text confirm password.
                String phone = userSession.getPhone();
                userSession.logout();
                MainPageLauncher.openWithLogin(EditPwdActivity.this.hostActivity,phone,etConfirmPwd.getText().toString().trim());
            }

            @Override
            public void onFailure(Throwable e) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_pwd);
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        btnEdit.setOnClickListener(view -> validateInput());
    }
}
