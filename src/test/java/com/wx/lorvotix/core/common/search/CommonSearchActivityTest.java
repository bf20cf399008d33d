/*
 * Exercises CommonSearchActivity and its paged "more" lists against the server store. search()
 * types into the nav bar's field and fires the IME search action, which is how a keyword reaches
 * the screen. categories() reads each result row's category code so the grouping can be compared
 * as a list. Keyword history lives in the greenDAO SearchKeywordDao, which the tests read and
 * clear directly. The paging test appends teams to the store table and removes them in finally, so
 * later tests see the table as seeded.
 */
package com.wx.lorvotix.core.common.search;

import static com.wx.lorvotix.core.common.Screens.idle;
import static com.wx.lorvotix.core.common.Screens.laidOut;
import static com.wx.lorvotix.core.common.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.search.model.SearchBaseResultModel;
import com.wx.lorvotix.core.common.search.more.MoreSitesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.database.DatabaseManager;
import app.model.timed.DatedText;

/** Search: a keyword gives grouped results, is kept in the history, and "more" opens the paged list. */
public class CommonSearchActivityTest extends AppTestBase {

    /**
     * Opens the screen in site-search mode through EXTRA_SEARCH_TYPE.
     */
    static CommonSearchActivity open() {
        Intent intent = new Intent(MyApplicationLike.getInstance(), CommonSearchActivity.class)
                .putExtra(CommonSearchActivity.EXTRA_SEARCH_TYPE, SearchType.TYPE_SITE);
        return Robolectric.buildActivity(CommonSearchActivity.class, intent).setup().get();
    }

    static void search(CommonSearchActivity activity, String keyword) {
        activity.commonNavView.getNavSearchView().setText(keyword);
        // onEditorAction with IME_ACTION_SEARCH follows the same path as the keyboard's search
        // key.
        activity.commonNavView.getNavSearchView().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static List<String> categories(CommonSearchActivity activity) {
        List<String> out = new ArrayList<>();
        // Each result row is a SearchBaseResultModel, and its category code decides which group it
        // belongs to.
        for (int i = 0; i < activity.resultAdapter.getItemCount(); i++) {
            out.add(((SearchBaseResultModel) activity.resultAdapter.getItem(i)).getCategory());
        }
        return out;
    }

    @Test
    public void keywordGivesGroupedResultsAndHistoryAndMoreOpensTheSiteList() throws Exception {
        CommonSearchActivity activity = open();
        search(activity, "羽毛球");
        waitFor("results", () -> activity.resultAdapter.getItemCount() > 0);

        // The expected grouped order for this keyword is one hd row, three cz rows, then px_xm,
        // px_jl and td, with each group kept together.
        assertEquals(List.of("hd", "cz", "cz", "cz", "px_xm", "px_jl", "td"), categories(activity));
        laidOut(activity.searchListRv);
        assertTrue(texts(activity.searchListRv).contains("南明体育馆羽毛球场"));
        // The searched keyword is saved to history, and the test expects it as the last entry that
        // loadAll() returns.
        List<DatedText> history = DatabaseManager.getInstance().getDaoSession().getSearchKeywordDao().loadAll();
        assertEquals("羽毛球", history.get(history.size() - 1).getText());

        // only the last site row carries "查看更多…", and a tap on it opens the full list
        com.wx.lorvotix.core.find.FindTestSupport.click(activity.searchListRv, "查看更多场地");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreSitesActivity.class.getName(), next.getComponent().getClassName());
        // The more screen receives the keyword and the cz type, so it repeats the search for sites
        // only.
        assertEquals("羽毛球", next.getStringExtra(MoreSitesActivity.SEARCH_KEY_EXTRA_KEY));
        assertEquals("cz", next.getStringExtra(MoreSitesActivity.SEARCH_TYPE_EXTRA_KEY));

        MoreSitesActivity more = Robolectric.buildActivity(MoreSitesActivity.class, next).setup().get();
        waitFor("the site list", () -> more.adapter.getItemCount() > 0);
        // With four matching sites and pages of ten, page 1 holds them all.
        assertEquals("all four sites on page 1", 4, more.adapter.getItemCount());

        // A second keyword on the same screen replaces the results. The wait is for the yh group,
        // where the matched user is listed by nickname.
        search(activity, "蛙泳");
        waitFor("a user found", () -> categories(activity).contains("yh"));
        assertTrue("a user is listed by nickname", texts(laidOut(activity.searchListRv)).contains("蛙泳阿杰"));
    }

    @Test
    public void historyTapSearchesWithoutSavingAgainAnEmptyKeywordIsNotKeptAndDeleteClearsAll() throws Exception {
        // History is cleared and seeded with one entry at a fixed past date, so the later date
        // check can tell whether the tap saved the keyword again.
        com.wx.lorvotix.db.greendao.SearchKeywordDao dao = DatabaseManager.getInstance().getDaoSession().getSearchKeywordDao();
        dao.deleteAll();
        java.util.Date earlier = new java.util.Date(1_700_000_000_000L);
        dao.insert(new DatedText("马拉松", earlier));
        CommonSearchActivity activity = open();
        waitFor("history shown", () -> activity.searchDefaultView.historyAdapter.getItemCount() == 1);

        // An empty search leaves the count at 1.
        search(activity, "");
        idle();
        assertEquals("an empty keyword is not kept", 1, dao.count());

        // Tapping the history row fills the field and runs the search. The first result is in the
        // ss category, and the stored entry keeps its original date.
        com.wx.lorvotix.core.common.Screens.tapRow(activity.searchDefaultView.searchHistoryRv, 0);
        waitFor("results", () -> activity.resultAdapter.getItemCount() > 0);
        assertEquals("ss", categories(activity).get(0));
        assertEquals("马拉松", activity.commonNavView.getNavSearchView().getText().toString());
        assertEquals("the tapped keyword is not saved again", earlier, dao.loadAll().get(0).getDate());

        // The delete icon clears both the table and the shown list.
        activity.searchDefaultView.searchDeleteHistoryIv.performClick();
        assertEquals(0, dao.count());
        assertEquals(0, activity.searchDefaultView.historyAdapter.getItemCount());
    }

    /**
     * Reads SmartRefreshLayout's private mFooterNoMoreData flag by reflection. A reflection
     * failure is wrapped in an AssertionError so it reports as a test failure.
     */
    static boolean noMoreData(Object layout) {
        try {
            java.lang.reflect.Field field = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mFooterNoMoreData");
            field.setAccessible(true);
            return field.getBoolean(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void moreListsPageByTenAndStopAtAShortPage() throws Exception {
        // table() hands back the store's own list, so adding to it changes what the server
        // returns. seeded records the original size for the cleanup.
        java.util.List<com.alibaba.fastjson.JSONObject> teams = server().store.table("search_teams");
        int seeded = teams.size();
        // Eleven teams named 夜跑团0 to 夜跑团10 make one full page of ten, plus one row on page 2.
        for (int i = 0; i < 11; i++) {
            com.alibaba.fastjson.JSONObject team = new com.alibaba.fastjson.JSONObject();
            team.put("team_id", "9" + i);
            team.put("teamName", "夜跑团" + i);
            team.put("playerNum", 10 + i);
            teams.add(team);
        }
        try {
            Intent intent = new Intent(MyApplicationLike.getInstance(), com.wx.lorvotix.core.common.search.more.MoreTeamsActivity.class)
                    .putExtra(MoreSitesActivity.SEARCH_TYPE_EXTRA_KEY, SearchType.TYPE_TEAM)
                    .putExtra(MoreSitesActivity.SEARCH_KEY_EXTRA_KEY, "夜跑团");
            com.wx.lorvotix.core.common.search.more.MoreTeamsActivity more =
                    Robolectric.buildActivity(com.wx.lorvotix.core.common.search.more.MoreTeamsActivity.class, intent).setup().get();
            waitFor("page 1", () -> more.adapter.getItemCount() == 10);
            // A full page of ten leaves the footer open for more.
            assertFalse("a full page leaves more to load", noMoreData(more.refreshLayout));
            // onLoadMore is called directly instead of by scrolling, and it fetches page 2.
            more.onLoadMore();
            waitFor("page 2", () -> more.adapter.getItemCount() == 11);
            assertEquals("夜跑团10", more.adapter.getItem(10).teamName);
            // Page 2 brought one row, fewer than ten, so the layout is marked as having no more
            // data.
            waitFor("a short page ends the list", () -> noMoreData(more.refreshLayout));
        } finally {
            // Only the added rows are removed, so the shared table returns to its seeded rows even
            // if an assertion failed.
            teams.subList(seeded, teams.size()).clear();
        }
    }
}
