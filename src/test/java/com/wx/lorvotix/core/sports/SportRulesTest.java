/*
 * Checks the rules the sport recording applies, each test on its own sport or model: fixes given
 * to the location listener are filtered before they become points, posted points add distance and
 * calories, paces and speeds are formatted, export marks per-kilometre splits, and the
 * accelerometer counts steps. The tests that record go through the app's SportsManager and
 * startSport, which holds back every point until the sport has started and been saved. The pace,
 * speed, split and step tests build bare models or objects and need no sign-in.
 */
package com.wx.lorvotix.core.sports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.os.Looper;
import android.os.Parcel;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.sports.sport.core.accelerometer.StepCount;
import com.wx.lorvotix.core.sports.sport.event.AddValidPointEvent;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportLocPointModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.List;

import app.sport.metric.SportMetric;
import app.sport.metric.SportType;
import app.sport.metric.TargetType;
import app.sport.monitor.LocationTracker;
import app.sport.monitor.SportsManager;
import app.sports.switchtype.util.SportDataExportTask;
import app.sports.switchtype.util.SportsUtils;
import common.app.modules.feature.sport.record.lib.SportLib;

/** Rules of the recording: fix filtering, distance and calories, breaks, paces, per-km splits, accelerometer steps. */
public class SportRulesTest extends SportsTestBase {

    /**
     * Starts a free-target sport of the given type and weight and returns it only once it runs
     * with an id. A point posted before then would be dropped.
     */
    static SportInfoModel startSport(SportType type, int weight) throws InterruptedException {
        SportsManager manager = MyApplicationLike.getInstance().getManager(SportsManager.class);
        // The sign-in's query for a stored sport ends first: else it may adopt the new sport's saved copy.
        SportsTestSupport.await("stored sports queried", manager::isInitialized);
        manager.startSport(type, TargetType.ziyou, "rules", weight, 1.7, null);
        // Runs the work the start posted to the main looper, so awaitRunning has a sport to watch.
        shadowOf(Looper.getMainLooper()).idle();
        SportsTestSupport.awaitRunning();
        return manager.getCurrentSport();
    }

    /**
     * Builds a fix at the shared longitude and sets its accuracy and error code, so each of the
     * filter's rules can be tripped by one fix alone.
     */
    static AMapLocation fix(double lat, long time, float accuracy, int error) {
        AMapLocation location = SportRecordingTest.fix(lat, 106.7071, time);
        location.setAccuracy(accuracy);
        location.setErrorCode(error);
        return location;
    }

    /**
     * A point at the shared longitude with its time in milliseconds; only latitude and time vary
     * between the tests' points.
     */
    static SportLocPointModel point(double lat, long time) {
        return new SportLocPointModel(lat, 106.7071, 1, 0, 1070, time, 0, 0);
    }

    @Test
    public void onlyAccurateTimelyAndPlausibleFixesBecomePoints() throws Exception {
        signIn();
        SportLib.init(RuntimeEnvironment.getApplication());
        // The location client goes off again, so the fixes below are the filter's only input.
        SportLib.release();
        SportInfoModel sport = startSport(SportType.paobu, 60);
        long t = 1_000_000L;
        SportLib.getLocationListener().onLocationChanged(fix(26.5712, t, 8, AMapLocation.LOCATION_SUCCESS));
        SportLib.getLocationListener().onLocationChanged(fix(26.5714, t + 5000, 150, AMapLocation.LOCATION_SUCCESS)); // inaccurate
        SportLib.getLocationListener().onLocationChanged(fix(26.57122, t + 500, 8, AMapLocation.LOCATION_SUCCESS)); // too soon
        SportLib.getLocationListener().onLocationChanged(fix(26.5742, t + 5000, 8, AMapLocation.LOCATION_SUCCESS)); // 330 m in 5 s
        SportLib.getLocationListener().onLocationChanged(fix(26.5714, t + 6000, 8, 12)); // no fix
        // Kept: it is 10 s after the first point and about 22 m away (0.0002° of latitude).
        SportLib.getLocationListener().onLocationChanged(fix(26.5714, t + 10000, 8, AMapLocation.LOCATION_SUCCESS));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, sport.getMPointList().size());
        // The second point is this last fix and not the far one at 26.5742, which the speed check
        // dropped.
        assertEquals(26.5714, sport.getMPointList().get(1).getLat(), 1e-9);
        SportLib.release();
    }

    @Test
    public void distanceIsOneAndAHalfFifthLongerAndCaloriesFollowTheRideFactorButNotAcrossABreak() throws Exception {
        signIn();
        // The weight of 70 is also the first factor of the calorie check below.
        SportInfoModel sport = startSport(SportType.qixing, 70);
        EventBus.getDefault().post(new AddValidPointEvent(point(26.5712, 1000), null));
        // 0.009° of latitude north, 60 s later: about 1000 m in a straight line.
        EventBus.getDefault().post(new AddValidPointEvent(point(26.5802, 61000), null));
        float metres = AMapUtils.calculateLineDistance(new LatLng(26.5712, 106.7071), new LatLng(26.5802, 106.7071));
        assertEquals(1.2 * metres, sport.getDistance_m(), 0.5);
        double km = SportsUtils.roundDouble(sport.getDistance_m() / 1000d, 2);
        // Calories are weight × rounded km × 0.6142, rounded to two places: about 70 × 1.20 ×
        // 0.6142 ≈ 51.6.
        assertEquals(SportsUtils.roundDouble(70 * km * 0.6142, 2), sport.getKcal(), 1e-9);
        // the last point marks a break (as after a resumed sport): the next stretch adds nothing
        sport.getMPointList().get(1).setPoint_type(1);
        double before = sport.getDistance_m();
        // This point is about 1.1 km further on, but it follows a break point, so the distance
        // stays as it was.
        EventBus.getDefault().post(new AddValidPointEvent(point(26.5902, 121000), null));
        assertEquals(before, sport.getDistance_m(), 1e-9);
    }

    @Test
    public void pacesAreCappedAndAverageSpeedNeedsADuration() {
        SportInfoModel sport = new SportInfoModel();
        sport.setDistance_m(100);
        sport.setDateTime(1200); // 12000 s/km, shown as the 6000 s cap
        // 100 m in 1200 s is 12000 s per km, above the cap, so the pace shows as 6000 s formatted.
        assertEquals(SportsUtils.formatPace(6000), SportsUtils.formatSportValue(sport, SportMetric.pinjunpeisu).toString());
        sport.setDistance_m(5000);
        // 5000 m in 1200 s is 240 s per km, 4 minutes, and 5 km in a third of an hour is 15.0
        // km/h.
        assertEquals("04'00\"", SportsUtils.formatSportValue(sport, SportMetric.pinjunpeisu).toString());
        assertEquals("15.0", SportsUtils.formatSportValue(sport, SportMetric.pinjunsudu).toString());
        sport.setDateTime(0);
        // With a duration of zero the speed is shown as 0.0, not as the result of a division by
        // zero.
        assertEquals("0.0", SportsUtils.formatSportValue(sport, SportMetric.pinjunsudu).toString());
    }

    @Test
    public void realtimeSpeedIsFromThePreviousPointAndADurationJustUnderTheHourIsSpokenAsIt() {
        LocationTracker tracker = new LocationTracker();
        SportInfoModel sport = new SportInfoModel();
        tracker.onNewPoint(sport, point(26.5712, 0));
        tracker.onNewPoint(sport, point(26.5722, 10_000)); // about 111 m in 10 s
        tracker.onNewPoint(sport, point(26.5722, 20_000)); // standing still
        // The speed is zero because it comes only from the last two points, which lie at the same
        // place, even though the track as a whole moved.
        assertEquals(0.0, sport.realtimeSportInfoModel.getRealtimeSpeed(), 1e-9);
        // 7170 s is 1 h 59 min 30 s, spoken as two hours.
        assertEquals("2小时，", SportsUtils.formatDuration(7170));
    }

    @Test
    public void exportSetsASplitAtEachWholeKilometre() {
        SportInfoModel sport = new SportInfoModel();
        sport.mPointList = new ArrayList<>();
        long[] times = {0, 180_000, 330_000, 500_000, 630_000};
        double[] distances = {0, 600, 1010, 1500, 2050};
        for (int i = 0; i < times.length; i++) {
            // The latitude steps (about 444 m) differ from the set distances. The split at point 2
            // shows that splits are read from curDistance and not from the coordinates.
            SportLocPointModel p = point(26.5712 + i * 0.004, 1_000_000 + times[i]);
            p.setCurDistance(distances[i]);
            sport.mPointList.add(p);
        }
        sport.setDistance_m(2050);
        sport.setDateTime(630);
        // the sport reaches the upload in a parcel
        Parcel parcel = Parcel.obtain();
        sport.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        sport = SportInfoModel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Called directly, so the export runs on this thread before the checks.
        new SportDataExportTask().doInBackground(sport);
        List<SportLocPointModel> points = sport.mPointList;
        // Point 2 first passes 1 km (1010 m) at 330 s, so its split is 330 s.
        assertEquals(330, points.get(2).getSpeed_second());
        // Point 4 first passes 2 km at 630 s, 630 − 330 = 300 s after the first split. Point 3
        // (1500 m) crosses no kilometre and keeps 0.
        assertEquals(300, points.get(4).getSpeed_second());
        assertEquals(0, points.get(3).getSpeed_second());
        // 630 s over 2.05 km
        assertEquals(SportsUtils.formatPace(307), sport.getSpeed());
    }

    @Test
    public void accelerometerStepsCountOnlyAfterFiveInARow() {
        StepCount counter = new StepCount();
        List<Integer> totals = new ArrayList<>();
        // Each total the counter reports is appended in order.
        counter.initListener(totals::add);
        SensorEventListener detector = counter.getStepDetector();
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        long ms = 0;
        for (int i = 0; i < 14; i++) {
            ms += 250;
            // The z value alternates 8 and 13, so each high sample, every 500 ms, is a peak
            // between two lows.
            float g = i % 2 == 0 ? 8f : 13f;
            // Event timestamps are in nanoseconds, so milliseconds are multiplied by 1_000_000.
            detector.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setValues(new float[]{0, 0, g}).setTimestamp(ms * 1_000_000L).build());
        }
        // peaks at every second sample, 500 ms apart: six steps, the first five together
        assertEquals(List.of(5, 6), totals);
    }
}
