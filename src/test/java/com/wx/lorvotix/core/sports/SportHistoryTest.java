/*
 * Checks the sport history list and its statistics against the signed-in user's seeded
 * sport_records. myRecords supplies the expected data: both tests take the newest record's month
 * and sum that month's distances. They round the sum to two decimals, as the screens are expected
 * to show it.
 */
package com.wx.lorvotix.core.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.moment.SportsCountActivity;
import com.wx.lorvotix.core.sports.moment.SportsMomentNumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Comparator;
import java.util.List;

/** Jobs: sport history by type and month, and its statistics. */
@Config(qualifiers = "w400dp-h1600dp")
public class SportHistoryTest extends SportsTestBase {

    /**
     * Keeps user 1's records, newest first, by comparing sport_time as text; this matches time
     * order only while every timestamp has the same fixed-width format.
     */
    static List<JSONObject> myRecords() {
        List<JSONObject> mine = server().store.where("sport_records", r -> r.getIntValue("user_id") == 1);
        mine.sort(Comparator.comparing((JSONObject r) -> r.getString("sport_time")).reversed());
        return mine;
    }

    @Test
    public void historyOpensOnTheNewestMonthWithItsRecordsAndCountLeadsToStatistics() throws Exception {
        signIn();
        Activity activity = Robolectric.buildActivity(SportsMomentNumActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        JSONObject newest = myRecords().get(0);
        // The first seven characters of sport_time are its year-month prefix, and each record's
        // month is matched against it.
        String month = newest.getString("sport_time").substring(0, 7);
        SportsTestSupport.await("records", () -> SportsTestSupport.shows(screen, newest.getDoubleValue("distance") + "KM"));
        // the month's header: its total distance
        double km = 0;
        for (JSONObject r : myRecords()) {
            km += r.getString("sport_time").startsWith(month) ? r.getDoubleValue("distance") : 0;
        }
        // Math.round(km * 100) / 100d keeps two decimals, e.g. 4.236 becomes 423.6, which rounds
        // to 424 and gives 4.24; the history header has no space before KM.
        assertTrue(SportsTestSupport.texts(screen).toString(), SportsTestSupport.shows(screen, Math.round(km * 100) / 100d + "KM"));
        View count = null;
        // Several views may carry this id, and the last one shown is taken. If none is shown,
        // count stays null and the click below throws, which fails the test.
        for (View v : screen.getTouchables()) {
            if (v.getId() == R.id.momentnum_count_tv && v.isShown()) {
                count = v;
            }
        }
        count.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(String.valueOf(next), SportsCountActivity.class.getName().equals(next.getComponent().getClassName()));
        // The statistics screen is opened with motionType 5.
        assertTrue(next.getIntExtra("motionType", -1) == 5);
    }

    @Test
    public void statisticsShowTheNewestMonthsTotalDistance() throws Exception {
        signIn();
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SportsCountActivity.class);
        intent.putExtra("motionType", 5);
        intent.putExtra("motionCategory", "freedom");
        Activity activity = Robolectric.buildActivity(SportsCountActivity.class, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        String month = myRecords().get(0).getString("sport_time").substring(0, 7);
        double km = 0;
        for (JSONObject r : myRecords()) {
            if (r.getString("sport_time").startsWith(month)) {
                km += r.getDoubleValue("distance");
            }
        }
        // The statistics screen puts a space before KM, unlike the history header.
        String total = Math.round(km * 100) / 100d + " KM";
        SportsTestSupport.await("month total " + total, () -> SportsTestSupport.shows(screen, total));
        SportsCountActivity count = (SportsCountActivity) activity;
        // The arrow check applies only when the screen has exactly one month.
        if (count.monthList.size() == 1) {
            assertEquals("a single month offers no next one", View.INVISIBLE, count.ivRight.getVisibility());
        }
    }
}
