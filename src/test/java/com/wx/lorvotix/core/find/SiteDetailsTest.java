/*
 * Opens SiteDetailsActivity or SiteDiscussActivity straight from an intent carrying a product id
 * and checks the venue data shown, the collect toggle and the prices. open returns only once
 * tv_name has text, so reads after it see loaded details, and collects counts rows in the server
 * store, so the toggle is judged by what the server kept rather than by the screen. The detail
 * page takes the id under INTENT_DATA, the comment page under product_id.
 */
package com.wx.lorvotix.core.find;

import static com.wx.lorvotix.core.find.FindTestSupport.click;
import static com.wx.lorvotix.core.find.FindTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.find.site.SiteDetailsActivity;
import com.wx.lorvotix.core.find.site.SiteDiscussActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A venue's details (yard/view), its collect toggle and its comments (evaluate/index). */
public class SiteDetailsTest extends AppTestBase {

    static SiteDetailsActivity open(String productId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteDetailsActivity.class).putExtra("INTENT_DATA", productId);
        SiteDetailsActivity activity = Robolectric.buildActivity(SiteDetailsActivity.class, intent).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.tv_name);
        waitFor("details loaded", () -> name.getText().length() > 0);
        return activity;
    }

    static int collects(String productId) {
        // String.valueOf lets a userId stored as the number 1 or the string "1" match alike; a row
        // with no userId yields "null" and is not counted.
        return server().store.where("collects", r -> "1".equals(String.valueOf(r.get("userId")))
                && productId.equals(r.getString("product_id"))).size();
    }

    @Test
    public void collectToggleIsStoredAndAllCommentsOpen() throws Exception {
        signIn();
        SiteDetailsActivity activity = open("501");
        View root = activity.getWindow().getDecorView();
        assertTrue(shows(root, "贵阳市观山湖区林城西路18号"));
        assertTrue(shows(root, "( 2 )"));

        // The first tap stores a row and the second removes it; each tap waits for the store to
        // reach 1, then 0, before going on.
        activity.findViewById(R.id.ll_collect).performClick();
        waitFor("collect stored", () -> collects("501") == 1);
        activity.findViewById(R.id.ll_collect).performClick();
        waitFor("collect removed", () -> collects("501") == 0);

        // 查看全部评价 opens the comment list and passes the id on as product_id.
        click(root, "查看全部评价");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SiteDiscussActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("501", next.getStringExtra("product_id"));
    }

    @Test
    public void commentsOfTheSiteAreListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SiteDiscussActivity.class).putExtra("product_id", "501");
        Activity activity = Robolectric.buildActivity(SiteDiscussActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Both commenters' names must appear; this page loads from the product_id extra alone,
        // without a sign-in.
        waitFor("comments shown", () -> shows(root, "球友小张") && shows(root, "晨跑者"));
    }

    /** SiteDetailsActivity.showPrices and the buy flag: member and struck original price, or the one price; 去看看 when not bookable. */
    @Test
    public void pricesAndButtonFollowTheSite() throws Exception {
        // Three venues: 501 has a member price below its original one, 502 a single price and no
        // introduction, 503 cannot be booked.
        SiteDetailsActivity discounted = open("501");
        assertEquals("会员价：60.00", ((TextView) discounted.findViewById(R.id.tvPrice)).getText().toString());
        assertTrue(((TextView) discounted.findViewById(R.id.tvCostPrice)).getText().toString().contains("80.00"));
        assertEquals("预定", ((TextView) discounted.findViewById(R.id.tv_sub)).getText().toString());

        SiteDetailsActivity plain = open("502");
        assertEquals(View.GONE, plain.findViewById(R.id.tvPrice).getVisibility());
        // With one price, tvPrice is hidden and the price goes unlabelled into tvCostPrice.
        assertEquals("45.00", ((TextView) plain.findViewById(R.id.tvCostPrice)).getText().toString());
        assertEquals("暂无详细介绍", ((TextView) plain.findViewById(R.id.tv_siteintro)).getText().toString());

        SiteDetailsActivity notBookable = open("503");
        assertEquals("去看看", ((TextView) notBookable.findViewById(R.id.tv_sub)).getText().toString());
        // A venue that cannot be booked also hides its total score and the 综合评分 label.
        assertEquals(View.GONE, notBookable.findViewById(R.id.tvTotalSource).getVisibility());
        assertFalse(shows(notBookable.getWindow().getDecorView(), "综合评分"));
    }
}
