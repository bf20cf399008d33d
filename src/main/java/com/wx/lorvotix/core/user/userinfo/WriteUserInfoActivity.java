/*
 * Shows an editable form of user detail categories passed in by the caller and submits the
 * collected values to the user API. onCreate binds views, then initialize reads the "extend" list
 * and creates the AutoViewController on llContent. The form is rendered only if that list has
 * items; otherwise the screen closes at once. The nav view's menu action runs validateInput, which
 * sends the values only after the form validates, and a successful save returns RESULT_OK.
 * Activity results and destruction are passed on to the form controller.
 */
package com.wx.lorvotix.core.user.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.user.userinfo.model.UserInfoCategoryModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;

import user.session.userinfo.autoview.AutoViewController;
import app.util.ListUtil;

import java.util.List;
import java.util.Map;

/**
 * 编辑用户信息
 */
public class WriteUserInfoActivity extends BaseSwipeBackActivity {

    @BindView(R.id.llContent)
    public LinearLayout llContent;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    public AutoViewController infoForm;
    public List<UserInfoCategoryModel> categories;

    // region button event

    private void validateInput() {

        // When validation fails the method does nothing more: no request is made and no progress
        // dialog is shown.
        if (infoForm.validate()) {
            Map<String, String> valueMap = infoForm.collectValues();
            showProgressDialog();
            request(HttpRequester.userApi().updateDetailInfo(valueMap), new ResponseCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    // Both callbacks dismiss the dialog opened before the request.
                    dismissProgressDialog();
                    showMessage("修改个人信息成功！");
                    // The result carries only the OK code and no data intent.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    dismissProgressDialog();
                    showMessage(message);
                }
            });
        }
    }

    // endregion

    // region Override

    @Override
    public void initialize() {
        this.commonNavView.bindActivity(this);
        this.commonNavView.initMenu("保存", view -> validateInput());

        categories = getIntent().getParcelableArrayListExtra("extend");
        infoForm = new AutoViewController(this, R.id.llContent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Every result is passed to the form controller with no filtering on requestCode.
        infoForm.onActivityResult(requestCode, resultCode, result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_user_info);
        // Views must be bound before initialize, because initialize uses commonNavView.
        ButterKnife.bind(this);
        initialize();
        if (!ListUtil.isNullOrEmpty(categories)) {
            infoForm.render(categories);
        } else {
            this.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        infoForm.clear();
    }

    // endregion
}
