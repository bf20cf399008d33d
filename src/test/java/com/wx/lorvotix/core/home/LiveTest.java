/*
 * Tests of the live list and live detail screens, run against the fake server's store. openList
 * signs in and waits for the streams, and openDetail builds the detail screen from the intent a
 * list tap started, so the detail gets the extras the app itself passes. Comments and replies go
 * through the latest dialog via send. Comment rows are found by climbing from a text to the
 * RecyclerView's child. The @After hook trims the comment and star tables, so one test's writes
 * don't change the counts another test sees.
 */
package com.wx.lorvotix.core.home;

import static com.wx.lorvotix.core.home.HomeScreens.click;
import static com.wx.lorvotix.core.home.HomeScreens.lastStarted;
import static com.wx.lorvotix.core.home.HomeScreens.tapRow;
import static com.wx.lorvotix.core.home.HomeScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.home.live.LiveDetailActivity;
import com.wx.lorvotix.core.home.live.LiveListActivity;
import com.wx.lorvotix.core.common.share.ShareActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A tall screen, so the streams (tall rows) are all laid out at once. */
@Config(qualifiers = "h2000dp")
public class LiveTest extends AppTestBase {

    /** The seeded comments stay; what a test wrote goes. */
    @After
    public void dropWrittenComments() {
        // Only comments with id 3 or less survive, so the seeded ones must keep ids in that range;
        // all stars go, including one left by a test that failed before its unlike.
        server().store.table("live_comments").removeIf(c -> c.getIntValue("id") > 3);
        server().store.table("live_stars").clear();
    }

    private LiveListActivity openList() throws InterruptedException {
        signIn();
        LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class).setup().get();
        // The third stream's title is awaited, so the list has loaded at least that far before any
        // test reads it.
        HomeScreens.await("streams listed", () -> texts(list.liveRv).contains("全民健身操教学"));
        return list;
    }

    /** The detail page of the first stream, opened from the list as a tap opens it. */
    private LiveDetailActivity openDetail() throws InterruptedException {
        LiveListActivity list = openList();
        tapRow(list.liveRv, "省运会篮球决赛 直播");
        Intent detail = lastStarted(list);
        // The class name is checked first, so a tap that opened a web page fails here rather than
        // as a detail screen built from the wrong intent.
        assertEquals(LiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(LiveDetailActivity.class, detail).setup().get();
    }

    /** The comment row (the list's child) that shows the text. */
    private static View row(View tab, String text) {
        // withText returns null when no shown view has the text, and the loop would then throw;
        // callers await the text before calling this.
        View row = HomeScreens.withText(tab, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** The pull-to-refresh layout around a view. */
    private static com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayoutOf(View view) {
        while (!(view instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout)) view = (View) view.getParent();
        return (com.scwang.smart.refresh.layout.SmartRefreshLayout) view;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the comment dialog and sends. */
    private static void send(String content) {
        // The dialog is whichever one is newest, opened by the comment button or by a row's reply
        // button just before.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_message)).setText(content);
        // click idles the main looper, so the send's handler has run before the caller asserts a
        // toast or awaits the list.
        click(input.findViewById(R.id.confrim_btn));
    }

    @Test
    public void liveListSearchesAndOpensAStream() throws Exception {
        LiveListActivity list = openList();
        List<String> rows = texts(list.liveRv);
        assertTrue(rows.containsAll(java.util.Arrays.asList("省运会篮球决赛 直播", "城市马拉松 赛事回顾")));
        // The list holds live streams only; a replay title shown on the detail's replay tab must
        // not appear here.
        assertFalse("replays are not streams", rows.contains("第一节精彩回放"));

        tapRow(list.liveRv, "全民健身操教学"); // default_path 4: its web page
        // This URL is compared exactly: unlike the association pages, it carries no token.
        assertEquals("https://h5.sports.example/live/3", lastStarted(list).getStringExtra(WebViewActivity.URL_KEY));

        // A search while the list still refreshes is ignored, as LiveListActivity has it.
        HomeScreens.await("list settled", () -> !list.refreshLayout.isRefreshing() && !list.refreshLayout.isLoading());
        EditText search = (EditText) list.findViewById(R.id.live_navview_search_et);
        search.setText("马拉松");
        // onEditorAction with IME_ACTION_SEARCH runs the same listener as the keyboard's search
        // key.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A stream that doesn't match is awaited to vanish first, then the matching one must still
        // be there.
        HomeScreens.await("search result", () -> !texts(list.liveRv).contains("全民健身操教学"));
        assertTrue(texts(list.liveRv).contains("城市马拉松 赛事回顾"));
    }

    @Test
    public void detailShowsCountersAndSendsAComment() throws Exception {
        LiveDetailActivity detail = openDetail();
        // The stored visit count, read once the detail is open, is the number the hot counter must
        // come to show.
        int visits = server().store.find("lives", "id", 1).getIntValue("visit");
        HomeScreens.await("comments shown", () -> texts(detail.findViewById(R.id.list_vp)).contains("比赛太精彩了！"));
        // The list takes a new refresh (as after a sent comment) only once its first one has ended.
        com.scwang.smart.refresh.layout.SmartRefreshLayout commentList = refreshLayoutOf(HomeScreens.withText(detail.findViewById(R.id.list_vp), "比赛太精彩了！"));
        // Waiting for RefreshState.None lets the refresh after the sent comment run; if it were
        // started mid-refresh, the new comment wouldn't appear.
        HomeScreens.await("comments loaded", () -> commentList.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
        assertEquals("省运会篮球决赛 直播", text(detail, R.id.live_desc_tv));
        HomeScreens.await("visit counted", () -> text(detail, R.id.live_hot_tv).equals(String.valueOf(visits)));
        String comments = text(detail, R.id.live_comment_tv);

        click(detail.findViewById(R.id.live_comment_btn));
        // An empty comment is refused with a toast, so nothing is stored and the counter doesn't
        // move.
        send("");
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        send("最后一节太燃了");
        HomeScreens.await("comment listed", () -> texts(detail.findViewById(R.id.list_vp)).contains("最后一节太燃了"));
        JSONObject saved = server().store.find("live_comments", "content", "最后一节太燃了");
        assertEquals(1, saved.getIntValue("live_id"));
        // top_id 0 marks a top-level comment; a reply stores the id of the comment it answers, as
        // the reply test checks.
        assertEquals(0, saved.getIntValue("top_id"));
        // The comment counter must parse as an integer and go up by one; for example, "5" before
        // gives "6" after.
        assertEquals(String.valueOf(Integer.parseInt(comments) + 1), text(detail, R.id.live_comment_tv));

        click(detail.findViewById(R.id.live_navview_more_iv)); // share
        assertEquals(ShareActivity.class.getName(), lastStarted(detail).getComponent().getClassName());
    }

    @Test
    public void commentsAreLikedAndRepliedTo() throws Exception {
        LiveDetailActivity detail = openDetail();
        View tab = detail.findViewById(R.id.list_vp);
        HomeScreens.await("comments shown", () -> texts(tab).contains("主队加油"));
        // Each row's like and reply views are found inside that row, so taps reach the comment
        // "主队加油", stored with id 2.
        click(row(tab, "主队加油").findViewById(R.id.like_tv));
        HomeScreens.await("liked", () -> server().store.where("live_stars", s -> s.getIntValue("comment_id") == 2).size() == 1);
        // row is looked up again on each check because the list may rebind its rows after the
        // like.
        HomeScreens.await("like count shown", () -> "1".contentEquals(((TextView) row(tab, "主队加油").findViewById(R.id.like_tv)).getText()));

        click(row(tab, "主队加油").findViewById(R.id.comments_tv));
        send("说得对");
        HomeScreens.await("reply saved", () -> server().store.find("live_comments", "content", "说得对") != null);
        // The reply's top_id is 2, the id of the comment it answers.
        assertEquals(2, server().store.find("live_comments", "content", "说得对").getIntValue("top_id"));
        // The texts are joined into one string, so a reply shown inside a longer text still
        // matches.
        HomeScreens.await("reply shown", () -> texts(tab).toString().contains("说得对"));

        click(row(tab, "主队加油").findViewById(R.id.like_tv)); // the like taken back
        // A second tap on like deletes the star row instead of adding one.
        HomeScreens.await("unliked", () -> server().store.where("live_stars", s -> s.getIntValue("comment_id") == 2).isEmpty());
    }

    @Test
    public void replayTabSwitchesTheStream() throws Exception {
        LiveDetailActivity detail = openDetail();
        ((ViewPager) detail.findViewById(R.id.list_vp)).setCurrentItem(1);
        View tab = detail.findViewById(R.id.list_vp);
        HomeScreens.await("replays listed", () -> texts(tab).contains("第二节精彩回放"));
        tapRow(tab, "第二节精彩回放");
        HomeScreens.await("switched", () -> text(detail, R.id.live_desc_tv).equals("第二节精彩回放"));
        // After a replay is chosen, curlive_view is shown as the way back to the live stream.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.curlive_view).getVisibility());

        click(detail.findViewById(R.id.curlive_view)); // back to the live stream
        // No await here: going back to the live stream updates the title at once, inside the
        // click.
        assertEquals("省运会篮球决赛 直播", text(detail, R.id.live_desc_tv));
    }
}
