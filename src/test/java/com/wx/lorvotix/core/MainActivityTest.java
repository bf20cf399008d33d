/*
 * Drives the main screen under Robolectric against the shared server from AppTestBase, acting as a
 * user would and checking where control went. launch() builds a resumed MainActivity. tab, page
 * and next read the bottom bar, the pager and the queue of started activities. Tests that change
 * server data (a newer version row, a removed sport row, a short session lifetime) undo it in
 * finally blocks, so later tests meet the seeded store. Permissions are granted before each
 * launch, and sticky events are cleared after each test as well as before it.
 */
package com.wx.lorvotix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.appupgrate.UpdateAppDialog;
import com.wx.lorvotix.core.user.login.LoginActivity;
import com.wx.lorvotix.core.user.login.SetSportCategoriesActivity;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.http.HttpRequester;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.sport.category.MotionManager;

import java.util.List;
import user.session.UserManager;

/** The main screen: its tabs, the login gate, leaving, the version prompt and a lapsed token. */
public class MainActivityTest extends AppTestBase {

    @Before
    public void setUp() {
        // Held already, so the storage request opens no permission screen over the tabs.
        shadowOf(MyApplicationLike.getInstance()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Also cleared here, so a sticky event posted near the end of a test does not stay in the
        // process until the next test's reset.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** As EntryActivity opens it. */
    static MainActivity launch() {
        // setup() runs create, start, postCreate, resume and visible, so the bottom bar and pager
        // are built and laid out when this returns.
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(MyApplicationLike.getInstance(), MainActivity.class)).setup().get();
    }

    /** The bottom bar's item that reads the label: what a finger on the label taps. */
    static View tab(MainActivity main, String label) {
        // Each child of the bar's item container is one tab item, searched in bar order.
        ViewGroup items = main.findViewById(R.id.bottom_navigation_bar_item_container);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            TextView title = item.findViewById(R.id.fixed_bottom_navigation_title);
            // contentEquals compares characters, so a styled CharSequence title still matches a
            // plain label. Items with no title view are skipped.
            if (title != null && label.contentEquals(title.getText())) {
                return item;
            }
        }
        // Fails the test at once instead of returning null, so a renamed label shows up here and
        // not as a later NullPointerException.
        throw new AssertionError("no tab " + label);
    }

    static int page(MainActivity main) {
        // Zero-based pager index: in these tests "发现" is 1 and "我的" is 3.
        return ((ViewPager2) main.findViewById(R.id.content_vp)).getCurrentItem();
    }

    static String next(MainActivity main) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call consumes
        // one. Null means nothing was started since the last call.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theMineTabAsksALoggedOutUserToLogInAndOpensForALoggedInOne() {
        MainActivity main = launch();
        assertEquals(View.VISIBLE, tab(main, "首页").getVisibility());
        // The sports item shows as the bar's follow image in its slot, not as a labelled item.
        assertEquals(View.INVISIBLE, tab(main, "运动").findViewById(R.id.fixed_bottom_navigation_container).getVisibility());
        // "发现" needs no login, so the tap moves the pager straight to index 1.
        tab(main, "发现").performClick();
        assertEquals(1, page(main));

        tab(main, "我的").performClick();
        // Idling runs the work the click posted to the main looper before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), next(main));
        assertEquals("the page stays", 1, page(main));

        // next() already consumed the login intent, so a null at the next check means this second
        // tap started nothing new.
        signIn();
        tab(main, "我的").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(next(main));
        assertEquals(3, page(main));
    }

    @Test
    public void backTwiceClosesEveryScreen() {
        MainActivity main = launch();

        // The first back press only warns. The second, made at once, falls inside the exit window
        // and finishes the screen.
        main.onBackPressed();
        assertEquals("再按一次退出！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerServedVersionShowsTheUpdateDialog() throws Exception {
        MainActivity current = launch();
        // Waits until OkHttp's dispatcher has no calls in flight, meaning the launch's requests
        // have been answered. The sleep and idle then let callbacks posted to the main looper run
        // before the dialog is checked.
        waitFor("version answered", () -> HttpRequester.option().okHttpBuilder.build().dispatcher().runningCallsCount() == 0);
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("641 is the installed version", updateDialog(current));

        // An ordered fastjson object. Values are strings, as the row is inserted directly into the
        // server's table.
        JSONObject newer = new JSONObject(true);
        newer.put("version_code", "650");
        newer.put("path", "https://download.sports.example/app/sports-650.apk");
        newer.put("des", "新增运动打卡");
        newer.put("update_status", "0");
        server().store.insert("app_versions", newer);
        try {
            // A second launch is needed because only a new MainActivity makes its start-up version
            // request again.
            MainActivity main = launch();
            waitFor("update dialog", () -> updateDialog(main) != null);
        } finally {
            // Removed in finally so a failed wait cannot leave the newer version for later tests.
            server().store.table("app_versions").remove(newer);
        }
    }

    static UpdateAppDialog updateDialog(MainActivity main) {
        // Returns null when no UpdateAppDialog fragment is attached, which the first assertion
        // relies on.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpdateAppDialog) {
                return (UpdateAppDialog) fragment;
            }
        }
        return null;
    }

    @Test
    public void aUserWithFewerThanTwoSportsIsAskedToChooseThem() throws Exception {
        // The row is taken out of the list returned by table() and put back in finally. The test
        // depends on this list being what the server serves.
        List<JSONObject> chosen = server().store.table("user_motions");
        JSONObject dropped = server().store.find("user_motions", "motion_id", 10000043);
        chosen.remove(dropped);
        try {
            signIn();
            MainActivity main = launch();
            waitFor("category picker", () -> {
                // peek does not consume the intent, so the repeated polling keeps it in the queue.
                Intent next = shadowOf(main).peekNextStartedActivity();
                return next != null && SetSportCategoriesActivity.class.getName().equals(next.getComponent().getClassName());
            });
        } finally {
            chosen.add(dropped);
        }
    }

    @Test
    public void aLapsedTokenLogsOutAndOpensTheLoginScreenWithThePhone() throws Exception {
        // The stand-in's session lifetime setting (the server keeps real time): the token lapses a second after the sign-in.
        System.setProperty("standin.sessionSeconds", "1");
        try {
            // Signed in before launch, so the main screen starts logged in with the short-lived
            // token.
            UserInfo me = signIn();
            MainActivity main = launch();
            UserManager users = MyApplicationLike.getInstance().getManager(UserManager.class);
            // One second of real time, matching the one-second session setting, so the token has
            // lapsed before the next request.
            Thread.sleep(1000);

            // A signed-in request made after the lapse, so the server's refusal triggers the
            // logout.
            MyApplicationLike.getInstance().getManager(MotionManager.class).requestMyMotions();

            waitFor("logged out", () -> !users.isLoggedIn());
            Intent login = shadowOf(main).getNextStartedActivity();
            // Skips any other activities started earlier, stopping at the first LoginActivity
            // intent.
            while (login != null && !LoginActivity.class.getName().equals(login.getComponent().getClassName())) {
                login = shadowOf(main).getNextStartedActivity();
            }
            assertEquals(me.getPhone(), login.getStringExtra("username"));
            assertEquals(0, page(main));

            // Cleared before signing in again so the new token gets the normal lifetime. The
            // finally clears it as well when an assertion fails first.
            System.clearProperty("standin.sessionSeconds");
            signIn();
            launch();
            assertTrue("a new main screen keeps the new sign-in", users.isLoggedIn());
        } finally {
            System.clearProperty("standin.sessionSeconds");
        }
    }
}
