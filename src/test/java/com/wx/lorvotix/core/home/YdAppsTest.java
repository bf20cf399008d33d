/*
 * Tests of the more-apps, app-editor and app-search screens against the user_apps table of the
 * fake server's store, which is cleared after each test. openMoreApps signs in and waits for the
 * full app list. openEditor builds the editor from the intent the add tap started. Grid items,
 * which are AdapterView children, are tapped with tapItem, and list rows with tapRow. Saving is
 * checked both in the store and on the more-apps screen. The editor test walks its limits: no
 * change, at most seven apps, at least one, and discarding changes.
 */
package com.wx.lorvotix.core.home;

import static com.wx.lorvotix.core.home.HomeScreens.click;
import static com.wx.lorvotix.core.home.HomeScreens.lastStarted;
import static com.wx.lorvotix.core.home.HomeScreens.tapItem;
import static com.wx.lorvotix.core.home.HomeScreens.tapRow;
import static com.wx.lorvotix.core.home.HomeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.home.ydapp.EditMyYdAppsActivity;
import com.wx.lorvotix.core.home.ydapp.MoreYdSportAppsActivity;
import com.wx.lorvotix.core.home.ydapp.SearchYdSportAppActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A tall screen, so every group of apps is laid out at once. */
@Config(qualifiers = "h2000dp")
public class YdAppsTest extends AppTestBase {

    @After
    public void forgetSavedApps() {
        // With no saved rows, the more-apps screen starts from the three default apps each test
        // expects.
        server().store.table("user_apps").clear();
    }

    /** The more-apps screen as the home's "更多" app opens it, with its lists loaded. */
    private MoreYdSportAppsActivity openMoreApps() throws InterruptedException {
        signIn();
        MoreYdSportAppsActivity more = Robolectric.buildActivity(MoreYdSportAppsActivity.class).setup().get();
        // waitFor from AppTestBase is used here rather than HomeScreens.await, so the looper's
        // clock is not moved on while waiting.
        waitFor("all apps shown", () -> texts(more.allAppsView).contains("青训营"));
        return more;
    }

    private EditMyYdAppsActivity openEditor(MoreYdSportAppsActivity more) {
        click(more.findViewById(R.id.my_apps_add_fl));
        Intent edit = lastStarted(more);
        assertEquals(EditMyYdAppsActivity.class.getName(), edit.getComponent().getClassName());
        return Robolectric.buildActivity(EditMyYdAppsActivity.class, edit).setup().get();
    }

    @Test
    public void moreAppsShowsEveryGroupAndOpensAnApp() throws Exception {
        MoreYdSportAppsActivity more = openMoreApps();
        // Order matters: my apps must come in exactly this order.
        assertEquals(Arrays.asList("场馆预订", "健身指导", "体育直播"), texts(more.findViewById(R.id.my_apps_hgv)));
        List<String> all = texts(more.allAppsView);
        assertTrue(all.toString(), all.containsAll(Arrays.asList("场馆服务", "赛事直播", "便民工具", "青少年", "健身步道")));

        tapRow(more.allAppsView, "健身步道"); // jump 2: its page as it is
        assertEquals("https://h5.sports.example/trail", lastStarted(more).getStringExtra(WebViewActivity.URL_KEY));
        // A tapped app that is not yet open starts nothing and only shows its toast.
        tapRow(more.allAppsView, "运动保险"); // not open yet: its message
        assertEquals("即将上线，敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editedAppsAreSavedAndReachTheHome() throws Exception {
        MoreYdSportAppsActivity more = openMoreApps();
        EditMyYdAppsActivity edit = openEditor(more);
        // A removal is an item tap on the grid, and an addition a row tap on the full list, which
        // appends the app at the end.
        tapItem(edit.myAppsView, "健身指导");     // remove
        tapRow(edit.allAppsView, "青训营");       // add at the end
        assertEquals(Arrays.asList("场馆预订", "体育直播", "青训营"), texts(edit.myAppsView));
        click(edit.findViewById(R.id.moreapps_complete_tv));

        // The editor finishes only after the save, so waiting on isFinishing waits for the
        // request.
        waitFor("saved", edit::isFinishing);
        List<Object> saved = new ArrayList<>();
        // Rows are read in store order; their app_id values must match the shown order, and the
        // expected values are Longs.
        for (JSONObject row : server().store.where("user_apps", r -> r.getIntValue("user_id") == 1)) saved.add(row.get("app_id"));
        assertEquals(Arrays.asList(1L, 3L, 9L), saved);
        // The more-apps screen shows the saved order without being reopened.
        assertEquals(Arrays.asList("场馆预订", "体育直播", "青训营"), texts(more.findViewById(R.id.my_apps_hgv)));
    }

    /** At most 7 apps, at least 1, a removed app can be added back, and leaving with changes asks first. */
    @Test
    public void editorKeepsOneToSevenAppsAndAsksBeforeDroppingChanges() throws Exception {
        EditMyYdAppsActivity edit = openEditor(openMoreApps());
        click(edit.findViewById(R.id.moreapps_complete_tv));
        // Tapping complete with no change is refused with a toast.
        assertEquals("您还未编辑过", ShadowToast.getTextOfLatestToast());

        tapItem(edit.myAppsView, "健身指导");
        tapRow(edit.allAppsView, "健身指导"); // back again
        // An app that was removed and added back goes to the end, not to its old place.
        assertEquals(Arrays.asList("场馆预订", "体育直播", "健身指导"), texts(edit.myAppsView));

        // Three apps plus four more gives seven, the limit.
        for (String name : new String[]{"体育协会", "体质测试", "运动保险", "健身步道"}) tapRow(edit.allAppsView, name);
        assertEquals(7, texts(edit.myAppsView).size());
        // An eighth app is refused, and the grid stays at seven.
        tapRow(edit.allAppsView, "青训营");
        assertEquals("最多只能添加7个应用到首页", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(edit.myAppsView).contains("青训营"));

        // texts returns a fresh list, so removing apps while looping over its sublist is
        // unaffected; removing indexes 1 to 6 leaves only the first app.
        for (String name : texts(edit.myAppsView).subList(1, 7)) tapItem(edit.myAppsView, name);
        // The last remaining app can't be removed.
        tapItem(edit.myAppsView, "场馆预订");
        assertEquals("至少添加一个应用到首页", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("场馆预订"), texts(edit.myAppsView));

        click(edit.findViewById(R.id.moreapps_calcel_tv));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否保存已编辑的内容"));
        // The negative button discards the changes: the editor finishes and nothing reaches the
        // store.
        click(ask.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(edit.isFinishing());
        assertTrue("nothing saved", server().store.table("user_apps").isEmpty());
    }

    @Test
    public void searchFindsAppsByName() throws Exception {
        signIn();
        SearchYdSportAppActivity search = Robolectric.buildActivity(SearchYdSportAppActivity.class).setup().get();
        EditText keyword = (EditText) search.findViewById(R.id.nav_search_sv);
        keyword.setText("健身");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("results", () -> texts(search.searchAppsLv).contains("健身步道"));
        // Only names containing the keyword come back, in this order.
        assertEquals(Arrays.asList("健身指导", "健身步道"), texts(search.searchAppsLv));
        tapItem(search.searchAppsLv, "健身指导");
        assertEquals("https://h5.sports.example/guide", lastStarted(search).getStringExtra(WebViewActivity.URL_KEY));

        keyword.setText("滑雪");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty result is told by a toast, awaited because it follows a network answer.
        waitFor("no result told", () -> "没有搜索到相关应用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
