/*
 * Opens the sports tab of MainActivity through its bottom bar and turns the tab's pager to one
 * page: 0 for free training, 1 for online matches and 2 for the step ranking. Every check waits,
 * because lists and totals come from separate answers on other threads. openSportsPage keeps the
 * activity in main, where the online test looks for the launched sport screen. rowWith finds the
 * list row that holds a text, so that the like button of that route can be tapped.
 */
package com.wx.lorvotix.core.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A tall screen lets the lists lay out more rows, and rows that are not laid out are not found by
 * the text searches.
 */
@Config(qualifiers = "w400dp-h1600dp")
/** Jobs: the sports tab with free training (totals, routes, like), my online matches and the step ranking. */
public class SportsTabTest extends SportsTestBase {

    static MainActivity main;

    /** The sports tab of the main screen, on the given page. */
    static View openSportsPage(int page) throws InterruptedException {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        main = activity;
        // The bar shows the sports item as its follow image; a tap lands on the item's slot.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Looks the item up by content description, and exactly one match is required.
        activity.findViewById(R.id.navigation_bnv).findViewsWithText(found, "运动", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, found.size());
        ((View) found.get(0).getParent()).performClick();
        SportsTestSupport.idle();
        // The last SportsFragment in the manager's list is the one used.
        SportsFragment sports = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SportsFragment) {
                sports = (SportsFragment) f;
            }
        }
        assertNotNull(sports);
        sports.contentVp.setCurrentItem(page, false);
        // Moves the looper clock on by half a second, so the chosen page can start loading.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return activity.getWindow().getDecorView();
    }

    /** The row view showing the text, searched from the root. */
    static View rowWith(View root, String text) {
        // Depth first: a match deeper down is returned before its own parent row. Only children of
        // a RecyclerView count as rows, and null means none shows the text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View child = ((ViewGroup) root).getChildAt(i);
                View found = rowWith(child, text);
                if (found != null) {
                    return found;
                }
                if (child.getParent() instanceof androidx.recyclerview.widget.RecyclerView && SportsTestSupport.shows(child, text)) {
                    return child;
                }
            }
        }
        return null;
    }

    @Test
    public void freeTrainingShowsTotalsAndRoutesAndStoresALike() throws Exception {
        View root = openSportsPage(0);
        SportsTestSupport.await("routes", () -> SportsTestSupport.shows(root, "观山湖公园环湖跑"));
        double km = 0;
        for (JSONObject r : server().store.where("sport_records", r -> r.getIntValue("user_id") == 1)) {
            km += r.getDoubleValue("distance");
        }
        // Two decimals, as on screen: records of 3.5 and 2.25 km are looked for as "5.75".
        String total = String.format("%.2f", km);
        // The totals come in their own answer, which may arrive after the routes.
        SportsTestSupport.await("totals " + total, () -> SportsTestSupport.shows(root, total));
        assertTrue(SportsTestSupport.shows(root, "黔灵山晨跑"));

        View row = rowWith(root, "观山湖公园环湖跑");
        TextView praise = row.findViewById(R.id.recommendsport_praise_tv);
        assertEquals("1", praise.getText().toString());
        praise.performClick();
        // The count changes from 1 to 2 on screen, then the stored like row and the route's like
        // count are checked.
        SportsTestSupport.await("like shown", () -> "2".equals(praise.getText().toString()));
        assertNotNull(server().store.where("route_likes", l -> l.getIntValue("user_id") == 1 && l.getIntValue("up_id") == 1)
                .stream().findFirst().orElse(null));
        assertEquals(2, server().store.find("recommend_routes", "id", 1).getIntValue("likes"));
    }

    @Test
    public void onlineMatchesListsOnlyTheEnteredOnesAndGoStartsAnOnlineSport() throws Exception {
        // The same permissions as the target screen grants, given before the sport is started from
        // this page.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_BACKGROUND_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACTIVITY_RECOGNITION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        View root = openSportsPage(1);
        SportsTestSupport.await("matches", () -> SportsTestSupport.shows(root, "2026贵阳线上马拉松"));
        assertTrue(SportsTestSupport.shows(root, "多彩贵州万人健步走"));
        // The third match is in the store but not among those entered, so it must not be listed.
        assertFalse(SportsTestSupport.shows(root, "花溪环湖骑行挑战"));

        int started = server().store.table("motion_status").size();
        root.findViewById(R.id.go_sport_btn).performClick();
        // The sheet that the go button opened is the latest dialog.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.start_sport_iv).performClick();
        SportsTestSupport.await("online sport started", () -> server().store.table("motion_status").size() == started + 1);
        assertEquals(9, server().store.table("motion_status").get(started).getIntValue("type"));
        SportsTestSupport.await("sport screen", () -> {
            // The sport screen is started from the main activity, so its shadow holds the intent,
            // and only the class name's suffix is compared.
            android.content.Intent next = org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().endsWith(".SportActivity");
        });
    }

    @Test
    public void stepRankingShowsTheLeadersByTotalSteps() throws Exception {
        View root = openSportsPage(2);
        // Waits for the leading total, then checks a leader's name and another total.
        SportsTestSupport.await("ranking", () -> SportsTestSupport.shows(root, "27650"));
        assertTrue(SportsTestSupport.shows(root, "甲秀楼散步"));
        assertTrue(SportsTestSupport.shows(root, "6400"));
    }
}
