/*
 * Opens the recommended-route screen for route 1 of the fake server and checks what it shows
 * against the stored sport record: the distance, the highest altitude and a view count raised by
 * one. It then taps start and checks that the screen closes, that FollowSportActivity is next and
 * that one motion_status row was added with the record's sport type.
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
import com.wx.lorvotix.core.sports.reconnend.ViewSportTrackActivity;
import com.wx.lorvotix.core.sports.reconnend.model.RecommendModel;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job: view a recommended route (distance, time, highest point) and start following it. */
public class SportTrackTest extends SportsTestBase {

    @Test
    public void routeIsShownAndFollowingItStartsAFollowSport() throws Exception {
        signIn();
        JSONObject route = server().store.find("recommend_routes", "id", 1);
        JSONObject record = server().store.find("sport_records", "id", route.get("user_free_motion_id"));
        int hits = route.getIntValue("hits");
        RecommendModel model = new RecommendModel();
        model.setId("1");
        model.setUser_free_motion_id(route.getString("user_free_motion_id"));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ViewSportTrackActivity.start(home, model);
        ViewSportTrackActivity activity = Robolectric.buildActivity(ViewSportTrackActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        View screen = activity.getWindow().getDecorView();
        // the map SDK reports the map drawn (AMap draws nothing here)
        activity.onMapLoaded();
        SportsTestSupport.await("route", () -> SportsTestSupport.shows(screen, record.getDoubleValue("distance") + "km"));
        // Starts at 0, so a route whose altitudes are all negative would show 0.0. A peak of
        // 1250.0 is looked for as "1250.0m".
        double highest = 0;
        for (int i = 0; i < record.getJSONArray("points").size(); i++) {
            highest = Math.max(highest, record.getJSONArray("points").getJSONObject(i).getDoubleValue("altitude"));
        }
        assertTrue(SportsTestSupport.texts(screen).toString(), SportsTestSupport.shows(screen, highest + "m"));
        assertEquals(hits + 1, route.getIntValue("hits"));

        int started = server().store.table("motion_status").size();
        activity.findViewById(R.id.viewsporttrack_startsport_btn).performClick();
        // The screen finishes itself once it has started following, so the finish marks the end of
        // the start.
        SportsTestSupport.await("follow screen", () -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FollowSportActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(started + 1, server().store.table("motion_status").size());
        assertEquals(record.getIntValue("type"), server().store.table("motion_status").get(started).getIntValue("type"));
    }
}
