/*
 * Runs a foreground service that counts steps while a sport is in progress and shows that sport's
 * live figures in an ongoing notification. onCreate first posts the notification, then initialises
 * SportLib. It then tries the hardware step counter, then the step detector, then an
 * accelerometer-based StepCount, and reports an exception to the crash reporter if none of them
 * registers. Steps go into the shared SportsManager, and UpdateNotificationEvent posts on the
 * EventBus refresh the notification text. onDestroy detaches every listener, removes the
 * notification, releases SportLib and clears SportDataCleaner.
 */
package com.wx.lorvotix.core.sports.sport.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.tencent.bugly.crashreport.CrashReport;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.sports.sport.core.accelerometer.StepCount;
import com.wx.lorvotix.core.sports.sport.event.UpdateNotificationEvent;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;

import app.deeplink.DeepLinkHandler;
import app.sport.metric.SportMetric;
import common.app.modules.feature.sport.record.lib.SportLib;
import app.sport.monitor.SportsManager;
import app.sport.monitor.StepCounter;
import common.app.modules.feature.sport.record.step.listener.StepListener;
import common.app.modules.feature.sport.record.tracker.SportDataCleaner;
import app.sports.switchtype.util.SportsUtils;
import speech.log.Logger;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CoreService extends Service implements SensorEventListener {
    private static final String TAG = "RecordStepsService";

    /**
     * The same ID is used by notify, startForeground and cancel, and is handed to
     * SportDataCleaner, so all of them must keep using one value.
     */
    private static final int NOTIFICATION_ID = 1000;

    private SensorManager sensorManager;

    private androidx.core.app.NotificationCompat.Builder notificationBuilder;

    private NotificationManager notificationManager;

    /**
     * Resolved while the field is initialised, so the application singleton must already hold a
     * SportsManager when the system creates this service.
     */
    private SportsManager sportInfoManager = MyApplicationLike.getInstance().getManager(SportsManager.class);

    /**
     * Running total used only by the accelerometer fallback; it is seeded from the current sport's
     * step number and then overwritten by each StepListener callback.
     */
    private int steps;//记步数

    /**
     * Set only when the accelerometer fallback is used, which is why onDestroy null-checks it
     * before unregistering its detector.
     */
    private StepCount stepCount;//计步类


    /**
     * 注册多次步数累加传感器
     *
     * @return 注册是否成功
     */
    private boolean registerStepCounterSensor() {
        Logger.i(TAG, "开始注册系统计步累加传感器");

        if (sensorManager == null) {
            Logger.w(TAG, "注册系统计步累加传感器失败");
            return false;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor != null) {
            // A false result here sends onCreate on to the next fallback sensor.
            return sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }

        Logger.w(TAG, "注册系统计步累加传感器失败");
        return false;
    }

    /**
     * 注册单次有效计步传感器
     *
     * @return 注册是否成功
     */
    private boolean registerStepDetectorSensor() {
        Logger.i(TAG, "开始注册单次有效计步传感器");

        if (sensorManager == null) {
            Logger.w(TAG, "注册单次有效计步传感器失败");
            return false;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (sensor != null) {
            return sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }


        Logger.w(TAG, "注册单次有效计步传感器失败");
        return false;
    }

    /**
     * 释放SportLib
     */
    private void releaseSportLib() {
        try {
            // Paired with SportLib.init in initSportLib; exceptions are printed and swallowed so
            // the rest of onDestroy still runs.
            SportLib.release();
            int sdkInt = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (sensor != null) {
            Logger.i(TAG, "传感器精确度变化" + sensor.getName() + accuracy);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i(TAG, "onCreate");

        ////////////记步计算/////////////
        startForegroundNotification(sportInfoManager.getCurrentSport());
        initSportLib();

        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);

        // Each fallback is tried only if the previous one failed, so at most one step source is
        // registered: counter, else detector, else accelerometer.
        boolean success = registerStepCounterSensor();
        if (!success) {
            success = registerStepDetectorSensor();
            if (!success) {
                success = registerAccelerometer();
            }
        }

        if (!success) {
            // The service keeps running with no step source; the failure is only reported.
            CrashReport.postCatchedException(new Throwable("注册传感器失败"));
        }

        EventBus.getDefault().register(this);
    }

    /**
     * 停止计步并释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            // This detaches the counter or detector listener, which is this service; the
            // accelerometer listener is StepCount's own detector object, so it needs a separate
            // unregister.
            sensorManager.unregisterListener(this);
            if (stepCount != null) {
                sensorManager.unregisterListener(stepCount.getStepDetector());
            }
        }
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
        releaseSportLib();
        // Passing true also removes the foreground notification.
        stopForeground(true);
        EventBus.getDefault().unregister(this);

        SportDataCleaner.getInstance().clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateNotificationEvent event) {
        if (event != null) {
            updateNotification(event.getSportInfoModel());
        }
    }

    //////////////////////////////计步sensor监听
    @Override
    public void onSensorChanged(SensorEvent event) {
        Logger.i(TAG, Arrays.toString(event.values));
        SportInfoModel model = sportInfoManager.getCurrentSport();
        if (model == null) {
            Logger.w(TAG, "onSensorChanged，但是当前运动实体为空");
            return;
        }
        if (event == null || event.sensor == null) {
            return;
        }
        // Status 1 is the state in which steps are counted; any other status drops the event after
        // logging it.
        if (model.getStatus() != 1) {
            Logger.w(TAG, "onSensorChanged，但是当前不在运动状态，Status=" + model.getStatus());
            return;
        }
        int type = event.sensor.getType();
        switch (type) {
            case Sensor.TYPE_STEP_COUNTER: {
                // The counter sensor reports a running total since boot, so only the delta
                // returned by StepCounter.countSteps is added; a zero or negative delta is logged
                // and dropped.
                int offsetSteps = StepCounter.countSteps(event);
                if (offsetSteps > 0) {
                    sportInfoManager.addSteps(offsetSteps);
                } else {
                    Logger.w(TAG, "onSensorChanged，步数小于1，offsetSteps=" + offsetSteps);
                }
                break;
            }
            case Sensor.TYPE_STEP_DETECTOR: {
                // The detector sends one event per detected step with value 1.0, so each matching
                // event adds exactly one step.
                if (event.values[0] == 1.0) {
                    sportInfoManager.addSteps(1);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(TAG, "onStartCommand");
        SportInfoModel model = sportInfoManager.getCurrentSport();
        // A start without a sport in status 1 stops the service at once; onCreate has already run,
        // so onDestroy undoes the notification and sensor setup.
        if (model == null || model.getStatus() != 1) {
            Logger.i(TAG, "和运动无关的启动。马上关闭服务");
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public static void stopSportService(Context context) {
        context.stopService(new Intent(context, CoreService.class));
    }

    public static void startSportService(@NonNull Context context) {
        try {
            // On API 26 and later, background apps may not use plain startService, so
            // startForegroundService is used. Any exception is printed and swallowed, so the
            // caller gets no sign that the start failed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(new Intent(context, CoreService.class));
            } else {
                context.startService(new Intent(context, CoreService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // The service is only started and stopped, never bound.
        return null;
    }


    private void updateNotification(SportInfoModel sportInfoModel) {
        if (notificationBuilder != null) {
            // The builder's existing content view is refilled and rebuilt, then posted under the
            // same ID so it replaces the current notification; setOnlyAlertOnce keeps the refresh
            // from alerting again.
            RemoteViews remoteViews = notificationBuilder.getContentView();
            fillNotificationViews(remoteViews, sportInfoModel);
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
        }
    }

    private void startForegroundNotification(SportInfoModel sportInfoModel) {
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        // With FLAG_UPDATE_CURRENT, a PendingIntent with the same request code (1) keeps its
        // identity but takes the new intent's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                1,
                DeepLinkHandler.createSportIntent(this),
                PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews remoteViews = new RemoteViews(getPackageName(),
                R.layout.sports_view_notifation);

        fillNotificationViews(remoteViews, sportInfoModel);

        // On API 26 and later the notification is shown only if a channel with this ID has been
        // created.
        notificationBuilder = new NotificationCompat.Builder(this, "channel_id_sport")
                .setCustomContentView(remoteViews)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                .setOnlyAlertOnce(true)
                .setTicker(getString(R.string.app_name))
                .setOngoing(true)
                .setAutoCancel(false);

        Notification notification = notificationBuilder.build();

        notificationManager.notify(NOTIFICATION_ID, notification);

        // The notification already posted under this ID becomes the service's foreground
        // notification.
        startForeground(NOTIFICATION_ID, notification);

        SportDataCleaner.getInstance().attachNotification(notification, NOTIFICATION_ID);
    }

    private void initSportLib() {
        try {
            // Failures are printed and swallowed, so onCreate goes on to register sensors even if
            // SportLib did not initialise.
            SportLib.init(this);
            int sdkInt = Build.VERSION.SDK_INT;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void fillNotificationViews(RemoteViews remoteViews, SportInfoModel sportInfoModel) {
        if (sportInfoModel == null || remoteViews == null) {
            return;
        }
        // The three slots are shifted: the left slot shows the primary metric, the middle slot
        // shows leftSportItemTypeEnum, and the right slot shows middleSportItemTypeEnum. Each
        // slot's label is the metric's short unit and its value comes from
        // SportsUtils.formatSportValue.
        SportMetric sportItemTypeEnum = sportInfoModel.primarySportItemTypeEnum;
        remoteViews.setTextViewText(R.id.notify_left_name_tv, sportItemTypeEnum.getShortUnit());
        remoteViews.setTextViewText(R.id.notify_left_value_tv, SportsUtils.formatSportValue(sportInfoModel, sportItemTypeEnum));

        sportItemTypeEnum = sportInfoModel.leftSportItemTypeEnum;
        remoteViews.setTextViewText(R.id.notify_middle_name_tv, sportItemTypeEnum.getShortUnit());
        remoteViews.setTextViewText(R.id.notify_middle_value_tv, SportsUtils.formatSportValue(sportInfoModel, sportItemTypeEnum));

        sportItemTypeEnum = sportInfoModel.middleSportItemTypeEnum;
        remoteViews.setTextViewText(R.id.notify_right_name_tv, sportItemTypeEnum.getShortUnit());
        remoteViews.setTextViewText(R.id.notify_right_value_tv, SportsUtils.formatSportValue(sportInfoModel, sportItemTypeEnum));
    }

    /**
     * 注册加速度传感器
     *
     * @return 注册是否成功
     */
    private boolean registerAccelerometer() {
        Logger.i(TAG, "开始注册加速度传感器");

        // Seeding StepCount with the stored step number makes the accelerometer count continue
        // from that figure rather than from zero; for example, 1200 stored steps plus 3 detected
        // gives 1203.
        SportInfoModel model = sportInfoManager.getCurrentSport();
        stepCount = new StepCount();
        if (model != null) {
            steps = model.getStepNumber();
            stepCount.setSteps(steps);
        }

        //获得传感器的类型，这里获得的类型是加速度传感器
        //此方法用来注册，只有注册过才会生效，参数：SensorEventListener的实例，Sensor的实例，更新速率
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // StepCount's detector is registered here, not this service, so onSensorChanged never sees
        // accelerometer events.
        boolean result = sensorManager.registerListener(stepCount.getStepDetector(), sensor, SensorManager.SENSOR_DELAY_GAME);
        //设置步数监听，回调
        stepCount.initListener(new StepListener() {
            @Override
            public void onStepChanged(int step) {
                steps = step;
                // This path sets an absolute total through setStepCount instead of adding a delta,
                // and it does not check the sport's status.
                sportInfoManager.setStepCount(steps);
            }
        });

        if (result) {
            Log.v(TAG, "加速度传感器可以使用");
        } else {
            Log.v(TAG, "加速度传感器无法使用");
        }
        return result;
    }

}
