package com.wx.lorvotix.core.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseFragment;
import com.wx.lorvotix.config.Constants;
import com.wx.lorvotix.core.common.notice.YDMessageActivity;
import com.wx.lorvotix.core.common.qrcode.MyCodeActivity;
import com.wx.lorvotix.core.common.search.CommonSearchActivity;
import com.wx.lorvotix.core.dynamic.commom.DynamicCenterActivity;
import com.wx.lorvotix.core.dynamic.team.MyTeamsActivity;
import com.wx.lorvotix.core.mine.coin.MyCoinsActivity;
import com.wx.lorvotix.core.mine.coin.model.CoinsBean;
import com.wx.lorvotix.core.mine.collection.MyCollectionsActivity;
import com.wx.lorvotix.core.mine.feedback.FeedbackActivity;
import com.wx.lorvotix.core.mine.follow.MyFollowsActivity;
import com.wx.lorvotix.core.mine.order.OrderListActivity;
import com.wx.lorvotix.core.mine.settings.SettingActivity;
import com.wx.lorvotix.core.mine.signup.MySignedActivity;
import com.wx.lorvotix.core.sports.moment.SportsMomentNumActivity;
import com.wx.lorvotix.core.user.userinfo.UserInfoActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.timeselector.Utils.TextUtil;
import com.lorvotix.library.util.FileUtil;

import app.message.unread.UnreadChangeListener;
import app.message.unread.UnreadMessageManager;
import app.qrcode.QrCodeUtil;
import user.session.UserManager;

public class MineFragment extends BaseFragment {
    public static final String MATCH_RESULTS_URL = "http://api.app.example/dist/index.html#/Graderfer";
    public static final String DEVICE_URL = "http://api.app.example/Garmin/#/";
    @BindView(R.id.mine_userinfo_view)
    UserInfoView userInfoView;
    @BindView(R.id.mine_admin_miv)
    MineItemView mineAdminMiv;        // 管理员
    @BindView(R.id.mine_medicalReport_miv)
    MineItemView mineMedicalReportMiv;  // 医疗报告
    @BindView(R.id.mine_unread_tv)
    TextView mineUnreadTv;
    private UserManager userManager = getManager(UserManager.class);
    private UnreadMessageManager messageManager = getManager(UnreadMessageManager.class);

    @Override
    public void initialize() {
        userInfoView.setUserInfo(userManager.getUserInfo());
        mineUnreadTv.setVisibility(messageManager.noticeUnread ? View.VISIBLE : View.GONE);

        if (userManager.getUserInfo() != null && userManager.getUserInfo().isDataAdmin())
            mineAdminMiv.setVisibility(View.VISIBLE);
        else
            mineAdminMiv.setVisibility(View.GONE);

        userInfoView.setOnUserInfoClickListener(new UserInfoView.OnUserInfoClickListener() {
            @Override
            public void onUserInfoClick(@Nullable UserHomeInfoModel model) {
                // 点击用户信息模块
                startActivity(UserInfoActivity.class);
            }

            @Override
            public void onAvatarClick(@Nullable UserHomeInfoModel model) {
                // 点击头像
                DynamicCenterActivity.start(getContext(), 4, userManager.getUserId(), "", "");
            }

            @Override
            public void onCoinsClick(@Nullable UserHomeInfoModel model) {
                // 查看点券
                startActivity(MyCoinsActivity.class);
            }

            @Override
            public void onCollectClick(@Nullable UserHomeInfoModel model) {
                // 查看收藏
                startActivity(MyCollectionsActivity.class);
            }

            @Override
            public void onGetCoinsClick(@Nullable UserHomeInfoModel model) {
                // 获取点券
                fetchCoins();
            }

            @Override
            public void onAttentionClick(@Nullable UserHomeInfoModel model) {
                // 点击关注
                startActivity(MyFollowsActivity.class);
            }

            @Override
            public void onUserCodeClick(@Nullable UserHomeInfoModel model) {
                // 二维码
                showMyCode();
            }

            @Override
            public void onTeamClick(@Nullable UserHomeInfoModel model) {
                // 点击我的团队
                startActivity(MyTeamsActivity.class);
            }
        });
    }

    private void fetchCoins() {
        showProgressDialog();
        request(HttpRequester.userApi().getCoins(0), new ResponseCallback<CoinsBean>() {

            @Override
            public void onSuccess(CoinsBean data) {
                showMessage(message);
                dismissProgressDialog();
                if (userInfoView != null)
                    userInfoView.addCoins(data.num);
            }

            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        ButterKnife.bind(this, view);
        initialize();
        fetchUserHomeInfo();

        messageManager.addOnUnreadMessageChangeListener(unreadListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        messageManager.removeOnUnreadMessageChangeListener(unreadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchUserHomeInfo();
    }

    UnreadChangeListener unreadListener = new UnreadChangeListener() {
        @Override
        public void onUnreadChanged() {
            if (mineUnreadTv != null)
                mineUnreadTv.setVisibility(messageManager.noticeUnread ? View.VISIBLE : View.GONE);
        }
    };

    @OnClick({R.id.mine_message_iv, R.id.mine_settings_miv, R.id.mine_search_et, R.id.mine_orders_miv,
            R.id.mine_motion_miv, R.id.mine_cards_miv, R.id.mine_matchRegisters_miv, R.id.mine_matchResults_miv,
            R.id.mine_device_miv, R.id.mine_admin_miv, R.id.mine_medicalReport_miv, R.id.mine_feedback_miv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_message_iv:
                startActivity(YDMessageActivity.class);
                break;
            case R.id.mine_admin_miv:
                // 管理员
                showMessage("暂未开放");
                break;
            case R.id.mine_settings_miv:
                // 设置
                startActivity(SettingActivity.class);
                break;
            case R.id.mine_search_et:
                // 搜索
                CommonSearchActivity.start(getActivity(), "cz");
                break;
            case R.id.mine_orders_miv:
                // 点击订单
                startActivity(OrderListActivity.class);
                break;
            case R.id.mine_motion_miv:
                // 点击运动动态
                startActivity(SportsMomentNumActivity.class);
                break;
            case R.id.mine_matchRegisters_miv:
                // 点击报名
                startActivity(MySignedActivity.class);
                break;
            case R.id.mine_matchResults_miv:
                // 点击比赛成绩
                gotoWebView(MATCH_RESULTS_URL + "?token=" + userManager.getAuthToken());
                break;
            case R.id.mine_device_miv:
                // 点击我的设备
                gotoWebView(DEVICE_URL + "?token=" + userManager.getAuthToken());
                break;
            case R.id.mine_medicalReport_miv:   // 医疗报告
                String url = userInfoView.getMedicalReportUrl();
                if (!TextUtil.isEmpty(url))
                    gotoWebView(url);
                else
                    showMessage("没有数据可以查看");
                break;
            case R.id.mine_feedback_miv:    // 反馈
                startActivity(FeedbackActivity.class);
                break;
        }
    }

    private void fetchUserHomeInfo() {
        request(HttpRequester.userApi().getUserHomeInfo(), new ResponseCallback<UserHomeInfoModel>() {

            @Override
            public void onSuccess(UserHomeInfoModel data) {
                applyUserHomeInfo(data);
                messageManager.setNoticeUnread(data.isUser_notice() > 0);
            }

            @Override
            public void onFailure(Throwable error) {

            }
        });
    }

    private void applyUserHomeInfo(UserHomeInfoModel data) {
        if (data != null && userInfoView != null) {
            userInfoView.setUserInfo(data);

            if (!TextUtils.isEmpty(data.getZhjs()))
                mineMedicalReportMiv.setVisibility(View.VISIBLE);
            else
                mineMedicalReportMiv.setVisibility(View.GONE);
        }
    }

    private void showMyCode() {
        // 本地文件路径
        String filePath = Constants.LOGIN_MEMBER_CODE_NAME + userManager.getUserId();

        if (!FileUtil.isFileExists(filePath)) {
            QrCodeUtil.createAddFriendQr(getActivity(), userManager.getUserId(), filePath);
        }

        Intent intent = new Intent(getActivity(), MyCodeActivity.class);
        intent.putExtra("filePath", Constants.LOGIN_MEMBER_CODE_NAME + userManager.getUserId());
        startActivity(intent);
    }
}
