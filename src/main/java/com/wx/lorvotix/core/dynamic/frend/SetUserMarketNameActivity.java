/*
 * Lets the user edit a friend's remark name. The caller passes the friend's uid and current name
 * in the "uid" and "name" extras, the name prefills the field, and submitting sends the text to
 * setFriendRemark. On success the activity returns RESULT_OK with the new name under "name" and
 * closes. On failure it stays open with the message shown, so the user can try again.
 */
package com.wx.lorvotix.core.dynamic.frend;

import android.content.Intent;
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

public class SetUserMarketNameActivity extends BaseSwipeBackActivity {
    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.btnSubmit)
    public TextView btnSubmit;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    public String friendUid;
    public String originalName;

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);

        // A missing extra leaves the field null; a null uid is caught at submit time, and a null
        // name leaves the input empty.
        friendUid = getIntent().getStringExtra("uid");
        originalName = getIntent().getStringExtra("name");

        initViews();
    }

    public void initViews() {
        if (!TextUtils.isEmpty(originalName)) etName.setText(originalName);
        btnSubmit.setOnClickListener(v -> submitRemark());
    }

    private void submitRemark() {
        if (TextUtils.isEmpty(friendUid)) {
            showMessage("错误的好友ID");
            return;
        }

        // The text is not trimmed, so a name made only of spaces passes this check.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showMessage("请输入备注名！");
            return;
        }

        // Kept in a final local so the result carries exactly the text that was sent, even if the
        // field changes before the reply.
        final String remark = etName.getText().toString();
        request(HttpRequester.dynamicApi().setFriendRemark(friendUid, remark), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                showMessage("备注名设置成功！");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The returned name is the one that was sent in the request.
                bundle.putString("name", remark);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(Throwable t) {
                showMessage(message);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_user_market_name);
        // Binding must come before initialize, which uses the bound views.
        ButterKnife.bind(this);
        initialize();
    }
}
