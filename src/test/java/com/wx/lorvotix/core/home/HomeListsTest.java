/*
 * Two tests sign in, build the associations list and the famous-people screen with Robolectric,
 * and wait through HomeScreens.await until rows loaded from the network are shown. They then tap
 * rows with tapRow and read the page URL from the intent the tap started, found with lastStarted.
 * The associations test also checks that a row without a page shows a toast and starts nothing.
 * The famous test checks that the first category's people are shown and that typing a name narrows
 * the list.
 */
package com.wx.lorvotix.core.home;

import static com.wx.lorvotix.core.home.HomeScreens.lastStarted;
import static com.wx.lorvotix.core.home.HomeScreens.tapRow;
import static com.wx.lorvotix.core.home.HomeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.webview.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The full lists behind the home's "更多" of associations and famous people. A tall screen shows every row. */
@Config(qualifiers = "h2000dp")
public class HomeListsTest extends AppTestBase {

    @Test
    public void associationsListsEveryOneAndOpensItsPage() throws Exception {
        // Sign-in comes first because the association URL asserted below must carry a token=
        // parameter.
        signIn();
        AssociationsActivity list = Robolectric.buildActivity(AssociationsActivity.class).setup().get();
        // await also moves the main looper's clock on, so the network answer and the list's
        // refresh finish before any row is read.
        HomeScreens.await("listed", () -> texts(list.listRv).contains("市围棋协会"));
        assertTrue(texts(list.listRv).contains("市足球协会"));

        tapRow(list.listRv, "市篮球协会"); // jump 2: with the user's token
        // lastStarted drains every started intent, so after this read the queue is empty.
        String url = lastStarted(list).getStringExtra(WebViewActivity.URL_KEY);
        assertTrue(url, url.startsWith("https://h5.sports.example/assoc/basketball?token="));
        // Because the queue was drained above, the null at the end proves this tap started no
        // activity; it only shows a toast.
        tapRow(list.listRv, "市围棋协会"); // no page
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertNull(lastStarted(list));
    }

    @Test
    public void famousPeopleByCategorySearchedByName() throws Exception {
        signIn();
        FamousActivity famous = Robolectric.buildActivity(FamousActivity.class).setup().get();
        View page = famous.viewPager;
        // The first category's page is awaited; the check below expects a person from another
        // category not to be among the shown texts.
        HomeScreens.await("first category", () -> texts(page).contains("王芳"));
        assertTrue(texts(famous.tabLayout).containsAll(java.util.Arrays.asList("奥运冠军", "健身达人")));
        assertFalse("other category", texts(page).contains("张强"));

        ((EditText) famous.findViewById(R.id.famous_search_et)).setText("王");
        HomeScreens.await("searched", () -> !texts(page).contains("李明"));
        tapRow(page, "王芳");
        String url = lastStarted(famous).getStringExtra(WebViewActivity.URL_KEY);
        assertTrue(url, url.startsWith("https://h5.sports.example/famous/2?tab=intro&token="));
    }
}
