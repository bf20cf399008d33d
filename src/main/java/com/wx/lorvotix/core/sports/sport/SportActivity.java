/*
 * Runs the live workout screen: it sets up a sport session, mirrors its progress onto the map and
 * the info panel, and speaks progress updates. onCreate binds views, sets up the map and listeners
 * and registers on EventBus; setup then happens at once if SportsManager is ready, or later from
 * InitFinishEvent. initSportInfo reads the session's parameters from the manager's current sport
 * or from the intent, then initViews builds the metronome, beat picker and call listener.
 * resumeOrStartSport resumes an existing sport, or runs a 3-2-1 handler countdown that ends in
 * startSport. EventBus events then drive the screen: status changes drive speech, metronome and
 * upload; time ticks refresh values and spoken goals; upload results show dialogs and finish.
 */
package com.wx.lorvotix.core.sports.sport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.mine.settings.PermissionsActivity;
import com.wx.lorvotix.core.sports.sport.core.UploadSportDataService;
import com.wx.lorvotix.core.sports.sport.event.AddValidPointEvent;
import com.wx.lorvotix.core.sports.sport.event.InitFinishEvent;
import com.wx.lorvotix.core.sports.sport.event.ShowFloatingWindowEvent;
import com.wx.lorvotix.core.sports.sport.event.SportStatusChangeEvent;
import com.wx.lorvotix.core.sports.sport.event.SportStepsChangeEvent;
import com.wx.lorvotix.core.sports.sport.event.TimeIncreaseEvent;
import com.wx.lorvotix.core.sports.sport.event.UploadSportDataEvent;
import com.wx.lorvotix.core.sports.sport.model.BeatPickerModel;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportLocPointModel;
import com.wx.lorvotix.core.sports.sport.model.SportResultModel;
import com.wx.lorvotix.core.sports.sport.model.UploadSportDataModel;
import com.wx.lorvotix.core.sports.sport.view.SportInfoView;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;
import com.wx.lorvotix.weight.dialog.ConfirmRouteDialog;
import com.wx.lorvotix.weight.gdview.SlideUnlockView;
import com.wx.lorvotix.weight.guide.NewbieGuide;
import com.wx.lorvotix.weight.guide.model.GuidePage;
import com.wx.lorvotix.weight.guide.model.HighlightOptions;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import app.permission.PermissionHelper;
import app.sport.metric.SportMetric;
import app.sport.metric.SportType;
import app.sport.metric.TargetType;
import user.sdk.listeners.StageCallback;
import app.sport.monitor.MetronomePlayer;
import app.sport.monitor.SportsManager;
import app.sports.switchtype.util.SportPermissionHelper;
import app.sports.switchtype.util.SportsUtils;
import speech.log.Logger;
import app.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Map work such as setupMap, loadTrack, showGoMarker, addSolidPoint, addDottedPoint,
 * updateLocation and setGesturesEnabled, and the goMarker, hasLocationFix and pointsLoaded fields,
 * are inherited. State is shared between UI callbacks and EventBus subscribers, which all run on
 * the main thread.
 */
public class SportActivity extends SportsBaseMapActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.image_right)
    public ImageView imageRight;
    @BindView(R.id.slideUnlockView)
    public SlideUnlockView slideUnlockView;
    @BindView(R.id.sport_lock_ll)
    public LinearLayout sportLockLl;
    @BindView(R.id.image_setting)
    public ImageView imageSetting;
    @BindView(R.id.sport_gpsStatues_tv)
    public TextView sportGpsStatuesTv;
    @BindView(R.id.sport_statusBar_view)
    public View statusBarView;
    @BindView(R.id.sport_info_view)
    public SportInfoView sportInfoView;
    @BindView(R.id.time_tv)
    public TextView timeTv;

    //倒计时
    @BindView(R.id.time_ll)
    public FrameLayout timeFl;
    @BindView(R.id.sport_map_ll)
    public LinearLayout sportMapLl;
    /**
     * Obtained in initViews and used only for the 100 ms buzz when the slide-unlock completes.
     */
    public Vibrator vibrator;
    /**
     * Created in initViews. Status events and the call listener pause or resume it, and status 3,
     * the picker's cancel button and onDestroy release it. Only onDestroy sets it to null, which
     * is why every use checks for null.
     */
    public MetronomePlayer sportController;
    /**
     * Built once in initBeatPicker. The confirm and cancel buttons and the onCancel control
     * callback check it for null before use.
     */
    public OptionsPickerView<BeatPickerModel> beatPickerView;

    public static final String TAG = "SportActivity";

    /**
     * 运动管理者
     */
    public SportsManager sportManager = getManager(SportsManager.class);
    /**
     * Extra keys written by startSportActivityWithResult. initSportData reads them back only when
     * the manager has no current sport.
     */
    public static final String EXTRA_WEIGHT = "weight";
    public static final String EXTRA_HEIGHT = "height";
    public static final String EXTRA_MOTION_STATUS_ID = "user_motion_status_id";
    public static final String EXTRA_WHAT_TYPE = "whatType";
    public static final String EXTRA_SPORTS_TYPE = "sportsType";
    public static final String EXTRA_SPORT_DATA = "sportData";
    public static final String EXTRA_RESULT_URL = "key_result_url";
    /**
     * Settings key holding the chosen beat value itself, not its index. Zero means nothing is
     * stored, and status 3 writes zero back.
     */
    public static final String KEY_SPORT_BEAT = "key_sport_beat";
    /**
     * initSportData fills these five fields only on the intent path. On the resume path they keep
     * their defaults, and that path never calls startSport, the only place that reads them.
     */
    public String motionStatusId;
    public int weight;
    public double height;
    public TargetType targetType;
    public SportType sportType;
    public String resultUrl;
    /**
     * Request code for the battery-optimization prompt. onActivityResult has no case for it, so
     * its result falls to the default branch.
     */
    public static final int REQUEST_IGNORE_BATTERY = 1002;

    /**
     * 倒数计时动画
     */
    public Animation countDownAnimation;
    public static final int DEFAULT_COUNTDOWN = 1;

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && !isFinishing()) {
                if (msg.arg1 >= 1) {
                    speak(String.valueOf(msg.arg1));
                    timeTv.setText(String.valueOf(msg.arg1));
                    startCountDownAnimation();
                    // Obtains a new message instead of reposting msg, because the Looper recycles
                    // msg after handleMessage returns.
                    Message newMsg = handler.obtainMessage();
                    newMsg.arg1 = msg.arg1 - 1;
                    newMsg.what = 1;
                    handler.sendMessageDelayed(newMsg, 1000);
                } else {
                    setSportRunning(true);
                }
            }
        }
    };
    /**
     * The 16 beats the picker offers, 100 to 250 in steps of 10. Picker option indexes map
     * directly into this array.
     */
    public static final int[] BEAT_VALUES = {100, 110, 120, 130, 140, 150, 160, 170,
            180, 190, 200, 210, 220, 230, 240, 250};
    /**
     * Index into BEAT_VALUES, so 6 maps to 160. initBeatPicker overwrites it when the stored beat
     * matches a table entry, and so does each picker selection.
     */
    public int beatIndex = 6; // 默认对应160的索引
    // 是否已解锁
    public boolean unlocked = true;

    /**
     * Called at the end of setSportRunning, so it runs after both a fresh start and a resume. The
     * steps go in order: the settings-icon guide, then the system battery-optimization prompt on
     * API 23 and above when the app isn't exempt, then the helper's manufacturer dialog, then the
     * runtime sport permissions. The permission callback is empty, so the grant result isn't acted
     * on here.
     */
    private void requestSportPermissions() {
        //引导用户是否打开权限
        showPermissionGuide();
        if (!SportPermissionHelper.isIgnoringBatteryOptimizations(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Exceptions are caught and printed, so a device with no activity for this intent
                // (ActivityNotFoundException) doesn't crash the screen.
                try {
                    Intent intent = new Intent();
                    String packageName = getPackageName();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // This intent action needs the app's own package as a package: URI.
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivityForResult(intent, REQUEST_IGNORE_BATTERY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        SportPermissionHelper
                .showManufacturerPermissionDialog(this);
        //请求运动相关权限
        PermissionHelper.requestSportsPermissions(context, permissionGranted -> {
        }, false);
    }

    /**
     * Builds one picker row per BEAT_VALUES entry and, in the same loop, restores beatIndex from
     * the stored beat. Example: a stored 180 sets beatIndex to 8. A stored value not in the table,
     * including 0, leaves beatIndex as it was.
     */
    private void initBeatPicker() {
        List<BeatPickerModel> mBeatList = new ArrayList<>();
        int beatValue = MyApplicationLike.getInstance().getSettingsMaster().getInt(KEY_SPORT_BEAT, 0);
        for (int i = 0; i < BEAT_VALUES.length; i++) {
            mBeatList.add(new BeatPickerModel(BEAT_VALUES[i]));
            if (beatValue == BEAT_VALUES[i]) {
                beatIndex = i; // 更新 beatIndex
            }
        }
        // On selection, stores the beat value (not the index) and restarts the metronome at that
        // tempo, if it still exists.
        beatPickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                beatIndex = options1;
                MyApplicationLike.getInstance().getSettingsMaster().putInt(KEY_SPORT_BEAT, BEAT_VALUES[beatIndex]);
                if (sportController != null) {
                    sportController.startBeat(SportActivity.this, BEAT_VALUES[beatIndex]);
                }
            }
        })
                .setLayoutRes(R.layout.sports_view_beat_picker, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView cancel = (TextView) v.findViewById(R.id.sport_beat_pickerview_cancel_btn);
                        TextView enter = (TextView) v.findViewById(R.id.sport_beat_pickerview_ok_btn);
                        //屏蔽标题的事件
                        v.findViewById(R.id.sport_beat_pickerview_title_tv).setOnClickListener(v1 -> {
                        });
                        //屏蔽内容区的事件
                        v.findViewById(R.id.sport_beat_pickerview_content_ll).setOnClickListener(v12 -> {
                        });
                        // returnData makes the picker report its current selection to
                        // onOptionsSelect above, so confirming both saves and applies the beat
                        // before the dialog closes.
                        enter.setOnClickListener(v13 -> {
                            if (null != beatPickerView) {
                                beatPickerView.returnData();
                                beatPickerView.dismiss();
                            }
                        });
                        // Cancel releases the metronome rather than keeping the earlier tempo, so
                        // cancelling turns the beat off.
                        cancel.setOnClickListener(v14 -> {
                            if (null != beatPickerView) {
                                beatPickerView.dismiss();
                            }
                            if (sportController != null) {
                                sportController.release();
                            }
                        });

                    }
                })
                .isDialog(true)
                .setOutSideCancelable(false)
                .setDividerColor(Color.parseColor("#E1E1E1"))
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(2.3F)
                .build();
        beatPickerView.setPicker(mBeatList);
    }

    /**
     * Reads sportType, so it must run after initSportData, as initSportInfo guarantees. The spacer
     * view is sized to the real status-bar height so content starts below it.
     */
    private void initViews() {
        tvTitle.setText(sportType.getName());
        ViewGroup.LayoutParams statusBarLayoutParams = statusBarView.getLayoutParams();
        int statusBarHeight = ViewUtil.getStatusBarHeight(this);
        statusBarLayoutParams.height = statusBarHeight;
        statusBarView.setLayoutParams(statusBarLayoutParams);
        slideUnlockView.setMinimumWidth(300);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        sportController = new MetronomePlayer();
        sportController.createPlayer(this);
        initBeatPicker();
        // Registers for call-state changes. onDestroy undoes this with LISTEN_NONE.
        telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (null != telephonyManager) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);// 注册电话监听器
        }
        sportInfoView.setSportType(sportType);
    }

    /**
     * Highlights the settings icon, and tapping the highlight opens PermissionsActivity. The label
     * with setShowCounts(1) limits the guide to a single showing under that label, even though
     * requestSportPermissions calls this on every start or resume.
     */
    private void showPermissionGuide() {
        HighlightOptions options = new HighlightOptions.Builder().setOnClickListener(view ->
                startActivity(PermissionsActivity.class)).build();
        GuidePage guidePage = GuidePage.newInstance().addHighLightWithOptions(imageSetting, options);
        NewbieGuide.with(this)
                .setLabel("设置权限")
                .addGuidePage(guidePage
                        .setEverywhereCancelable(true)
                        .setLayoutRes(R.layout.sports_view_guid))

                .setShowCounts(1)
                .show();
    }

    /**
     * 开始倒数动画
     */
    private void startCountDownAnimation() {
        // Loaded lazily. setSportRunning sets it back to null, so a later countdown loads it
        // afresh.
        if (countDownAnimation == null) {
            countDownAnimation = AnimationUtils.loadAnimation(this, R.anim.count_down_exit);
        }
        // 重置动画并启动
        countDownAnimation.reset();
        timeTv.startAnimation(countDownAnimation);
    }

    /**
     * Wires the three interactive pieces. Panel control callbacks map to manager calls: onStart
     * pauses, onStop stops, onFailure resumes, onSuccess locks the screen and onCancel opens the
     * beat picker. Slot changes call setSportItemType, and the slide-unlock undoes the lock.
     */
    private void setupListeners() {
        // 设置运动信息视图的监听
        sportInfoView.setOnSportControlClickListener(new StageCallback() {
            @Override
            public void onStart() {
                sportManager.pauseSport();
            }

            @Override
            public void onStop() {
                sportManager.stopSport();
            }

            @Override
            public void onSuccess() {
                // Locks the screen: the overlay appears and controls, map gestures and the back
                // key stay disabled until the slider completes.
                sportLockLl.setVisibility(View.VISIBLE);
                setControlsEnabled(false);
            }

            @Override
            public void onFailure() {
                sportManager.resumeSport();
            }

            @Override
            public void onCancel() {
                // Preselects the current beatIndex so the picker opens on the beat in use, not on
                // its last scroll position.
                if (null != beatPickerView){
                    beatPickerView.setSelectOptions(beatIndex);
                    beatPickerView.show();
                }
            }
        });

        sportInfoView.setOnSportItemChangeListener(new SportInfoView.ItemChangeListener() {
            @Override
            public void onMiddleItemChanged(@NonNull SportMetric type) {
                // Slot numbers passed to the manager are 1 primary, 2 left, 3 middle and 4 right.
                // After each change only the affected slot is refreshed from the current sport.
                sportManager.setSportItemType(3, type);
                sportInfoView.setMiddleSportItemValue(sportManager.getCurrentSport());
            }

            @Override
            public void onLeftItemChanged(@NonNull SportMetric type) {
                sportManager.setSportItemType(2, type);
                sportInfoView.setLeftSportItemValue(sportManager.getCurrentSport());
            }

            @Override
            public void onPrimaryItemChanged(@NonNull SportMetric type) {
                sportManager.setSportItemType(1, type);
                sportInfoView.setPrimarySportItemValue(sportManager.getCurrentSport());
            }

            @Override
            public void onRightItemChanged(@NonNull SportMetric type) {
                sportManager.setSportItemType(4, type);
                sportInfoView.setRightSportItemValue(sportManager.getCurrentSport());
            }
        });
        // 设置解锁监听
        slideUnlockView.setOnUnLockListener(new SlideUnlockView.OnUnLockListener() {
            @Override
            public void setUnLocked(boolean locked) {
                // The flag is true once the slide completes. The slider is reset so it is ready
                // for the next lock, then the overlay is hidden and controls are restored.
                if (locked) {
                    vibrator.vibrate(100);
                    slideUnlockView.reset();
                    sportLockLl.setVisibility(View.GONE);
                    setControlsEnabled(true);
                }
            }
        });
    }

    /**
     * Posting with arg1 3 and no delay shows "3" at once. The map container stays hidden until
     * setSportRunning swaps it back.
     */
    private void showCountDown() {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        msg.arg1 = 3;
        handler.sendMessage(msg);
        timeFl.setVisibility(View.VISIBLE);
        sportMapLl.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10234:
                if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
                    EventBus.getDefault().post(new ShowFloatingWindowEvent());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_activity_sport);
        // Views must be bound before setupMap and setupListeners, since both use bound fields.
        ButterKnife.bind(this);
        setupMap(savedInstanceState);
        setupListeners();
        // Registering before the isInitialized check means a manager that finishes initializing
        // after this point still reaches onMessageEvent(InitFinishEvent).
        EventBus.getDefault().register(this);
        if (sportManager.isInitialized()) {
            SportInfoModel sportInfoModel = sportManager.getCurrentSport();
            initSportInfo(sportInfoModel);
            resumeOrStartSport(sportInfoModel);
        } else {
            Logger.info(TAG, "等待运动管理器初始化完成");
        }
    }

    /**
     * The settings icon opens the permission screen, and the right icon toggles the info panel
     * between shown and hidden. setControlsEnabled disables both icons while the screen is locked.
     */
    @OnClick({R.id.image_setting, R.id.image_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_setting:
                startActivity(new Intent(this, PermissionsActivity.class));
                break;
            case R.id.image_right:
                if (sportInfoView.getVisibility() == View.VISIBLE) {
                    sportInfoView.setVisibility(View.GONE);
                } else {
                    sportInfoView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * <p>描述：包装播报进度的方法
     */
    private void notifyProgressByType(@NonNull SportInfoModel sportInfoModel) {
        // Picks the spoken-progress routine from the model's target type. The local targetType
        // hides the field of the same name. A target type with no case here speaks nothing.
        TargetType targetType = TargetType.getInstanceByType(sportInfoModel.getSportsType());
        SportType type = SportType.getInstanceByType(sportInfoModel.getType());
        switch (targetType) {
            case juli:
                notifyDistanceGoal(sportInfoModel, type);
                break;
            case shicahng:
                notifyDurationProgress(sportInfoModel, type);
                break;
            case kaluli:
                notifyKcalProgress(sportInfoModel, type);
                break;
            case ziyou:
                notifyDistanceProgress(sportInfoModel, type);
                break;
        }
    }


    /**
     * <p>描述：通知运动状态
     */
    private void setSportRunning(boolean needShowDialog) {
        // True is the countdown path and starts a new sport with the fields initSportData filled.
        // False is the resume path: it resumes the existing sport and shows a dialog suggesting
        // background-run permission. Both paths then restore the map view and request permissions.
        if (needShowDialog) {
            //倒数完成时开始
            sportManager.startSport(sportType, targetType
                    , motionStatusId, weight, height, resultUrl);
        } else {
            sportManager.resumeSport();
            new ConfirmDialog(this, "提示", "飞跃健身意外中断！请设置后台运行权限，提升记录准确性。",
                    "立即设置", (dialog, which) -> startActivity(PermissionsActivity.class)
            ).show();
        }
        // Drops the finished animation so any later countdown loads a fresh one.
        if (null != countDownAnimation) {
            countDownAnimation.reset();
            countDownAnimation = null;
        }
        timeFl.setVisibility(View.GONE);
        sportMapLl.setVisibility(View.VISIBLE);
        requestSportPermissions();
    }

    @Override
    public void initialize() {
    }

    /**
     * <p>描述：恢复或开始运动状态
     */
    private void resumeOrStartSport(SportInfoModel model) {
        // A non-null current sport means a session already exists, so it is resumed without a
        // countdown. Null means a new session, which the countdown starts.
        if (model != null) {
            setSportRunning(false);
        } else {
            showCountDown();
        }
    }

    /**
     * 设置控件是否禁用
     *
     * @param isEnabled true 表示启用控件，false 表示禁用控件。
     */
    private void setControlsEnabled(boolean isEnabled) {
        // The only writer of unlocked. It is called by the lock overlay, the slide-unlock and
        // status 3, and it covers the icons, the panel controls and map gestures together.
        unlocked = isEnabled;
        imageSetting.setEnabled(isEnabled);
        imageRight.setEnabled(isEnabled);
        sportInfoView.setControlsEnabled(isEnabled);
        setGesturesEnabled(isEnabled); // 地图手势控制
    }

    /**
     * <p>描述：设置运动显示信息
     */
    private void initSportInfo(SportInfoModel model) {
        // Order matters: initSportData sets sportType, which initViews reads for the title and
        // panel.
        initSportData(model);
        initViews();
    }

    /***
     *
     * 开始运动界面
     * @param context  context
     * @param weight   体重
     * @param height   身高
     * @param whatType 运动类型
     * @param sportsType 运动数据类型
     * @param sportData 运动数据
     * @param motionStatusId  接口id
     */
    public static void startSportActivity(Context context, int weight, double height, int whatType, int sportsType, int sportData, String motionStatusId) {
        // Same as startSportActivityWithResult with a null result URL.
        startSportActivityWithResult(context, weight, height, whatType, sportsType, sportData, motionStatusId, null);
    }

    /**
     * whatType becomes the sport type, sportsType the target type and sportData the target value.
     * initSportData reads all of them back only when the manager has no current sport.
     */
    public static void startSportActivityWithResult(Context context, int weight, double height, int whatType, int sportsType, int sportData, String motionStatusId, String resultUrl) {
        Intent intent = new Intent(context, SportActivity.class);
        intent.putExtra(EXTRA_WEIGHT, weight);
        intent.putExtra(EXTRA_MOTION_STATUS_ID, motionStatusId);
        intent.putExtra(EXTRA_WHAT_TYPE, whatType);
        intent.putExtra(EXTRA_SPORTS_TYPE, sportsType);
        intent.putExtra(EXTRA_SPORT_DATA, sportData);
        intent.putExtra(EXTRA_HEIGHT, height);
        intent.putExtra(EXTRA_RESULT_URL, resultUrl);
        context.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown mirrors setup: EventBus, the countdown handler, the panel, the metronome and
        // the call listener.
        EventBus.getDefault().unregister(this);
        if (null != handler) {
            // Removing pending countdown messages stops a countdown still in progress from
            // starting a sport after the screen is gone.
            handler.removeMessages(1);
            handler = null;
        }
        if (null != sportInfoView) {
            sportInfoView.pauseSport();
        }
        if (null != sportController) {
            sportController.release();
            sportController = null;
        }
        if (null != telephonyManager) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
            telephonyManager = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //运动进行中拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            SportInfoModel model = sportManager.getCurrentSport();
            if (model != null && model.isActive()) {
                if (!unlocked) {
                    showToast("请先解锁");

                    return true;
                }
                if (model.getStatus() == 2) {
                    showToast("请先结束运动");
                    return true;
                } else if (model.getStatus() == 1) {
                    showToast("请先点击暂停按钮，结束运动");

                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InitFinishEvent event) {
        Logger.info(TAG, "管理器初始化完成");
        SportInfoModel model = sportManager.getCurrentSport();
        initSportInfo(model);
        resumeOrStartSport(model);
    }

    /**
     * <p>描述：初始化运动从前界面上的参数
     */
    public void initSportData(SportInfoModel model) {
        // With a model, the sport and target come from it and the intent is ignored. Without one,
        // every value comes from the intent, defaulting to weight 60, height 1.6, and type, target
        // type and target value 0.
        if (model != null) {
            sportType = SportType.getInstanceByType(model.getType());
            int targetTimes = model.getSportsType();
            int value = model.getSportData();
            targetType = TargetType.getInstanceByType(targetTimes);
            targetType.setTarget(value);
        } else {
            weight = getIntent().getIntExtra(EXTRA_WEIGHT, 60);
            // 获取身高数据
            Intent intent = getIntent();
            height = intent.getDoubleExtra(EXTRA_HEIGHT, 1.6f);
            motionStatusId = getIntent().getStringExtra(EXTRA_MOTION_STATUS_ID);
            int typeValues = getIntent().getIntExtra(EXTRA_WHAT_TYPE, 0);
            sportType = SportType.getInstanceByType(typeValues);
            int targetValue = getIntent().getIntExtra(EXTRA_SPORTS_TYPE, 0);
            int value = getIntent().getIntExtra(EXTRA_SPORT_DATA, 0);
            resultUrl = getIntent().getStringExtra(EXTRA_RESULT_URL);
            targetType = TargetType
                    .getInstanceByType(targetValue);
            targetType.setTarget(value);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SportStepsChangeEvent event) {
        if (event != null) {
            Logger.debug(TAG, "运动步数改变；Steps=" + event.getSteps());
            sportInfoView.setSportItemValues(sportManager.getCurrentSport());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SportStatusChangeEvent event) {
        if (null == event || null == event.getSportSteps()) {
            return;
        }
        SportInfoModel record = event.getSportSteps();
        //目标运动信息状态修改
        if (null != sportInfoView) {
            sportInfoView.setViewStatus(record.getStatus());
        }
        switch (record.getStatus()) {
            case 1: {
                speak("运动开始");
                if (null != sportInfoView) {
                    sportInfoView.applySportInfoModel(record);
                }
                List<SportLocPointModel> points = record.getMPointList();
                if (null != points && !points.isEmpty()) {
                    // pointsLoaded keeps the stored track from being drawn more than once. The
                    // start marker goes at the first recorded point.
                    if (!pointsLoaded) {
                        loadTrack(points);
                    }
                    showGoMarker(points.get(0));
                }
                if (null != sportController) {
                    sportController.resume();
                }
                break;
            }
            case 2: {
                speak("运动已暂停");
                if (null != sportController) {
                    sportController.pause();
                }
                break;
            }
            case 3: {
                // Storing 0 clears the saved beat. Since 0 matches no table value, initBeatPicker
                // keeps beatIndex at 6 (160) in the next session. The upload is enqueued with flag
                // 1, the flag onMessageEvent(UploadSportDataEvent) reacts to.
                MyApplicationLike.getInstance().getSettingsMaster().putInt(KEY_SPORT_BEAT, 0);
                speak("运动已结束");
                UploadSportDataService.enqueueUpload(this, record, 1);
                setControlsEnabled(false);
                if (null != sportController) {
                    sportController.release();
                }
                break;
            }
        }
    }

    /**
     * Represents the phone state listener for listening to phone call events
     */
    public TelephonyManager telephonyManager;
    /**
     * The null check on sportController covers calls arriving after onDestroy has released it.
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener() {

        /**
         *
         * @param state 当前电话的状态
         * @param incomingNumber 来电号码
         */
        @Override
        public void onCallStateChanged ( int state, String incomingNumber ) {
            super.onCallStateChanged(state, incomingNumber);
            // A ringing call pauses the metronome, and the return to idle resumes it while the
            // workout is running. Off-hook leaves it as it is.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    //恢复节拍
                    SportInfoModel current = sportManager.getCurrentSport();
                    if (sportController != null && current != null && current.getStatus() == 1) {
                        sportController.resume();
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING: //来电响铃
                    //暂停节拍
                    if (sportController != null) {
                        sportController.pause();
                    }
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadSportDataEvent event) {
        if (event == null || event.getUploadSportDataModel() == null) {
            return;
        }
        UploadSportDataModel uploadSportDataModel = event.getUploadSportDataModel();
        SportInfoModel record = uploadSportDataModel.sportInfoModel;
        if (uploadSportDataModel.flag == 1) {
            switch (uploadSportDataModel.uploadStatus) {
                case 0:
                    showToast("已加入到上传队列");
                    showProgressDialog("正在上传运动数据…");
                    break;
                case 1:
                    showToast("开始上传数据");
                    break;
                case 2:
                    dismissProgressDialog();
                    SportResultModel resultModel = uploadSportDataModel.sportsWebUrlResp;
                    if (resultModel != null) {
                        gotoWebView(resultModel.getResultUrl());
                    }
                    finish();
                    break;
                case -1:
                    dismissProgressDialog();
                    showUploadFailedDialog(record);
                    break;

            }
        }
    }

    /**
     * Not cancelable, so the user must pick one. Retrying re-enqueues the same model with flag 1,
     * which leads back through the upload events. Declining closes the screen.
     */
    private void showUploadFailedDialog(SportInfoModel model) {
        ConfirmRouteDialog dialog = new ConfirmRouteDialog(this, "上传失败",
                "运动数据上传失败，是否现在重新上传！", "是", "下次再传",
                (dialog12, which) -> {
                    dismissProgressDialog();
                    UploadSportDataService.enqueueUpload(this, model,
                            1);
                }
                , (dialog1, which) -> {
            dismissProgressDialog();
            finish();
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Carries no extras. If initSportData takes the intent path with this intent, it gets the
     * defaults: weight 60, height 1.6, and type and target 0.
     */
    public static void startSportActivityClearTop(Context context) {
        Intent intent = new Intent(context, SportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeIncreaseEvent event) {
        if (event != null) {
            SportInfoModel model = sportManager.getCurrentSport();
            sportInfoView.setSportItemValues(model);
            if (event.isSaveTime()) {
                notifyProgressByType(model);
            }
        }
    }


    // ------------------------ 播报依赖参数 ------------------------
    // 每公里提醒状态
    public int lastKmReported = 0;
    // 达成目标提醒状态
    public boolean goalCompleteNotified = true;
    // 达成半程目标状态
    public boolean halfGoalNotified = true;

    /**
     * <p>描述：里程推送消息 每公里推送一次
     *
     * @param info  当前运动信息
     * @param type 运动类型
     */
    private void notifyDistanceProgress(SportInfoModel info, SportType type) {
        // Floors the distance to whole kilometres and speaks only when that passes the last
        // reported value. Example: 2350 m gives 2.35 km and currentKm 2; with lastKmReported 1 it
        // speaks and stores 2, and nothing more is said until 3000 m.
        if (info == null || type == null) {
            return;
        }
        double km = info.getDistance_m() / 1000.0;
        int currentKm = (int) Math.floor(km); // 当前大整数公里数，例如 2.5 -> 2
        if (currentKm > lastKmReported) {
            String formattedDuration = SportsUtils.formatDuration(info.getDateTime());
            String message = "你已经" + type.getPlayText()
                    + SportsUtils.roundDouble(km, 2)
                    + "公里，耗时" + formattedDuration + "消耗" + info.getKcal() + "卡路里";
            speak(message);
            lastKmReported = currentKm; // 更新已播报公里数
        }
    }


    /**
     * <p>描述：消耗卡路里
     */
    private void notifyKcalProgress(SportInfoModel info, SportType type) {
        if (info == null || type == null) {
            return;
        }
        // Checks the full goal first, then half the goal, and falls back to the per-kilometre
        // message. At most one message is spoken per call. Example: with a target of 300, the half
        // message comes at 150 kcal and the goal message at 300 kcal.
        int targetKcal = info.getSportData();
        double km = info.getDistance_m() / 1000.0;
        double currentKcal = info.getKcal();
        int duration = info.getDateTime();
        // 达成目标
        if (currentKcal >= targetKcal && goalCompleteNotified) {
            goalCompleteNotified = false;
            String formattedDuration = SportsUtils.formatDuration(duration);
            String message = "你已经" + type.getPlayText()
                    + SportsUtils.roundDouble(km, 2)
                    + "公里，耗时" + formattedDuration + "消耗" + currentKcal + "卡路里，目标已完成";
            speak(message);
            // 半程目标
        } else if (currentKcal >= targetKcal / 2.0 && halfGoalNotified) {
            halfGoalNotified = false;
            String formattedDuration = SportsUtils.formatDuration(duration);
            String message = "你已经" + type.getPlayText()
                    + SportsUtils.roundDouble(km, 2)
                    + "公里，耗时" + formattedDuration + "消耗" + currentKcal + "卡路里，目标已完成一半，继续努力";
            speak(message);
        } else {
            notifyDistanceProgress(info, type);
        }
    }


    /**
     * <p>描述：目标完成时长
     */
    private void notifyDurationProgress(SportInfoModel info, SportType type) {
        if (info == null || type == null) {
            return;
        }
        // The target is in minutes and is compared in seconds. Example: 30 minutes gives 1800 s,
        // so the half message comes at 900 s and the goal message at 1800 s.
        int targetTime = info.getSportData(); // 目标时间（单位：分钟）
        double km = info.getDistance_m() / 1000.0;
        int duration = info.getDateTime(); // 当前运动时长（单位：秒）
        int remain = info.getDateTime();  // 已运动时长（单位：秒）

        int targetTimeInSeconds = targetTime * 60; // 将目标时间转换为秒

        // 到达目标时间
        if (remain >= targetTimeInSeconds && goalCompleteNotified) {
            goalCompleteNotified = false;
            String formattedDuration = SportsUtils.formatDuration(duration);
            String message = "你已经" + type.getPlayText()
                    + SportsUtils.roundDouble(km, 2)
                    + "公里，耗时" + formattedDuration + "目标已完成";
            speak(message);

            // 半程目标
        } else if (duration >= targetTimeInSeconds / 2.0 && halfGoalNotified) {
            halfGoalNotified = false;
            String formattedDuration = SportsUtils.formatDuration(duration);
            String message = "你已经" + type.getPlayText()
                    + SportsUtils.roundDouble(km, 2)
                    + "公里，耗时" + formattedDuration + "目标已完成一半，继续努力";
            speak(message);
        } else {
            notifyDistanceProgress(info, type);
        }
    }


    /**
     * <p>描述：目标完成公里
     */
    private void notifyDistanceGoal(SportInfoModel info, SportType type) {
        if (info == null || type == null) {
            return;
        }
        // The target is in kilometres and is compared with distance_m / 1000. Example: a target of
        // 5 gives the half message at 2.5 km and the goal message at 5 km. Otherwise the
        // per-kilometre message applies.
        int targetDistance = info.getSportData(); // 目标距离（单位：公里）
        double km = info.getDistance_m() / 1000.0;
        // 达成目标
        if (km >= targetDistance && goalCompleteNotified) {
            goalCompleteNotified = false;
            String formattedDuration = SportsUtils.formatDuration(info.getDateTime());
            String message = "你已经" + type.getPlayText()
                    + SportsUtils.roundDouble(km, 2)
                    + "公里，耗时" + formattedDuration + "目标已完成";
            speak(message);
            // 半程目标
        } else if (km >= targetDistance / 2.0 && halfGoalNotified) {
            halfGoalNotified = false;
            String formattedDuration = SportsUtils.formatDuration(info.getDateTime());
            String message = "你已经" + type.getPlayText()
                    + SportsUtils.roundDouble(km, 2)
                    + "公里，耗时" + formattedDuration + "目标已完成一半，继续努力";
            speak(message);
        } else {
            notifyDistanceProgress(info, type);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddValidPointEvent event) {
        if (event == null) {
            return;
        }
        updateLocation(event.getaMapLocation());
        SportLocPointModel point = event.getValidPoint();
        if (point != null) {
            showGoMarker(point);
            if (point.getIs_dot() == 1) {
                addSolidPoint(point);
            } else {
                addDottedPoint(point);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AMapLocation event) {
        // 1.获取定位精度
        if (event != null) {
            int gpsAccuracyStatus = event.getGpsAccuracyStatus();
            switch (gpsAccuracyStatus) {
                case AMapLocation.GPS_ACCURACY_GOOD:
                    sportGpsStatuesTv.setText(getResources().getString(R.string.app_gps_good_statues));
                    break;
                case AMapLocation.GPS_ACCURACY_BAD:
                    sportGpsStatuesTv.setText(getResources().getString(R.string.app_gps_bad_statues));
                    break;
                default:
                    sportGpsStatuesTv.setText(getResources().getString(R.string.app_gps_location_statues));
                    break;
            }
            // 2.第一次或未定位成功时更新位置
            if (goMarker == null || !hasLocationFix) {
                updateLocation(event);
            }
        }
    }
}
