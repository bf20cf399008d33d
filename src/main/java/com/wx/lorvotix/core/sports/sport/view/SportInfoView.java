/*
 * Shows a running sport session's live numbers, one primary value with its unit and three side
 * items, together with pause, resume, lock, beat and hold-to-finish controls, and forwards user
 * actions to a StageCallback. Tapping a value opens a SportTypeSwitchPopup with a group index (0
 * primary, 1 left, 2 middle, 3 right). The selection comes back through the listener installed by
 * setSportType, which changes that slot's metric and notifies the ItemChangeListener. Finishing
 * needs a long press on the arc: a background thread steps a shared counter every 10 ms and posts
 * to a main-thread Handler, which draws the arc and calls onStop once the counter reaches 100.
 * Views are bound in onFinishInflate, so the view must be inflated from XML before any setter is
 * used.
 */
package com.wx.lorvotix.core.sports.sport.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.weight.gdview.ArcProgress;
import com.wx.lorvotix.weight.gdview.OnTextCenter;

import app.sport.metric.SportMetric;
import app.sports.switchtype.SportTypeSwitchPopup;
import app.sports.switchtype.util.SportsUtils;
import user.sdk.listeners.StageCallback;
import app.sport.metric.SportType;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SportInfoView extends LinearLayout {
    @BindView(R.id.sport_item_left_view)
    public SportItemView sportItemLeftView;
    @BindView(R.id.sport_item_middle_view)
    public SportItemView sportItemMiddleView;
    @BindView(R.id.sport_item_right_view)
    public SportItemView sportItemRightView;
    @BindView(R.id.sport_pause_btn)
    public Button sportPauseBtn;
    @BindView(R.id.sport_start_btn)
    public Button sportStartBtn;
    @BindView(R.id.sport_stop_progress)
    public ArcProgress sportStopProgress;
    @BindView(R.id.sport_control_ll)
    public RelativeLayout sportControlLl;
    @BindView(R.id.sport_primaryDistance_tv)
    public TextView sportPrimaryDistanceTv;
    @BindView(R.id.sport_primaryUnit_tv)
    public TextView sportPrimaryUnitTv;
    @BindView(R.id.sport_lock_ib)
    public View sportLockIb;
    @BindView(R.id.sport_beat_ib)
    public View sportBeatIb;

    /**
     * Receives the control taps. Pause calls onStart, resume calls onFailure, lock calls
     * onSuccess, beat calls onCancel, and a completed hold calls onStop; each call is skipped
     * while this is null.
     */
    public StageCallback controlListener;
    public ItemChangeListener itemChangeListener;
    @NonNull
    public SportMetric primarySportItemType = SportMetric.bushu;
    public static final int MAX_PROGRESS = 100;
    public static final int MSG_PROGRESS = 0x01;
    /**
     * Shared between the countdown thread, which steps it, and the handler, which reads and resets
     * it; atomic because the two run on different threads.
     */
    public AtomicInteger progressCounter = new AtomicInteger(0);
    /**
     * True while the finger holds the arc after a long press; decides whether the thread counts up
     * or back down.
     */
    public AtomicBoolean pressing = new AtomicBoolean(false);
    /**
     * Stop flag for the current countdown run only; startCountdownThread swaps in a new instance,
     * and each CountdownRunnable keeps the one that existed when it was created.
     */
    public AtomicBoolean countdownStopped = new AtomicBoolean(false);
    public SportTypeSwitchPopup sportTypePicker;
    public Thread countdownThread;


    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PROGRESS:
                    sportStopProgress.setProgress(progressCounter.get());
                    // At 0 or below, a released hold has fully unwound, so only the thread is
                    // stopped. At 100 the hold is complete, so the arc and counter are reset
                    // before onStop is called. The ≤0 test also ends a run that started from 0
                    // with pressing false, because the thread stops itself only at exactly 0 or
                    // 100 and would otherwise count on to -1, -2 and so on.
                    if (progressCounter.get() <= 0) {
                        //进度回到 0
                        stopCountdown();
                        applyProcessText(SportInfoView.this, "结束");
                    } else if (progressCounter.get() >= MAX_PROGRESS) {
                        //运动结束
                        sportStopProgress.setProgress(0);
                        progressCounter.set(0);
                        applyProcessText(SportInfoView.this, "结束");
                        stopCountdown();
                        if (controlListener != null) {
                            controlListener.onStop();
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    };

    public SportInfoView(Context context) {
        super(context);
    }

    public SportInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SportInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface ItemChangeListener {
        void onPrimaryItemChanged(@NonNull SportMetric itemType);

        void onLeftItemChanged(@NonNull SportMetric itemType);

        void onMiddleItemChanged(@NonNull SportMetric itemType);

        void onRightItemChanged(@NonNull SportMetric itemType);
    }

    @Override
    public void onFinishInflate() {
        // Binding must come first, because setMax and initStopListeners use sportStopProgress,
        // which is null until bound. A view created only in code never reaches onFinishInflate, so
        // all its bound fields stay null.
        super.onFinishInflate();
        ButterKnife.bind(this);
        sportStopProgress.setMax(MAX_PROGRESS);
        initStopListeners();
    }

    /**
     * Switches the primary metric and shows that metric's default value and unit until the next
     * setPrimarySportItemValue supplies a real value.
     */
    private void setPrimarySportItemType(int type) {
        this.primarySportItemType = SportMetric.getInstanceByType(type);
        this.sportPrimaryDistanceTv.setText(primarySportItemType.getDefaultValue());
        this.sportPrimaryUnitTv.setText(primarySportItemType.getUnit());
    }

    private void setProcessText(String text) {
        if (sportStopProgress != null) {
            // Replaces the text drawn in the arc's centre with white text at size 18; guarded
            // because it may run before binding.
            sportStopProgress.setOnCenterDraw(new OnTextCenter(getResources().getColor(R.color.app_color_ffffff), 18, text));
        }
    }


    @OnClick({R.id.sport_beat_ib, R.id.sport_pause_btn
            , R.id.sport_start_btn, R.id.sport_stop_progress
            , R.id.sport_item_left_view, R.id.sport_item_middle_view
            , R.id.sport_item_right_view, R.id.sport_lock_ib, R.id.sport_primaryDistance_tv})
    public void onViewClicked(View view) {
        // The group index passed to showAtView (0 primary, 1 left, 2 middle, 3 right) is the
        // groupIndex the popup hands back to the listener in setSportType. All four picker cases
        // do nothing until setSportType has created sportTypePicker.
        switch (view.getId()) {
            case R.id.sport_pause_btn:
                //点击暂停运动按钮
                if (controlListener != null) {
                    // Reveals the control area before reporting onStart to the listener.
                    sportControlLl.setVisibility(VISIBLE);
                    controlListener.onStart();
                }
                break;

            case R.id.sport_start_btn:
                //点击恢复运动按钮, 恢复运动场景操作
                if (controlListener != null) {
                    controlListener.onFailure();
                }
                break;

            case R.id.sport_stop_progress:
                //提示长按结束
                MyApplicationLike.getInstance().showToast("长按结束");
                break;

            case R.id.sport_lock_ib:
                //锁屏事件
                if (controlListener != null) {
                    controlListener.onSuccess();
                }

                break;
            case R.id.sport_beat_ib:
                if (controlListener != null) {
                    controlListener.onCancel();
                }

                break;

            case R.id.sport_primaryDistance_tv:
                if (sportTypePicker != null) {
                    // The primary slot passes the text it currently shows, while the side slots
                    // pass their metric's default value.
                    sportTypePicker.showAtView(this,
                            sportPrimaryDistanceTv.getText().toString().trim(),
                            0,
                            primarySportItemType.getType());
                }

                break;

            case R.id.sport_item_left_view:
                SportMetric type = sportItemLeftView.dataType;
                if (sportTypePicker != null) {
                    sportTypePicker.showAtView(this,
                            type.getDefaultValue(),
                            1,
                            type.getType());
                }
                break;

            case R.id.sport_item_middle_view:
                type = sportItemMiddleView.dataType;
                if (sportTypePicker != null) {
                    sportTypePicker.showAtView(this,
                            type.getDefaultValue(),
                            2,
                            type.getType());
                }
                break;

            case R.id.sport_item_right_view:
                type = sportItemRightView.dataType;
                if (sportTypePicker != null) {
                    sportTypePicker.showAtView(this, type.getDefaultValue(),
                            3,
                            type.getType());
                }
                break;
        }
    }

    /**
     * 设置左侧数据项
     *
     * @param model
     */
    public void setLeftSportItemValue(SportInfoModel model) {
        sportItemLeftView.setRealValue(model);
    }

    /**
     * 设置中间数据项
     *
     * @param model
     */
    public void setMiddleSportItemValue(SportInfoModel model) {
        sportItemMiddleView.setRealValue(model);
    }

    public void setOnSportControlClickListener(StageCallback listener) {
        this.controlListener = listener;
    }

    public void setOnSportItemChangeListener(ItemChangeListener listener) {
        this.itemChangeListener = listener;
    }

    /**
     * 设置主数据项
     *
     * @param model
     */
    public void setPrimarySportItemValue(SportInfoModel model) {
        if (model != null) {
            // Formats the model for the current primary metric, so a change of metric shows up on
            // the next update; a null model changes nothing.
            sportPrimaryDistanceTv.setText(SportsUtils.formatSportValue(model, primarySportItemType));
            sportPrimaryUnitTv.setText(primarySportItemType.getUnit());
        }

    }

    /**
     * 设置右侧数据项
     *
     * @param model
     */
    public void setRightSportItemValue(SportInfoModel model) {
        sportItemRightView.setRealValue(model);
    }

    /**
     * 设置运动类型
     *
     * @param sportType
     */
    public void setSportType(@NonNull SportType sportType) {
        // Creates a new popup on each call, replacing the old popup and its listener.
        sportTypePicker = new SportTypeSwitchPopup(getContext(), sportType.getType());
        sportTypePicker.setOnItemSelectListener(new SportTypeSwitchPopup.OnSportTypeSelectListener() {
            @Override
            public void onSportTypeSelect(int groupIndex, int type, TextView dataName, TextView dataUnit) {
                // groupIndex values outside 0 to 3 are ignored.
                switch (groupIndex) {
                    case 0:
                        applyPrimarySportItemType(type);
                        if (itemChangeListener != null)
                            itemChangeListener.onPrimaryItemChanged(getPrimarySportItemType());
                        break;

                    case 1:
                        sportItemLeftView.setType(type);
                        if (itemChangeListener != null)
                            itemChangeListener.onLeftItemChanged(sportItemLeftView.dataType);
                        break;

                    case 2:
                        sportItemMiddleView.setType(type);
                        if (itemChangeListener != null)
                            itemChangeListener.onMiddleItemChanged(sportItemMiddleView.dataType);
                        break;

                    case 3:
                        sportItemRightView.setType(type);
                        if (itemChangeListener != null)
                            itemChangeListener.onRightItemChanged(sportItemRightView.dataType);
                        break;
                }
            }
        });
    }

    /**
     * 设置按钮状态, 运动开始中/结束
     *
     * @param status
     */
    public void setViewStatus(int status) {
        // 1 shows the running controls, 2 shows the stopped controls with the hold-to-finish arc,
        // and any other value leaves visibility unchanged.
        switch (status) {
            case 1://运动 开始
                sportStartBtn.setVisibility(GONE);
                sportPauseBtn.setVisibility(VISIBLE);
                sportStopProgress.setVisibility(INVISIBLE);

                sportLockIb.setVisibility(VISIBLE);
                sportBeatIb.setVisibility(VISIBLE);
                break;

            case 2://运动 停止
                sportPauseBtn.setVisibility(GONE);
                sportStartBtn.setVisibility(VISIBLE);
                sportStopProgress.setVisibility(VISIBLE);

                sportLockIb.setVisibility(GONE);
                sportBeatIb.setVisibility(GONE);
                break;
        }
    }

    private void applyPrimarySportItemType(int type) {
        setPrimarySportItemType(type);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initStopListeners() {
        setProcessText("结束");
        // A long press starts a fresh upward count from 0. The old run is stopped first so that
        // two threads never step the shared counter at the same time.
        sportStopProgress.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                progressCounter.set(0);
                pressing.set(true);
                stopCountdown();
                startCountdown(SportInfoView.this);
                return true;
            }
        });
        sportStopProgress.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On a release before the arc is full, the same counter is counted back down. A
                // hold released after 40 steps unwinds over 40 more 10 ms steps to 0, where the
                // handler stops the run and restores the 结束 text. Returning false passes the event
                // on to the view, so its long-click detection still runs.
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (sportStopProgress.getProgress() < MAX_PROGRESS) {
                        pressing.set(false);
                        stopCountdown();
                        startCountdown(SportInfoView.this);
                    }
                }
                return false;
            }
        });
    }

    private void startCountdownThread() {
        setProcessText("长按");
        // Each run gets a new flag, so a stopCountdown on an older run stays in force and each
        // thread obeys only its own flag. The runnable captures the flag when it is constructed on
        // the next line, so this assignment must come before it.
        countdownStopped = new AtomicBoolean(false);
        countdownThread = new Thread(new CountdownRunnable());
        countdownThread.start();
    }

    /**
     * 设置运动所有位置数据项
     *
     * @param model
     */
    public void setSportItemValues(SportInfoModel model) {
        // A null model leaves all four slots unchanged.
        if (model != null) {
            setPrimarySportItemValue(model);
            setLeftSportItemValue(model);
            setMiddleSportItemValue(model);
            setRightSportItemValue(model);
        }
    }

    private static void startCountdown(SportInfoView sportInfoView) {
        sportInfoView.startCountdownThread();
    }

    /**
     * 停止长按计时并移除待处理的进度消息
     */
    public void pauseSport() {
        stopCountdown();
        // Removing queued MSG_PROGRESS messages stops updates already posted by the stopped thread
        // from redrawing the arc or calling onStop afterwards.
        handler.removeMessages(MSG_PROGRESS);
    }

    public void onSportFinished() {
    }

    public class CountdownRunnable implements Runnable {
        /**
         * Captured once at construction, so a later replacement of countdownStopped does not
         * affect this run.
         */
        private final AtomicBoolean stopped = countdownStopped;

        @Override
        public void run() {
            // Each pass waits 10 ms and moves the counter by one, so a full hold from 0 to 100
            // takes at least 100 × 10 ms = 1 s. The thread stops itself at exactly 0 or 100; the
            // handler's checks cover the other ends.
            while (!stopped.get()) {
                SystemClock.sleep(10);
                if (pressing.get()) {
                    progressCounter.incrementAndGet();
                } else {
                    progressCounter.decrementAndGet();
                }
                handler.sendEmptyMessage(MSG_PROGRESS);
                if (progressCounter.get() == 0 || progressCounter.get() == MAX_PROGRESS) {
                    stopped.set(true);
                }
            }
        }
    }

    public synchronized void stopCountdown() {
        // Only raises the current flag and drops the thread reference without waiting, so the
        // thread may still take one more step and post one more message after this returns.
        this.countdownStopped.set(true);
        countdownThread = null;
    }

    /**
     * 设置长按文本
     *
     * @param processText
     */
    private static void applyProcessText(SportInfoView sportInfoView, String processText) {
        sportInfoView.setProcessText(processText);
    }

    @NonNull
    private SportMetric getPrimarySportItemType() {
        return primarySportItemType;
    }

    public void applySportInfoModel(SportInfoModel sportInfoModel) {
        // Sets the four metrics straight from the model without changing any shown text or
        // notifying itemChangeListener; a null model is ignored.
        if (sportInfoModel != null) {
            primarySportItemType = sportInfoModel.primarySportItemTypeEnum;
            if (sportItemLeftView != null) {
                sportItemLeftView.dataType = sportInfoModel.leftSportItemTypeEnum;
            }
            if (sportItemMiddleView != null) {
                sportItemMiddleView.dataType = sportInfoModel.middleSportItemTypeEnum;
            }
            if (sportItemRightView != null) {
                sportItemRightView.dataType = sportInfoModel.rightSportItemTypeEnum;
            }
        }
    }

    /**
     * 切换禁用状态
     *
     * @param enable
     */
    public void setControlsEnabled(boolean enable) {
        // Enables or disables every bound control and value slot together, including the
        // hold-to-finish arc.
        sportPrimaryDistanceTv.setEnabled(enable);
        sportItemLeftView.setEnabled(enable);
        sportItemMiddleView.setEnabled(enable);
        sportItemRightView.setEnabled(enable);
        sportPauseBtn.setEnabled(enable);
        sportStartBtn.setEnabled(enable);
        sportStopProgress.setEnabled(enable);
        sportLockIb.setEnabled(enable);
        sportBeatIb.setEnabled(enable);
    }
}
