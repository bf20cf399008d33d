/*
 * Shows one sport type's page: that type's distance total, a chosen target and a start button.
 * onCreate reads the arguments set by newInstance. onCreateView binds the views, fills them by
 * type and fetches the target options. Picking a target goes through SelectSportTargetActivity and
 * comes back in onActivityResult, which stores the choice and updates the display. Starting checks
 * GPS, requests permissions and asks the server to start the sport; when the server returns a
 * status id, the fragment opens SportActivity and finishes the host activity.
 */
package com.wx.lorvotix.core.sports.sporttarget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lihang.ShadowLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingFragment;
import com.wx.lorvotix.core.sports.SportHomeDataModel;
import com.wx.lorvotix.core.sports.SportsStartBean;
import com.wx.lorvotix.core.sports.sport.SportActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.dialog.ConfirmRouteDialog;

import location.GpsChecker;
import location.LocationManager;
import app.permission.PermissionHelper;
import app.sport.metric.SportType;
import app.sport.metric.TargetType;

import java.util.Objects;

/**
 * 运动目标碎片
 */
public class SportTargetFragment extends BaseLoadingFragment {

    /**
     * Argument keys written by newInstance and read in onCreate.
     */
    public static final String SPORT_TYPE_KEY = "key_sport_type";
    public static final String HOME_DATA_KEY = "key_home_data";
    /**
     * The two request codes let onActivityResult tell a return from GPS settings apart from the
     * target picker's result.
     */
    public static final int GPS_SETTINGS_REQUEST_CODE = 112;
    public static final int SPORT_TARGET_REQUEST_CODE = 113;

    // UI组件
    @BindView(R.id.sport_distance_tv)
    public TextView sportDistanceTv;
    @BindView(R.id.select_target_sl)
    public ShadowLayout selectTargetSl;
    @BindView(R.id.start_sport_btn)
    public ImageButton startSportBtn;
    @BindView(R.id.sport_unit_tv)
    public TextView sportUnitTv;
    @BindView(R.id.select_target_tv)
    public TextView selectTargetTv;
    @BindView(R.id.sport_distance_ll)
    public LinearLayout sportDistanceLl;
    @BindView(R.id.sport_target_tv)
    public TextView sportTargetTv;
    @BindView(R.id.sport_target_unit_tv)
    public TextView sportTargetUnitTv;
    @BindView(R.id.sport_target_hint_tv)
    public TextView sportTargetHintTv;
    @BindView(R.id.sport_target_ll)
    public LinearLayout sportTargetLl;

    // 数据
    public SportHomeDataModel homeData;
    public SportType sportType;
    /**
     * Target options from loadGoData; null until that request succeeds, and passed as is to the
     * picker.
     */
    public AllSportTargetModel targetModel;
    /**
     * Index of the picked target from the picker's result; -1 means none is picked, which
     * startSport turns into ziyou.
     */
    public int selectedPosition = -1;
    /**
     * The picker opens on juli; a sport started before a target is picked runs as ziyou.
     */
    public TargetType sportTarget = TargetType.juli;

    public static SportTargetFragment newInstance(SportType sportType, SportHomeDataModel homeData) {
        SportTargetFragment fragment = new SportTargetFragment();
        Bundle args = new Bundle();
        // The type is stored as its int code and turned back into a SportType in onCreate through
        // SportType.getInstanceByType.
        args.putInt(SPORT_TYPE_KEY, sportType.getType());
        args.putParcelable(HOME_DATA_KEY, homeData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to paobu both when there are no arguments and when the key is missing.
        sportType = getArguments() != null ?
                SportType.getInstanceByType(getArguments().getInt(SPORT_TYPE_KEY, SportType.paobu.getType())) :
                SportType.paobu;
        homeData = getArguments() != null ? getArguments().getParcelable(HOME_DATA_KEY) : null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sports_fragment_sporttarget, container, false);
        // Binding must come before initialize, which writes to the bound views; the options
        // request in loadGoData is sent after showContent.
        ButterKnife.bind(this, view);
        initialize();
        showContent();
        loadGoData();
        return view;
    }

    /**
     * 初始化界面
     */
    @Override
    public void initialize() {
        // 根据运动类型显示距离
        switch (sportType) {
            // For paobu, tubu and qixing the target picker is shown and the distance comes from
            // the matching homeData total; for example, tubu shows getWalkDistance().
            case paobu:
                selectTargetSl.setVisibility(View.VISIBLE);
                sportDistanceTv.setText(String.valueOf(homeData.getRunDistance()));
                break;
            case tubu:
                selectTargetSl.setVisibility(View.VISIBLE);
                sportDistanceTv.setText(String.valueOf(homeData.getWalkDistance()));
                break;
            case qixing:
                selectTargetSl.setVisibility(View.VISIBLE);
                sportDistanceTv.setText(String.valueOf(homeData.getRidDistance()));
                break;
            default:
                // Any other type hides the picker with INVISIBLE, which keeps its space in the
                // layout, and shows 0.0 as the distance.
                selectTargetSl.setVisibility(View.INVISIBLE);
                sportDistanceTv.setText(String.valueOf(0.0));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The sport start is retried when GPS is on after returning from settings.
        if (requestCode == GPS_SETTINGS_REQUEST_CODE) {
            // 从GPS设置返回，重新检查GPS状态
            if (GpsChecker.isGpsEnabled(getContext())) {
                // If GPS is still off, nothing happens here and the screen stays as it is until
                // start is tapped again.
                checkGpsThenStart();
            }
        } else if (SPORT_TARGET_REQUEST_CODE == requestCode) {
            // A cancelled picker, or one that returns no data, leaves the previous target and
            // position unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A missing position extra gives -1, so startSport will still run the sport as
                // ziyou.
                selectedPosition = data.getIntExtra("key_sport_selected_position", -1);
                sportTarget = (TargetType) data.getSerializableExtra("key_sport_target");
                // A result with no target extra falls back to ziyou, which updateTargetDisplay
                // shows as the distance row.
                if (null == sportTarget) {
                    sportTarget = TargetType.ziyou;
                }

                // 更新UI显示
                updateTargetDisplay(sportTarget);
            }
        }
    }

    /**
     * 点击事件处理
     */
    @OnClick({R.id.start_sport_btn, R.id.select_target_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_sport_btn:
                // 先检查GPS，然后根据需要获取权限
                checkGpsThenStart();
                break;

            case R.id.select_target_tv:
                // The picker receives the current type, target, options and position, so the
                // current choice goes with it; its result comes back under
                // SPORT_TARGET_REQUEST_CODE.
                startActivityForResult(
                        SelectSportTargetActivity.createIntent(getContext(), sportType, sportTarget, targetModel, selectedPosition),
                        SPORT_TARGET_REQUEST_CODE
                );
                // The transition override must follow startActivityForResult to apply to that
                // launch; requireNonNull throws if the fragment is no longer attached.
                Objects.requireNonNull(getActivity())
                        .overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
        }
    }

    private void loadGoData() {
        // Fetches the target options for this sport type by its int code.
        request(
                HttpRequester.sportsApi().getGoData(sportType.getType()),
                new ResponseCallback<AllSportTargetModel>() {
                    @Override
                    public void onSuccess(AllSportTargetModel data) {
                        targetModel = data;
                    }

                    // A failure leaves targetModel as it was, which is null if no earlier load
                    // succeeded.
                    @Override
                    public void onFailure(Throwable e) {
                    }
                }
        );
    }

    /**
     * 检查GPS并开始运动
     */
    private void checkGpsThenStart() {
        // 先检查GPS是否开启
        if (!GpsChecker.isGpsEnabled(getContext())) {
            // GPS未开启，弹出设置引导对话框
            showGpsDialog();
            // Returning here means permissions are requested only once GPS is on; the settings
            // round trip comes back in through onActivityResult.
            return;
        }

        // GPS已开启，申请权限
        PermissionHelper.requestSportsPermissions(
                getContext(),
                (granted) -> {
                    if (granted) {
                        // 权限申请成功，开始运动
                        startSport();
                    } else {
                        // 权限被拒绝也继续开始运动
                        startSport();
                    }
                },
                true
        );
    }

    /**
     * 提示GPS设置
     */
    private void showGpsDialog() {
        ConfirmRouteDialog gpsDialog = new ConfirmRouteDialog(getContext(),
                "GPS未开启,是否前往打开GPS？", (dialog, which) -> {
            dialog.dismiss();

            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Launching from the fragment sends the result to this fragment's onActivityResult
            // with GPS_SETTINGS_REQUEST_CODE.
            startActivityForResult(intent, GPS_SETTINGS_REQUEST_CODE);
        }
        );
        gpsDialog.show();
    }

    /**
     * 开始运动
     */
    private void startSport() {
        // With no target picked the screen shows none, so the sport runs without one.
        if (selectedPosition < 0) {
            sportTarget = TargetType.ziyou;
        }
        // Both callbacks dismiss the progress dialog, so it closes whatever the request's outcome.
        showProgressDialog();
        // Location is read from the LocationManager singleton at this moment. Only the argument
        // matching sportTarget carries its target and the other two are 0: shicahng with a target
        // of 30 sends 0.0, 30 and 0, and ziyou sends all zeros.
        request(
                HttpRequester.sportsApi().startSport(
                        sportType.getType(),
                        LocationManager.getInstance().getLatitude(),
                        LocationManager.getInstance().getLongitude(),
                        (double) (sportTarget == TargetType.juli ? sportTarget.getTarget() : 0),
                        sportTarget == TargetType.shicahng ? sportTarget.getTarget() : 0,
                        sportTarget == TargetType.kaluli ? sportTarget.getTarget() : 0
                ),
                new ResponseCallback<SportsStartBean>() {
                    @Override
                    public void onSuccess(SportsStartBean data) {
                        dismissProgressDialog();
                        String userMotionStatusId = data.getUser_motion_status_id();
                        String weight = data.getWeight();
                        // An answer without a status id counts as a failure: message is shown, or
                        // a default text when message is empty.
                        if (TextUtils.isEmpty(userMotionStatusId)) {
                            if (TextUtils.isEmpty(message)) {
                                message = "运动状态初始化失败，请重新开始";
                            }
                            showToast(message);
                        } else {
                            // Weight arrives as a string and height as a double; openSportActivity
                            // converts the weight.
                            openSportActivity(userMotionStatusId, weight, data.getHeight());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissProgressDialog();
                        // A failure only shows message and leaves the fragment open.
                        showToast(message);
                    }
                }
        );
    }

    /**
     * 打开运动主界面
     */
    private void openSportActivity(String userMotionStatusId, String weightStr, double height) {
        // A weight that does not parse as a number is passed on as 0. A decimal weight is rounded.
        int weight = 0;
        try {
            // For example, "72.6" gives 73, while "abc" throws and leaves the weight at 0.
            weight = (int) Math.round(Double.parseDouble(weightStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The target passed is sportTarget's type and amount, which is ziyou when no target was
        // picked.
        SportActivity.startSportActivity(
                getContext(),
                weight,
                height,
                sportType.getType(),
                sportTarget.getTargetType(),
                sportTarget.getTarget(),
                userMotionStatusId);
        getActivity().overridePendingTransition(R.anim.anim_top_bottom_show, R.anim.anim_bottom_top_hide);
        // Finishing the host activity removes the target screen from the back stack, so leaving
        // SportActivity does not return here.
        getActivity().finish();
    }

    /**
     * 更新运动目标显示
     */
    private void updateTargetDisplay(TargetType targetType) {
        // The hint is set for every target type, ziyou included.
        sportTargetHintTv.setText(targetType.getHint());
        // 更新目标表示
        switch (targetType) {
            // These three types carry an amount: the target row shows it with its unit and the
            // distance row is hidden; for example, juli shows getTarget() and getUnit().
            case juli:
            case shicahng:
            case kaluli:
                sportTargetLl.setVisibility(View.VISIBLE);
                sportDistanceLl.setVisibility(View.GONE);
                sportTargetTv.setText(String.valueOf(targetType.getTarget()));
                sportTargetUnitTv.setText(targetType.getUnit());
                break;
            default:
                // Any other type, such as ziyou, hides the target row and shows the distance total
                // again.
                sportTargetLl.setVisibility(View.GONE);
                sportDistanceLl.setVisibility(View.VISIBLE);
                break;
        }
    }
}
