/*
 * Holds the single in-memory sport session and moves it through its status values. start must run
 * first: it registers on the event bus and builds the timer and location tracker. init follows and
 * fetches the user manager that the login hooks, queries and session creation use. The public
 * actions set a status, save the session in the background, then post a status-change event, and
 * that event's handler starts or stops the timer and the foreground service. Timer ticks, valid
 * location points and step counts then update the session, and the tick handler saves it every
 * fifth second.
 */
package app.sport.monitor;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.tencent.bugly.crashreport.CrashReport;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.sports.sport.core.CoreService;
import com.wx.lorvotix.core.sports.sport.core.UploadSportDataService;
import com.wx.lorvotix.core.sports.sport.event.AddValidPointEvent;
import com.wx.lorvotix.core.sports.sport.event.InitFinishEvent;
import com.wx.lorvotix.core.sports.sport.event.SportStatusChangeEvent;
import com.wx.lorvotix.core.sports.sport.event.SportStepsChangeEvent;
import com.wx.lorvotix.core.sports.sport.event.TimeIncreaseEvent;
import com.wx.lorvotix.core.sports.sport.event.UpdateNotificationEvent;
import com.wx.lorvotix.core.sports.sport.event.UploadSportDataEvent;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.DeviceSensorStepsModel;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportLocPointModel;
import com.wx.lorvotix.core.sports.sport.model.UploadSportDataModel;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.lifecycle.LifecycleBase;
import app.sport.metric.SportMetric;
import app.sport.metric.SportType;
import app.sport.metric.TargetType;
import common.app.modules.feature.sport.record.tracker.SportDataCleaner;
import app.sports.switchtype.util.QuerySportAsyncTask;
import app.sports.switchtype.util.QueryStoppedSportAsyncTask;
import app.sports.switchtype.util.SaveSportAsyncTask;
import app.sports.switchtype.util.SportsUtils;
import user.session.UserChangeAdapter;
import user.session.UserChangeListener;
import user.session.UserManager;
import speech.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 运动管理器
 */
@SuppressLint("StaticFieldLeak")
public class SportsManager extends LifecycleBase {
    private static final String TAG = "SportsManager";
    /**
     * 当前用户运动信息
     */
    private SportInfoModel currentSport;

    /**
     * 时间增长计时器
     */
    private SportTimer timer;
    /**
     * 位置点收集、运算器
     */
    private LocationTracker pointCollector;

    private UserManager userManager;

    /**
     * Set once a restore query finishes or a session is already loaded, and cleared on logout so
     * the next login restores again. It keeps restoreActiveSport from querying twice.
     */
    private boolean initialized = false;

    /**
     * The subscriber methods below only receive events after this registration. startSportTracking
     * and endSportSession skip the timer and tracker while they are still null.
     */
    @Override
    public void start() {
        EventBus.getDefault().register(this);
        timer = new SportTimer();
        pointCollector = new LocationTracker();
    }

    /**
     * Restores at once when a user is already logged in, and otherwise the login callback does it.
     * userManager, set here, is needed by startSport, startFollowSport and both query tasks.
     */
    @Override
    public void init() {
        super.init();
        userManager = MyApplicationLike.getInstance().getManager(UserManager.class);
        userManager.addUserChangeListener(userListener);
        if (userManager.isLoggedIn()) {
            restoreActiveSport();
        }
    }


    /**
     * Login triggers a restore. Logout clears the initialized flag first, then ends the session
     * through stopSport, which only logs and reports when there is no session.
     */
    private UserChangeListener userListener = new UserChangeAdapter() {
        @Override
        public void onLogin(UserInfo userInfo, LoginInstance loginInstance) {
            restoreActiveSport();
        }

        @Override
        public void onLogout() {
            super.onLogout();
            initialized = false;
            stopSport();
        }
    };


    private void restoreActiveSport() {
        if (initialized) {
            return;
        }
        Logger.i(TAG, "init");
        // A session already in memory counts as restored, so no database query is made.
        if (currentSport != null) {
            initialized = true;
            Logger.w(TAG, "restartActiveSports：当前有正在进行中的运动,不处理");
            return;
        }
        //获取未提交的进行中和可用的运动数据
        new QuerySportAsyncTask() {
            @Override
            public void onPostExecute(SportInfoModel sportInfoModel) {
                super.onPostExecute(sportInfoModel);
                if (sportInfoModel != null) {
                    if (currentSport != null) {
                        Logger.w(TAG, "restartActiveSports：当前有正在进行中的运动,不处理");
                    } else if (sportInfoModel.isActive()) {
                        currentSport = sportInfoModel;
                        resumeSport();
                    } else {
                        Logger.w(TAG, "restartActiveSports查询出来的状态有问题" + sportInfoModel.getStatus());
                    }
                }
                // Reached whether or not a record was found, so every finished query posts the
                // event. Being sticky, the event still reaches subscribers that register later.
                initialized = true;
                EventBus.getDefault().postSticky(new InitFinishEvent());
            }
        }.execute(userManager.getUserId());
    }


    private void startSportTracking() {
        if (timer != null) {
            // The timer resumes from the session's stored seconds, so a restored or resumed
            // session keeps counting from where it left off.
            timer.start(currentSport.getDateTime());
        }
        CoreService.startSportService(MyApplicationLike.getInstance());
    }


    private void endSportSession() {
        Logger.w(TAG, "运动结束管理器销毁");
        // Nulling the session first turns later ticks, location points and step calls into no-ops.
        this.currentSport = null;
        if (timer != null) {
            timer.stop();
        }
        if (pointCollector != null) {
            pointCollector.reset();
        }
        CoreService.stopSportService(MyApplicationLike.getInstance());
    }


    public SportInfoModel getCurrentSport() {
        return currentSport;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * 设置显示的运动项目 1：主项 2：左项 3：中项 4：右项
     */
    public void setSportItemType(int position, @NonNull SportMetric itemModel) {
        if (currentSport == null) {
            return;
        }
        // Positions outside 1 to 4 change nothing and send no notification update. Each case
        // stores both the type code and the metric object, then asks for a notification refresh.
        switch (position) {
            case 1:
                currentSport.setPrimarySportItemType(itemModel.getType());
                currentSport.primarySportItemTypeEnum = itemModel;
                EventBus.getDefault().post(new UpdateNotificationEvent(currentSport));
                break;
            case 2:
                currentSport.setLeftSportItemType(itemModel.getType());
                currentSport.leftSportItemTypeEnum = itemModel;
                EventBus.getDefault().post(new UpdateNotificationEvent(currentSport));
                break;
            case 3:
                currentSport.setMiddleSportItemType(itemModel.getType());
                currentSport.middleSportItemTypeEnum = itemModel;
                EventBus.getDefault().post(new UpdateNotificationEvent(currentSport));
                break;
            case 4:
                currentSport.setRightSportItemType(itemModel.getType());
                currentSport.rightSportItemTypeEnum = itemModel;
                EventBus.getDefault().post(new UpdateNotificationEvent(currentSport));
                break;
        }
    }

    @MainThread
    public void startSport(@NonNull SportType sportType, @NonNull TargetType targetType, String targetId, int targetDuration, double targetDistance, String targetUrl
    ) {
        // An unfinished session is only logged here; the new model simply replaces it.
        if (currentSport != null) {
            Logger.w(TAG, "开始运动时还有未结束的运动");
        }
        currentSport = SportsUtils.createSportInfoModel(sportType, targetType, targetId, targetDuration, targetDistance, userManager.getUserId());
        currentSport.setResultUrl(targetUrl);
        // A zero-step baseline, stamped with the boot-relative clock, is saved together with the
        // new session.
        DeviceSensorStepsModel stepsModel = new DeviceSensorStepsModel();
        stepsModel.setSteps(0);
        stepsModel.setElapsedRealtime(SystemClock.elapsedRealtime());
        new SaveSportAsyncTask(stepsModel, null) {
            @Override
            public void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                // The status change is posted only after the save completes, so the handler acts
                // on a session that is already stored.
                EventBus.getDefault().post(new SportStatusChangeEvent(currentSport));

            }
        }.execute(currentSport);
    }

    /**
     * Priority 1 puts this handler ahead of default-priority main-thread subscribers, so the
     * session is updated before they read it.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddValidPointEvent event) {
        if (event == null) {
            return;
        }
        if (currentSport == null || pointCollector == null) {
            return;
        }
        SportLocPointModel point = event.getValidPoint();
        if (point == null) {
            return;
        }
        Logger.i(TAG, "可信定位回调：" + point.toString());
        // The tracker sees the point before addValidPoint appends it to the session's list.
        pointCollector.onNewPoint(currentSport, point);
        // A failure while appending is reported, and the calorie update below still runs.
        try {
            addValidPoint(point);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        //卡路里
        double tmpDistance = SportsUtils.roundDouble(currentSport.getDistance_m() / 1000d, 2);
        SportType sportType = SportType.getInstanceByType(currentSport.getType());
        double kcal = currentSport.getWeight() * tmpDistance * sportType.getKcal_k();
        currentSport.setKcal(SportsUtils.roundDouble(kcal, 2));
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeIncreaseEvent event) {
        if (event == null) {
            return;
        }
        // Ticks for a missing or inactive session are dropped, so the session stops advancing even
        // if a tick is already queued.
        if (currentSport == null || !currentSport.isActive()) {
            Logger.w(TAG, "当前运动为空或者不是活跃状态");
            return;
        }
        // The session's elapsed seconds take the timer's count directly.
        currentSport.setDateTime(event.getSecond());
        // Every fifth second, as flagged by SportTimer, the notification refreshes and the whole
        // session is saved in the background.
        if (event.isSaveTime()) {
            Logger.i(TAG, "保存一次数据，更新一次通知栏");
            EventBus.getDefault().post(new UpdateNotificationEvent(currentSport));
            new SaveSportAsyncTask().execute(currentSport);
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SportStatusChangeEvent event) {
        if (event == null) {
            return;
        }
        if (currentSport == null) {
            return;
        }
        Logger.i(TAG, "运动状态改变；Status=" + currentSport.getStatus());
        // Status 1 starts the timer and service. Status 2 only stops the timer. Status 3 stops the
        // timer and service, clears the shared sport data and then drops the session. Any other
        // value does nothing.
        switch (currentSport.getStatus()) {
            case 1:
                startSportTracking();
                break;
            case 2:
                if (timer != null) {
                    timer.stop();
                }
                break;
            case 3:
                //结束事件
                if (timer != null) {
                    timer.stop();
                }
                //停止服务
                CoreService.stopSportService(MyApplicationLike.getInstance());
                SportDataCleaner.getInstance().clear();
                endSportSession();
                break;
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadSportDataEvent event) {
        if (event == null || event.getUploadSportDataModel() == null) {
            return;
        }
        UploadSportDataModel uploadSportDataModel = event.getUploadSportDataModel();
        final SportInfoModel sportInfoModel = uploadSportDataModel.sportInfoModel;
        // Only upload status 2 is handled: the session is saved with status 4 and any follow-run
        // result is submitted. Other upload statuses are ignored.
        switch (uploadSportDataModel.uploadStatus) {
            case 2:
                sportInfoModel.setStatus(4);
                new SaveSportAsyncTask().execute(sportInfoModel);
                //请求接口。
                submitFollowSportData(sportInfoModel);
                break;
        }
    }

    /**
     * 将指定的位置点添加进运动点集合，并重新计算详细数据
     */
    private void addValidPoint(@NonNull SportLocPointModel point) {
        if (currentSport == null) {
            return;
        }
        // The highest altitude is raised whenever the point is at or above it, rounded to whole
        // meters.
        double highAltitude = currentSport.getHigh_altitude();
        if (highAltitude <= point.getAltitude()) {
            highAltitude = SportsUtils.roundDouble(point.getAltitude(), 0);
        }
        currentSport.setHigh_altitude(highAltitude);
        double lowAltitude = currentSport.getLow_altitude();
        // A stored lowest altitude of 0 is treated as unset and takes the point's altitude. After
        // that it only moves down.
        if (lowAltitude == 0) {
            lowAltitude = SportsUtils.roundDouble(point.getAltitude(), 0);
        } else {
            if (lowAltitude >= point.getAltitude()) {
                lowAltitude = SportsUtils.roundDouble(point.getAltitude(), 0);
            }
        }
        currentSport.setLow_altitude(lowAltitude);
        List<SportLocPointModel> pointList = currentSport.getMPointList();
        if (!pointList.isEmpty()) {
            SportLocPointModel lastPointModel = pointList.get(pointList.size() - 1);
            // No distance or climb is added after a previous point whose type is 1, so that gap is
            // left uncounted.
            if (lastPointModel.getPoint_type() != 1) {
                //计算距离
                float distanceTmp = 1.2f * AMapUtils.calculateLineDistance(new LatLng(lastPointModel.getLat(), lastPointModel.getLng()), new LatLng(point.getLat(), point.getLng()));
                // Distance only accumulates while the status is 1, and the point records the
                // running total. For example, 1500 m so far plus a raw 10 m step gives 1500 + 12 =
                // 1512 m.
                if (currentSport.getStatus() == 1) {
                    double dis_curr = currentSport.getDistance_m() + distanceTmp;
                    currentSport.setDistance_m(dis_curr);
                    point.setCurDistance(dis_curr);
                }
                //计算垂直高度
                if (currentSport.realtimeSportInfoModel != null) {
                    double altitude_dis = point.getAltitude() - lastPointModel.getAltitude();
                    if (altitude_dis < 0) {
                        altitude_dis = 0;
                    }
                    if (altitude_dis > 4) {
                        altitude_dis = 4;
                    }
                    currentSport.setAltitude_dis(SportsUtils.roundDouble(altitude_dis + currentSport.getAltitude_dis(), 0));
                }
            }
        }
        // The point is appended in every case, including the first point and while the status is
        // not 1.
        pointList.add(point);
    }

    @MainThread
    public void pauseSport() {
        if (currentSport == null) {
            Logger.w(TAG, "暂停运动时运动实体为空");
            CrashReport.postCatchedException(new NullPointerException("结束运动时运动实体为空"));
            return;
        }
        // The status is changed in memory before the save, so the handler of the posted event sees
        // 2 and stops the timer.
        currentSport.setStatus(2);
        new SaveSportAsyncTask() {
            @Override
            public void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                EventBus.getDefault().post(new SportStatusChangeEvent(currentSport));
            }
        }.execute(currentSport);
    }

    @MainThread
    public void resumeSport() {
        if (currentSport == null) {
            Logger.w(TAG, "继续运动时运动实体为空");
            CrashReport.postCatchedException(new NullPointerException("继续运动时运动实体为空"));
            return;
        }
        currentSport.setStatus(1);
        new SaveSportAsyncTask() {
            @Override
            public void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                EventBus.getDefault().post(new SportStatusChangeEvent(currentSport));
                // The status event is posted whether or not the save succeeded; a failure is only
                // logged.
                if (!aBoolean) {
                    Logger.w(TAG, "resumeSport保存失败");
                }
            }
        }.execute(currentSport);
    }

    /**
     * 结束运动
     */
    @MainThread
    public void stopSport() {
        if (currentSport == null) {
            Logger.w(TAG, "结束运动时运动实体为空");
            CrashReport.postCatchedException(new NullPointerException("结束运动时运动实体为空"));
            return;
        }
        currentSport.setStatus(3);
        // The end time uses wall-clock milliseconds, unlike the boot-relative clock used for the
        // step baseline.
        currentSport.setEndTime(System.currentTimeMillis());
        new SaveSportAsyncTask() {
            @Override
            public void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                EventBus.getDefault().post(new SportStatusChangeEvent(currentSport));
                if (!aBoolean) {
                    Logger.w(TAG, "stopSport保存失败");
                }
            }
        }.execute(currentSport);
    }

    /**
     * Skipped while a session is in memory. Otherwise each stopped, unsubmitted session the query
     * returns for the user is passed to the upload service with 0 as its last argument.
     */
    public void resubmitSports() {
        Logger.i(TAG, "resubmitSports");
        if (currentSport != null) {
            Logger.w(TAG, "resubmitSports：当前有正在进行中的运动,不处理");
            return;
        }
        new QueryStoppedSportAsyncTask() {
            @Override
            public void onPostExecute(List<SportInfoModel> sportInfoModels) {
                super.onPostExecute(sportInfoModels);
                if (sportInfoModels == null || sportInfoModels.isEmpty()) {
                    return;
                }
                Logger.w(TAG, "resubmitSports：当前存在已结束未提交的运动数据");
                for (SportInfoModel sportInfoModel : sportInfoModels) {
                    UploadSportDataService.enqueueUpload(MyApplicationLike.getInstance(), sportInfoModel, 0);
                }
            }
        }.execute(userManager.getUserId());
    }

    /**
     * Only sessions that carry follow information are submitted, using the session's and the
     * follow record's server ids. Both success and failure are only logged.
     */
    private void submitFollowSportData(SportInfoModel sportInfoModel) {
        if (sportInfoModel == null) {
            return;
        }
        FollowSportInfoModel followSportInfoModel = sportInfoModel.getFollowSportInfoModel();
        if (followSportInfoModel == null) {
            return;
        }
        HttpRequester.request(HttpRequester.sportsApi().submitFollowSportData(sportInfoModel.getServerId(), followSportInfoModel.getServerId()), new ResponseCallback<Void>() {

            @Override
            public void onSuccess(Void data) {
                Logger.i(TAG, "提交跟随跑数据成功");
            }

            @Override
            public void onFailure(Throwable throwable) {
                Logger.i(TAG, "提交跟随跑数据失败；msg=" + throwable.getMessage());
            }
        });
    }

    @MainThread
    public void startFollowSport(@NonNull SportType followSportType, @NonNull TargetType followTargetType, String followTargetId, int followTargetDuration, double followTargetDistance, FollowSportInfoModel followSportInfoModel) {
        if (currentSport != null) {
            Logger.w(TAG, "开始运动时还有未结束的运动");
        }
        currentSport = SportsUtils.createSportInfoModel(followSportType, followTargetType, followTargetId, followTargetDuration, followTargetDistance, userManager.getUserId());
        // Marks the session with primary sport type 1 and hands the follow record to the save
        // task. startSport passes null there instead and sets a result URL.
        currentSport.setPrimarySportType(1);
        DeviceSensorStepsModel stepsModel = new DeviceSensorStepsModel();
        stepsModel.setSteps(0);
        stepsModel.setElapsedRealtime(SystemClock.elapsedRealtime());
        new SaveSportAsyncTask(stepsModel, followSportInfoModel) {
            @Override
            public void onPostExecute(Boolean aBoolean) {
                super.onPostExecute(aBoolean);
                EventBus.getDefault().post(new SportStatusChangeEvent(currentSport));
            }
        }.execute(currentSport);
    }

    /**
     * Adds a step delta to the total, whereas setStepCount overwrites the total. Both act only
     * while the status is 1 and post the new total; for example, 120 steps plus 8 posts 128.
     */
    public void addSteps(int currStepsTmp) {
        if (currentSport != null) {
            if (currentSport.getStatus() == 1) {
                currentSport.setStepNumber(currentSport.getStepNumber() + currStepsTmp);
                EventBus.getDefault().post(new SportStepsChangeEvent(currentSport.getStepNumber()));
                Logger.i(TAG, "步数增加；当前步数=" + currentSport.getStepNumber());
            } else {
                Logger.w(TAG, "addSteps，但是当前运动步数开始状态；status=" + currentSport.getStatus());
            }
        } else {
            Logger.w(TAG, "addSteps，但是当前没有运动。");
        }
    }

    /**
     * Replaces the stored total outright with the given value, so any deltas added earlier by
     * addSteps are discarded.
     */
    public void setStepCount(int currStepsTmp) {
        if (currentSport != null) {
            if (currentSport.getStatus() == 1) {
                currentSport.setStepNumber(currStepsTmp);
                EventBus.getDefault().post(new SportStepsChangeEvent(currStepsTmp));
                Logger.i(TAG, "步数增加；当前步数=" + currentSport.getStepNumber());
            } else {
                Logger.w(TAG, "addSteps，但是当前运动步数开始状态；status=" + currentSport.getStatus());
            }
        } else {
            Logger.w(TAG, "addSteps，但是当前没有运动。");
        }
    }
}
