/*
 * Robolectric tests of the three mine lists. Each test signs in, builds one list screen and waits
 * until a row from the server's data is on screen, then clicks it or switches tab. A click is
 * checked through the intent Robolectric records as the next started activity, so the target
 * screen is never opened. waitFor polls its condition until it holds, which lets the server's
 * answers arrive before a row is looked up.
 */
package com.wx.lorvotix.core.mine;

import static com.wx.lorvotix.core.find.FindTestSupport.chooseCategories;
import static com.wx.lorvotix.core.find.FindTestSupport.click;
import static com.wx.lorvotix.core.find.FindTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.find.site.SiteDetailsActivity;
import com.wx.lorvotix.core.mine.collection.MyCollectionsActivity;
import com.wx.lorvotix.core.mine.follow.MyFollowsActivity;
import com.wx.lorvotix.core.mine.signup.MySignedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.sport.category.MotionManager;

/** My collections (userCollect/getCollectYards), follows (userCollect/getFollowActivities) and sign-ups (activity/getMyAttendList). */
public class MineListsTest extends AppTestBase {

    @Test
    public void collectedSitesOfTheCategoryOpenTheSite() throws Exception {
        signIn();
        MotionManager motions = MyApplicationLike.getInstance().getManager(MotionManager.class);
        // The choice below is made only once the user's categories have loaded, and the
        // collections screen is built after both, so it starts with the two chosen categories in
        // place.
        waitFor("the user's categories loaded", () -> motions.myMotionsLoaded);
        chooseCategories(new SportCategoryModel(10000051, "游泳", "", ""), new SportCategoryModel(10000041, "篮球", "", ""));
        Activity activity = Robolectric.buildActivity(MyCollectionsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor("collected pool shown", () -> shows(root, "花溪游泳馆"));

        click(root, "花溪游泳馆");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SiteDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The site id travels as the string "502" under INTENT_DATA, not as a number.
        assertEquals("502", next.getStringExtra("INTENT_DATA"));
    }

    @Test
    public void followedMatchesAndActivitiesAreListedApart() throws Exception {
        signIn();
        Activity activity = Robolectric.buildActivity(MyFollowsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor("followed match shown", () -> shows(root, "观山湖三人篮球赛"));
        // This is checked at once rather than waited for: while the match is shown on the first
        // tab, the followed activity must be absent.
        assertFalse(shows(root, "黔灵山周末徒步"));

        click(root, "活动");
        waitFor("followed activities shown", () -> shows(root, "黔灵山周末徒步") && shows(root, "花溪公园篮球公开课"));
    }

    @Test
    public void signedUpMatchOpensItsPage() throws Exception {
        signIn();
        Activity activity = Robolectric.buildActivity(MySignedActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor("signed-up match shown", () -> shows(root, "贵阳国际马拉松"));

        click(root, "贵阳国际马拉松");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Only the extras' text is searched for the page path with id 301, so the check holds
        // whatever key carries the address.
        assertTrue(next.getExtras().toString().contains("match/view?id=301"));
    }
}
