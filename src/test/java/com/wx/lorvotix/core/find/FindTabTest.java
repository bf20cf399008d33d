/*
 * Opens MainActivity's 发现 tab through FindTestSupport, switches among its sub-lists by tapping
 * their labels, waits for the served rows and checks which page each row opens. The categories set
 * with chooseCategories decide which rows a list keeps, and signIn supplies the token a match URL
 * carries. FindTestSupport.click idles the main looper for a second after each tap, so the start
 * it caused is ready for getNextStartedActivity straight away.
 */
package com.wx.lorvotix.core.find;

import static com.wx.lorvotix.core.find.FindTestSupport.chooseCategories;
import static com.wx.lorvotix.core.find.FindTestSupport.click;
import static com.wx.lorvotix.core.find.FindTestSupport.openMainTab;
import static com.wx.lorvotix.core.find.FindTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.find.site.SiteDetailsActivity;

import org.junit.Test;

import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;

/** The find tab's lists, reached from the main screen's 发现 item. */
public class FindTabTest extends AppTestBase {

    /**
     * Each category as the picker stores it: an id and a name, with empty strings in the two
     * remaining fields.
     */
    static final SportCategoryModel BASKETBALL = new SportCategoryModel(10000041, "篮球", "", "");
    static final SportCategoryModel SWIMMING = new SportCategoryModel(10000051, "游泳", "", "");
    static final SportCategoryModel RUNNING = new SportCategoryModel(10000017, "跑步", "", "");

    /** The find tab's own view (the other main pages stay attached beside it). */
    static View findPage(MainActivity activity) {
        // find_tab_tl sits directly in the find page's root, so its parent is that page and
        // searches from it skip text on the other attached pages.
        return (View) activity.findViewById(com.wx.lorvotix.R.id.find_tab_tl).getParent();
    }

    @Test
    public void onlineMatchOpensItsPageWithTheUsersToken() throws Exception {
        signIn();
        MainActivity activity = openMainTab("发现");
        View root = findPage(activity);
        waitFor("online matches shown", () -> shows(root, "百日跑步打卡"));
        assertTrue(shows(root, "总人次：356人次"));

        click(root, "线上健步走挑战赛");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Signing in above is what puts the token into this URL; it is checked in the extras'
        // string form, and the message prints every extra if the part is missing.
        assertTrue(String.valueOf(next.getExtras()), next.getExtras().toString().contains("online/view?id=101&token="));
    }

    @Test
    public void offlineMatchesOfTheCategoryAndCity() throws Exception {
        chooseCategories(RUNNING, BASKETBALL);
        MainActivity activity = openMainTab("发现");
        View root = findPage(activity);
        click(root, "线下赛事");
        waitFor("running matches shown", () -> shows(root, "贵阳国际马拉松"));
        // 遵义 is another city, the basketball match another category.
        assertFalse(shows(root, "遵义红色半程马拉松"));
        assertFalse(shows(root, "观山湖三人篮球赛"));

        // A row tap opens WebViewActivity on that match's view page, here id 301.
        click(root, "贵阳国际马拉松");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains("match/view?id=301"));
    }

    @Test
    public void activitiesOfTheCategory() throws Exception {
        chooseCategories(BASKETBALL);
        MainActivity activity = openMainTab("发现");
        View root = findPage(activity);
        click(root, "线下活动");
        // Only basketball is chosen, so 黔灵山周末徒步 stays out while the basketball class shows; its
        // row leads to activity/view?id=202.
        waitFor("basketball activities shown", () -> shows(root, "花溪公园篮球公开课"));
        assertFalse(shows(root, "黔灵山周末徒步"));

        click(root, "花溪公园篮球公开课");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains("activity/view?id=202"));
    }

    @Test
    public void videoTrainingsOfTheCityOpenTheirPage() throws Exception {
        // No category is set in this test; the list shows 游泳换气入门 with its 1530 count but not
        // 跑步姿势矫正, and a tap on a row opens train/view?id=1.
        MainActivity activity = openMainTab("发现");
        View root = findPage(activity);
        click(root, "视频培训");
        waitFor("trainings shown", () -> shows(root, "游泳换气入门"));
        assertTrue(shows(root, "总人次：1530人次"));
        assertFalse(shows(root, "跑步姿势矫正"));

        click(root, "篮球基础运球教学");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getExtras().toString().contains("train/view?id=1"));
    }

    @Test
    public void coachServiceIsBoughtOnItsPage() throws Exception {
        chooseCategories(SWIMMING, BASKETBALL);
        MainActivity activity = openMainTab("发现");
        View root = findPage(activity);
        click(root, "推荐教练");
        waitFor("swimming coach shown", () -> shows(root, "李教练"));
        assertTrue(shows(root, "游泳教练"));

        // click taps 购买服务 or its nearest clickable parent, and the result is the coach's page for
        // id 12.
        click(root, "购买服务");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString().contains("coach/view?id=12"));
    }

    @Test
    public void siteListOpensTheSiteDetails() throws Exception {
        chooseCategories(BASKETBALL);
        MainActivity activity = openMainTab("发现");
        View root = findPage(activity);
        click(root, "场地");
        waitFor("basketball sites shown", () -> shows(root, "观山湖篮球馆"));
        // The score is computed from the venue's comments, as its details compute it.
        assertTrue(shows(root, "4.5 分"));
        // The distance comes in km from the default location; the list appends the unit once.
        assertTrue(FindTestSupport.texts(root).stream().anyMatch(t -> t.getText().toString().matches("\\d+\\.\\dkm")));

        click(root, "观山湖篮球馆");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SiteDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row hands over its id as the string 501 under INTENT_DATA, the same extra
        // SiteDetailsTest.open uses.
        assertEquals("501", next.getStringExtra("INTENT_DATA"));
    }
}
