/*
 * Drives the sport target screen in Robolectric, from choosing a target to the start of the sport.
 * openTargetScreen signs in, grants the location permissions, turns GPS on and builds the screen
 * from the intent its start method sends. startAndAwaitSportScreen taps start and turns the main
 * looper until SportActivity is launched. The first test opens the picker, takes the distance
 * option and hands its result back to the target screen by hand, then checks the new motion_status
 * row and the launch extras. The second test starts with no target.
 */
package com.wx.lorvotix.core.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.sport.SportActivity;
import com.wx.lorvotix.core.sports.sporttarget.SelectSportTargetActivity;
import com.wx.lorvotix.core.sports.sporttarget.SportTargetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.sport.metric.TargetType;

/** Job: choose a sport type and a distance target, then start: the server opens the sport and the sport screen gets the target. */
public class SportTargetTest extends SportsTestBase {

    /** Signed in, location on and allowed: the sports' target screen, opened as the sports home opens it. */
    static Activity openTargetScreen() {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A bare activity stands in for the caller. start only sends an intent, which is then
        // taken off it and used to build the real screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SportTargetActivity.start(home, new SportHomeDataModel());
        Intent open = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SportTargetActivity.class, open).setup().get();
    }

    static Intent startAndAwaitSportScreen(Activity target) throws InterruptedException {
        target.findViewById(R.id.start_sport_btn).performClick();
        SportsTestSupport.await("sport screen", () -> {
            // Peeked and not taken inside the wait, so that the intent is still there for
            // getNextStartedActivity to return.
            Intent next = shadowOf(target).peekNextStartedActivity();
            return next != null && SportActivity.class.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(target).getNextStartedActivity();
    }

    @Test
    public void distanceTargetIsChosenAndTheSportStarts() throws Exception {
        Activity target = openTargetScreen();
        View screen = target.getWindow().getDecorView();
        // The title names the page shown, the first sport.
        assertEquals("跑步", ((TextView) target.findViewById(R.id.nav_title_tv)).getText().toString());
        // The row count before the start gives the index of the row the start adds.
        int before = server().store.table("motion_status").size();
        // Gives answers from other threads time to arrive, then runs their callbacks on the main
        // looper.
        Thread.sleep(300);
        SportsTestSupport.idle();

        target.findViewById(R.id.select_target_tv).performClick();
        Intent pick = shadowOf(target).getNextStartedActivity();
        assertEquals(SelectSportTargetActivity.class.getName(), pick.getComponent().getClassName());
        ActivityController<SelectSportTargetActivity> picker = Robolectric.buildActivity(SelectSportTargetActivity.class, pick).setup();
        picker.get().findViewById(R.id.rbtnSelectdist).performClick();
        SportsTestSupport.idle();
        // the pager opens on the middle of the server's distance list
        List<Integer> distances = server().store.find("sport_targets", "type", 0).getJSONArray("distance_list").toJavaList(Integer.class);
        // The middle entry is at index size / 2: for 5 distances the third, and for 4 the third as
        // well.
        int middle = distances.get(distances.size() / 2);
        assertTrue(SportsTestSupport.texts(picker.get().getWindow().getDecorView()).toString(),
                SportsTestSupport.shows(picker.get().getWindow().getDecorView(), String.valueOf(middle)));
        picker.get().findViewById(R.id.tv_sub).performClick();
        // The picker was built as a separate activity, so its result code and intent are passed to
        // the target screen by hand.
        shadowOf(target).receiveResult(pick, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        SportsTestSupport.idle();
        assertTrue(SportsTestSupport.shows(screen, "目标距离"));

        Intent sport = startAndAwaitSportScreen(target);
        JSONObject started = server().store.table("motion_status").get(before);
        assertEquals(String.valueOf(started.get("id")), sport.getStringExtra(SportActivity.EXTRA_MOTION_STATUS_ID));
        // The server stores the distance as a string, so it is parsed before the comparison.
        assertEquals(middle, Double.parseDouble(started.getString("distance")), 0.001);
        // Target type 1 goes with a distance target, and EXTRA_SPORT_DATA carries the chosen
        // distance.
        assertEquals(1, sport.getIntExtra(SportActivity.EXTRA_SPORTS_TYPE, -1));
        assertEquals(middle, sport.getIntExtra(SportActivity.EXTRA_SPORT_DATA, -1));
    }

    /** No target picked: the screen shows none, and the sport runs without one (no goal prompts). */
    @Test
    public void sportStartedWithoutATargetRunsWithNone() throws Exception {
        Intent sport = startAndAwaitSportScreen(openTargetScreen());
        assertEquals(TargetType.ziyou.getTargetType(), sport.getIntExtra(SportActivity.EXTRA_SPORTS_TYPE, -1));
    }
}
