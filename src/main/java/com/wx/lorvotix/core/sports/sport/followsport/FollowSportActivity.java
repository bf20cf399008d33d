/*
 * Runs a follow-the-route workout screen. It takes the sport type, target and planned route either
 * from the sport already held by SportsManager or from the launch Intent extras. It then draws the
 * route on the map and either counts down 3-2-1 to start a new follow sport or resumes the
 * existing one. From then on, EventBus events for status changes, timer ticks, steps, valid
 * location points and upload progress drive the info view, map track, metronome and spoken
 * prompts. A slide-to-unlock overlay gates the controls through applyLockState, and the back key
 * is held while a sport is active. Setup needs views bound, the map set up and listeners attached
 * before initSportData, which runs in onCreate if the manager is ready and otherwise on
 * InitFinishEvent.
 */
package com.wx.lorvotix.core.sports.sport.followsport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.mine.settings.PermissionsActivity;
import com.wx.lorvotix.core.sports.sport.SportsBaseMapActivity;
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
import com.wx.lorvotix.weight.dialog.ConfirmDialog;
import com.wx.lorvotix.weight.dialog.ConfirmRouteDialog;
import com.wx.lorvotix.weight.gdview.SlideUnlockView;
import com.wx.lorvotix.weight.guide.NewbieGuide;
import com.wx.lorvotix.weight.guide.model.GuidePage;
import com.wx.lorvotix.weight.guide.model.HighlightOptions;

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
 * 跟随路线运动页面
 */
public class FollowSportActivity extends SportsBaseMapActivity {
    /**
     * Tag passed to every Logger call in this class.
     */
    public static final String LOG_TAG = "SportActivity";
    /**
     * Extra keys written by launchWithInfo and read back in the Intent branch of loadSportInfo;
     * the two must stay in step.
     */
    public static final String EXTRA_STATUS_ID = "user_motion_status_id";
    public static final String EXTRA_WEIGHT = "weight";
    public static final String EXTRA_HEIGHT = "height";
    public static final String EXTRA_WHAT_TYPE = "whatType";
    public static final String EXTRA_SPORTS_TYPE = "sportsType";
    public static final String EXTRA_SPORT_DATA = "sportData";
    public static final String EXTRA_FOLLOW_SPORT = "followSport";
    /**
     * Request code for the system screen that asks to exempt the app from battery optimization,
     * started in requestSportPermissions.
     */
    public static final int REQUEST_IGNORE_BATTERY = 1003;
    /**
     * Settings key holding the chosen beat value itself, not its index. It is written on picker
     * selection, reset to 0 when a sport ends, and matched against BEAT_VALUES in initBeatPicker.
     */
    public static final String KEY_SPORT_BEAT = "key_sport_beat";
    /**
     * The what code for the self-reposting countdown message handled by timerHandler.
     */
    public static final int MSG_COUNT_DOWN = 0x01;
    /**
     * Colour for solid track segments in drawSegment; dotted segments are drawn gray instead.
     */
    public static final int LINE_COLOR = Color.parseColor("#64D49C");
    /**
     * Sixteen metronome beats from 100 to 250 in steps of 10; beatIndex and the picker's option
     * index both index this array.
     */
    public static final int[] BEAT_VALUES = new int[]{100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240, 250};
    /**
     * Lock overlay holding the slide-to-unlock control; shown by the onSuccess control callback
     * and hidden again on unlock.
     */
    @BindView(R.id.sport_lock_ll)
    public LinearLayout sportLockLl;
    @BindView(R.id.sport_statusBar_view)
    public View statusBarView;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.image_right)
    public ImageView imageRight;
    @BindView(R.id.image_setting)
    public ImageView imageSetting;
    @BindView(R.id.slideUnlockView)
    public SlideUnlockView slideUnlockView;
    @BindView(R.id.sport_info_view)
    public FollowSportInfoView sportInfoView;
    @BindView(R.id.sport_gpsStatues_tv)
    public TextView sportGpsStatuesTv;
    @BindView(R.id.time_ll)
    public FrameLayout timeFl;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.sport_map_ll)
    public LinearLayout sportMapLl;
    /**
     * Index into BEAT_VALUES; the default 6 selects 160. initBeatPicker replaces it when a cached
     * beat matches, and the picker replaces it on selection.
     */
    public int beatIndex = 6;
    /**
     * Set by loadSportInfo. initViews reads it for the title, so it must be non-null before
     * initViews runs.
     */
    public SportType sportType;
    /**
     * Target type with its target value applied through setTarget in loadSportInfo; passed on to
     * startFollowSport.
     */
    public TargetType sportDataType;
    /**
     * 体重
     */
    public int weight;
    /**
     * 身高
     */
    public double height;
    /**
     * Loaded lazily by playCountDownAnim and set back to null in setSportState once the countdown
     * is over.
     */
    public Animation countDownAnim;
    public Vibrator vibrator;
    /**
     * 跟随运动数据
     */
    public FollowSportInfoModel followSportInfo;
    /**
     * 运动状态ID
     */
    public String statusId;
    /**
     * Drives the start countdown. Each MSG_COUNT_DOWN with arg1 >= 1 speaks and shows that number,
     * then reposts itself with arg1 - 1 after 1000 ms. When arg1 reaches 0, a new sport starts.
     * From startCountDown's arg1 = 3 this shows 3, 2, 1 at 0 s, 1 s and 2 s and starts at 3 s.
     */
    @SuppressLint("HandlerLeak")
    public Handler timerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNT_DOWN: {
                    // Stops the chain once the activity is finishing, so no tick speaks or starts
                    // a sport on a closing screen.
                    if (!isFinishing()) {
                        int count = msg.arg1;
                        if (count >= 1) {
                            speak(String.valueOf(count));
                            timeTv.setText(String.valueOf(count));
                            playCountDownAnim();
                            Message newMsg = timerHandler.obtainMessage();
                            newMsg.arg1 = count - 1;
                            newMsg.what = MSG_COUNT_DOWN;
                            timerHandler.sendMessageDelayed(newMsg, 1000);
                        } else {
                            setSportState(true);
                        }
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
    /**
     * Beat picker built once in initBeatPicker and shown from the onCancel control callback.
     */
    public com.bigkoo.pickerview.view.OptionsPickerView<BeatPickerModel> beatPicker;
    /**
     * Metronome created in initViews. Status events and the phone listener pause, resume or
     * release it, and the picker restarts it at a new beat.
     */
    public MetronomePlayer sportTimer;
    /**
     * Manager that owns the current sport; every read of the current SportInfoModel in this class
     * goes through it.
     */
    public SportsManager sportManager = getManager(SportsManager.class);
    /**
     * The metronome pauses while the phone rings and resumes when the call state returns to idle
     * while the workout is running. Off-hook leaves it unchanged.
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    if (sportTimer != null) {
                        sportTimer.pause();
                    }
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    SportInfoModel current = sportManager.getCurrentSport();
                    if (sportTimer != null && current != null && current.getStatus() == 1) {
                        sportTimer.resume();
                    }
                    break;
            }
        }
    };
    /**
     * Highest whole kilometre already announced. Since it starts at 0, nothing is announced before
     * the first full kilometre.
     */
    public int kmReached = 0;
    /**
     * 为true时允许播报目标完成提示，只触发一次
     */
    public boolean targetReached = true;
    /**
     * Same role as targetReached, but for the half-target prompt. Neither flag is reset anywhere
     * in this class.
     */
    public boolean halfTargetReached = true;
    public TelephonyManager telephonyManager;
    /**
     * Mirrors the last applyLockState call; onKeyDown reads it to refuse back while the controls
     * are locked.
     */
    public boolean unlocked = true;

    /**
     * Empty; all setup happens in onCreate.
     */
    @Override
    public void initialize() {

    }

    /**
     * 开启页面
     *
     * @param context 上下文
     */
    public static void launchSimple(@NonNull Context context) {
        // Starts with no extras. If no sport is current, loadSportInfo then falls back to weight
        // 60, height 1.6, type 0, a null statusId and null route info.
        Intent intent = new Intent(context, FollowSportActivity.class);
        // If an instance is already in the task, CLEAR_TOP removes the activities above it instead
        // of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * 开启页面
     *
     * @param context  上下文
     * @param statusId 运动状态Id
     * @param infoModel 跟随型运动信息
     */
    public static void launchWithInfo(@NonNull Context context, String statusId, FollowSportInfoModel infoModel) {
        // Copies infoModel's fields into separate extras and also parcels the whole model.
        // infoModel must be non-null because its getters are called here.
        Intent intent = new Intent(context, FollowSportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_WEIGHT, infoModel.getWeight());
        intent.putExtra(EXTRA_STATUS_ID, statusId);
        intent.putExtra(EXTRA_WHAT_TYPE, infoModel.getType());
        intent.putExtra(EXTRA_SPORTS_TYPE, infoModel.getSportsType());
        intent.putExtra(EXTRA_SPORT_DATA, infoModel.getSportData());
        intent.putExtra(EXTRA_HEIGHT, infoModel.getHeight());
        intent.putExtra(EXTRA_FOLLOW_SPORT, infoModel);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_activity_followsport);
        // Views must be bound before setupMap and setListeners, since both touch bound views.
        ButterKnife.bind(this);
        setupMap(savedInstanceState);
        setListeners();
        // Registered before the readiness check, so that when the manager is not ready the
        // InitFinishEvent subscriber can run the same initialization later.
        EventBus.getDefault().register(this);
        //获取当前的运动信息
        if (sportManager.isInitialized()) {
            SportInfoModel sportInfo = sportManager.getCurrentSport();
            initSportData(sportInfo);
            initSportState(sportInfo);
        } else {
            Logger.info(LOG_TAG, "等待运动管理器初始化完成");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing pending ticks keeps a queued countdown from calling setSportState after
        // destruction.
        if (timerHandler != null) {
            timerHandler.removeMessages(MSG_COUNT_DOWN);
            timerHandler = null;
        }
        if (sportInfoView != null) {
            sportInfoView.resetProgress();
        }
        if (sportTimer != null) {
            sportTimer.release();
            sportTimer = null;
        }
        if (telephonyManager != null) {
            // LISTEN_NONE detaches the call-state listener registered in initViews before the
            // references are dropped.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            phoneStateListener = null;
            telephonyManager = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 makes a held back key check only once. Status 1 is running and 2 is
        // paused, matching the prompts in the status handler. With no sport or an inactive one,
        // back behaves normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            SportInfoModel sportInfo = sportManager.getCurrentSport();
            if (sportInfo != null && sportInfo.isActive()) {
                if (!unlocked) {
                    showToast("请先解锁");
                    return true;
                }
                if (sportInfo.getStatus() == 2) {
                    showToast("请先结束运动");
                    return true;
                }
                if (sportInfo.getStatus() == 1) {
                    showToast("请先点击暂停按钮，结束运动");
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        // The planned route is drawn here only if loadSportInfo has already filled followSportInfo
        // by the time the map finishes loading.
        if (followSportInfo != null) {
            drawRoute(toLatLngList(followSportInfo.getPoint_list()));
        }
    }


    @OnClick({R.id.image_right, R.id.image_setting})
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
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InitFinishEvent event) {
        // Same initialization as the ready branch of onCreate, run once the manager reports it has
        // finished initializing.
        Logger.info(LOG_TAG, "管理器初始化完成");
        SportInfoModel sportInfo = sportManager.getCurrentSport();
        initSportData(sportInfo);
        initSportState(sportInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10234 is handled, and both OK and CANCELED post
        // ShowFloatingWindowEvent; other results only reach super.
        if (requestCode == 10234) {
            if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                EventBus.getDefault().post(new ShowFloatingWindowEvent());
            }
        }
    }

    /**
     * 运动状态发生变化
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SportStatusChangeEvent event) {
        // Status 1 is running, 2 paused and 3 ended. The button bar follows every status, and each
        // status also drives speech, the metronome and, on end, the upload and lock.
        if (event != null) {
            SportInfoModel infoModel = event.getSportSteps();
            if (infoModel != null) {
                if (sportInfoView != null) {
                    //设置按钮栏状态
                    sportInfoView.setViewStatus(infoModel.getStatus());
                }
                //运动状态
                switch (infoModel.getStatus()) {
                    case 1: {
                        speak("运动开始");
                        //设置信息项类型
                        if (sportInfoView != null) {
                            sportInfoView.setSportItemTypes(infoModel);
                        }
                        //设置起点Marker
                        List<SportLocPointModel> startList = infoModel.getMPointList();
                        if (startList != null && !startList.isEmpty()) {
                            // pointsLoaded keeps an already drawn track from being loaded again
                            // when the status returns to 1, for example after a pause.
                            if (!pointsLoaded) {
                                loadTrack(startList);
                            }
                            // showGoMarker returns early once goMarker exists, so only the first
                            // call places the start marker.
                            showGoMarker(startList.get(0));
                        }
                        if (sportTimer != null) {
                            sportTimer.resume();
                        }
                    }
                    break;
                    case 2: {
                        speak("运动已暂停");
                        if (sportTimer != null) {
                            sportTimer.pause();
                        }
                    }
                    break;
                    case 3: {
                        // Resetting the cached beat to 0 matches no BEAT_VALUES entry, so the next
                        // initBeatPicker keeps the default index 6.
                        MyApplicationLike.getInstance().getSettingsMaster().putInt(KEY_SPORT_BEAT, 0);
                        speak("运动已结束");
                        // Flag 1 is the only flag the UploadSportDataEvent handler reacts to, so
                        // this upload's progress shows on this screen.
                        UploadSportDataService.enqueueUpload(this, infoModel, 1);
                        // Locks the settings button, panel toggle, info controls and map gestures
                        // once the sport has ended.
                        applyLockState(false);
                        if (sportTimer != null) {
                            sportTimer.release();
                        }
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 点定位更新事件
     *
     * @param location 定位更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AMapLocation location) {
        if (location != null) {
            // Accuracy status 1 shows the good-GPS text, 0 the bad-GPS text and any other value
            // the locating text.
            switch (location.getGpsAccuracyStatus()) {
                case 1:
                    sportGpsStatuesTv.setText(getResources().getString(R.string.app_gps_good_statues));
                    break;
                case 0:
                    sportGpsStatuesTv.setText(getResources().getString(R.string.app_gps_bad_statues));
                    break;
                default:
                    sportGpsStatuesTv.setText(getResources().getString(R.string.app_gps_location_statues));
                    break;
            }
            // Raw fixes move the map only while there is no start marker or no location fix yet;
            // after that, AddValidPointEvent drives updateLocation.
            if (goMarker == null || !hasLocationFix) {
                updateLocation(location);
            }
        }
    }

    /**
     * 计时，运动时间
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeIncreaseEvent event) {
        // Each tick refreshes the displayed values from the current sport. When the event asks to
        // save, the spoken progress checks in saveSportProgress also run, and these expect a
        // non-null current sport.
        if (event != null) {
            SportInfoModel infoModel = sportManager.getCurrentSport();
            sportInfoView.setSportItemValues(infoModel);
            if (event.isSaveTime()) {
                saveSportProgress(infoModel);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SportStepsChangeEvent event) {
        // The step count is only logged; the displayed values are re-read from the current sport
        // rather than from the event.
        if (event != null) {
            Logger.debug(LOG_TAG, "运动步数改变；Steps=" + event.getSteps());
            sportInfoView.setSportItemValues(sportManager.getCurrentSport());
        }
    }

    /**
     * 有效定位点事件
     *
     * @param event 事件实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddValidPointEvent event) {
        // Moves the map to the event's location, places the start marker on the first valid point,
        // then adds the point as solid when getIs_dot is 1 and as dotted otherwise.
        if (event == null) {
            return;
        }
        //定位更新
        updateLocation(event.getaMapLocation());

        SportLocPointModel model = event.getValidPoint();
        if (model != null) {
            //绘制起点Marker
            showGoMarker(model);
            if (model.getIs_dot() == 1) {
                addSolidPoint(model);
            } else {
                addDottedPoint(model);
            }
        }
    }

    /**
     * 运行期间，运动结果上传事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadSportDataEvent event) {
        // Reacts only to flag-1 uploads. uploadStatus 0 means queued and shows a progress dialog,
        // 1 means started, 2 means success, which opens the result page and finishes, and -1 means
        // failure, which offers a retry. Any other status is ignored.
        if (event != null && event.getUploadSportDataModel() != null) {
            UploadSportDataModel model = event.getUploadSportDataModel();
            SportInfoModel uploadSportInfo = model.sportInfoModel;
            if (model.flag == 1) {
                switch (model.uploadStatus) {
                    case 1:
                        showToast("开始上传数据");
                        break;
                    case 0:
                        showToast("已加入到上传队列");
                        showProgressDialog("正在上传运动数据…");
                        break;
                    case 2:
                        //上传成功，则打开运动结果页面
                        dismissProgressDialog();
                        SportResultModel resultModel = model.sportsWebUrlResp;
                        // The result page opens only when the response model is present, but the
                        // activity finishes after a successful upload either way.
                        if (resultModel != null) {
                            openWebView(resultModel.getResultUrl(), uploadSportInfo.getServerId());
                        }
                        finish();
                        break;
                    case -1:
                        dismissProgressDialog();
                        showUploadFailDialog(uploadSportInfo);
                        break;
                }
            }
        }
    }

    /**
     * Non-cancelable retry prompt. "是" re-enqueues the same model with flag 1, so its progress
     * comes back through the upload handler; "下次再传" closes the screen without uploading.
     */
    private void showUploadFailDialog(final SportInfoModel model) {
        ConfirmRouteDialog dialog = new ConfirmRouteDialog(this, "上传失败", "运动数据上传失败，是否现在重新上传！", "是", "下次再传", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //重新上传
                dismissProgressDialog();
                UploadSportDataService.enqueueUpload(FollowSportActivity.this, model, 1);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismissProgressDialog();
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows the settings guide, asks for the battery-optimization exemption on API 23+ when the
     * app is not already exempt, shows the manufacturer permission dialog, then requests sports
     * permissions with a callback that ignores the result.
     */
    private void requestSportPermissions() {
        showSettingGuide();
        // 请求忽略电池优化白名单
        if (!SportPermissionHelper.isIgnoringBatteryOptimizations(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Intent intent = new Intent();
                String packageName = getPackageName();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                startActivityForResult(intent, REQUEST_IGNORE_BATTERY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        SportPermissionHelper.showManufacturerPermissionDialog(this);

        PermissionHelper.requestSportsPermissions(context, isAgree -> {
        }, false);
    }

    /**
     * Builds one picker item per BEAT_VALUES entry and points beatIndex at the cached beat. For
     * example, a cached 180 gives index 8, while a cached 0 matches nothing and leaves beatIndex
     * unchanged. On selection the value is cached and the metronome restarts at that beat.
     */
    private void initBeatPicker() {
        List<BeatPickerModel> items = new ArrayList<>();
        int cacheBeat = MyApplicationLike.getInstance().getSettingsMaster().getInt(KEY_SPORT_BEAT, 0);
        for (int i = 0; i < BEAT_VALUES.length; i++) {
            items.add(new BeatPickerModel(BEAT_VALUES[i]));
            if (cacheBeat == BEAT_VALUES[i]) {
                beatIndex = i;
            }
        }
        beatPicker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                beatIndex = option1;
                //缓存选择节拍数
                MyApplicationLike.getInstance().getSettingsMaster().putInt(KEY_SPORT_BEAT, BEAT_VALUES[beatIndex]);
                if (sportTimer != null) {
                    sportTimer.startBeat(FollowSportActivity.this, BEAT_VALUES[beatIndex]);
                }
            }
        }).setLayoutRes(R.layout.sports_view_beat_picker, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View view) {
                TextView cancelBtn = (TextView) view.findViewById(R.id.sport_beat_pickerview_cancel_btn);
                TextView okBtn = (TextView) view.findViewById(R.id.sport_beat_pickerview_ok_btn);
                // The title and content get empty click listeners, which makes them clickable so
                // taps on them are consumed and do nothing.
                View titleTv = view.findViewById(R.id.sport_beat_pickerview_title_tv);
                //点击事件不做处理
                titleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                //内容点击事件不做处理
                View contentLl = view.findViewById(R.id.sport_beat_pickerview_content_ll);
                contentLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (beatPicker != null) {
                            // returnData passes the current wheel position to the
                            // OnOptionsSelectListener above, which caches the beat and restarts
                            // the metronome; then the dialog closes.
                            beatPicker.returnData();
                            beatPicker.dismiss();
                        }
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel also releases the metronome. The field keeps its reference, so
                        // later status events still call into the released player.
                        if (beatPicker != null) {
                            beatPicker.dismiss();
                        }
                        if (sportTimer != null) {
                            sportTimer.release();
                        }
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(false).setDividerColor(Color.parseColor("#E1E1E1")).setItemVisibleCount(7).setLineSpacingMultiplier(2.3f).build();
        beatPicker.setPicker(items);
    }

    private void initViews() {
        // Needs sportType already set by loadSportInfo, which is why initSportData runs
        // loadSportInfo first.
        tvTitle.setText(sportType.getName());

        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = ViewUtil.getStatusBarHeight(FollowSportActivity.this);
        statusBarView.setLayoutParams(layoutParams);
        slideUnlockView.setMinimumWidth(300);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // The metronome, beat picker and call-state listener are all created here, after the sport
        // data is loaded.
        sportTimer = new MetronomePlayer();
        sportTimer.createPlayer(this);
        initBeatPicker();
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            // Call-state updates let the metronome pause on ringing and resume on idle.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        sportInfoView.setSportType(sportType);
    }

    private void showSettingGuide() {
        // Highlights the settings icon, and a tap on the highlight opens PermissionsActivity.
        // NewbieGuide receives the label and a show count of 1 and decides whether the page
        // appears.
        HighlightOptions options0 = new HighlightOptions.Builder()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(FollowSportActivity.this, PermissionsActivity.class));
                    }
                })
                .build();

        GuidePage guidePage = GuidePage.newInstance()
                .addHighLightWithOptions(imageSetting, options0);
        NewbieGuide.with(this)
                .setLabel("设置权限")
                .addGuidePage(guidePage.setEverywhereCancelable(true).setLayoutRes(R.layout.sports_view_guid))
                .setShowCounts(1)
                .show();
    }

    private void playCountDownAnim() {
        if (countDownAnim == null) {
            countDownAnim = AnimationUtils.loadAnimation(this, R.anim.count_down_exit);
        }
        // Resetting before each start lets the same Animation instance replay on every countdown
        // tick.
        countDownAnim.reset();
        timeTv.startAnimation(countDownAnim);
    }

    private void setListeners() {
        // Callback names do not match their effects: onStart pauses, onStop stops, onSuccess shows
        // the lock overlay and locks, onFailure resumes, and onCancel opens the beat picker
        // preselected at beatIndex.
        sportInfoView.setOnSportControlClickListener(new StageCallback() {
            @Override
            public void onStart() {
                //暂停
                sportManager.pauseSport();
            }

            @Override
            public void onStop() {
                //结束
                sportManager.stopSport();
            }

            @Override
            public void onSuccess() {
                //锁屏控件可见
                sportLockLl.setVisibility(View.VISIBLE);
                applyLockState(false);
            }

            @Override
            public void onFailure() {
                //继续
                sportManager.resumeSport();
            }

            @Override
            public void onCancel() {
                //选择节拍
                if (beatPicker != null) {
                    beatPicker.setSelectOptions(beatIndex);
                    beatPicker.show();
                }
            }
        });
        sportInfoView.setOnSportItemChangeListener(new FollowSportInfoView.SportItemChangeListener() {
            @Override
            public void onLeftItemChanged(@NonNull SportMetric metric) {
                // Slot numbers passed to the manager are 1 primary, 2 left, 3 middle and 4 right;
                // after each change only the changed slot is refreshed.
                sportManager.setSportItemType(2, metric);
                sportInfoView.setLeftSportItemValue(sportManager.getCurrentSport());
            }

            @Override
            public void onPrimaryItemChanged(@NonNull SportMetric metric) {
                sportManager.setSportItemType(1, metric);
                sportInfoView.setPrimarySportItemValue(sportManager.getCurrentSport());
            }

            @Override
            public void onMiddleItemChanged(@NonNull SportMetric metric) {
                sportManager.setSportItemType(3, metric);
                sportInfoView.setMiddleSportItemValue(sportManager.getCurrentSport());
            }

            @Override
            public void onRightItemChanged(@NonNull SportMetric metric) {
                sportManager.setSportItemType(4, metric);
                sportInfoView.setRightSportItemValue(sportManager.getCurrentSport());
            }
        });
        slideUnlockView.setOnUnLockListener(new SlideUnlockView.OnUnLockListener() {
            @Override
            public void setUnLocked(boolean unLock) {
                if (unLock) {
                    // A full slide vibrates for 100 ms, resets the slider for the next lock, hides
                    // the overlay and re-enables every control that applyLockState gates.
                    vibrator.vibrate(100);
                    slideUnlockView.reset();
                    sportLockLl.setVisibility(View.GONE);
                    applyLockState(true);
                }
            }
        });
    }

    private void initSportData(SportInfoModel model) {
        // Order matters: loadSportInfo fills sportType, and initViews then reads it.
        loadSportInfo(model);
        initViews();
    }

    private void initSportState(SportInfoModel infoModel) {
        // An existing sport resumes at once with no countdown; with none, the three-second
        // countdown runs and then a new follow sport starts.
        if (infoModel != null) {
            setSportState(false);
        } else {
            startCountDown();
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        Message msg = timerHandler.obtainMessage();
        msg.what = MSG_COUNT_DOWN;
        // With a starting count of 3, the handler shows 3, 2 and 1 before starting the sport.
        msg.arg1 = 3;
        timerHandler.sendMessage(msg);
        // The countdown layer covers the screen and the map is hidden until setSportState swaps
        // them back.
        timeFl.setVisibility(View.VISIBLE);
        sportMapLl.setVisibility(View.GONE);
    }

    /**
     * 设置运动状态
     *
     * @param isStartNew true：开始新增运动
     *                   false：恢复已有的运动
     */
    private void setSportState(boolean isStartNew) {
        // Both paths end by hiding the countdown, showing the map and running requestSportPermissions.
        // Only the resume path shows the background-permission dialog.
        if (isStartNew) {
            //开始运动
            sportManager.startFollowSport(sportType, sportDataType, statusId, weight, height, followSportInfo);
        } else {
            // Resuming tells the manager to continue the stored sport and shows a prompt whose
            // button opens PermissionsActivity. The new-sport branch instead passes the
            // Intent-derived weight, height, statusId and route to startFollowSport.
            sportManager.resumeSport();
            ConfirmDialog dialog = new ConfirmDialog(this, "提示", "晨星健身意外中断！请设置后台运行权限，提升记录准确性。", "立即设置", (dialog1, which) -> {
                startActivity(PermissionsActivity.class);
            });
            dialog.show();
        }
        // Dropping the animation means any later countdown loads it again in playCountDownAnim.
        if (countDownAnim != null) {
            countDownAnim.reset();
            countDownAnim = null;
        }
        timeFl.setVisibility(View.GONE);
        sportMapLl.setVisibility(View.VISIBLE);
        //初始化弹窗
        requestSportPermissions();
    }

    /**
     * 应用解锁状态
     *
     * @param unLocked true：解锁；false：上锁
     */
    private void applyLockState(boolean unLocked) {
        // One flag gates the settings button, panel toggle, info view controls and map gestures,
        // and onKeyDown reads the same field.
        this.unlocked = unLocked;
        imageSetting.setEnabled(unLocked);
        imageRight.setEnabled(unLocked);
        sportInfoView.setControlsEnabled(unLocked);
        setGesturesEnabled(unLocked);
    }


    private void saveSportProgress(@NonNull SportInfoModel model) {
        // The target type comes from getSportsType, and the sport type from getType supplies the
        // spoken verb.
        TargetType targetType = TargetType.getInstanceByType(model.getSportsType());
        SportType sportType = SportType.getInstanceByType(model.getType());
        // shicahng goes to the time check, juli to distance, kaluli to kcal and ziyou to plain
        // per-kilometre prompts; other target types say nothing.
        switch (targetType) {
            case shicahng:
                reportTimeProgress(model, sportType);
                break;
            case juli:
                reportDistanceProgress(model, sportType);
                break;
            case kaluli:
                reportKcalProgress(model, sportType);
                break;
            case ziyou:
                reportKmProgress(model, sportType);
                break;
            default:
                break;
        }
    }

    /**
     * Speaks whenever the floored distance passes a new whole kilometre. For example, 2350 m gives
     * 2.35 km and floor 2; if kmReached is 1, the prompt speaks "2.35公里" and kmReached becomes 2.
     * At 2900 m nothing is spoken until 3000 m.
     */
    private void reportKmProgress(SportInfoModel infoModel, SportType sportType) {
        if (infoModel != null && sportType != null) {
            double distance = infoModel.getDistance_m() / 1000.00;
            int currentKm = (int) Math.floor(distance);
            if (currentKm > kmReached) {
                String time = SportsUtils.formatDuration(infoModel.getDateTime());
                String tipText = "你已经" + sportType.getPlayText() + SportsUtils.roundDouble(distance, 2) + "公里，耗时" + time + "消耗" + infoModel.getKcal() + "卡路里";
                speak(tipText);
                kmReached = currentKm;
            }
        }
    }

    /**
     * The target from getSportData is in minutes and is compared against getDateTime in seconds. A
     * 30-minute target gives the half prompt at 900 s and the full prompt at 1800 s, each guarded
     * by its flag. On a tick where either prompt speaks, the kilometre check is skipped and runs
     * on the next saving tick.
     */
    private void reportTimeProgress(SportInfoModel infoModel, SportType sportType) {
        if (infoModel != null && sportType != null) {
            int targetMinutes = infoModel.getSportData();
            double currentKm = infoModel.getDistance_m() / 1000.00;
            int currentTime = infoModel.getDateTime();
            int currentMinutes = infoModel.getDateTime();
            if (currentMinutes >= targetMinutes * 60 && targetReached) {
                targetReached = false;
                String tipText = "你已经" + sportType.getPlayText() + SportsUtils.roundDouble(currentKm, 2) + "公里，耗时" + SportsUtils.formatDuration(currentTime) + "目标已完成";
                speak(tipText);
            } else if (currentTime >= targetMinutes * 60 / 2.0 && halfTargetReached) {
                halfTargetReached = false;
                String tipText = "你已经" + sportType.getPlayText() + SportsUtils.roundDouble(currentKm, 2) + "公里，耗时" + SportsUtils.formatDuration(currentTime) + "目标已完成一半，继续努力";
                speak(tipText);
            } else {
                //每公里播报
                reportKmProgress(infoModel, sportType);
            }
        }
    }

    /**
     * The target is in kilometres. A target of 5 gives the half prompt at 2.5 km and the full
     * prompt at 5 km. A target of 0 passes the first check at 0 km, so the full prompt speaks on
     * the first saving tick.
     */
    private void reportDistanceProgress(SportInfoModel infoModel, SportType sportType) {
        if (infoModel != null && sportType != null) {
            int targetKm = infoModel.getSportData();
            double currentKm = infoModel.getDistance_m() / 1000.00;
            if (currentKm >= targetKm && targetReached) {
                targetReached = false;
                String tipText = "你已经" + sportType.getPlayText() + SportsUtils.roundDouble(currentKm, 2) + "公里，耗时" + SportsUtils.formatDuration(infoModel.getDateTime()) + "目标已完成";
                speak(tipText);
            } else if (currentKm >= targetKm / 2.0 && halfTargetReached) {
                halfTargetReached = false;
                String tipText = "你已经" + sportType.getPlayText() + SportsUtils.roundDouble(currentKm, 2) + "公里，耗时" + SportsUtils.formatDuration(infoModel.getDateTime()) + "目标已完成一半，继续努力";
                speak(tipText);
            } else {
                //每公里播报
                reportKmProgress(infoModel, sportType);
            }
        }
    }

    /**
     * Same pattern with calories. A target of 300 gives the half prompt at 150 kcal and the full
     * prompt at 300 kcal; the spoken text includes the current kcal, distance and duration.
     */
    private void reportKcalProgress(SportInfoModel infoModel, SportType sportType) {
        if (infoModel != null && sportType != null) {
            int targetKcal = infoModel.getSportData();
            double currentKcal = infoModel.getKcal();
            double currentKm = infoModel.getDistance_m() / 1000.00;
            int currentTime = infoModel.getDateTime();
            if (currentKcal >= targetKcal && targetReached) {
                targetReached = false;
                String tipText = "你已经" + sportType.getPlayText() + SportsUtils.roundDouble(currentKm, 2) + "公里，耗时" + SportsUtils.formatDuration(currentTime) + "消耗" + currentKcal + "卡路里，目标已完成";
                speak(tipText);
            } else if (currentKcal >= targetKcal / 2.0 && halfTargetReached) {
                halfTargetReached = false;
                String tipText = "你已经" + sportType.getPlayText() + SportsUtils.roundDouble(currentKm, 2) + "公里，耗时" + SportsUtils.formatDuration(currentTime) + "消耗" + currentKcal + "卡路里，目标已完成一半，继续努力";
                speak(tipText);
            } else {
                //每公里播报
                reportKmProgress(infoModel, sportType);
            }
        }
    }


    /**
     * With a current sport, the type, target and route come from the model, and weight, height and
     * statusId stay unset; those are only used by startFollowSport, which runs only when there was
     * no current sport. Without one, everything comes from the extras with their defaults.
     */
    public void loadSportInfo(SportInfoModel model) {
        if (model != null) {
            sportType = SportType.getInstanceByType(model.getType());
            int targetType = model.getSportsType();
            int targetData = model.getSportData();
            sportDataType = TargetType.getInstanceByType(targetType);
            // TargetType constants are switched on in saveSportProgress, so it is an enum, and
            // setTarget stores the target on a constant shared by every user of that type.
            sportDataType.setTarget(targetData);
            followSportInfo = model.getFollowSportInfoModel();
        } else {
            Intent intent = getIntent();
            weight = intent.getIntExtra(EXTRA_WEIGHT, 60);
            // The 1.6f default is widened from float to double, so the stored height is that
            // float's value rather than exactly 1.6.
            height = intent.getDoubleExtra(EXTRA_HEIGHT, 1.6f);
            statusId = intent.getStringExtra(EXTRA_STATUS_ID);
            followSportInfo = intent.getParcelableExtra(EXTRA_FOLLOW_SPORT);
            sportType = SportType.getInstanceByType(intent.getIntExtra(EXTRA_WHAT_TYPE, 0));
            int targetType = intent.getIntExtra(EXTRA_SPORTS_TYPE, 0);
            int targetData = intent.getIntExtra(EXTRA_SPORT_DATA, 0);
            sportDataType = TargetType.getInstanceByType(targetType);
            sportDataType.setTarget(targetData);
        }
    }

    @Override
    public void showGoMarker(SportLocPointModel locPointModel) {
        // At most one start marker per screen; later calls return here. A missing map or point
        // also places nothing.
        if (goMarker != null) {
            return;
        }
        if (aMap == null || locPointModel == null) {
            return;
        }
        MarkerOptions options = new MarkerOptions();
        options.draggable(false);
        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.sport_start_icon));
        options.setFlat(true);
        options.visible(true);
        // A flat, non-draggable start icon at the point's lat/lng.
        options.position(new LatLng(locPointModel.lat, locPointModel.lng));
        goMarker = aMap.addMarker(options);
    }

    @Override
    public void drawSegment(@NonNull SportLocPointModel newPoint, boolean dottedLine) {
        PolylineOptions options;
        if (aMap == null) {
            return;
        }
        // A previous point whose point type is not 1 is joined to the new point by a two-point
        // line. Otherwise a one-point polyline begins a fresh stroke, so a type-1 point never
        // connects forward.
        if (lastPoint != null && lastPoint.getPoint_type() != 1) {
            LatLng latLon = new LatLng(lastPoint.getLat(), lastPoint.getLng());
            LatLng newLatlon = new LatLng(newPoint.getLat(), newPoint.getLng());
            // Width 12, geodesic; solid segments use LINE_COLOR and dotted segments gray.
            options = new PolylineOptions().add(latLon, newLatlon).width(12).geodesic(true).color(!dottedLine ? LINE_COLOR : Color.GRAY).setDottedLine(dottedLine);
        } else {
            LatLng newLatlon = new LatLng(newPoint.getLat(), newPoint.getLng());
            options = new PolylineOptions().add(newLatlon).width(12).geodesic(true).color(!dottedLine ? LINE_COLOR : Color.GRAY).setDottedLine(dottedLine);
        }
        aMap.addPolyline(options);
        //更新最后点
        lastPoint = newPoint;
    }

    private void openWebView(String url, String serverId) {
        // Only the URL is passed to gotoWebView.
        gotoWebView(url);
    }

    /**
     * Converts the planned route points to LatLng in their original order for drawRoute.
     */
    private List<LatLng> toLatLngList(List<FollowSportLocPointModel> points) {
        List<LatLng> list = new ArrayList<>();
        for (FollowSportLocPointModel point : points) {
            list.add(new LatLng(point.getLat(), point.getLng()));
        }
        return list;
    }
}
