/*
 * Drives the notice list and its details screen through Robolectric against the server store that
 * AppTestBase provides. open() builds the list screen, and tests that read server notices sign in
 * first, wait for the adapter to fill, then tap rows and read the started intents from the
 * activity shadow. The first test follows one notice from unread to read and on to the web page
 * its detail links to. details(...) builds a YDMsgBean by hand so order reminders can be checked
 * without the server. The last test seeds two extra rows and deletes them in manage mode.
 */
package com.wx.lorvotix.core.common.notice;

import static com.wx.lorvotix.core.common.Screens.idle;
import static com.wx.lorvotix.core.common.Screens.laidOut;
import static com.wx.lorvotix.core.common.Screens.tapRow;
import static com.wx.lorvotix.core.common.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.notice.model.YDMsgBean;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.mine.order.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The message centre: the user's notices, a tap marks one read and its details open what its type names. */
public class YDMessageActivityTest extends AppTestBase {

    /**
     * setup() takes the activity through create, start and resume, so its views and adapter exist
     * when it is returned. The notice load finishes later, which is why callers wait on the
     * adapter's count.
     */
    static YDMessageActivity open() {
        return Robolectric.buildActivity(YDMessageActivity.class,
                new Intent(MyApplicationLike.getInstance(), YDMessageActivity.class)).setup().get();
    }

    @Test
    public void tappingANoticeMarksItReadAndItsDetailOpensTheMatchPage() throws Exception {
        signIn();
        YDMessageActivity activity = open();
        // The rows arrive after open() returns, so the count is polled until it is above zero
        // instead of being asserted at once.
        waitFor("the notices", () -> activity.adapter.getItemCount() > 0);
        // The seeded data gives user 1 four notices. Index 0 is the friend-request notice, and
        // index 1 is notice id 3, which starts unread (status 0) in the store.
        assertEquals("user 1's four notices, newest first", 4, activity.adapter.getItemCount());
        YDMsgBean first = activity.adapter.getItem(0);
        assertEquals("好友申请", first.getTitle());
        YDMsgBean match = activity.adapter.getItem(1);
        assertEquals(3, match.getId());
        // The store is checked before the tap, so the later wait shows that the tap caused the
        // status change.
        assertEquals(0, server().store.find("notices", "id", 3).getIntValue("status"));

        // Tapping row 1 marks notice 3 read. The wait needs both the store row and the adapter
        // item to show status 1, since each is checked on its own.
        tapRow(activity.listRv, 1);
        waitFor("marked read", () -> server().store.find("notices", "id", 3).getIntValue("status") == 1
                && activity.adapter.getItem(1).getStatus() == 1);
        // idle() flushes pending main-looper work so the rebound row shows the new status. laidOut
        // forces a layout so that a view holder exists for position 1 when its unread marker is
        // read.
        idle();
        assertEquals(View.GONE, laidOut(activity.listRv).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(com.wx.lorvotix.R.id.tvIsread).getVisibility());
        // The same tap also started the details screen, and that intent carries the notice.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(YDMessageDetailsActivity.class.getName(), detail.getComponent().getClassName());

        // The details screen is built from that exact intent, so the text it shows comes from the
        // notice that the list passed along.
        YDMessageDetailsActivity details = Robolectric.buildActivity(YDMessageDetailsActivity.class, detail).setup().get();
        assertTrue(texts(details.getWindow().getDecorView()).contains("贵阳城市马拉松领物时间已公布，请及时查看。"));
        // The go button on this match notice opens WebViewActivity with the URL from the notice's
        // data, here the notice page for id 31.
        details.tvGo.performClick();
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example.com/match/notice?id=31", page.getStringExtra(WebViewActivity.URL_KEY));
    }

    /**
     * Builds a details screen for a notice whose type and extra_data.data.goodstype are chosen by
     * the caller, then presses go. The returned activity's shadow therefore holds whatever that
     * button started, or nothing. The order id is fixed so the train case can check that it is
     * forwarded.
     */
    static YDMessageDetailsActivity details(String type, String goodstype) {
        YDMsgBean message = new YDMsgBean();
        message.type = type;
        message.title = "到场提醒";
        message.content = "您预订的项目即将开始";
        message.extra_data = new com.wx.lorvotix.core.common.notice.model.ExtraData();
        message.extra_data.data = new com.wx.lorvotix.core.common.notice.model.ExtraSecondData();
        message.extra_data.data.goodstype = goodstype;
        message.extra_data.data.order_id = "CZ202612090001";
        Intent intent = new Intent(MyApplicationLike.getInstance(), YDMessageDetailsActivity.class).putExtra("ydMessage", message);
        YDMessageDetailsActivity activity = Robolectric.buildActivity(YDMessageDetailsActivity.class, intent).setup().get();
        activity.tvGo.performClick();
        return activity;
    }

    @Test
    public void orderRemindersOpenTheOrderTheirGoodsTypeNames() {
        // goodstype "1" on an overdue-order reminder leads to SiteOrderActivity.
        Intent site = shadowOf(details(YDMsgBean.USER_OUT_DATE_ORDER, "1")).getNextStartedActivity();
        assertEquals(com.wx.lorvotix.core.order.SiteOrderActivity.class.getName(), site.getComponent().getClassName());

        // goodstype "7" on a scan-to-enter reminder leads to the train order details. The goods
        // type arrives there as the int 7, and the order id is passed through unchanged.
        Intent train = shadowOf(details(YDMsgBean.USER_SCAN_QR_ENTER, "7")).getNextStartedActivity();
        assertEquals(com.wx.lorvotix.core.find.train.OrderTrainDetailsActivity.class.getName(), train.getComponent().getClassName());
        assertEquals(7, train.getIntExtra("goods_type", 0));
        assertEquals("CZ202612090001", train.getStringExtra("order_id"));

        // A goods type that is not a number starts nothing and shows the failure toast instead.
        YDMessageDetailsActivity broken = details(YDMsgBean.USER_OUT_DATE_ORDER, "会员");
        assertEquals(null, shadowOf(broken).getNextStartedActivity());
        assertEquals("跳转失败!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manageModeDeletesTheSelectedNoticesAfterAskingForASelection() throws Exception {
        signIn();
        // Notice 1 is cloned twice with new timestamps. The JSON round trip makes an independent
        // copy, so the stored original is untouched, and removing id lets insert assign fresh ids,
        // which are kept for the final check.
        java.util.List<Integer> added = new java.util.ArrayList<>();
        for (String time : new String[]{"2026-12-14 10:00:00", "2026-12-14 11:00:00"}) {
            com.alibaba.fastjson.JSONObject row = com.alibaba.fastjson.JSON.parseObject(server().store.find("notices", "id", 1).toJSONString());
            row.remove("id");
            row.put("create_time", time);
            added.add(server().store.insert("notices", row).getIntValue("id"));
        }
        YDMessageActivity activity = open();
        // The four seeded notices plus the two clones make six rows.
        waitFor("the notices", () -> activity.adapter.getItemCount() == 6);
        // The nav bar's menu text switches the list into manage mode, which shows the delete bar.
        activity.commonNavView.navMenuTv.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.llDel.getVisibility());

        // Pressing delete with nothing selected only shows the prompt toast.
        activity.llDel.performClick();
        idle();
        assertEquals("请选择要删除的消息！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // In manage mode a tap selects a row instead of opening it. Rows 0 and 1 are expected to
        // be the two clones, sorted to the top by their create_time.
        tapRow(activity.listRv, 0);
        tapRow(activity.listRv, 1);
        // With a selection, delete opens a confirmation dialog, and its positive button sends the
        // delete.
        activity.llDel.performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("deleted on the server", () -> server().store.find("notices", "id", added.get(0)) == null
                && server().store.find("notices", "id", added.get(1)) == null);
        // Only the clones are removed: user 1 keeps the four seeded notices, and the list shrinks
        // back to four.
        assertEquals("user 1's other notices stay", 4, server().store.where("notices", n -> "1".equals(n.getString("userId"))).size());
        waitFor("the list without them", () -> activity.adapter.getItemCount() == 4);
    }
}
