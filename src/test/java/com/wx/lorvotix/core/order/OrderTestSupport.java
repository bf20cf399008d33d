/*
 * Resets six server store tables from a seed JSON file before every order test. It also sets the
 * pay gateway's answer to cancel and signs in, and it offers small helpers for reading views, the
 * latest toast and order rows.
 */
package com.wx.lorvotix.core.order;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.AppTestBase;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.config.base.payment.status.PayStatus;
import app.module.base.pay.UnpaidPayGateway;

/** The order tests' common start: the seeded orders back in the server, user 1 signed in, payments unpaid. */
public abstract class OrderTestSupport extends AppTestBase {

    @Before
    public void freshOrders() throws Exception {
        // The path is resolved against the working directory, and the bytes are decoded as UTF-8
        // because the seed holds Chinese text.
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/standin/seed-order.json")), StandardCharsets.UTF_8));
        // The store is locked for the whole reset, so any code that synchronizes on the same
        // object sees the tables replaced in one step.
        synchronized (server().store) {
            for (String table : new String[]{"orders", "order_records", "organize_teams", "order_evaluations", "payments", "greetings"}) {
                server().store.table(table).clear();
                JSONArray rows = seed.getJSONArray(table);
                // A table absent from the seed is left empty after the clear.
                for (int i = 0; rows != null && i < rows.size(); i++) {
                    server().store.table(table).add(rows.getJSONObject(i));
                }
            }
        }
        UnpaidPayGateway.answer = PayStatus.STATUS_CANCEL;
        signIn();
    }

    protected static JSONObject order(String orderId) {
        return server().store.find("orders", "order_id", orderId);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing view counts as not shown, and isShown is true only if every ancestor is
        // visible too.
        return view != null && view.isShown();
    }

    /** Taps the view and lets the main looper run (ButterKnife's click debouncing re-arms there). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
