/*
 * Checks one rule at a time across the dynamic area, each test alone. Tests that need a user call
 * signIn, build the screen under Robolectric with the extras it reads, act through its views, then
 * check both the screen and the stub server's tables through rows(). Steps that wait on the server
 * go through await(), which runs the main looper until its condition holds. Share parsing and
 * member sorting are checked on plain objects, and search history on the local greenDAO tables.
 */
package com.wx.lorvotix.core.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.share.ShareDynModel;
import com.wx.lorvotix.core.dynamic.commom.DynamicCenterActivity;
import com.wx.lorvotix.core.dynamic.commom.DynamicDetailsActivity;
import com.wx.lorvotix.core.dynamic.commom.PubDynamicActivity;
import com.wx.lorvotix.core.dynamic.frend.adapter.FriendSearchHistoryAdapter;
import com.wx.lorvotix.core.dynamic.frend.model.SearchFriendHistoryMode;
import com.wx.lorvotix.core.dynamic.team.TeamDetailsActivity;
import com.wx.lorvotix.core.dynamic.team.TeamSettingActivity;
import com.wx.lorvotix.core.dynamic.team.adapter.TeamSearchHistoryAdapter;
import com.wx.lorvotix.core.dynamic.team.model.SearchTeamHistoryModel;
import com.wx.lorvotix.core.dynamic.team.model.TeamMemberModel;
import com.wx.lorvotix.db.greendao.SearchFriendHistoryModeDao;
import com.wx.lorvotix.db.greendao.SearchTeamHistoryModelDao;
import com.wx.lorvotix.http.UrlUtils;

import app.database.DatabaseManager;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.dynamic.DynamicShareUtils;

import java.util.ArrayList;
import java.util.List;

/** The rules the dynamic jobs rest on: share content, the comment dialog, add-friend text, likes, post length, team roles. */
public class DynamicRulesTest extends DynamicTestBase {

    /** Shared content is URL-encoded JSON: it is told apart by its type and parsed to its link; plain text is no share. */
    @Test
    public void shareContentIsDetectedAndParsed() {
        // The activity share is URL-encoded and the team share is raw JSON, so detection is
        // checked on both forms.
        String activity = UrlUtils.urlEncode("{\"dynamicType\":\"activityShare\",\"view_link\":\"http://127.0.0.1/a/7\",\"product_id\":\"7\"}");
        String team = "{\"dynamicType\":\"teamShare\",\"product_id\":\"2\"}";
        assertTrue(DynamicShareUtils.isActivityShare(activity));
        assertFalse(DynamicShareUtils.isTeamShare(activity));
        assertTrue(DynamicShareUtils.isShareDyn(team));
        assertFalse(DynamicShareUtils.isShareDyn("今天晨跑10公里"));
        assertEquals("http://127.0.0.1/a/7", DynamicShareUtils.parseShareDyn(activity).view_link);
        // Plain text still parses to a model, not null, with no link in it.
        ShareDynModel plain = DynamicShareUtils.parseShareDyn("今天晨跑10公里");
        assertNotNull(plain);
        assertEquals(null, plain.view_link);
    }

    /** The comment dialog refuses blank text with a hint and sends trimmed text from the keyboard's send key. */
    @Test
    public void commentDialogRefusesBlankAndSendsOnImeSend() throws Exception {
        signIn();
        DynamicDetailsActivity host = Robolectric.buildActivity(DynamicDetailsActivity.class,
                new Intent().putExtra("dynamic_id", "2").putExtra("type", "2")).setup().get();
        List<String> sent = new ArrayList<>();
        // The listener is sent::add, so every text the dialog sends ends up in the list in order.
        DynamicCommentDialog dialog = new DynamicCommentDialog.Builder(host).setListener(sent::add).build();
        dialog.show();
        EditText input = dialog.findViewById(R.id.comment_content_et);
        // Spaces alone count as blank: a hint toast is shown, nothing is sent and the dialog stays
        // open.
        input.setText("   ");
        dialog.findViewById(R.id.comment_send_tv).performClick();
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());
        assertTrue(dialog.isShowing());
        // The surrounding spaces are trimmed before sending, and the keyboard's send action works
        // like the send button and closes the dialog.
        input.setText(" 加油 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(List.of("加油"), sent);
        assertFalse(dialog.isShowing());
    }

    /** A friend request with no message goes with the default greeting. */
    @Test
    public void emptyFriendRequestMessageSendsTheGreeting() throws Exception {
        signIn();
        DynamicCenterActivity page = Robolectric.buildActivity(DynamicCenterActivity.class, FriendsTest.personPage("2")).setup().get();
        await("the add button", () -> shows(page.getWindow().getDecorView(), "加好友"));
        page.findViewById(R.id.tvAddUser).performClick();
        // The popup is the one the application shadow saw shown last, the one the add button just
        // opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Send is pressed with the message field left as it is.
        popup.getContentView().findViewById(R.id.tvSend).performClick();
        // The greeting is stored in place of the empty message, as a row from yid 1 to user_yid 2.
        await("the request stored", () -> !rows("friend_applies", "yid", "1", "user_yid", "2", "content", "亲，我们加一个好友吧！").isEmpty());
    }

    /** A like on the details toggles: the count and likers gain the user, a second like takes both back. */
    @Test
    public void detailsLikeTogglesCountAndLikers() throws Exception {
        signIn();
        DynamicDetailsActivity activity = Robolectric.buildActivity(DynamicDetailsActivity.class,
                new Intent().putExtra("dynamic_id", "1").putExtra("type", "2")).setup().get();
        // The await needs both the loaded model and the post's text, since the likes view is found
        // by its row's text.
        await("the post", () -> activity.dynamicDetails != null && shows(activity.getWindow().getDecorView(), "周末环阿哈湖骑了60公里，风景太好了"));
        // The count and the likers are read first, so the checks do not depend on the seeded
        // numbers.
        int before = activity.dynamicDetails.getPraize_num();
        int likers = activity.dynamicDetails.getPraiseList().size();
        TextView likes = inRow(activity.getWindow().getDecorView(), "周末环阿哈湖骑了60公里，风景太好了", R.id.dynamic_likes_tv);
        likes.performClick();
        // With a seeded count of 3, the first tap gives 4, a label "4人赞过" and one likes row; the
        // second tap brings back 3 and removes the row.
        await("liked", () -> activity.dynamicDetails.getPraize_num() == before + 1);
        assertEquals(likers + 1, activity.dynamicDetails.getPraiseList().size());
        assertEquals(String.valueOf(before + 1), likes.getText().toString());
        TextView likedBy = inRow(activity.getWindow().getDecorView(), "周末环阿哈湖骑了60公里，风景太好了", R.id.dynamic_more_likes_tv);
        assertEquals((before + 1) + "人赞过", likedBy.getText().toString());
        assertEquals(1, rows("dynamic_likes", "dynamic_id", "1", "yid", "1").size());
        likes.performClick();
        await("unliked", () -> activity.dynamicDetails.getPraize_num() == before);
        assertEquals(likers, activity.dynamicDetails.getPraiseList().size());
        assertEquals(0, rows("dynamic_likes", "dynamic_id", "1", "yid", "1").size());
    }

    /** A post keeps at most 80 characters and the counter follows. */
    @Test
    public void postTextIsCutAt80() {
        signIn();
        PubDynamicActivity activity = Robolectric.buildActivity(PubDynamicActivity.class,
                new Intent().putExtra(PubDynamicActivity.KEY_TYPE, PubDynamicActivity.TYPE_DYNAMIC)).setup().get();
        EditText text = (EditText) activity.findViewById(R.id.etMsg);
        // Eighty one-char-unit characters fill the field exactly, and the counter shows 80/80.
        text.setText("跑".repeat(80));
        assertEquals("80/80", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        // Typed at the cursor, at the end of the text, as the keyboard does.
        text.setSelection(text.length());
        // An insert at the cursor of a full field is refused, and the length stays 80.
        text.getText().insert(text.getSelectionStart(), "步");
        assertEquals(80, text.length());
        // A paste over the limit, at the end or as a whole new text, keeps the first 80.
        text.getText().insert(text.length(), "步步步步步");
        assertEquals("跑".repeat(80), text.getText().toString());
        text.setText("步".repeat(85));
        assertEquals("步".repeat(80), text.getText().toString());
        assertEquals("80/80", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
    }

    /** Team roles: the captain gets publish and the disband setting; a stranger gets the join button and no settings. */
    @Test
    public void teamRolesDecidePublishJoinAndSettings() throws Exception {
        signIn();
        // Team 4, shown as the captain's team, must give the publish icon and hide the join
        // button.
        TeamDetailsActivity own = Robolectric.buildActivity(TeamDetailsActivity.class, TeamsTest.teamDetails("4", "1")).setup().get();
        await("the captain's team", () -> shows(own.getWindow().getDecorView(), "南明河晨跑队"));
        assertEquals(View.VISIBLE, own.findViewById(R.id.ivPub).getVisibility());
        // The captain's join button is INVISIBLE while a stranger's hidden views are GONE; the
        // checks compare exact constants, so swapping one for the other fails them.
        assertEquals(View.INVISIBLE, own.findViewById(R.id.tvAddTeam).getVisibility());
        own.commonNavView.navMenuIv.performClick();
        // The menu icon starts the settings screen, which is built from the intent it queued.
        TeamSettingActivity settings = Robolectric.buildActivity(TeamSettingActivity.class, shadowOf(own).getNextStartedActivity()).setup().get();
        assertEquals("解散团队", ((TextView) settings.findViewById(R.id.tvQuit)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.LLPK).getVisibility());

        // Team 1 is opened as a stranger: no publish icon, a join button and no menu icon.
        TeamDetailsActivity other = Robolectric.buildActivity(TeamDetailsActivity.class, TeamsTest.teamDetails("1", "61")).setup().get();
        await("another team", () -> shows(other.getWindow().getDecorView(), "筑城骑行团"));
        assertEquals(View.GONE, other.findViewById(R.id.ivPub).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.tvAddTeam).getVisibility());
        assertEquals(View.GONE, other.commonNavView.navMenuIv.getVisibility());
    }

    /** The member list puts the captain (type 1) first, also in a list long enough for a merge sort. */
    @Test
    public void captainSortsFirstInALongMemberList() {
        // Forty members with the captain at index 35: past the length at which the JDK's list sort
        // stops sorting the whole list by insertion and starts merging runs, so the captain has to
        // move across a merge to reach the front.
        List<TeamMemberModel> members = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            TeamMemberModel member = new TeamMemberModel();
            member.type = i == 35 ? 1 : 0;
            members.add(member);
        }
        java.util.Collections.sort(members);
        assertEquals(1, members.get(0).type);
    }

    /** Search history, friends' and teams': a row a stored keyword and the clear row; a row's delete leaves the list and the table. */
    @Test
    public void searchHistoryRowDeletesFromItsTable() {
        // Both history tables are emptied first so the counts below start from zero.
        AbstractDao<?, ?>[] daos = {
                DatabaseManager.getInstance().getDaoSession().getSearchFriendHistoryModeDao(),
                DatabaseManager.getInstance().getDaoSession().getSearchTeamHistoryModelDao()};
        for (AbstractDao<?, ?> dao : daos) {
            dao.deleteAll();
        }
        // The casts follow the array's order: friends first, teams second.
        SearchFriendHistoryModeDao friends = (SearchFriendHistoryModeDao) daos[0];
        SearchTeamHistoryModelDao teams = (SearchTeamHistoryModelDao) daos[1];
        // A null id lets the table assign the key; the two keywords go in the order the rows are
        // expected to show.
        friends.insert(new SearchFriendHistoryMode(null, "羽球"));
        friends.insert(new SearchFriendHistoryMode(null, "蛙泳"));
        teams.insert(new SearchTeamHistoryModel(null, "羽球"));
        teams.insert(new SearchTeamHistoryModel(null, "蛙泳"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView.Adapter<?>[] adapters = {
                new FriendSearchHistoryAdapter(activity, friends.loadAll()),
                new TeamSearchHistoryAdapter(activity, teams.loadAll())};
        // Both adapters go through the same steps and must give the same result.
        for (int i = 0; i < adapters.length; i++) {
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(adapters[i]);
            activity.setContentView(list);
            // The list is measured and laid out by hand at 480 by 800, so its rows are bound now
            // rather than on a later frame.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            // Two keyword rows plus the clear row give three children, with the first-stored
            // keyword on top.
            assertEquals(3, list.getChildCount());
            assertTrue(shows(list.getChildAt(0), "羽球"));

            list.getChildAt(0).findViewById(R.id.ivDelHistory).performClick();

            // The delete removes the row from its table (2 to 1) and from the adapter (3 to 2).
            assertEquals(1, daos[i].count());
            assertEquals(2, adapters[i].getItemCount());
        }
        // The keyword left in each table is the second one, so the delete hit the row it was
        // tapped on.
        assertEquals("蛙泳", friends.loadAll().get(0).getKeyword());
        assertEquals("蛙泳", teams.loadAll().get(0).getKeyword());
    }
}
