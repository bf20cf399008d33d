/*
 * Static helpers for sport sessions: a resume-or-upload dialog, creation of a new session record,
 * unit conversions and text formatting. formatTime turns seconds into clock text, formatPace turns
 * seconds into M'SS" text, and roundDouble rounds half-even through BigDecimal. formatSportValue
 * uses these to render one SportMetric from a SportInfoModel, and the export task uses the same
 * helpers. The last methods check the device for step sensors and for an executable su binary.
 */
package app.sports.switchtype.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.sports.sport.SportActivity;
import com.wx.lorvotix.core.sports.sport.core.UploadSportDataService;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportActivity;
import com.wx.lorvotix.core.sports.sport.model.RealtimeSportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.weight.dialog.ConfirmRouteDialog;

import app.sport.metric.SportMetric;
import app.sport.metric.SportType;
import app.sport.metric.TargetType;
import app.sport.monitor.SportsManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;

public class SportsUtils {

    public static final String TAG = "SportsUtils";

    /**
     * Both buttons act only while the session is still active. Continue opens FollowSportActivity
     * when primarySportType is 1 and SportActivity otherwise. Upload stops the sport through
     * SportsManager first and then enqueues the upload with the argument 2.
     */
    public static void showContinueSportDialog(Activity activity, SportInfoModel sportInfoModel) {

        AlertDialog.Builder builder = new ConfirmRouteDialog(
                activity,
                "提示",
                "您还有运动正在进行中，是否继续运动?",
                "继续运动",
                "直接上传",
                (dialog, which) -> {
                    dialog.dismiss();
                    if (sportInfoModel.isActive()) {
                        if (sportInfoModel.getPrimarySportType() == 1) {
                            FollowSportActivity.launchSimple(activity);
                        } else {
                            SportActivity.startSportActivityClearTop(activity);
                        }
                    }
                }, (dialog, which) -> {
            dialog.dismiss();
            if (sportInfoModel.isActive()) {
                // 结束
                MyApplicationLike.getInstance().<SportsManager>getManager(SportsManager.class).stopSport();
                // 上传
                UploadSportDataService.enqueueUpload(activity, sportInfoModel, 2);
            }
        });
        // The dialog is not cancelable, so one of the two buttons must be chosen. It is shown only
        // for a live, non-finishing activity, and any exception from show is printed and ignored.
        builder.setCancelable(false);
        try {
            if (activity != null && !activity.isFinishing()) {
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * minutes is the whole duration rounded up, not the remainder, and hours wraps at 60. When
     * rounding up reaches the next full hour, hours is raised: 7199 s gives hours 1 and minutes
     * 120, so the result is 2小时. 5400 s gives 1小时30分钟, and 3599 s gives minutes 60, shown as 1小时.
     */
    public static String formatDuration(long durationSecond) {
        String result = "";
        int hours = (int) (durationSecond / 60 / 60 % 60);
        int minutes = (int) Math.ceil(roundDouble(durationSecond / 60.00, 2));
        if (hours > 0 && minutes == (hours + 1) * 60) {
            hours++;
        }
        if (hours <= 0) {//如果小于一小时，显示多少分钟
            if (minutes == 60) {
                result = "1小时，";
            } else {
                result = minutes + "分钟，";
            }
        } else {//显示多少小时+分钟
            // Under 60 hours, minutes stays below (hours+1)*60 after the adjustment above, so this
            // modulo gives the minutes left over past the whole hours.
            if (minutes % (hours * 60) != 0) {//如果小时以外的部分不是整数，则返回多少小时多少分钟
                result = hours + "小时" + minutes % (hours * 60) + "分钟，";
            } else {
                result = hours + "小时，";
            }
        }
        return result;
    }


    /**
     * A weight of 0 falls back to 60 and a height of 0 falls back to 1.60. Start and update times
     * share one currentTimeMillis reading, status starts at 1, and the id is set to null. The four
     * item types come from the model's own enum fields.
     */
    public static SportInfoModel createSportInfoModel(@NonNull SportType userMotionStatus, @NonNull TargetType targetType, String user_motion_status_id,
                                                      int weight, double height, String userId) {

        int tempWeight = weight == 0 ? 60 : weight;
        double tempHeight = height == 0 ? 1.60 : height;
        SportInfoModel sportmodel = new SportInfoModel();
        sportmodel.setStartTime(System.currentTimeMillis());
        sportmodel.setUpdateTime(sportmodel.getStartTime());
        sportmodel.setStatus(1);

        sportmodel.setUserId(userId);

        sportmodel.setUser_motion_status_id(user_motion_status_id);
        sportmodel.setWeight(tempWeight);
        sportmodel.setHeight(tempHeight);

        sportmodel.setType(userMotionStatus.getType());
        sportmodel.setSportsType(targetType.getTargetType());//目标类型
        sportmodel.setSportData(targetType.getTarget());//要跑的目标
        sportmodel.setId(null);
        sportmodel.setPrimarySportItemType(sportmodel.primarySportItemTypeEnum.getType());
        sportmodel.setLeftSportItemType(sportmodel.leftSportItemTypeEnum.getType());
        sportmodel.setRightSportItemType(sportmodel.rightSportItemTypeEnum.getType());

        sportmodel.setMiddleSportItemType(sportmodel.middleSportItemTypeEnum.getType());
        return sportmodel;

    }

    //位数指定 pointerNum,四舍六入五成双
    public static double roundDouble(Double doubleVal, int pointerNum) {
        // Converting through Double.toString rounds the shortest decimal form, not the exact
        // binary value. Dividing by 1 at the given scale with HALF_EVEN turns 2.345 into 2.34 and
        // 2.355 into 2.36. Null counts as 0, and NaN or infinity makes the BigDecimal constructor
        // throw NumberFormatException.
        if (pointerNum < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        BigDecimal bd = doubleVal == null ? new BigDecimal("0.0") : new BigDecimal(Double.toString(doubleVal));
        bd = bd.divide(new BigDecimal("1"), pointerNum, BigDecimal.ROUND_HALF_EVEN);
        return bd.doubleValue();
    }


    /**
     * 获取真实时间
     *
     * @param timeSeconds
     * @param type(1：自动补0，：小时 ：这个格式，2,正常的 2时3分，
     * @return
     */
    public static String formatTime(long timeSeconds, int type) {
        // Every part is zero-padded to two digits, and hours wrap at 60. For 3725 s, type 2 gives
        // 01时02分05秒 and any other type gives 01:02:05.
        int dateSeconds = (int) (timeSeconds % 60);
        long dateminutes = timeSeconds / 60;
        int minutes = (int) dateminutes % 60;
        int hours = (int) (dateminutes / 60L % 60L);
        String dateminutesShow = minutes < 10 ? "0" + minutes : minutes + "";
        String datehoursShow = hours < 10 ? "0" + hours : hours + "";
        String datesondsShow = dateSeconds < 10 ? "0" + dateSeconds : dateSeconds + "";
        if (type == 2)
            return datehoursShow + "时" + dateminutesShow + "分" + datesondsShow + "秒";
        else
            return datehoursShow + ":" + dateminutesShow + ":" + datesondsShow;
    }

    //速度格式化
    public static String formatPace(int paceTime) {

        // Both parts are padded to at least two digits: 9 gives 00'09", 360 gives 06'00" and 725
        // gives 12'05". Minutes have no upper limit, so 6000 gives 100'00".
        if (paceTime < 10) {
            return "00'" + "0" + paceTime + "\"";

        } else if (paceTime < 60) {
            return "00'" + paceTime + "\"";

        } else {
            int paceMinute = paceTime / 60;
            int paceSeconds = paceTime - paceMinute * 60;

            if (paceMinute < 10) {
                if (paceSeconds < 10) {
                    return "0" + paceMinute + "'" + "0" + paceSeconds + "\"";
                } else {
                    return "0" + paceMinute + "'" + paceSeconds + "\"";
                }

            } else {
                if (paceSeconds < 10)
                    return paceMinute + "'" + "0" + paceSeconds + "\"";
                else
                    return paceMinute + "'" + paceSeconds + "\"";
            }
        }

    }

    //时钟格式化
    public static String formatClock(long timeSeconds) {

        // Uses the same split as formatTime but returns only hours and minutes, so 3725 s shows
        // 01:02.
        int dateSeconds = (int) (timeSeconds % 60);
        long dateminutes = timeSeconds / 60;
        int minutes = (int) dateminutes % 60;
        int hours = (int) (dateminutes / 60L % 60L);
        String dateminutesShow = minutes < 10 ? "0" + minutes : minutes + "";
        String datehoursShow = hours < 10 ? "0" + hours : hours + "";

        return datehoursShow + ":" + dateminutesShow;

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static boolean hasStepSensor(Context context) {
        boolean hasSensor = false;

        // Check that the device supports the step counter and detector sensors
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor step_sensor_count = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);

        Sensor step_sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);

        // Either step sensor is enough; both are not required.
        if (step_sensor != null || step_sensor_count != null) {
            hasSensor = true;
        }
        return hasSensor;
    }


    /**
     * 计算配速
     *
     * @param distance
     * @param duration
     */
    public static int calculatePace(int distance, int duration) {

        // The result is distance per minute, not time per distance: 3000 over 900 s gives 15.0
        // minutes and a result of 200. A duration of 0 or less gives 0.
        double minutes = roundDouble(duration / 60.00, 2);
        int pace = 0;
        if (duration > 0 && minutes != 0) {
            pace = Math.abs((int) (distance / minutes));
        }
        return pace;
    }

    @NonNull
    public static CharSequence formatSportValue(SportInfoModel sportInfoModel, SportMetric sportMetric) {
        StringBuilder data = new StringBuilder();
        if(sportInfoModel==null||sportMetric==null){
            return data;
        }
        RealtimeSportInfoModel realtimeSportInfoModel = sportInfoModel.realtimeSportInfoModel;
        switch (sportMetric) {
            case juli://距离

                data.append(SportsUtils.roundDouble(sportInfoModel.getDistance_m() / 1000.0, 2));
                break;

            case kaluli://卡路里
                data.append(sportInfoModel.getKcal());
                break;
            case bushu://步数
                data.append(sportInfoModel.getStepNumber());
                break;

            case bupin://步频

                //分钟数
                double minutes = roundDouble(sportInfoModel.getDateTime() / 60.00, 2);
                // Cadence is steps per rounded minute, so 1800 steps over 600 s gives 180. With no
                // elapsed time, the pace text 00'00" is appended instead of a number.
                if (minutes > 0) {
                    data.append(Math.abs((int) (sportInfoModel.getStepNumber() / minutes)));
                } else {
                    data.append(SportsUtils.formatPace(0));
                }
                break;

            case xinlv://心率

                data.append(sportMetric.getDefaultValue());
                break;

            case peisu://配速

                if (realtimeSportInfoModel != null) {
                    // The speed is taken as metres per second, so 1000 / speed, rounded up, is
                    // seconds per kilometre: 2.5 gives 400, shown as 06'40". A speed of 0.2 or
                    // less shows 00'00", which keeps the pace below 5000 s.
                    if (realtimeSportInfoModel.getRealtimeSpeed() > 0.2) {
                        data.append(SportsUtils.formatPace((int) Math.ceil(1000.0 / realtimeSportInfoModel.getRealtimeSpeed())));
                    } else {
                        data.append(SportsUtils.formatPace(0));
                    }

                } else {
                    data.append(SportsUtils.formatPace(0));
                }
                break;

            case pinjunpeisu://平均配速
                // Unlike the export task, the distance here is not cut to whole metres. The pace
                // is capped at 6000 s/km, shown as 100'00".
                double sportDistance = sportInfoModel.getDistance_m() / 1000.0;
                if(sportDistance>0) {
                    int speed=(int) (sportInfoModel.getDateTime() / sportDistance);//s/km
                    data.append(SportsUtils.formatPace(speed > 6000 ? 6000:speed));
                }else{
                    data.append(SportsUtils.formatPace(0));
                }
                break;

            case shishisudu://实时速度
                if (realtimeSportInfoModel != null) {
                    // Multiplying by 3.6 converts m/s to km/h, rounded to two decimals. Without
                    // realtime data, the pace text 00'00" is appended instead of a speed.
                    data.append(SportsUtils.roundDouble(realtimeSportInfoModel.getRealtimeSpeed()* 3.6, 2));
                } else {
                    data.append(SportsUtils.formatPace(0));
                }
                break;

            case pinjunsudu://平均速度
                //km/h
                data.append(sportInfoModel.getDateTime() > 0 ? SportsUtils.roundDouble(sportInfoModel.getDistance_m() / sportInfoModel.getDateTime() * 3.6, 2) : 0.0);
                break;

            case shichang://时长
                data.append(SportsUtils.formatTime(sportInfoModel.getDateTime(), 1));
                break;

            case haiba://海拔
                if (realtimeSportInfoModel != null) {
                    data.append(realtimeSportInfoModel.getRealtimeAltitude());
                } else {
                    data.append(0.00);
                }
                break;
            case pasheng://爬升
                // Scale 0 rounds half-even to a whole number, but the appended double keeps its
                // .0, so 12.5 becomes 12.0.
                data.append(SportsUtils.roundDouble(sportInfoModel.getAltitude_dis(), 0));
                break;

            default:
                break;
        }
        return data;
    }

    /**
     * 检查设备是否获取到ROOT权限
     *
     * @return
     */
    public static boolean isDeviceRooted() {
        // Two fixed paths are tried in order. Each counts only if the file exists and its listing
        // shows it as executable.
        if (new File("/system/bin/su").exists() && isSuBinaryExecutable("/system/bin/su")) {
            return true;
        }
        if (new File("/system/xbin/su").exists() && isSuBinaryExecutable("/system/xbin/su")) {
            return true;
        }
        return false;
    }

    public static boolean isSuBinaryExecutable(String suPath) {
        Process process = null;
        try {
            // Checks the fourth character of the first ls -l line, which is the owner-execute slot
            // in a mode such as -rwsr-xr-x; 's' or 'x' counts as executable. A missing or short
            // line gives false, only IOException is caught, and a started process is destroyed in
            // finally.
            process = Runtime.getRuntime().exec("ls -l " + suPath);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str = in.readLine();
            if (str != null && str.length() >= 4) {
                char flag = str.charAt(3);
                if (flag == 's' || flag == 'x')
                    return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return false;
    }
}
