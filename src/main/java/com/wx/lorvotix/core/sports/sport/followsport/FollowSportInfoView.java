/*
 * Shows a running sport's primary metric with three smaller metric items and the control buttons,
 * and turns a press-and-hold on the arc progress into a stop action. ButterKnife binds the views
 * in onFinishInflate. Item clicks open the metric selector only after setSportType has built it,
 * and a selection comes back through setPrimarySportItemType or SportItemView.setType and goes out
 * to SportItemChangeListener. The hold gesture runs a ProgressTicker thread that moves
 * progressCounter up while held and down after release, and posts each step to progressHandler.
 * progressCounter, pressedFlag and stopFlag are shared between that thread and the UI side, and
 * ticker steps and stopProgressThread both lock on the view itself.
 */
package com.wx.lorvotix.core.sports.sport.followsport;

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
import com.wx.lorvotix.core.sports.sport.view.SportItemView;
import com.wx.lorvotix.weight.gdview.ArcProgress;
import com.wx.lorvotix.weight.gdview.OnTextCenter;

import app.sport.metric.SportMetric;
import app.sport.metric.SportType;
import app.sports.switchtype.SportTypeSwitchPopup;
import user.sdk.listeners.StageCallback;
import app.sports.switchtype.util.SportsUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class FollowSportInfoView extends LinearLayout {
    /**
     * Full scale of the hold gesture: with a 10 ms sleep per ticker step, counting from 0 to 100
     * takes at least 100 × 10 ms = 1 s of holding after the long press fires.
     */
    public static final int MAX_PROGRESS = 100;
    /**
     * The only message code progressHandler acts on; resetProgress removes pending messages by
     * this code.
     */
    public static final int MSG_PROGRESS = 1;
    @BindView(R.id.sport_primaryDistance_tv)
    public TextView sportPrimaryDistanceTv;
    @BindView(R.id.sport_primaryUnit_tv)
    public TextView sportPrimaryUnitTv;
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
    @BindView(R.id.sport_lock_ib)
    public View sportLockIb;
    @BindView(R.id.sport_beat_ib)
    public View sportBeatIb;
    @BindView(R.id.sport_control_ll)
    public RelativeLayout sportControlLl;

    /**
     * Metric shown in the primary text; it starts as bushu and is replaced by a selector choice or
     * by setSportItemTypes.
     */
    @NonNull
    public SportMetric primarySportType = SportMetric.bushu;
    /**
     * Null until setSportType runs; onViewClicked opens nothing while it is null.
     */
    public SportTypeSwitchPopup sportTypeSelector;
    /**
     * Hold progress: the ticker thread steps it, and progressHandler reads it and resets it at
     * full scale; the arc's range is 0 to MAX_PROGRESS.
     */
    public AtomicInteger progressCounter = new AtomicInteger(0);
    /**
     * Direction of the ticker: true after a long press, so it counts up; false after release, so
     * it counts down.
     */
    public AtomicBoolean pressedFlag = new AtomicBoolean(false);
    /**
     * Stop signal of the newest ticker; each ProgressTicker keeps the flag that was current when
     * it was built.
     */
    public AtomicBoolean stopFlag = new AtomicBoolean(false);
    public Thread progressThread;
    @SuppressLint("HandlerLeak")
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_PROGRESS) {
                sportStopProgress.setProgress(progressCounter.get());
                // Counted back down after an early release: stop the ticker and restore the center
                // text without firing onStop. A tap released at 0 starts a countdown that reaches
                // -1, and this <= 0 test is what stops it.
                if (progressCounter.get() <= 0) {
                    stopProgressThread();
                    setProcessText("\u7ed3\u675f");
                } else if (progressCounter.get() >= MAX_PROGRESS) {
                    sportStopProgress.setProgress(0);
                    progressCounter.set(0);
                    setProcessText("\u7ed3\u675f");
                    stopProgressThread();
                    if (controlListener != null) {
                        controlListener.onStop();
                    }
                }

            }
        }
    };
    @Nullable
    public StageCallback controlListener;
    @Nullable
    public SportItemChangeListener itemChangeListener;

    public FollowSportInfoView(Context context) {
        super(context);
    }

    public FollowSportInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowSportInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Maps a selector id to a SportMetric and shows that metric's default value and unit until
     * setPrimarySportItemValue supplies a real value.
     */
    private void setPrimarySportItemType(int primarySportItem) {
        this.primarySportType = SportMetric.getInstanceByType(primarySportItem);
        sportPrimaryDistanceTv.setText(primarySportType.getDefaultValue());
        sportPrimaryUnitTv.setText(primarySportType.getUnit());
    }

    private void setProcessText(String text) {
        // The binding's unbind sets sportStopProgress to null, so a late call returns without
        // drawing.
        if (sportStopProgress != null) {
            // The text is drawn at the center of the arc in the common button text color at size
            // 15.
            sportStopProgress.setOnCenterDraw(new OnTextCenter(getResources().getColor(R.color.common_btn_text_color), 15, text));
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because setMax and setupProgressTouch below use the bound
        // views.
        ButterKnife.bind(this);
        sportStopProgress.setMax(MAX_PROGRESS);
        setupProgressTouch();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupProgressTouch() {
        setProcessText("\u7ed3\u675f");
        // A long press restarts the count upward from 0 and replaces any ticker that is still
        // counting down.
        sportStopProgress.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                progressCounter.set(0);
                pressedFlag.set(true);
                stopProgressThread();
                startProgress();
                // Returning true consumes the long press, so the release does not also count as a
                // click.
                return true;
            }
        });
        sportStopProgress.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release or cancel before full scale reverses direction: a new ticker counts
                // the current value back down to 0.
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (sportStopProgress.getProgress() < MAX_PROGRESS) {
                        pressedFlag.set(false);
                        stopProgressThread();
                        startProgress();
                    }
                }
                // Returning false leaves the events to the view's own click and long-click
                // handling, which the long-press listener above needs.
                return false;
            }
        });
    }

    /**
     * Both callers call stopProgressThread first. stopFlag is replaced with a fresh flag before the
     * new thread starts so its loop runs while older tickers stay stopped.
     */
    private void startProgress() {
        // This center text stays while the ticker runs, until the handler or resetProgress sets it
        // again.
        setProcessText("\u957f\u6309");
        stopFlag = new AtomicBoolean(false);
        progressThread = new Thread(new ProgressTicker());
        progressThread.start();
    }

    /**
     * Status 1 shows pause, lock and beat and hides the arc; status 2 shows start and the arc and
     * hides lock and beat; any other value changes nothing.
     */
    public void setViewStatus(int mainViewStatus) {
        switch (mainViewStatus) {
            case 1:
                sportStartBtn.setVisibility(GONE);
                sportPauseBtn.setVisibility(VISIBLE);
                sportStopProgress.setVisibility(INVISIBLE);
                sportLockIb.setVisibility(VISIBLE);
                sportBeatIb.setVisibility(VISIBLE);
                break;
            case 2:
                sportPauseBtn.setVisibility(GONE);
                sportStartBtn.setVisibility(VISIBLE);
                sportStopProgress.setVisibility(VISIBLE);
                sportLockIb.setVisibility(GONE);
                sportBeatIb.setVisibility(GONE);
                break;
            default:
                break;

        }
    }


    @OnClick({R.id.sport_primaryDistance_tv, R.id.sport_item_left_view, R.id.sport_item_middle_view, R.id.sport_item_right_view, R.id.sport_pause_btn, R.id.sport_start_btn, R.id.sport_stop_progress, R.id.sport_lock_ib,R.id.sport_beat_ib})
    public void onViewClicked(View view) {
        // The indices 0 to 3 passed to showAtView come back as popupId in the listener built in
        // setSportType, so both places must use the same numbering.
        switch (view.getId()) {
            case R.id.sport_primaryDistance_tv:
                // The primary item passes its current text, while the three smaller items pass
                // their metric's default value.
                if (sportTypeSelector != null)
                    sportTypeSelector.showAtView(this, sportPrimaryDistanceTv.getText().toString().trim(), 0, primarySportType.getType());
                break;
            case R.id.sport_item_left_view:
                SportMetric dataType = sportItemLeftView.dataType;
                if (sportTypeSelector != null)
                    sportTypeSelector.showAtView(this, dataType.getDefaultValue(), 1, dataType.getType());
                break;
            case R.id.sport_item_middle_view:
                dataType = sportItemMiddleView.dataType;
                if (sportTypeSelector != null)
                    sportTypeSelector.showAtView(this, dataType.getDefaultValue(), 2, dataType.getType());
                break;
            case R.id.sport_item_right_view:
                dataType = sportItemRightView.dataType;
                if (sportTypeSelector != null)
                    sportTypeSelector.showAtView(this, dataType.getDefaultValue(), 3, dataType.getType());
                break;
            case R.id.sport_pause_btn:
                if (controlListener != null) {
                    // Reveals the control layout before calling onStart.
                    sportControlLl.setVisibility(VISIBLE);
                    controlListener.onStart();
                }
                break;
            case R.id.sport_start_btn:
                // 点击触发
                if (controlListener != null) {
                    // The start button is reported to the StageCallback as onFailure.
                    controlListener.onFailure();
                }
                break;
            case R.id.sport_stop_progress:
                //  点击
                MyApplicationLike.getInstance().showToast("\u957f\u6309\u7ed3\u675f");
                break;
            case R.id.sport_lock_ib:
                if (controlListener != null) {
                    controlListener.onSuccess();
                }
                break;
            case R.id.sport_beat_ib:
                if (controlListener != null) {
                    controlListener.onCancel();
                }
                break;
            default:
                break;
        }
    }


    public void setOnSportControlClickListener(StageCallback controlListener) {
        this.controlListener = controlListener;
    }

    public void setSportType(@NonNull final SportType sportType) {
        // Each call builds a new selector for the given sport type. Its listener sends popupId 0
        // to the primary metric and 1 to 3 to the left, middle and right items, then reports the
        // new metric.
        sportTypeSelector = new SportTypeSwitchPopup(getContext(), sportType.getType());
        sportTypeSelector.setOnItemSelectListener(new SportTypeSwitchPopup.OnSportTypeSelectListener() {
            @Override
            public void onSportTypeSelect(int popupId, int checkedParamId, TextView sportParamDesc, TextView sportParamValue) {
                switch (popupId) {
                    case 0:
                        setPrimarySportItemType(checkedParamId);
                        if (itemChangeListener != null)
                            itemChangeListener.onPrimaryItemChanged(primarySportType);
                        break;
                    case 1:
                        sportItemLeftView.setType(checkedParamId);
                        if (itemChangeListener != null)
                            itemChangeListener.onLeftItemChanged(sportItemLeftView.dataType);

                        break;
                    case 2:
                        sportItemMiddleView.setType(checkedParamId);
                        if (itemChangeListener != null)
                            itemChangeListener.onMiddleItemChanged(sportItemMiddleView.dataType);
                        break;
                    case 3:
                        sportItemRightView.setType(checkedParamId);
                        if (itemChangeListener != null)
                            itemChangeListener.onRightItemChanged(sportItemRightView.dataType);
                        break;
                    default:
                        break;

                }
            }
        });
    }

    /**
     * Null is ignored; otherwise all four items are refreshed from the same model.
     */
    public void setSportItemValues(@Nullable SportInfoModel sportInfoModel) {
        if (sportInfoModel == null) {
            return;
        }
        setPrimarySportItemValue(sportInfoModel);//头部主Item的值
        setLeftSportItemValue(sportInfoModel);//左sportInfoModel的值
        setMiddleSportItemValue(sportInfoModel);//中sportInfoModel的值
        setRightSportItemValue(sportInfoModel);//右sportInfoModel的值
    }


    public void setPrimarySportItemValue(@Nullable SportInfoModel sportInfoModel) {
        if (sportInfoModel != null) {
            // The value is formatted for the currently selected primary metric, so changing
            // primarySportType changes which model value is shown.
            sportPrimaryDistanceTv.setText(SportsUtils.formatSportValue(sportInfoModel, primarySportType));
            sportPrimaryUnitTv.setText(primarySportType.getUnit());
        }
    }

    /**
     * This and the two setters below pass the model to their item view with no null check.
     */
    public void setLeftSportItemValue(SportInfoModel sportInfoModel) {
        sportItemLeftView.setRealValue(sportInfoModel);
    }

    public void setMiddleSportItemValue(SportInfoModel sportInfoModel) {
        sportItemMiddleView.setRealValue(sportInfoModel);
    }

    public void setRightSportItemValue(SportInfoModel sportInfoModel) {
        sportItemRightView.setRealValue(sportInfoModel);
    }

    /**
     * 设置各参数项与控制按钮是否可用
     */
    public void setControlsEnabled(boolean isEnable) {
        sportPrimaryDistanceTv.setEnabled(isEnable);
        sportItemLeftView.setEnabled(isEnable);
        sportItemMiddleView.setEnabled(isEnable);
        sportItemRightView.setEnabled(isEnable);
        sportPauseBtn.setEnabled(isEnable);
        sportStartBtn.setEnabled(isEnable);
        sportStopProgress.setEnabled(isEnable);
        sportLockIb.setEnabled(isEnable);
        sportBeatIb.setEnabled(isEnable);

    }

    /**
     * 根据运动数据设置主参数及左中右参数的类型
     */
    public void setSportItemTypes(@Nullable SportInfoModel sportInfoModel) {
        if (sportInfoModel == null) {
            return;
        }
        // Only the types are assigned. The primary text is not rewritten here, and the item views
        // get their dataType fields directly rather than through setType.
        this.primarySportType = sportInfoModel.primarySportItemTypeEnum;
        if (sportItemLeftView != null)
            sportItemLeftView.dataType = sportInfoModel.leftSportItemTypeEnum;
        if (sportItemMiddleView != null)
            sportItemMiddleView.dataType = sportInfoModel.middleSportItemTypeEnum;
        if (sportItemRightView != null)
            sportItemRightView.dataType = sportInfoModel.rightSportItemTypeEnum;
    }


    // 空实现
    public void onProgressComplete() {
    }

    /**
     * Stops any ticker and drops queued progress messages, so a late message cannot redraw old
     * progress, then returns the arc to 0 with the default center text.
     */
    public void resetProgress() {
        stopProgressThread();
        progressCounter.set(0);
        progressHandler.removeMessages(MSG_PROGRESS);
        sportStopProgress.setProgress(0);
        setProcessText("\u7ed3\u675f");
    }

    //数据参数参数变化监听,
    public void setOnSportItemChangeListener(SportItemChangeListener listener) {
        this.itemChangeListener = listener;
    }


    /**
     * One hold run: every 10 ms it moves progressCounter one step in the direction of pressedFlag
     * and posts MSG_PROGRESS. It ends when its own flag is set or when the counter lands exactly
     * on 0 or MAX_PROGRESS.
     */
    public class ProgressTicker implements Runnable {
        /**
         * Captured at construction, after startProgress has installed a fresh flag, so later
         * replacements of stopFlag do not reach this ticker.
         */
        private final AtomicBoolean stop = stopFlag;

        @Override
        public void run() {
            while (!stop.get()) {
                SystemClock.sleep(10L);
                // Locks the same monitor as stopProgressThread, so the flag check and the step
                // happen together with respect to a stop.
                synchronized (FollowSportInfoView.this) {
                    if (stop.get()) {
                        break;
                    }
                    if (pressedFlag.get()) {
                        progressCounter.incrementAndGet();
                    } else {
                        progressCounter.decrementAndGet();
                    }
                    progressHandler.sendEmptyMessage(MSG_PROGRESS);
                }
                // Only exact end values stop the ticker here; any value past an end is left for
                // the handler to stop.
                if (progressCounter.get() == 0 || progressCounter.get() == MAX_PROGRESS) {
                    stop.set(true);

                }
            }
        }
    }

    /**
     * This only signals. A running ticker exits without taking another tick.
     */
    public synchronized void stopProgressThread() {
        stopFlag.set(true);
        // The thread is not joined; it ends on its own after its current sleep.
        progressThread = null;
    }

    /**
     * 运动中item类型变化监听
     */
    public interface SportItemChangeListener {
        /**
         * Each method receives the metric after the view has already applied it.
         */
        void onPrimaryItemChanged(@NonNull SportMetric sportMetric);

        void onLeftItemChanged(@NonNull SportMetric sportMetric);

        void onMiddleItemChanged(@NonNull SportMetric sportMetric);

        void onRightItemChanged(@NonNull SportMetric sportMetric);
    }

}
