/*
 * Tests of the order list screen. The test signs in and waits for the first tab's rows, then
 * checks that what a row's click does depends on its order type. It then switches to the second
 * tab and checks that tab's rows. Each tab's page is found through its fragment, so a check only
 * looks at that tab's rows.
 */
package com.wx.lorvotix.core.mine;

import static com.wx.lorvotix.core.find.FindTestSupport.click;
import static com.wx.lorvotix.core.find.FindTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.core.mine.order.OrderListActivity;
import com.wx.lorvotix.core.order.SiteOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The order list (order/orderList): the user's orders by tab; a row opens its order by type. A tall screen lays every row out. */
@Config(qualifiers = "w400dp-h3000dp")
public class OrderListTest extends AppTestBase {

    /**
     * Finds the page's fragment by the tag "f" plus its position. It returns null until that
     * fragment exists, or while it has no view, which is why every wait checks for null first.
     */
    static View page(OrderListActivity activity, int position) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return fragment == null ? null : fragment.getView();
    }

    @Test
    public void ordersOfTheTabOpenByType() throws Exception {
        signIn();
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        waitFor("all orders shown", () -> page(activity, 0) != null
                && shows(page(activity, 0), "少儿游泳寒假训练营（10课时）") && shows(page(activity, 0), "南明区体育馆游泳池"));
        assertTrue("a site order shows its amount", shows(page(activity, 0), "120.00"));

        click(page(activity, 0), "少儿游泳寒假训练营（10课时）");
        // The training-camp row opens nothing and only shows this toast, while the site row below
        // starts the site order screen.
        assertEquals("不支持查看此订单详情", ShadowToast.getTextOfLatestToast());
        click(page(activity, 0), "南明区体育馆游泳池");
        assertEquals(SiteOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(activity.getWindow().getDecorView(), "待付款");
        waitFor("unpaid orders shown", () -> page(activity, 1) != null && shows(page(activity, 1), "2026贵阳环湖半程马拉松"));
        // The unpaid tab, page 1, must not list the site order shown under all orders.
        assertFalse(shows(page(activity, 1), "南明区体育馆游泳池"));
    }
}
