/*
 * Converts cumulative step-sensor readings into the number of steps taken since the previous
 * reading of the current sport. Each call compares the reading with the count and times stored in
 * the sport's DeviceSensorStepsModel. It caps the increase at MAX_STEP_RATE steps per second, then
 * stores the reading as the new baseline. It returns 0 when there is no sport or model, on the
 * first reading, when readings are less than a second apart, and on any exception.
 */
package app.sport.monitor;

import android.hardware.SensorEvent;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.tencent.bugly.crashreport.CrashReport;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.sports.sport.model.DeviceSensorStepsModel;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;

import speech.log.Logger;

public class StepCounter {

    //<editor-fold desc="计算步数">
    public static final int MAX_STEP_RATE = 3; // 单位：个/s
    /**
     * A process-wide flag, so the reboot check runs only on the first call after the process
     * starts.
     */
    public static boolean deviceRebooted=Boolean.FALSE; // 是否开机重启过

    /**
     * 计算步数
     */
    public static int countSteps(@NonNull SensorEvent sensorEvent) {
        int result = 0;
        try {
            SportInfoModel sportInfoModel = MyApplicationLike.getInstance().getManager(SportsManager.class).getCurrentSport();
            if (sensorEvent.sensor == null || sportInfoModel == null)
                return 0;
            DeviceSensorStepsModel deviceSensorStepsModel = sportInfoModel.getDeviceSensorStepsModel();
            if (deviceSensorStepsModel == null)
                return 0;

            int lastStepCount = deviceSensorStepsModel.getSteps();
            long lastRecordTime = deviceSensorStepsModel.getRecordTime();
            long lastServiceTime = deviceSensorStepsModel.getElapsedRealtime();

            // The first sensor value is treated as a running total, so new steps are the
            // difference from the stored total.
            int curStepCount = (int) sensorEvent.values[0];
            long curRecordTime = System.currentTimeMillis();
            long curServiceTime = SystemClock.elapsedRealtime();

            Logger.log("RecordStepsService", "lastStepCount=" + lastStepCount + "" + "curStepCount=" + curStepCount);

            /* 判断传感器上次返回的步数是否大于当次步数，如果是，可能是开机重启 */
            boolean hadRestart=false;
            // Sensor totals and elapsedRealtime restart from zero on boot, so either one being
            // lower than its stored value means the whole current total counts as new steps. The
            // flag and the log entry are set whatever the outcome.
            if(!deviceRebooted){
                if(lastStepCount>curStepCount
                        ||lastServiceTime>curServiceTime){
                    hadRestart=true;
                }
                deviceRebooted=Boolean.TRUE;
                Logger.log("RecordStepsService","开机重启过");
            }
            if (lastRecordTime > 0) {
                float realGapSeconds = (curRecordTime - lastRecordTime) / 1000F;
                Logger.log("RecordStepsService", "和上一次记录的时间差=" + realGapSeconds);
                // Returns before the baseline is updated, so readings close together accumulate
                // against the older stored values.
                if (realGapSeconds < 1) return 0;
                int vStepCount=0;
                if(hadRestart){
                    vStepCount=curStepCount;
                }else{
                    vStepCount=curStepCount - lastStepCount;
                }
                // At most 3 steps per second are accepted: 20 steps over 10 s stays 20, but 40
                // steps over 10 s becomes 30.
                boolean isNormor = (vStepCount / realGapSeconds) <= MAX_STEP_RATE;
                result = isNormor ? vStepCount : (int) (realGapSeconds * MAX_STEP_RATE);
            }

            // Stored only after a counted reading or the first reading, so the next call compares
            // against these values.
            deviceSensorStepsModel.setTimestamp(sensorEvent.timestamp);
            deviceSensorStepsModel.setRecordTime(curRecordTime);
            deviceSensorStepsModel.setElapsedRealtime(curServiceTime);
            deviceSensorStepsModel.setSteps(curStepCount);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
        // A negative difference, such as a lower total that the reboot check did not catch, is
        // reported as 0.
        return result < 0 ? 0 : result;
    }
    //</editor-fold>
}
