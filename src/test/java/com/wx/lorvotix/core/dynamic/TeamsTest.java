/*
 * Covers the team screens under Robolectric: the team feed, finding and searching teams, creating
 * one, details with join and quit, the captain's promotion and notices, members, the ranking and
 * the user's teams. Each test signs in and opens its screen directly or through the intent a
 * previous one started. It drives the screen by taps, typed text, onActivityResult or
 * onAddressSelected. Checks cover toasts, views and the server store's rows. teamDetails and area
 * build inputs for screens. The ranking test adds a record to the store under its lock and removes
 * it in finally.
 */
package com.wx.lorvotix.core.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.dynamic.team.CreateTeamActivity;
import com.wx.lorvotix.core.dynamic.team.FindTeamActivity;
import com.wx.lorvotix.core.dynamic.team.MoreNoticeActivity;
import com.wx.lorvotix.core.dynamic.team.MyTeamsActivity;
import com.wx.lorvotix.core.dynamic.team.PromoteTeamActivity;
import com.wx.lorvotix.core.dynamic.team.PubNoticeActivity;
import com.wx.lorvotix.core.dynamic.team.SearchTeamResultActivity;
import com.wx.lorvotix.core.dynamic.team.TeamDetailsActivity;
import com.wx.lorvotix.core.dynamic.team.TeamManagerActivity;
import com.wx.lorvotix.core.dynamic.team.TeamMemberActivity;
import com.wx.lorvotix.core.dynamic.team.TeamSettingActivity;
import com.wx.lorvotix.core.dynamic.team.TeamSportsRankingListActivity;
import com.wx.lorvotix.weight.FollowBottomNavigationBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;

/** Teams: the team feed, finding and creating teams, details with join and settings, the captain's management, members, notices, ranking. */
public class TeamsTest extends DynamicTestBase {

    /**
     * Details need both the team id and the captain's id, under teamID and captainID.
     */
    static Intent teamDetails(String teamId, String captainId) {
        return new Intent().putExtra("teamID", teamId).putExtra("captainID", captainId);
    }

    /** The 团队 tab lists team posts and recommended teams; liking a team post is stored and counted. */
    @Test
    public void teamFeedLikesATeamPost() throws Exception {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FollowBottomNavigationBar) activity.findViewById(R.id.navigation_bnv)).selectTab(4);
        View root = activity.getWindow().getDecorView();
        // The dynamic tabs are awaited before tab 0, 团队, is selected, since the TabLayout is not
        // there at first.
        await("the dynamic tab", () -> activity.findViewById(R.id.dynamic_tab_tl) != null);
        ((TabLayout) activity.findViewById(R.id.dynamic_tab_tl)).getTabAt(0).select();
        // The recommended teams come in as the list's first row; a row's position is taken when it is tapped, so the list settles first.
        await("the recommended teams", () -> shows(root, "团队简介：每周日花溪方向骑行，新手友好"));
        await("the team feed", () -> reveal(root, "团队周日骑行集合，花溪公园门口"));
        // The like is read, tapped and compared in that post's row, as in the moments feed; the
        // store must then hold one like for post 4 by user 1.
        TextView likes = inRow(root, "团队周日骑行集合，花溪公园门口", R.id.dynamic_likes_tv);
        int before = Integer.parseInt(likes.getText().toString());
        likes.performClick();
        await("the like counted", () -> likes.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals(1, rows("dynamic_likes", "dynamic_id", "4", "yid", "1").size());
    }

    /** Find teams lists teams, a search narrows them, and a tap opens the team. */
    @Test
    public void findTeamSearchesAndOpensATeam() throws Exception {
        signIn();
        FindTeamActivity activity = Robolectric.buildActivity(FindTeamActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        await("the teams", () -> shows(root, "筑城骑行团"));
        EditText search = (EditText) activity.findViewById(R.id.et_search);
        search.setText("篮球");
        // The search runs from the keyboard's search action: 篮球 must keep 云岩篮球队 and drop 筑城骑行团,
        // and the tap opens team 3.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the search result", () -> shows(root, "云岩篮球队") && !shows(root, "筑城骑行团"));
        clickText(root, "云岩篮球队");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("teamID"));
    }

    /** The search result screen (opened by its intent with searchKey) lists the matching teams. */
    @Test
    public void searchResultListsMatchingTeams() throws Exception {
        signIn();
        // This screen takes its query from the searchKey extra and lists results without further
        // input.
        SearchTeamResultActivity activity = Robolectric.buildActivity(SearchTeamResultActivity.class,
                new Intent().putExtra("searchKey", "跑团")).setup().get();
        View root = activity.getWindow().getDecorView();
        await("the result", () -> shows(root, "观山湖夜跑团"));
        assertFalse(shows(root, "筑城骑行团"));
    }

    /** Creating a team: the form is checked in order, then the logo is uploaded and the team is stored with its captain. */
    @Test
    public void createTeamChecksTheFormAndStoresTheTeam() throws Exception {
        signIn();
        CreateTeamActivity activity = Robolectric.buildActivity(CreateTeamActivity.class).setup().get();
        // The form's checks come in a fixed order, the logo first and then the name, each shown as
        // a toast.
        tap(activity.findViewById(R.id.tvSend));
        assertEquals("请上传一张团队的LOGO！", ShadowToast.getTextOfLatestToast());

        // A real 40×40 JPEG is handed back as the picked logo. Its upload is not finished at once,
        // so logoUrl being set is awaited before going on.
        File logo = File.createTempFile("logo", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", logo);
        activity.onActivityResult(CreateTeamActivity.REQUEST_PICK_LOGO, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(logo)));
        await("the logo uploaded", () -> activity.logoUrl != null);
        activity.onActivityResult(CreateTeamActivity.REQUEST_PICK_SPORT, Activity.RESULT_OK,
                new Intent().putExtra("intent_data", new SportCategoryModel(10000042, "足球", "", "")));
        tap(activity.findViewById(R.id.tvSend));
        assertEquals("请输入团队的名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etNickName)).setText("花溪足球联队");
        // The area picker's answer is given as three AreaModels and a null fourth. The field shows
        // the three names joined by dashes, and the last one's id, 520111, is stored as district.
        activity.onAddressSelected(area(520000L, "贵州"), area(520100L, "贵阳"), area(520111L, "花溪区"), null);
        assertEquals("贵州-贵阳-花溪区", ((TextView) activity.findViewById(R.id.tvArea)).getText().toString());
        ((EditText) activity.findViewById(R.id.etIntroduce)).setText("周末踢球，欢迎加入");
        tap(activity.findViewById(R.id.tvSend));
        await("the team stored", () -> !rows("teams", "team_name", "花溪足球联队").isEmpty());
        JSONObject team = rows("teams", "team_name", "花溪足球联队").get(0);
        assertEquals("1", team.getString("yid"));
        assertEquals("10000042", team.getString("motion_id"));
        assertEquals("520111", team.getString("district"));
        // The stored logo_url is the server's upload URL for the uploaded logo, and user 1 gets a
        // team_members row of type 1 for the new team.
        assertEquals(server().uploadUrl(activity.logoUrl), team.getString("logo_url"));
        assertFalse(rows("team_members", "team_id", team.getString("id"), "yid", "1", "type", "1").isEmpty());
    }

    /**
     * Builds an AreaModel with one name used as both short and full name, which is all
     * onAddressSelected needs here.
     */
    static AreaModel area(long id, String name) {
        AreaModel model = new AreaModel();
        model.setAreaId(id);
        model.setShortname(name);
        model.setAreaname(name);
        return model;
    }

    /** Joining a team makes the user a member; the settings then offer to quit, which takes the user out again. */
    @Test
    public void teamDetailsJoinThenQuitFromSettings() throws Exception {
        signIn();
        // Team 3 has captain 63, not the signed-in user 1, and the join button must be visible.
        TeamDetailsActivity activity = Robolectric.buildActivity(TeamDetailsActivity.class, teamDetails("3", "63")).setup().get();
        View root = activity.getWindow().getDecorView();
        await("the team", () -> shows(root, "云岩篮球队"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvAddTeam).getVisibility());
        tap(activity.findViewById(R.id.tvAddTeam));
        await("joined", () -> !rows("team_members", "team_id", "3", "yid", "1").isEmpty());
        // The settings icon is awaited after joining. The settings screen built from its intent
        // offers 退出该团, and quitting after the confirm removes the member row.
        await("the settings menu", () -> activity.commonNavView.navMenuIv.getVisibility() == View.VISIBLE);

        activity.commonNavView.navMenuIv.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamSettingActivity.class.getName(), next.getComponent().getClassName());
        TeamSettingActivity settings = Robolectric.buildActivity(TeamSettingActivity.class, next).setup().get();
        assertEquals("退出该团", ((TextView) settings.findViewById(R.id.tvQuit)).getText().toString());
        tap(settings.findViewById(R.id.tvQuit));
        confirm();
        await("quit", () -> rows("team_members", "team_id", "3", "yid", "1").isEmpty());
    }

    /** The captain's management: promoting the team and publishing a notice that the notice list then shows. */
    @Test
    public void captainPromotesTheTeamAndPublishesANotice() throws Exception {
        signIn();
        // The manager is opened for team 4 with its title shown and isPromote passed as false.
        Intent manage = new Intent().putExtra("teamID", "4").putExtra("title", "南明河晨跑队").putExtra("isPromote", false);
        TeamManagerActivity manager = Robolectric.buildActivity(TeamManagerActivity.class, manage).setup().get();
        assertTrue(shows(manager.getWindow().getDecorView(), "南明河晨跑队"));
        tap(manager.findViewById(R.id.llPromote));
        Intent promoteIntent = shadowOf(manager).getNextStartedActivity();
        PromoteTeamActivity promote = Robolectric.buildActivity(PromoteTeamActivity.class, promoteIntent).setup().get();
        ((EditText) promote.findViewById(R.id.etNickName)).setText("王晨");
        ((EditText) promote.findViewById(R.id.etCardName)).setText("12345");
        ((EditText) promote.findViewById(R.id.etEmail)).setText("chen@example.com");
        // A five-digit card number is refused with a hint naming 身份证. An 18-character number then
        // passes, and after the confirm team 4's type becomes 1.
        tap(promote.findViewById(R.id.tvSend));
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("身份证"));
        ((EditText) promote.findViewById(R.id.etCardName)).setText("520102199003070014");
        tap(promote.findViewById(R.id.tvSend));
        confirm();
        await("promoted", () -> rows("teams", "id", "4").get(0).getIntValue("type") == 1);

        PubNoticeActivity pub = Robolectric.buildActivity(PubNoticeActivity.class, new Intent().putExtra("teamID", "4")).setup().get();
        ((EditText) pub.findViewById(R.id.etTitle)).setText("周六加练");
        ((EditText) pub.findViewById(R.id.etMsg)).setText("周六早上七点体育馆集合");
        // The notice is published from the navigation bar's text menu; a row with team 4 and the
        // typed content shows it was stored.
        pub.commonNavView.navMenuTv.performClick();
        await("the notice stored", () -> !rows("team_notices", "team_id", "4", "content", "周六早上七点体育馆集合").isEmpty());
        // The history is opened with isCaption true; its rows carry the delete icon used next.
        MoreNoticeActivity notices = Robolectric.buildActivity(MoreNoticeActivity.class,
                new Intent().putExtra("team_id", "4").putExtra("isCaption", true)).setup().get();
        await("the notice listed", () -> shows(notices.getWindow().getDecorView(), "周六早上七点体育馆集合"));
        // The captain deletes it again from the history (team/dynamicDelete with the notice's id).
        inRow(notices.getWindow().getDecorView(), "周六早上七点体育馆集合", R.id.ivDelete).performClick();
        confirm();
        await("the notice deleted", () -> rows("team_notices", "team_id", "4", "content", "周六早上七点体育馆集合").isEmpty());
    }

    /** The members list shows the leader and members; the leader removes a member after confirming. */
    @Test
    public void leaderRemovesAMember() throws Exception {
        signIn();
        TeamMemberActivity activity = Robolectric.buildActivity(TeamMemberActivity.class, new Intent().putExtra("team_id", "4")).setup().get();
        View root = activity.getWindow().getDecorView();
        // Both members must be listed before the search narrows to 游泳.
        await("the members", () -> shows(root, "游泳小美") && shows(root, "晨跑者"));
        EditText search = root.findViewById(R.id.et_search);
        search.setText("游泳");
        settle(100);
        // The member is removed from a filtered list. After the confirm the store loses member 64,
        // and clearing the search must bring back the others but not the removed one.
        inRow(root, "游泳小美", R.id.ll_menu).performClick();
        confirm();
        await("removed", () -> rows("team_members", "team_id", "4", "yid", "64").isEmpty());
        search.setText("");
        await("the others back", () -> shows(root, "晨跑者"));
        assertFalse("a member removed during a search stays gone", shows(root, "游泳小美"));
    }

    /** The ranking sums the members' sports records of the period: a record of today counts in 日, and in the team's figures for the day. */
    @Test
    public void rankingSumsTheMembersRecordsOfThePeriod() throws Exception {
        signIn();
        // A record of 7.5 km in 1800 s for user 61 is dated today at 06:00, so it falls in the day
        // period.
        JSONObject record = new JSONObject(true);
        record.put("user_id", 61);
        record.put("distance", 7.5);
        record.put("duration", 1800);
        record.put("sport_time", LocalDate.now() + " 06:00:00");
        // The insert holds the store's lock, and the finally block takes the same record out again
        // even if an assertion fails, so the other tests see the store as seeded.
        synchronized (server().store) {
            server().store.insert("sport_records", record);
        }
        try {
            TeamSportsRankingListActivity activity = Robolectric.buildActivity(TeamSportsRankingListActivity.class,
                    new Intent().putExtra("teamID", "1")).setup().get();
            View root = activity.getWindow().getDecorView();
            await("the day's ranking", () -> shows(root, "日人均跑量") && shows(root, "ride61") && shows(root, "7.50 KM"));
            // The expected figures follow from that record: 3.75 KM is half of 7.5 km, and 4'00"
            // is 1800 s over 7.5 km, which is 240 s per km.
            assertEquals("3.75 KM", ((TextView) inRow(root, "日人均跑量", R.id.tvValue1)).getText().toString());
            assertEquals("4'00\"", ((TextView) inRow(root, "日人均跑量", R.id.tvValue3)).getText().toString());
        } finally {
            synchronized (server().store) {
                server().store.table("sport_records").remove(record);
            }
        }
    }

    /** My teams shows the created team and the joined one under their headers. */
    @Test
    public void myTeamsShowsCreatedAndJoined() throws Exception {
        signIn();
        MyTeamsActivity activity = Robolectric.buildActivity(MyTeamsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        await("my teams", () -> shows(root, "南明河晨跑队") && shows(root, "观山湖夜跑团"));
    }
}
