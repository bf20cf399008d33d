/*
 * Tests of the mine tab and the my-coins screen against the server's store. profile reads the
 * signed-in user's stored row, so the coin count is checked against the stored value rather than a
 * fixed number. coinsShown reads the header's coin text. settle pumps the main looper until the
 * HTTP dispatcher has had no running call for several rounds, which the claim test needs before
 * clicking. Clicks are checked through the intent Robolectric records as started, and the claim
 * test also checks the stored row after each click.
 */
package com.wx.lorvotix.core.mine;

import static com.wx.lorvotix.core.find.FindTestSupport.click;
import static com.wx.lorvotix.core.find.FindTestSupport.openMainTab;
import static com.wx.lorvotix.core.find.FindTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.common.qrcode.MyCodeActivity;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.mine.coin.CodeCoinsActivity;
import com.wx.lorvotix.core.mine.coin.MyCoinsActivity;
import com.wx.lorvotix.core.mine.order.OrderListActivity;
import com.wx.lorvotix.core.mine.signup.MySignedActivity;

import org.junit.Test;

import java.io.File;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The mine tab's header (userInfo/getMyBaseInfo), its coin claim (coin/addCoins) and my coins (Coin/myCoins). */
public class MineTabTest extends AppTestBase {

    /**
     * Looks up the mine_profiles row with user_id 1 on every call, so each test sees the value at
     * that moment.
     */
    static JSONObject profile() {
        return server().store.find("mine_profiles", "user_id", 1);
    }

    static String coinsShown(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_coins)).getText().toString();
    }

    /** Waits until no request of the app is under way and every answer has reached the screen. */
    static void settle() throws InterruptedException {
        okhttp3.Dispatcher calls = com.wx.lorvotix.http.HttpRequester.option().okHttpBuilder.build().dispatcher();
        int quiet = 0;
        // quiet counts rounds in a row with no running call and drops to 0 whenever one runs. The
        // loop ends after 5 quiet rounds or after 500 rounds, which is about 5 seconds of sleeping
        // at most.
        for (int i = 0; i < 500 && quiet < 5; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            quiet = calls.runningCallsCount() == 0 ? quiet + 1 : 0;
            Thread.sleep(10);
        }
        // One last idle lets an answer that finished in the final round post its result to the
        // screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void headerShowsTheUsersCountsAndRowsOpenTheirScreens() throws Exception {
        signIn();
        MainActivity activity = openMainTab("我的");
        String coins = String.valueOf(profile().getIntValue("coins"));
        waitFor("coins shown", () -> coins.equals(coinsShown(activity)));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tvTeamNum)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tvAttentionNum)).getText().toString());

        // getNextStartedActivity takes the recorded intent off the queue, so the second check sees
        // only the screen opened by the second click.
        click(activity.getWindow().getDecorView(), "我的订单");
        assertEquals(OrderListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.getWindow().getDecorView(), "我的报名");
        assertEquals(MySignedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The claim adds what the server grants, once a day; a second claim is refused and changes nothing. */
    @Test
    public void claimingCoinsAddsTheGrantOncePerDay() throws Exception {
        // Clearing claimed_on makes today's claim allowed, whatever an earlier test did to the
        // row.
        profile().remove("claimed_on");
        int before = profile().getIntValue("coins");
        signIn();
        MainActivity activity = openMainTab("我的");
        waitFor("coins shown", () -> String.valueOf(before).equals(coinsShown(activity)));
        // The tab loads the header twice (on creation and on resume): a late answer would overwrite the grant.
        settle();

        click(activity.getWindow().getDecorView(), "领码币");
        // The grant is 10: with 80 coins before, the header must read 90 and the stored row must
        // hold 90.
        waitFor("grant added", () -> String.valueOf(before + 10).equals(coinsShown(activity)));
        assertEquals(before + 10, profile().getIntValue("coins"));

        click(activity.getWindow().getDecorView(), "领码币");
        // The refusal counts as arrived once a dialog has been created and is no longer showing.
        // The count must then be unchanged both on screen and on the server.
        waitFor("refusal answered", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(String.valueOf(before + 10), coinsShown(activity));
        assertEquals(before + 10, profile().getIntValue("coins"));
    }

    @Test
    public void myQrCodeIsMadeAndShown() throws Exception {
        signIn();
        MainActivity activity = openMainTab("我的");

        activity.findViewById(R.id.ivUserCode).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCodeActivity.class.getName(), next.getComponent().getClassName());
        // The QR image is written to the file named by filePath, and a non-empty file means it was
        // made.
        assertTrue(new File(next.getStringExtra("filePath")).length() > 0);
    }

    @Test
    public void myCoinsOpenTheirQrCodeOrPage() throws Exception {
        signIn();
        Activity activity = Robolectric.buildActivity(MyCoinsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor("coins listed", () -> shows(root, "健身码币") && shows(root, "赛事码币"));

        click(root, "健身码币");
        Intent qr = shadowOf(activity).getNextStartedActivity();
        assertEquals(CodeCoinsActivity.class.getName(), qr.getComponent().getClassName());
        // Here filePath holds a code string that is compared as is, not a file path.
        assertEquals("YDCOIN-1-80", qr.getStringExtra("filePath"));

        click(root, "赛事码币");
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getExtras().toString().contains("coin/match"));
    }
}
