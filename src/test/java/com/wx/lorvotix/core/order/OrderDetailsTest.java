/*
 * Tests of the site, match and training order detail screens, each opened from an intent that
 * carries an order id, plus the screens they lead to. The open helpers build an activity with that
 * intent and wait until its order has loaded, judged by a field, a getter or the order number
 * text. A test therefore reads views only after the answer has arrived. Screens reached by a click
 * are built from the recorded intent, which checks that the intent carries what the next screen
 * needs. text and shown come from OrderTestSupport.
 */
package com.wx.lorvotix.core.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.find.train.OrderTrainDetailsActivity;
import com.wx.lorvotix.core.order.consume.ConsumeUserBCResultActivity;
import com.wx.lorvotix.core.order.pay.OrderPayActivity;
import com.wx.lorvotix.core.order.pay.OrderSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The order detail screens as the order list, a notice or the pay result opens them. */
public class OrderDetailsTest extends OrderTestSupport {

    static SiteOrderActivity openSiteOrder(String orderId) throws InterruptedException {
        SiteOrderActivity activity = Robolectric.buildActivity(SiteOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SiteOrderActivity.class)
                        .putExtra(SiteOrderActivity.KEY_ORDER_ID, orderId)).setup().get();
        // The screen is taken as ready once orderModel is set.
        waitFor("order shown", () -> activity.orderModel != null);
        return activity;
    }

    static MatchOrderActivity openMatchOrder(String orderId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchOrderActivity.class)
                .putExtra(MatchOrderActivity.ORDER_ID_KEY, orderId);
        MatchOrderActivity activity = Robolectric.buildActivity(MatchOrderActivity.class, intent).setup().get();
        waitFor("order shown", () -> MatchOrderActivity.getOrder(activity) != null);
        return activity;
    }

    @Test
    public void siteOrderShowsUnpaidOrderWithItsChildOrdersAndPayButton() throws Exception {
        SiteOrderActivity activity = openSiteOrder("YD202612150001");

        assertEquals("订单号：YD202612150001", text(activity, R.id.order_no_tv));
        assertEquals("价格：120.00", text(activity, R.id.order_price_tv));
        assertEquals("数量：2", text(activity, R.id.order_child_number_tv));
        // The quantity of 2 matches the two child rows the adapter holds.
        assertEquals(2, activity.orderChildrenRv.getAdapter().getItemCount());
        assertTrue(activity.orderStatusView.orderPaySl.isShown());
        assertFalse(shown(activity, R.id.order_evaluate_view));
    }

    @Test
    public void matchOrderAwaitingPaymentShowsEnrollInfoAndNoQrCode() throws Exception {
        MatchOrderActivity activity = openMatchOrder("YD202612140003");

        assertTrue(text(activity, R.id.match_date_tv).startsWith("赛事时间："));
        assertEquals("赛事详情", text(activity, R.id.match_detail_tv));
        assertTrue(activity.orderStatusView.orderPaySl.isShown());
        // This order has no group link, unlike the paid order below.
        assertFalse(shown(activity, R.id.match_group_detail_tv));
        assertEquals(2, activity.enrollInfoView.enrollinfoFieldsRv.getAdapter().getItemCount());
    }

    @Test
    public void consumeVoucherOfUsedChildOrderOpensItsRecord() throws Exception {
        SiteOrderActivity activity = openSiteOrder("YD202612100002");
        // In the test the list has no layout until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition would return null for row 0.
        activity.orderChildrenRv.measure(0, 0);
        activity.orderChildrenRv.layout(0, 0, 1080, 1920);

        activity.orderChildrenRv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.order_consumer_vouchers_tv).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The first child's id, S10000201, goes with the intent that the record screen is then
        // built from.
        assertEquals("S10000201", started.getStringExtra("order_son_id"));
        ConsumeUserBCResultActivity record = Robolectric.buildActivity(ConsumeUserBCResultActivity.class, started).setup().get();

        // A text longer than 3 characters, the length of the "场馆：" prefix, means the venue name
        // has come after it.
        waitFor("record shown", () -> text(record, R.id.tvName).length() > 3);
        assertEquals("场馆：南明区体育馆游泳池", text(record, R.id.tvName));
        assertEquals("场地：成人畅玩票", text(record, R.id.tvSiteName));
        assertEquals("核销员：王建", text(record, R.id.tvConfirmUserName));
        assertEquals("订单编号：S10000201", text(record, R.id.tvOrderNumber));
    }

    @Test
    public void paidGroupActivityOrderLeadsToTheGroupPage() throws Exception {
        MatchOrderActivity activity = openMatchOrder("YD202612120004");
        assertEquals("活动详情", text(activity, R.id.match_detail_tv));
        assertTrue(shown(activity, R.id.match_group_detail_tv));

        activity.findViewById(R.id.match_group_detail_tv).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The group screen is built from the intent the click recorded.
        OrderSuccessActivity group = Robolectric.buildActivity(OrderSuccessActivity.class, started).setup().get();

        waitFor("group shown", () -> text(group, R.id.tv_name).length() > 0);
        assertEquals("周末黔灵山徒步活动", text(group, R.id.tv_name));
        assertEquals("1", text(group, R.id.tv_num));
        assertEquals("实付金额", text(group, R.id.tv_moneyTip));
        assertEquals(3, ((android.widget.GridView) group.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    /**
     * Builds the training order screen with order_id and goods_type, then waits until the order
     * number text contains the id.
     */
    static OrderTrainDetailsActivity openTrainOrder(String orderId, int goodsType) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTrainDetailsActivity.class)
                .putExtra("order_id", orderId).putExtra("goods_type", goodsType);
        OrderTrainDetailsActivity activity = Robolectric.buildActivity(OrderTrainDetailsActivity.class, intent).setup().get();
        waitFor("order shown", () -> text(activity, R.id.tvOrderNum).contains(orderId));
        return activity;
    }

    @Test
    public void trainOrderAwaitingPaymentOffersPayment() throws Exception {
        OrderTrainDetailsActivity activity = openTrainOrder("YD202612130009", 4);
        assertEquals("去支付", text(activity, R.id.tvStatusGo));
        assertFalse(shown(activity, R.id.tvStatus));
        activity.findViewById(R.id.tvStatusGo).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen is handed the order's batch token, PB202612130009, rather than its order
        // id.
        assertEquals("PB202612130009", pay.getStringExtra("key_pay_batch_token"));
    }

    @Test
    public void trainHoursOrderTakesItsStateFromItsChildOrdersAndAUsedCourseOffersRating() throws Exception {
        // One child used, one paid: the order awaits use, and the paid child shows its code.
        OrderTrainDetailsActivity hours = openTrainOrder("YD202612110010", 7);
        LinearLayout sons = (LinearLayout) hours.findViewById(R.id.LLContent);
        assertEquals(2, sons.getChildCount());
        // Row 1 is the paid child, and its line shows its code.
        assertEquals("验证码：S70001002", ((TextView) sons.getChildAt(1).findViewById(R.id.tvType)).getText().toString());
        // Neither the pay button nor the rating button is shown for this order.
        assertFalse(shown(hours, R.id.tvStatusGo) || shown(hours, R.id.tvConfirmComment));

        OrderTrainDetailsActivity course = openTrainOrder("YD202612050011", 4);
        assertTrue(shown(course, R.id.tvConfirmComment));
        // The rating area of the used course holds two children.
        assertEquals(2, course.llOrderComment.getChildCount());
    }
}
