/*
 * Records a run end to end. SportActivity starts with weight, height, status id and type and
 * counts down aloud. The test feeds GPS fixes through SportLib's location listener and step events
 * through a shadow step detector. It pauses and resumes by button and stops with a long press,
 * then runs the upload service by hand. It checks the stored sport_records row and the web page
 * opened afterwards. ResumeSportTest also uses runStartedService.
 */
package com.wx.lorvotix.core.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.sports.sport.SportActivity;
import com.wx.lorvotix.core.sports.sport.core.CoreService;
import com.wx.lorvotix.core.sports.sport.core.UploadSportDataService;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.List;

import app.settings.UserAgreementManager;
import app.sport.monitor.SportsManager;
import common.app.modules.feature.sport.record.lib.SportLib;
import lib.sports.core.speech.config.SpeechEngineImpl;

/** Job: record a run (countdown, track from GPS fixes, steps, pause and resume, hold to stop) and upload it. */
public class SportRecordingTest extends SportsTestBase {

    /** A fix as the location service gives it to the client's listener. */
    static AMapLocation fix(double lat, double lng, long time) {
        // Accuracy of 8 m, a success error code and good GPS status make the fix usable, and the
        // screen then reports a good GPS signal.
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(8f);
        location.setAltitude(1070);
        location.setTime(time);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        location.setGpsAccuracyStatus(AMapLocation.GPS_ACCURACY_GOOD);
        return location;
    }

    /** Runs the service the app asked the system to start, as the system would. */
    static void runStartedService(Class<? extends android.app.Service> type) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Polls up to 300 rounds of 10 ms sleep plus 10 ms of looper time before it fails.
        for (int i = 0; i < 300; i++) {
            Intent intent;
            // Drains the queued start intents and discards any that belong to other service
            // classes.
            while ((intent = shadowOf(app).getNextStartedService()) != null) {
                if (intent.getComponent().getClassName().equals(type.getName())) {
                    // Creates the service, then delivers one start command with flags 0 and start
                    // id 1, the way the system does on a first start.
                    Robolectric.buildService(type, intent).create().startCommand(0, 1);
                    return;
                }
            }
            Thread.sleep(10);
            idle(10);
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    static void idle(long ms) {
        // idleFor advances the main looper clock and runs the delayed tasks that fall due, such as
        // countdown ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void runIsRecordedPausedStoppedAndUploaded() throws Exception {
        // The user agreement is accepted before the sport screen opens.
        UserAgreementManager.getInstance().setAgreed(true);
        signIn();
        JSONObject started = new JSONObject();
        started.put("user_id", 1);
        started.put("type", 1);
        started.put("status", "started");
        String statusId = String.valueOf(server().store.insert("motion_status", started).get("id"));
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // A step detector is registered so the sport code can find one on the shadow sensor
        // manager.
        Sensor stepDetector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        shadowOf(sensors).addSensor(stepDetector);
        // Only prompts spoken after this point are checked, so earlier speech is ignored.
        int spokenBefore = SpeechEngineImpl.SPOKEN.size();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportActivity.class);
        intent.putExtra(SportActivity.EXTRA_WEIGHT, 60);
        intent.putExtra(SportActivity.EXTRA_HEIGHT, 1.7);
        intent.putExtra(SportActivity.EXTRA_MOTION_STATUS_ID, statusId);
        intent.putExtra(SportActivity.EXTRA_WHAT_TYPE, 1);
        SportActivity activity = Robolectric.buildActivity(SportActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Four seconds of looper time cover the spoken 3-2-1 countdown.
        idle(4000);
        SportsTestSupport.awaitRunning();
        SportInfoModel sport = MyApplicationLike.getInstance().getManager(SportsManager.class).getCurrentSport();
        VoicePromptTest.awaitSpoken(spokenBefore, "1"::equals);
        List<String> spoken = SpeechEngineImpl.SPOKEN.subList(spokenBefore, SpeechEngineImpl.SPOKEN.size());
        assertTrue(spoken.toString(), spoken.containsAll(List.of("3", "2", "1")));
        // Runs the core service that the sport screen asked to start.
        runStartedService(CoreService.class);

        // six fixes 5 s and about 16.7 m apart, then ten steps
        long t = System.currentTimeMillis();
        for (int i = 0; i < 6; i++) {
            // Each fix is 0.00015 degrees further north, about 16.68 m (0.00015 × ~111,200 m per
            // degree), and 5 s after the previous one.
            SportLib.getLocationListener().onLocationChanged(fix(26.5712 + i * 0.00015, 106.7071, t + i * 5000L));
            idle(10);
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(stepDetector)
                    .setValues(new float[]{1f}).setTimestamp(i).build());
        }
        idle(1000);
        // Six fixes give six points, and ten detector events give ten steps.
        assertEquals(6, sport.getMPointList().size());
        // Five gaps of 16.68 m make 83.4 m, and the asserted factor of 1.2 gives about 100.1 m,
        // which must match within 1 m.
        assertEquals(1.2 * 5 * 16.68, sport.getDistance_m(), 1.0);
        assertEquals(10, sport.getStepNumber());
        // About 100 m is shown as 0.1 on the screen.
        assertTrue(SportsTestSupport.texts(screen).toString(), SportsTestSupport.shows(screen, "0.1"));
        assertTrue(SportsTestSupport.shows(screen, "GPS信号良好"));

        // paused: a fix is drawn dotted and adds no distance; resumed: distance grows again
        activity.findViewById(R.id.sport_pause_btn).performClick();
        // Statuses, as asserted here: 1 is running, 2 is paused and 3 is stopped.
        assertEquals(2, sport.getStatus());
        double beforePause = sport.getDistance_m();
        // The fix taken while paused becomes a point but adds no distance.
        SportLib.getLocationListener().onLocationChanged(fix(26.5712 + 6 * 0.00015, 106.7071, t + 30000L));
        idle(10);
        assertEquals(beforePause, sport.getDistance_m(), 0.001);
        activity.findViewById(R.id.sport_start_btn).performClick();
        assertEquals(1, sport.getStatus());
        SportLib.getLocationListener().onLocationChanged(fix(26.5712 + 7 * 0.00015, 106.7071, t + 35000L));
        idle(10);
        assertTrue(sport.getDistance_m() > beforePause);

        // hold the end arc until it fills: the sport stops and goes to the upload service
        activity.findViewById(R.id.sport_stop_progress).performLongClick();
        // Waits up to 200 rounds of 10 ms for the filling arc to stop the sport.
        for (int i = 0; i < 200 && sport.getStatus() != 3; i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertEquals(3, sport.getStatus());
        runStartedService(UploadSportDataService.class);
        waitFor("record stored", () -> server().store.find("sport_records", "user_motion_status_id", statusId) != null);
        JSONObject record = server().store.find("sport_records", "user_motion_status_id", statusId);
        assertEquals(1, record.getIntValue("type"));
        assertEquals(10, record.getIntValue("step"));
        // Eight points: six before the pause, one during it and one after the resume.
        assertEquals(8, record.getJSONArray("points").size());
        waitFor("result page", () -> activity.isFinishing());
        Intent next;
        // Skips started activities until it reaches WebViewActivity; the loop has an empty body.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null
                && !WebViewActivity.class.getName().equals(next.getComponent().getClassName())) {
        }
        // The result page's URL must end with the stored record's id.
        assertTrue(String.valueOf(next), next != null && next.getStringExtra(WebViewActivity.URL_KEY).endsWith("id=" + record.get("id")));
    }
}
