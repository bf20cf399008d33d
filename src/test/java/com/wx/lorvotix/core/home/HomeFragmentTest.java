/*
 * Drives the home tab of MainActivity against the test server. openHome starts the activity, waits
 * for HomeFragment and for the app grid's 更多 entry, then calls lastStarted once so starts made
 * while loading are not taken for those of a later tap. Tests that edit rows of server().store put
 * them back in finally blocks, so later tests see the original data. Each test taps one part of
 * the page, from banner and app grid to associations, famous people, lottery entry and recommended
 * matches, and checks the intent or toast that follows; city switching and the offline cache are
 * covered too.
 */
package com.wx.lorvotix.core.home;

import static com.wx.lorvotix.core.home.HomeScreens.click;
import static com.wx.lorvotix.core.home.HomeScreens.lastStarted;
import static com.wx.lorvotix.core.home.HomeScreens.tapRow;
import static com.wx.lorvotix.core.home.HomeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.common.city.ChooseCityActivity;
import com.wx.lorvotix.core.common.search.CommonSearchActivity;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.home.live.LiveListActivity;
import com.wx.lorvotix.core.home.ydapp.MoreYdSportAppsActivity;
import com.wx.lorvotix.core.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.launch.MainPageLauncher;
import location.LocationManager;

public class HomeFragmentTest extends AppTestBase {

    /** Starts the app's main screen and waits until the home tab shows the server's home page. */
    static HomeFragment openHome(MainActivity[] out) throws InterruptedException {
        // The fragment is returned and the activity handed back through out[0], which is written
        // before the waits; calling again with the same array replaces that activity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        out[0] = activity;
        waitFor("home tab", () -> HomeScreens.fragment(activity, HomeFragment.class) != null);
        HomeFragment home = HomeScreens.fragment(activity, HomeFragment.class);
        waitFor("home page shown", () -> texts(home.myappsFgv).contains("更多"));
        // lastStarted gives each start only once (a call after a tap that opened nothing returns
        // null), so this call clears whatever loading started.
        lastStarted(activity);
        return home;
    }

    @Test
    public void homeTabShowsTheCitysHomePage() throws Exception {
        MainActivity[] a = new MainActivity[1];
        HomeFragment home = openHome(a);

        assertEquals("贵阳", city(home));
        // live adverts of every city and of Guiyang; the switched-off one is left out
        assertEquals(View.VISIBLE, home.activityBanner.getVisibility());
        // Three adverts show for Guiyang; after the switch to Chengdu the count drops to two.
        assertEquals(3, home.activityBanner.views.size());
        assertEquals(java.util.Arrays.asList("场馆预订", "健身指导", "体育直播", "更多"), texts(home.myappsFgv));
        assertTrue(texts(home.platFormsView).containsAll(java.util.Arrays.asList("全民健身平台", "社会体育指导员")));
        java.util.List<String> associations = texts(home.associationRv);
        assertTrue(associations.contains("市武术协会"));
        assertFalse("8 slots", associations.contains("市围棋协会"));
        assertTrue(texts(home.famousRv).contains("李明"));
        assertTrue(texts(home.recommendMatchView).contains("线上健步走挑战赛"));

        JSONObject added = new JSONObject();
        added.put("id", 4);
        added.put("name", "户外运动平台");
        added.put("img", "");
        added.put("url", "https://h5.sports.example/platform/outdoor");
        // The added row is taken out in finally even when the wait fails, so other tests keep the
        // original platform list.
        server().store.table("platforms").add(added);
        try {
            home.refreshLayout.autoRefresh(); // the user pulls the page down
            HomeScreens.await("refreshed", () -> texts(home.platFormsView).contains("户外运动平台"));
        } finally {
            server().store.table("platforms").remove(added);
        }
    }

    @Test
    public void homePageIsCachedAndShownOffline() throws Exception {
        MainActivity[] a = new MainActivity[1];
        openHome(a);
        // The first openHome has loaded the page; the server's name is then changed, so a second
        // page still showing 社会体育指导员 can only have come from the cache.
        JSONObject platform = server().store.find("platforms", "id", 3);
        platform.put("name", "社会体育指导员（新）");
        try {
            ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Both calls are made so the shadowed ConnectivityManager reports no network whichever
            // way the app asks.
            shadowOf(cm).clearAllNetworks();
            shadowOf(cm).setActiveNetworkInfo(null);
            HomeFragment offline = openHome(a);
            assertTrue(texts(offline.platFormsView).contains("社会体育指导员"));
            assertTrue(texts(offline.myappsFgv).contains("场馆预订"));
        } finally {
            platform.put("name", "社会体育指导员");
        }
    }

    @Test
    public void locatedCityPromptSwitchesCityAndReloads() throws Exception {
        MainActivity[] a = new MainActivity[1];
        HomeFragment home = openHome(a);
        AMapLocation location = new AMapLocation("gps");
        location.setAdCode("510104"); // a district of Chengdu
        // The location goes to LocationManager directly, and the prompt it leads to must name 成都.
        LocationManager.getInstance().onLocationChanged(location);
        AlertDialog[] shown = new AlertDialog[1];
        // The lambda stores the dialog it finds in shown[0], because it cannot assign a local;
        // promptOf skips dialogs of other activities.
        waitFor("city prompt", () -> (shown[0] = promptOf(a[0])) != null);
        AlertDialog prompt = shown[0];
        assertTrue(texts(prompt.getWindow().getDecorView()).toString().contains("成都"));
        // Accepting changes the city label at once, while the adverts reload later, hence the wait
        // for two.
        click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));

        assertEquals("成都", city(home));
        waitFor("Chengdu's adverts", () -> home.activityBanner.views.size() == 2);

        click(home.getView().findViewById(R.id.home_city_tv));
        assertEquals(ChooseCityActivity.class.getName(), lastStarted(a[0]).getComponent().getClassName());
        click(home.getView().findViewById(R.id.home_search_et));
        Intent search = lastStarted(a[0]);
        assertEquals(CommonSearchActivity.class.getName(), search.getComponent().getClassName());
    }

    @Test
    public void bannerTapRoutesByAdvertType() throws Exception {
        MainActivity[] a = new MainActivity[1];
        HomeFragment home = openHome(a);
        signIn();
        click(home.activityBanner.views.get(0)); // types 2: H5 with its product
        Intent h5 = lastStarted(a[0]);
        assertEquals("https://h5.sports.example/fitness-month", h5.getStringExtra(WebViewActivity.URL_KEY));
        assertEquals("p101", h5.getStringExtra(WebViewActivity.PRODUCT_ID_KEY));
        assertEquals("2", h5.getStringExtra(WebViewActivity.TYPE_KEY));

        click(home.activityBanner.views.get(1)); // types 4: H5 with the user's token
        String url = lastStarted(a[0]).getStringExtra(WebViewActivity.URL_KEY);
        // The fixed prefix is 50 characters long, so a length over 60 means the appended token has
        // at least 11.
        assertTrue(url, url.startsWith("https://h5.sports.example/marathon?from=app&token=") && url.length() > 60);
    }

    @Test
    public void appGridAsksForLoginThenOpensTheApp() throws Exception {
        MainActivity[] a = new MainActivity[1];
        HomeFragment home = openHome(a);
        tapRow(home.myappsFgv, "场馆预订");
        // Not yet signed in, the tap on 场馆预订 opens LoginActivity instead of the app.
        assertEquals(LoginActivity.class.getName(), lastStarted(a[0]).getComponent().getClassName());

        signIn(); // the login finishes: the tapped app opens
        // After signIn the tapped app opens without another tap, and the wait keeps the first
        // start that carries a URL.
        String url = waitForUrl(a[0]);
        assertTrue(url, url.startsWith("https://h5.sports.example/venue?token="));

        // The grid loads again after sign-in, so the next taps wait for 更多 to come back.
        waitFor("apps reloaded", () -> texts(home.myappsFgv).contains("更多"));
        tapRow(home.myappsFgv, "体育直播");
        assertEquals(LiveListActivity.class.getName(), lastStarted(a[0]).getComponent().getClassName());
        tapRow(home.myappsFgv, "更多");
        assertEquals(MoreYdSportAppsActivity.class.getName(), lastStarted(a[0]).getComponent().getClassName());
    }

    @Test
    public void platformsAssociationsFamousAndLotteryOpenTheirPages() throws Exception {
        MainActivity[] a = new MainActivity[1];
        HomeFragment home = openHome(a);
        signIn();
        HomeScreens.tapItem(home.platFormsView, "全民健身平台");
        assertTrue(lastStarted(a[0]).getStringExtra(WebViewActivity.URL_KEY)
                .startsWith("https://h5.sports.example/platform/fitness?token="));
        HomeScreens.tapItem(home.platFormsView, "社会体育指导员");
        // This platform has no page: only the toast shows and nothing is started.
        assertEquals("暂未开放，敬请期待！", ShadowToast.getTextOfLatestToast());
        assertNull(lastStarted(a[0]));

        click(home.getView().findViewById(R.id.association_1)); // jump 1: the page as it is
        assertEquals("https://h5.sports.example/assoc/football", lastStarted(a[0]).getStringExtra(WebViewActivity.URL_KEY));
        click(home.getView().findViewById(R.id.association_4)); // no page yet
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertNull(lastStarted(a[0]));
        click(home.getView().findViewById(R.id.associations_more_tv));
        assertEquals(AssociationsActivity.class.getName(), lastStarted(a[0]).getComponent().getClassName());

        tapRow(home.famousRv, "李明");
        assertTrue(lastStarted(a[0]).getStringExtra(WebViewActivity.URL_KEY).startsWith("https://h5.sports.example/famous/1?token="));
        click(home.getView().findViewById(R.id.famous_more_tv));
        assertEquals(FamousActivity.class.getName(), lastStarted(a[0]).getComponent().getClassName());

        // Until the review version is read the entry takes no taps, so that is waited for before
        // the click.
        waitFor("review version read", () -> home.lotteryBannerIv.isClickable());
        click(home.lotteryBannerIv);
        assertEquals("http://api.sports.example/tycp/#/", lastStarted(a[0]).getStringExtra(WebViewActivity.URL_KEY));
    }

    @Test
    public void recommendedMatchOpensItsPageAndMoreGoesToTheFeedTab() throws Exception {
        MainActivity[] a = new MainActivity[1];
        HomeFragment home = openHome(a);
        tapRow(home.recommendMatchView, "线上健步走挑战赛");
        Intent match = lastStarted(a[0]);
        assertEquals("http://h5.sportsapp.example/online/view?id=101", match.getStringExtra(WebViewActivity.URL_KEY));
        assertEquals("101", match.getStringExtra(WebViewActivity.PRODUCT_ID_KEY));
        assertEquals("3", match.getStringExtra(WebViewActivity.TYPE_KEY));

        click(home.getView().findViewById(R.id.hrm_more_tv));
        Intent more = lastStarted(a[0]);
        assertEquals(MainActivity.class.getName(), more.getComponent().getClassName());
        // -1 as the default makes a missing tab extra fail instead of matching by chance.
        assertEquals(MainPageLauncher.TAB_FEED, more.getIntExtra(MainPageLauncher.EXTRA_TAB, -1));
    }

    /** The lottery entry opens only for review versions 1 to 641. */
    @Test
    public void lotteryBannerIsShutOutsideTheReviewVersions() throws Exception {
        JSONObject review = server().store.find("review_versions", "platform", "android");
        int old = review.getIntValue("version");
        // 642 is one past the last version that opens the lottery entry.
        review.put("version", 642);
        try {
            MainActivity[] a = new MainActivity[1];
            HomeFragment home = openHome(a);
            // Waiting for 642 keeps the check from passing merely because the entry is still
            // closed before any version has been read.
            waitFor("review version read", () -> home.reviewManager.getCurrentVersion() == 642);
            assertFalse("a tap does not reach it", home.lotteryBannerIv.isClickable());
        } finally {
            review.put("version", old);
        }
    }

    /** The city prompt this activity shows (apps of earlier tests may still hear the location too). */
    private static AlertDialog promptOf(MainActivity activity) {
        // Each dialog's context is unwrapped through getBaseContext until it reaches this activity
        // or stops being a ContextWrapper; only a showing AlertDialog that reaches the activity is
        // returned, and null keeps waitFor polling.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.content.Context context = dialog.getContext();
            while (context instanceof android.content.ContextWrapper && context != activity) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            if (context == activity && dialog instanceof AlertDialog && dialog.isShowing()) return (AlertDialog) dialog;
        }
        return null;
    }

    private static String city(HomeFragment home) {
        return ((android.widget.TextView) home.getView().findViewById(R.id.home_city_tv)).getText().toString();
    }

    /**
     * Each poll takes one start off the queue; the first carrying a URL is kept in url[0], so a
     * later empty poll does not lose it.
     */
    private static String waitForUrl(MainActivity activity) throws InterruptedException {
        String[] url = new String[1];
        waitFor("app opened", () -> {
            Intent next = lastStarted(activity);
            if (next != null && next.getStringExtra(WebViewActivity.URL_KEY) != null) url[0] = next.getStringExtra(WebViewActivity.URL_KEY);
            return url[0] != null;
        });
        return url[0];
    }
}
