/*
 * Shows and edits the user's profile. onCreate binds the views, creates the form controller on
 * llContent, then loads the detail from userApi. That detail fills the base-info form, the ID-card
 * state and the followed sports. Saving validates the form, collects its values and posts them; on
 * success it notifies UserManager and closes. Taps open the sports, ID-card and extended-info
 * screens. A result the form controller does not consume triggers a full reload when it comes back
 * as RESULT_OK. The sports listener registered in onCreate is removed in onDestroy.
 */
package com.wx.lorvotix.core.user.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.user.userinfo.model.IdCardModel;
import com.wx.lorvotix.core.user.userinfo.model.UserDetailInfoModel;
import com.wx.lorvotix.core.user.userinfo.model.UserInfoCategoryModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.timeselector.Utils.TextUtil;

import app.sport.category.MotionManager;
import app.sport.category.SportCategoryListener;
import user.session.UserManager;
import user.session.userinfo.UserInfoCategoryCallback;
import user.session.userinfo.autoview.AddressHelper;
import user.session.userinfo.autoview.AutoViewController;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserInfoActivity extends BaseLoadingActivity {
    /**
     * Request codes for the extended-info and ID-card screens. onActivityResult handles every
     * non-form result the same way and never compares these codes.
     */
    public final static int REQUEST_CODE_EXTEND_INFO = 10000;
    public final static int REQUEST_CODE_ID_CARD = 10086;

    public UserManager userPresenter = getManager(UserManager.class);
    public MotionManager motionPresenter = getManager(MotionManager.class);
    /**
     * Created once per activity, so the same instance is passed to register and to unregister.
     */
    public SportCategoryListener motionChangeListener = new UserInfoCategoryCallback(this);

    /**
     * Renders and validates the form inside llContent. It is created in initialize and is null
     * before then.
     */
    public AutoViewController formHelper;
    //是否实名认证
    public boolean hasIdCard = false;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.llContent)
    public LinearLayout llContent;
    @BindView(R.id.ll_idcard)
    public LinearLayout ll_idcard;
    @BindView(R.id.tv_isidcard)
    public TextView tv_isidcard;
    @BindView(R.id.tvSports)
    public TextView tvSports;

    /**
     * Null until the first successful load. While it is null, the llGoto tap reloads instead of
     * navigating.
     */
    public UserDetailInfoModel userDetail;

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        commonNavView.initMenu("保存", (v) -> saveUserInfo());
        // Retry from the loading layout shows the loading state again and repeats the initial
        // load.
        cardLoadingLayout.setRetryListener((v) -> {
            showLoading();
            loadUserDetail();
        });

        formHelper = new AutoViewController(this, R.id.llContent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The form controller gets the first chance at every result. When it returns false, any
        // RESULT_OK result refreshes the whole screen, which is how changes made on the ID-card or
        // extended-info screens appear here.
        if (formHelper.onActivityResult(requestCode, resultCode, data)) {
        } else {
            if (resultCode == Activity.RESULT_OK) {
                showLoading();
                loadUserDetail();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Views must be bound before initialize, which uses commonNavView. initialize must create
        // formHelper before the load result reaches fillBaseInfo.
        ButterKnife.bind(this);
        initialize();
        showLoading();
        loadUserDetail();
        motionPresenter.registerOnMyMotionsChangeListener(motionChangeListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the form controller. The unregister call mirrors the registration in onCreate, so
        // MotionManager stops holding this activity's listener.
        formHelper.clear();
        motionPresenter.unRegisterOnMyMotionsChangeListener(motionChangeListener);
    }

    @OnClick({R.id.llSports, R.id.llGoto, R.id.ll_idcard})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.llSports:
                startActivity(SportCategoriesManagementActivity.class);
                break;
            case R.id.ll_idcard:
                Intent intent = new Intent(this, IDCardActivity.class);
                // Passes the flag set by updateIdCardState under the key 'IDCard'.
                intent.putExtra("IDCard", hasIdCard);
                startActivityForResult(intent, REQUEST_CODE_ID_CARD);
                break;
            case R.id.llGoto:
                if (userDetail != null) {
                    ArrayList<UserInfoCategoryModel> extendData = userDetail.getExtendInfo();
                    // A null or empty extended list shows a message instead of opening the editor.
                    if (!ListUtil.isNullOrEmpty(extendData)) {
                        Intent gotoIntent = new Intent(this, WriteUserInfoActivity.class);
                        gotoIntent.putParcelableArrayListExtra("extend", extendData);
                        startActivityForResult(gotoIntent, REQUEST_CODE_EXTEND_INFO);
                    } else {
                        showMessage("无数据");
                    }
                } else {
                    showLoading();
                    loadUserDetail();
                }
                break;
        }
    }

    private void loadUserDetail() {
        request(HttpRequester.userApi().getUserDetailInfo(), new ResponseCallback<UserDetailInfoModel>() {
            @Override
            public void onSuccess(UserDetailInfoModel data) {
                userDetail = data;
                showContent();
                fillBaseInfo();
                updateIdCardState(data.getGetUserInfo());
                //设置喜爱的运动
                if(data.getFollowedBall() != null && !ListUtil.isNullOrEmpty(data.getFollowedBall().getItem())){
                    tvSports.setText(data.getFollowedBall().getItem().toString());
                }else {
                    tvSports.setText("");
                }
            }

            @Override
            public void onFailure(Throwable error) {
                showMessage(message);
                showError();
            }
        });
    }

    private void fillBaseInfo() {
        // Returns early if no detail has loaded yet.
        if (userDetail == null) {
            return;
        }
        List<UserInfoCategoryModel> baseInfo = userDetail.getBaseInfo();

        if (!ListUtil.isNullOrEmpty(baseInfo)) {
            // Only the first base-info entry gets the address item injected, and then the whole
            // list is rendered.
            AddressHelper.injectAddressItem(baseInfo.get(0));
            formHelper.render(baseInfo);
        }
    }


    private void saveUserInfo() {
        // An invalid form stops here and no request is sent.
        if (!formHelper.validate()) {
            return;
        }
        Map<String, String> data = formHelper.collectValues();
        showProgressDialog();
        request(HttpRequester.userApi().updateDetailInfo(data), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                dismissProgressDialog();
                showMessage("修改个人信息成功！");
                // UserManager's listeners are notified before the screen closes.
                userPresenter.notifyUserInfoChanged();
                UserInfoActivity.this.finish();
            }

            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }

    public void setSportsText(List<SportCategoryModel> myCategories){
        // Builds '[' followed by the names and then ']'. Since '[' already takes one character, a
        // length above 1 means a name has been appended, so commas fall only between names.
        // Entries flagged isAll are skipped: All, Running, Swim gives '[Running,Swim]', and a null
        // or empty list gives '[]'.
        StringBuilder sb =  new StringBuilder("[");
        if (!ListUtil.isNullOrEmpty(myCategories)) {
            for (SportCategoryModel model : myCategories) {
                if (model.isAll()) {
                    continue;
                }
                if (sb.length() > 1) {
                    sb.append(",");
                }
                sb.append(model.getName());
            }
        }
        sb.append("]");
        // Skips the text update when the view field is null, as it is after unbind.
        if (tvSports != null ) {
            tvSports.setText(sb);
        }
    }

    private void updateIdCardState(IdCardModel card) {

        if (card != null) {
            // The user counts as verified only when both the front and back photo URLs are
            // non-empty. A missing card or either empty URL gives false. The label text is written
            // only in the verified branch; otherwise it keeps whatever it showed before.
            if (TextUtils.isEmpty(card.getId_front_photo_url()) || TextUtil.isEmpty(card.getId_back_photo_url())) {
                hasIdCard = false;
            } else {
                tv_isidcard.setText("已认证");
                hasIdCard = true;
            }
        } else {
            hasIdCard = false;
        }
    }
}
