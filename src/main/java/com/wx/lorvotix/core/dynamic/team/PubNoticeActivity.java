/*
 * Lets the user write a notice with a title and a message and publish it for the team whose id
 * arrives in the intent. onCreate sets the layout, binds the views and then calls initialize,
 * which hooks the navigation menu's publish action to validateInput. validateInput rejects an
 * empty title or message and otherwise sends the request. On success the screen returns RESULT_OK
 * and closes; on failure it stays open with the typed text kept.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;

public class PubNoticeActivity extends BaseSwipeBackActivity {

    @BindView(R.id.etTitle)
    public EditText etTitle;

    @BindView(R.id.etMsg)
    public EditText etMsg;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    /**
     * initialize replaces this with the intent's "teamID" extra, which is null if the caller did
     * not supply it.
     */
    public String teamId="";

    @OnClick(R.id.tvClear)
    public void doClick() {
        // Nothing is cleared when the icon is tapped; both fields are emptied only inside the
        // callback given to ConfirmDialog.
        new ConfirmDialog(this, "是否确认清除所有信息？", (dialog, which) -> {
                    etTitle.setText("");
                    etMsg.setText("");
                })
                .show();
    }

    public class EmptyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //不做
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * The title is checked before the message, so only the first missing field is reported.
     * TextUtils.isEmpty is true only for zero length, so text of only spaces passes.
     */
    private void validateInput() {
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            showToast("请输入主题");
            return;
        }

        if (TextUtils.isEmpty(etMsg.getText().toString())) {
            showToast("请输入内容");
            return;
        }

        // Both callbacks dismiss this dialog, so it never stays up after the request ends.
        showProgressDialog();
        request(HttpRequester.dynamicApi().publishNotice(1,etTitle.getText().toString(), etMsg.getText().toString(),teamId,null), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                dismissProgressDialog();
                showToast(message);
                // A caller that started this screen for a result can use RESULT_OK to tell that a
                // notice was published.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Throwable e) {
                dismissProgressDialog();
                showToast(message);
            }
        });

    }


    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        // This menu action is the only path that reaches validateInput and so sends the request.
        commonNavView.initMenu("发布", view -> validateInput());
        etMsg.addTextChangedListener(new EmptyTextWatcher());
        teamId = getIntent().getStringExtra("teamID");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind looks up views in it, and initialize must
        // run after the bind because it uses the bound fields.
        setContentView(R.layout.activity_pub_team_notice);
        ButterKnife.bind(this);
        initialize();
    }
}
