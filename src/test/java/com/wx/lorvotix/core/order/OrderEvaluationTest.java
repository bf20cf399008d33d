/*
 * Tests of the evaluation form on a used site order and a used match order. rate lays out the
 * form's list so each row has a view holder, then sets that row's star bar. ratedLabels turns an
 * order's stored evaluation rows into label=stars strings in stored order, so a whole submission
 * is compared in one assert. Each test checks the order's is_evaluation flag, the type code of the
 * stored rows and that the form is hidden afterwards.
 */
package com.wx.lorvotix.core.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.order.view.OrderEvaluateView;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** Evaluating a used order with a star rating per label, on the site and the match order screens. */
public class OrderEvaluationTest extends OrderTestSupport {

    /** Sets the stars of row i of the evaluation form, as the user drags the bar. */
    private static void rate(OrderEvaluateView form, int i, float stars) {
        RecyclerView list = form.orderEvaluatesRv;
        // Measuring and laying out the list first gives row i a view holder; without this the
        // lookup returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        MaterialRatingBar bar = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.evaluate_star_rb);
        bar.setRating(stars);
    }

    private static List<String> ratedLabels(String orderId) {
        // A row with label_value 11 and 5 stars becomes "11=5.0".
        return server().store.where("order_evaluations", r -> orderId.equals(r.getString("order_id"))).stream()
                .map(r -> r.getString("label_value") + "=" + r.getFloatValue("stars")).collect(Collectors.toList());
    }

    @Test
    public void usedSiteOrderIsEvaluatedOnceEveryLabelHasStars() throws Exception {
        SiteOrderActivity activity = OrderDetailsTest.openSiteOrder("YD202612100002");
        assertTrue(shown(activity, R.id.order_evaluate_view));
        // On a screen where the form starts near the bottom, every label's row is still laid out.
        View content = activity.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 320, 700);
        // At 320 by 700 pixels, all 3 label rows must be children of the list.
        assertEquals(3, activity.orderEvaluateView.orderEvaluatesRv.getChildCount());

        rate(activity.orderEvaluateView, 0, 5f);
        rate(activity.orderEvaluateView, 1, 4f);
        rate(activity.orderEvaluateView, 2, 3.5f);
        click(activity, R.id.evaluate_submit_tv);

        waitFor("evaluation stored", () -> order("YD202612100002").getIntValue("is_evaluation") == 1);
        assertEquals(List.of("11=5.0", "12=4.0", "13=3.5"), ratedLabels("YD202612100002"));
        assertEquals("cz", server().store.table("order_evaluations").get(0).getString("type_code"));
        waitFor("form hidden", () -> !shown(activity, R.id.order_evaluate_view));
    }

    @Test
    public void matchOrderFormRefusesAnUnratedLabelAndKeysRatingsByTheLabelValue() throws Exception {
        MatchOrderActivity activity = OrderDetailsTest.openMatchOrder("YD202611280005");
        assertTrue(shown(activity, R.id.order_evaluate_view));

        rate(activity.orderEvaluateView, 0, 4.5f);
        click(activity, R.id.evaluate_submit_tv);
        assertEquals("请对裁判水平进行评价", toast());
        // The pause gives a request time to reach the server, so an empty store shows that nothing
        // was sent.
        Thread.sleep(200);
        assertTrue(ratedLabels("YD202611280005").isEmpty());

        rate(activity.orderEvaluateView, 1, 2f);
        click(activity, R.id.evaluate_submit_tv);
        waitFor("evaluation stored", () -> order("YD202611280005").getIntValue("is_evaluation") == 1);
        // Rows 0 and 1 carry label values 21 and 23, so the stored keys are the label values, not
        // the row positions.
        assertEquals(List.of("21=4.5", "23=2.0"), ratedLabels("YD202611280005"));
        assertEquals("ss", server().store.table("order_evaluations").get(0).getString("type_code"));
        waitFor("form hidden", () -> !shown(activity, R.id.order_evaluate_view));
        assertFalse(activity.orderEvaluateView.isShown());
    }
}
