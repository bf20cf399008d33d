/*
 * Collects a suggestion and an optional phone number or email and posts them to the server. The
 * submit button runs validateInput, which either shows a toast and stops or calls
 * submitSuggestion. submitSuggestion sends the text with the contact, using the signed-in user's
 * phone when the contact field is empty. It shows a progress dialog until the callback arrives.
 * The screen closes only after a successful reply.
 */
package com.wx.lorvotix.core.mine.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.common.appupgrate.AppVersionBean;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.util.common.text.ValidateUtil;
import user.session.UserManager;

@Deprecated
public class SuggestActivity extends BaseSwipeBackActivity 
{
    @BindView(R.id.etFeed)
    public EditText etFeed;
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.btnSubmit)
    public TextView btnSubmit;

    /**
     * Obtained when the activity object is built, and read in submitSuggestion for the fallback
     * phone.
     */
    public UserManager userInfo = getManager(UserManager.class);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feekback);
        ButterKnife.bind(this);

        initialize();
    }

    @Override
    public void initialize() 
    {
        btnSubmit.setOnClickListener(view -> validateInput());
    }

    // Validates the input before submitting
    private void validateInput()
    {
        // Any non-empty text passes, including text made only of spaces, because TextUtils.isEmpty
        // checks only the length.
        if (TextUtils.isEmpty(etFeed.getText().toString())) 
        {
            showToast("请输入您的建议！");
            return;
        }

        // An empty contact is allowed. A non-empty one is checked with ValidateUtil first.
        if (!TextUtils.isEmpty(etPhone.getText().toString()) && !ValidateUtil.isValidPhoneOrEmail(etPhone.getText().toString()))
        {
            // A contact that fails ValidateUtil is rejected unless it is exactly 11 characters
            // long; for example, a 10-character entry gets the toast.
            if (etPhone.getText().toString().length() != 11) 
            {
                showToast("请输入正确手机号或者邮箱！");
                return;
            }
        }

        submitSuggestion();
    }

    private void submitSuggestion()
    {
        String content = etFeed.getText().toString();
        String phone = etPhone.getText().toString();
        // When the field is blank, the user's stored phone is sent instead.
        if (TextUtils.isEmpty(phone)) phone = userInfo.getPhone();

        // The dialog is dismissed in both callbacks; on failure the screen stays open so the user
        // can submit again.
        showProgressDialog();
        request(HttpRequester.commonApi().suggest("6.1.2", content, phone), new ResponseCallback<AppVersionBean>()
        {
            @Override
            public void onSuccess(AppVersionBean response)
            {
                dismissProgressDialog();
                showToast(message);
                finish();
            }

            @Override
            public void onFailure(Throwable throwable) 
            {
                dismissProgressDialog();
                showToast(message);
            }
        });
    }
}
