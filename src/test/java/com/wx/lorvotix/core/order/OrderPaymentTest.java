/*
 * Drives the order payment flow end to end under Robolectric, against the server store that
 * OrderTestSupport reseeds before each test. Each test reaches the pay screen through the site
 * order's pay button or a hand-built intent. It then checks what the screens, the server tables
 * and the order status show after the pay gateway answers. UnpaidPayGateway.answer decides that
 * answer: it is cancel by default, and the success test overrides it before tapping pay. The last
 * test feeds raw Alipay result maps and WeChat PayResp objects into their handlers and records the
 * PayEvents posted on the default EventBus.
 */
package com.wx.lorvotix.core.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.order.GreeySbDialog;
import com.wx.lorvotix.core.order.pay.OrderPayActivity;
import com.wx.lorvotix.core.order.pay.PayResultActivity;
import com.wx.lorvotix.wxapi.WXPayEntryActivity;
import com.wx.lorvotix.wxapi.alipay.AliPay;
import com.wx.lorvotix.wxapi.model.PayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.base.payment.status.PayStatus;
import app.module.base.pay.UnpaidPayGateway;
import standin.routes.OrderRoutes;

/** Paying an order: the pay screen, the pay apps' answers, and what follows a payment. */
public class OrderPaymentTest extends OrderTestSupport {

    /** Opens the unpaid site order and taps its pay button, as the user reaches the pay screen. */
    private static OrderPayActivity openPayScreen() throws InterruptedException {
        // This is the seeded order whose status later assertions read back through order().
        SiteOrderActivity order = OrderDetailsTest.openSiteOrder("YD202612150001");
        click(order, R.id.order_pay_tv);
        // getNextStartedActivity pops the intent the pay button queued, but Robolectric does not
        // launch it, so the test builds the pay activity from that intent itself.
        Intent started = shadowOf(order).getNextStartedActivity();
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, started).setup().get();
        // The pay info loads asynchronously, and the order number view holding more than four
        // characters is taken as the sign that it has been bound.
        waitFor("pay info shown", () -> text(pay, R.id.order_no_tv).length() > 4);
        return pay;
    }

    @Test
    public void wechatPaymentEndsUnpaidAndTheOrderStillAwaitsPayment() throws Exception {
        OrderPayActivity pay = openPayScreen();
        assertEquals("云岩区全民健身中心羽毛球馆", text(pay, R.id.order_title_tv));
        assertEquals("确认支付 ¥120.00", text(pay, R.id.pay_tv));

        click(pay, R.id.pay_wechatpay_ll);
        assertTrue(shown(pay, R.id.pay_wechatpay_selected_iv));
        assertFalse(shown(pay, R.id.pay_alipay_selected_iv));
        click(pay, R.id.pay_tv);

        // The gateway answers cancel by default, so the pay app's reply surfaces as the cancel
        // toast.
        waitFor("pay app answered", () -> "支付取消".equals(toast()));
        // A payment row is written even though the pay ends unpaid, and it records the method
        // picked above.
        assertEquals("wechat", server().store.table("payments").get(0).getString("pay_type"));
        // The order keeps status 0, the pay button is enabled again and the screen stays open, so
        // the user can retry.
        assertEquals(0, order("YD202612150001").getIntValue("status"));
        assertTrue(pay.findViewById(R.id.pay_tv).isEnabled());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void paidOrderOpensTheResultPageWhereAGreetingGoesToAnotherBooker() throws Exception {
        OrderPayActivity pay = openPayScreen();
        // This applies to this test only, because freshOrders sets the answer back to cancel
        // before the next test.
        UnpaidPayGateway.answer = PayStatus.STATUS_SUCCESS;
        click(pay, R.id.pay_tv);

        waitFor("pay screen closed", pay::isFinishing);
        Intent started = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), started.getComponent().getClassName());
        // The provider's notice reaches the server.
        OrderRoutes.markPaid(server().store, "PB202612150001");
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, started).setup().get();

        waitFor("result shown", () -> text(result, R.id.tvTitle).length() > 0);
        assertEquals("预约成功", text(result, R.id.tvTitle));
        // Both booker names come from the seeded order; the second one is the booker the greeting
        // is sent to below.
        assertEquals("羽球小王", text(result, R.id.tvUserName));
        assertEquals("蛙泳阿杰", text(result, R.id.tvUserName1));

        click(result, R.id.tvAdd);
        // The dialog fragment is committed through the main looper, so the looper must run before
        // the fragment manager is searched.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // findFirst().get() throws if no GreeySbDialog was added, which fails the test there.
        DialogFragment dialog = (DialogFragment) result.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GreeySbDialog).findFirst().get();
        // With an empty message the send is refused with a toast, and nothing reaches the
        // greetings table.
        dialog.getDialog().findViewById(R.id.tvSend).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请输入发送的消息!", toast());
        assertTrue(server().store.table("greetings").isEmpty());
        ((EditText) dialog.getDialog().findViewById(R.id.etContent)).setText("球".repeat(51));
        dialog.getDialog().findViewById(R.id.tvSend).performClick();
        waitFor("the refusal shown", () -> "打招呼内容不能超过50个字".equals(toast()));
        ((EditText) dialog.getDialog().findViewById(R.id.etContent)).setText("一起打球吗？");
        dialog.getDialog().findViewById(R.id.tvSend).performClick();

        waitFor("greeting stored", () -> !server().store.table("greetings").isEmpty());
        // The greeting is addressed to user 2, the other booker, and not to the signed-in sender.
        assertEquals("2", server().store.table("greetings").get(0).getString("to_id"));
        assertEquals("一起打球吗？", server().store.table("greetings").get(0).getString("content"));
    }

    @Test
    public void orderPageReloadsOnlyOnASuccessfulPaymentOfItsOwnBatch() throws Exception {
        SiteOrderActivity activity = OrderDetailsTest.openSiteOrder("YD202612150001");
        // The batch is paid in the store before any event is posted, so any reload would show
        // status 1; the first two events must therefore cause none.
        OrderRoutes.markPaid(server().store, "PB202612150001");

        // A success for a different batch and a cancel for this batch must both be ignored.
        EventBus.getDefault().post(new PayEvent(PayStatus.STATUS_SUCCESS, "PB-another-order", "支付成功"));
        EventBus.getDefault().post(new PayEvent(PayStatus.STATUS_CANCEL, "PB202612150001", "支付取消"));
        // The sleep and the looper run give a wrongly triggered reload time to finish, so the
        // status 0 check means "no reload" and not "not yet".
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, activity.orderModel.getStatus());
        assertTrue(activity.orderStatusView.orderPaySl.isShown());

        // Only a success carrying this order's own batch token reloads it: the status becomes 1,
        // the pay bar is hidden and the status tag is shown.
        EventBus.getDefault().post(new PayEvent(PayStatus.STATUS_SUCCESS, "PB202612150001", "支付成功"));
        waitFor("order reloaded as paid", () -> activity.orderModel.getStatus() == 1);
        assertEquals(android.view.View.GONE, activity.orderStatusView.orderPaySl.getVisibility());
        assertEquals("已支付", activity.orderStatusView.orderStatusTv.tagviewNameTv.getText().toString());
        assertTrue(activity.orderStatusView.orderStatusTv.isShown());
    }

    @Test
    public void payTimeRunningOutDisablesPayingAndATimedOutOrderCannotBeReopenedForPayment() throws Exception {
        // The deadline is set 2.5 s ahead so the countdown runs out within the test's wait.
        order("YD202612150001").put("pay_deadline_ms", System.currentTimeMillis() + 2500);
        // These are the extras a caller passes to the pay screen: product id, batch token and
        // order type 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("key_product_id", "cz_1001").putExtra("key_pay_batch_token", "PB202612150001").putExtra("key_order_type", 1);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        waitFor("pay info shown", () -> text(pay, R.id.order_no_tv).length() > 4);
        assertTrue(pay.findViewById(R.id.pay_tv).isEnabled());

        waitFor("countdown over", () -> !pay.findViewById(R.id.pay_tv).isEnabled());
        // The extra wait keeps the reopen clearly after the deadline.
        Thread.sleep(600);
        // This is a copy of the same intent, so the reopened screen asks for the same batch.
        Intent again = new Intent(pay.getIntent());
        OrderPayActivity reopened = Robolectric.buildActivity(OrderPayActivity.class, again).setup().get();
        waitFor("refused", () -> "订单已超时".equals(toast()));
        waitFor("closed", reopened::isFinishing);
        // The timed-out order ends with status -1 in the store.
        assertEquals(-1, order("YD202612150001").getIntValue("status"));
    }

    public static class Recorder {
        final List<PayEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(PayEvent event) {
            events.add(event);
        }
    }

    @Test
    public void payAppAnswersBecomePayEventsKeyedByTheBatch() {
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        // The recorder is unregistered in finally, even when an assertion throws; otherwise it
        // would keep receiving events in later tests.
        try {
            // Alipay resultStatus codes, which the expected array maps in order to success,
            // cancel, unknown and fail.
            for (String code : new String[]{"9000", "6001", "8000", "4000"}) {
                Map<String, String> answer = new HashMap<>();
                answer.put("resultStatus", code);
                answer.put("memo", "m" + code);
                // EventBus's default POSTING mode delivers on the calling thread, so each event is
                // recorded before the call returns.
                AliPay.sendPayResult(answer, "PB1");
            }
            WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            // WeChat errCodes 0, -2 and -1 map to success, cancel and fail, and extData carries
            // the batch key.
            for (int code : new int[]{0, -2, -1}) {
                PayResp resp = new PayResp();
                resp.errCode = code;
                resp.extData = "PB2";
                wx.onResp(resp);
            }
            assertTrue(wx.isFinishing());
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
        PayStatus[] expected = {PayStatus.STATUS_SUCCESS, PayStatus.STATUS_CANCEL, PayStatus.STATUS_UNKNOWN, PayStatus.STATUS_FAIL,
                PayStatus.STATUS_SUCCESS, PayStatus.STATUS_CANCEL, PayStatus.STATUS_FAIL};
        assertEquals(expected.length, recorder.events.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], recorder.events.get(i).getPayStatus());
            // The first four events come from Alipay with key PB1, and the last three from WeChat
            // with key PB2.
            assertEquals(i < 4 ? "PB1" : "PB2", recorder.events.get(i).getPayKey());
        }
        // Alipay passes its memo through as the message, while WeChat's cancel carries a fixed
        // text that is not taken from the response.
        assertEquals("m6001", recorder.events.get(1).getMessage());
        assertEquals("支付取消", recorder.events.get(5).getMessage());
    }
}
