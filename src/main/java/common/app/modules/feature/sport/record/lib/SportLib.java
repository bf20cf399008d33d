package common.app.modules.feature.sport.record.lib;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.sports.sport.event.AddValidPointEvent;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportLocPointModel;

import org.greenrobot.eventbus.EventBus;

import app.sport.metric.SportType;
import app.sport.monitor.SportsManager;
import app.sports.switchtype.util.SportsUtils;
import speech.log.Logger;

/**
 * The recording's location source. While CoreService runs it keeps an AMap location client
 * going and, for every fix the client delivers to its listener:
 * <ul>
 * <li>posts the raw {@link AMapLocation} (the sport screens show the GPS quality from it);</li>
 * <li>if the fix is usable, builds a {@link SportLocPointModel} and posts
 * {@link AddValidPointEvent}, from which SportsManager grows the track, distance and calories.</li>
 * </ul>
 * A fix is usable when the client reports no error, it has a position, its accuracy is within
 * {@link #MAX_ACCURACY_M}, it is at least {@link #MIN_INTERVAL_MS} after the previous valid
 * point, and reaching it from that point would not take more than {@link #SPEED_FACTOR} times
 * the sport type's maxSpeed (a GPS jump). Points taken while the sport runs (status 1) are solid
 * (is_dot 1); points while paused are dotted (is_dot 0).
 */
public class SportLib {
    private static final String TAG = "SportLib";

    /** Interval asked of the location client. */
    static final long LOCATION_INTERVAL_MS = 2000;
    /** Fixes less accurate than this (metres) are not used for the track. */
    static final float MAX_ACCURACY_M = 100f;
    /** Fixes closer in time to the previous valid point are not used. */
    static final long MIN_INTERVAL_MS = 1000;
    /** A fix implying more than this multiple of SportType.maxSpeed (m/s) is a jump. */
    static final float SPEED_FACTOR = 3f;

    private static AMapLocationClient locationClient;
    private static SportLocPointModel lastValidPoint;
    private static int lastStepNumber;

    private static final AMapLocationListener LOCATION_LISTENER = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            onLocation(location);
        }
    };

    public static synchronized void init(Context context) {
        release();
        lastValidPoint = null;
        lastStepNumber = 0;
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(LOCATION_INTERVAL_MS);
        option.setNeedAddress(false);
        option.setSensorEnable(true);
        option.setLocationCacheEnable(false);
        locationClient = new AMapLocationClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(LOCATION_LISTENER);
        locationClient.startLocation();
    }

    public static synchronized void release() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(LOCATION_LISTENER);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * The listener registered with the location client: a fix given to it, as the device's
     * location service gives one, goes into the recording.
     */
    public static AMapLocationListener getLocationListener() {
        return LOCATION_LISTENER;
    }

    static void onLocation(AMapLocation location) {
        if (location == null) {
            return;
        }
        EventBus.getDefault().post(location);
        SportsManager sportsManager = MyApplicationLike.getInstance().getManager(SportsManager.class);
        SportInfoModel sport = sportsManager == null ? null : sportsManager.getCurrentSport();
        if (sport == null || !sport.isActive()) {
            return;
        }
        SportLocPointModel point = toValidPoint(location, sport);
        if (point != null) {
            EventBus.getDefault().post(new AddValidPointEvent(point, location));
        }
    }

    private static SportLocPointModel toValidPoint(AMapLocation location, SportInfoModel sport) {
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            Logger.w(TAG, "定位失败：" + location.getErrorCode() + " " + location.getErrorInfo());
            return null;
        }
        if (location.getLatitude() == 0 && location.getLongitude() == 0) {
            return null;
        }
        if (location.getAccuracy() > MAX_ACCURACY_M) {
            Logger.w(TAG, "定位精度太低：" + location.getAccuracy());
            return null;
        }
        long passTime = location.getTime() > 0 ? location.getTime() : System.currentTimeMillis();
        double pointDis = 0;
        int stepPace = 0;
        if (lastValidPoint != null) {
            long gapMs = passTime - lastValidPoint.getPass_time();
            if (gapMs < MIN_INTERVAL_MS) {
                return null;
            }
            pointDis = AMapUtils.calculateLineDistance(new LatLng(lastValidPoint.getLat(), lastValidPoint.getLng()),
                    new LatLng(location.getLatitude(), location.getLongitude()));
            float maxSpeed = SportType.getInstanceByType(sport.getType()).getMaxSpeed() * SPEED_FACTOR;
            if (pointDis / (gapMs / 1000d) > maxSpeed) {
                Logger.w(TAG, "定位点漂移：" + pointDis + "米/" + gapMs + "毫秒");
                return null;
            }
            // steps per minute since the previous point
            int stepGap = sport.getStepNumber() - lastStepNumber;
            if (stepGap > 0) {
                stepPace = (int) Math.round(stepGap * 60000d / gapMs);
            }
        }
        double speedAverage = sport.getDateTime() > 0
                ? SportsUtils.roundDouble(sport.getDistance_m() / sport.getDateTime() * 3.6, 2) : 0;
        int isDot = sport.getStatus() == 1 ? 1 : 0;
        SportLocPointModel point = new SportLocPointModel(location.getLatitude(), location.getLongitude(), isDot,
                speedAverage, location.getAltitude(), passTime, SportsUtils.roundDouble(pointDis, 2), stepPace);
        lastValidPoint = point;
        lastStepNumber = sport.getStepNumber();
        return point;
    }
}
