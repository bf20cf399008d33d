/*
 * Checks that a link opened while the app is not running is sent through the launch screen and the
 * main screen before its page opens. Each hop reads the intent the previous activity started,
 * checks its target class and builds the next activity from it, so the chain runs
 * DeepLinkActivity, EntryActivity, MainActivity, DeepLinkActivity again and then WebViewActivity.
 * The static MainActivity.isAlive flag is the state these screens share, and it is cleared around
 * every test.
 */
package com.wx.lorvotix.core.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.entry.EntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.settings.UserAgreementManager;

/** A link from outside: through the launch screen and the main screen to the page it names. */
public class DeepLinkActivityTest extends AppTestBase {

    /** A new process: no main screen alive. */
    @Before
    @After
    public void appClosed() {
        MainActivity.isAlive = false;
    }

    /** The next activity the given one started, launched the way Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // setup() takes the new activity through create, start, resume and visible, so any start
        // it makes in those callbacks is queued for the next hop.
        return Robolectric.buildActivity(expected, started(from, expected)).setup().get();
    }

    /**
     * The shadow hands out each queued start only once, so calling this twice on one activity
     * reads its second start; if nothing was started, next is null and the class check fails.
     */
    static Intent started(Activity from, Class<?> expected) {
        // Starts posted to the main looper rather than made inline are run first, so they are in
        // the queue when it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aUrlLinkOpensItsPageWithoutTheTokenAfterTheLaunchScreen() {
        signIn();
        // The launch screen is brought to its ordinary state for the test: first-run flag off,
        // agreement accepted, both permissions granted.
        MyApplicationLike.getInstance().getSettingsMaster().putBoolean(EntryActivity.FIRST_FLAG_KEY, false);
        UserAgreementManager.getInstance().setAgreed(true);
        shadowOf(MyApplicationLike.getInstance()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Uri link = Uri.parse("lorvotix://open?action=url&link=https://h5.sports.example/spring-run");

        DeepLinkActivity first = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        EntryActivity entry = follow(first, EntryActivity.class);
        assertTrue("the app was not running", first.isFinishing());
        // The link reaches the launch screen unchanged as the intent's data.
        assertEquals(link, entry.getIntent().getData());

        entry.findViewById(R.id.entry_jump_tv).performClick();
        MainActivity main = follow(entry, MainActivity.class);
        // Once the main screen is up, the link goes back to DeepLinkActivity, which now opens the
        // page and finishes.
        DeepLinkActivity again = follow(main, DeepLinkActivity.class);
        Intent page = started(again, WebViewActivity.class);

        // The extra must equal the link exactly, so any query added to an outside URL fails this
        // check.
        assertEquals("an outside link gets no token", "https://h5.sports.example/spring-run",
                page.getStringExtra(WebViewActivity.URL_KEY));
        assertTrue(again.isFinishing());
    }
}
