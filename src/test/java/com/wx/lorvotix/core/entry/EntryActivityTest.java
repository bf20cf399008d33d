/*
 * Runs EntryActivity under Robolectric from a launcher intent and checks each way off the launch
 * screen: the agreement dialog on a first run (agree, disagree, policy link), a deep link carried
 * through the guide and back, and, once agreement is stored, the advert countdown or skip that
 * opens MainActivity. freshProcess clears static flags before each test so every launch begins
 * with no services started, and agreedBefore writes the state a later launch would find.
 * getNextStartedActivity takes each intent off the shadow's queue, so one start is checked once.
 */
package com.wx.lorvotix.core.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.umeng.commonsdk.UMConfigure;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.tts.BaiduTtsManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.settings.UserAgreementManager;

/** The launch screen: agreement, guide on the first launch, advert and countdown. */
public class EntryActivityTest extends AppTestBase {

    /**
     * These static fields can still hold values set by an earlier test; clearing them lets the
     * checks that nothing starts before agreement see only this launch.
     */
    @Before
    public void freshProcess() {
        BaiduTtsManager.baiduTtsManager = null;
        UMConfigure.isInit = false;
        MainActivity.isAlive = false;
    }

    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(MyApplicationLike.getInstance(), EntryActivity.class);
    }

    /** Agreed on an earlier launch, guide already seen. */
    static void agreedBefore() {
        MyApplicationLike.getInstance().getSettingsMaster().putBoolean(EntryActivity.FIRST_FLAG_KEY, false);
        UserAgreementManager.getInstance().setAgreed(true);
    }

    /**
     * The dialog shows at setup while the synthesizer stays null and UMConfigure.isInit stays
     * false; the agree tap dismisses it, stores agreement, creates the synthesizer and, since
     * FIRST_FLAG_KEY is unset on this first launch, opens GuideActivity and finishes the entry
     * screen.
     */
    @Test
    public void agreeingStartsTheServicesAndShowsTheGuideOnTheFirstLaunch() {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launcher()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull("nothing outside starts before agreement", BaiduTtsManager.getInstance().synthesizer);
        assertFalse(UMConfigure.isInit);

        dialog.findViewById(R.id.user_agree_tv).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(UserAgreementManager.getInstance().isAgreed());
        assertNotNull(BaiduTtsManager.getInstance().synthesizer);
        assertEquals(GuideActivity.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aLinkThatLaunchesTheFirstRunComesBackFromTheGuide() {
        Uri link = Uri.parse("lorvotix://open?action=url&link=https://h5.sports.example/news");
        Bundle data = new Bundle();
        data.putInt("action", 1);
        Intent launch = launcher().setData(link).putExtra("intent_data", data);
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launch).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.user_agree_tv).performClick();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, shadowOf(entry).getNextStartedActivity()).setup().get();

        guide.guideViews.get(2).findViewById(R.id.tvGo).performClick();

        // The guide's go button restarts EntryActivity with the original Uri and the intent_data
        // bundle (action 1), so the link is still there to handle once the first run is over.
        Intent back = shadowOf(guide).getNextStartedActivity();
        assertEquals(EntryActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(link, back.getData());
        assertEquals(1, back.getBundleExtra("intent_data").getInt("action"));
    }

    @Test
    public void disagreeingStaysOnTheLaunchScreen() {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launcher()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.user_disagree_tv).performClick();
        // Five seconds is longer than the three-second countdown the advert test waits out, so any
        // timer or delayed start wrongly begun by the disagree tap would already have fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertFalse(dialog.isShowing());
        assertFalse(UserAgreementManager.getInstance().isAgreed());
        assertNull(entry.jumpTimer);
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertFalse(entry.isFinishing());
        assertNull(BaiduTtsManager.getInstance().synthesizer);
    }

    @Test
    public void thePolicyLinkOpensItsPageOverTheDialog() {
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launcher()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.user_policy_tv).performClick();

        // The policy page opens over the dialog, which stays showing so the user comes back to the
        // same choice.
        Intent page = shadowOf(entry).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://legal.example/privacy_policy.html", page.getStringExtra(UserAgreementActivity.EXTRA_URL));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theServedAdvertShowsWhileTheCountdownRunsThenTheMainScreenOpens() throws Exception {
        agreedBefore();
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launcher()).setup().get();

        // agreedBefore means no dialog appears; the advert arrives later, so it is waited for
        // before being read.
        waitFor("advert served", () -> entry.advert != null);
        assertEquals("春季全民健身跑 报名开启", entry.advert.getTitle());
        assertEquals("跳过3", ((TextView) entry.findViewById(R.id.entry_jump_tv)).getText().toString());
        assertNull(shadowOf(entry).getNextStartedActivity());

        // 3100 ms covers the three seconds shown as 跳过3 with 100 ms to spare, after which
        // MainActivity is started and the entry screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));

        assertEquals(MainActivity.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void skipOpensTheMainScreenAtOnce() {
        agreedBefore();
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, launcher()).setup().get();

        // The tap ends the wait early: MainActivity starts after a plain idle, with no clock
        // advance for the countdown.
        entry.findViewById(R.id.entry_jump_tv).performClick();
        // ButterKnife takes clicks again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class.getName(),
                shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());
    }
}
