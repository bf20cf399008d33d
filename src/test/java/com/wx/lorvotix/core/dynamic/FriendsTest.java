/*
 * Drives the friend screens under Robolectric. Each test signs in, builds one or more activities,
 * waits for their content, acts on views, and then checks what the screen shows or which rows the
 * server's store holds. A screen opened from another is built from the intent that screen started.
 * Results are handed back by hand, so a chain such as person page, settings and remark runs in
 * test order.
 */
package com.wx.lorvotix.core.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.dynamic.commom.DynamicCenterActivity;
import com.wx.lorvotix.core.dynamic.frend.BlackFriendListActivity;
import com.wx.lorvotix.core.dynamic.frend.FindFriendActivity;
import com.wx.lorvotix.core.dynamic.frend.FriendSettingActivity;
import com.wx.lorvotix.core.dynamic.frend.MyFriendsActivity;
import com.wx.lorvotix.core.dynamic.frend.NewFriendActivity;
import com.wx.lorvotix.core.dynamic.frend.SetUserMarketNameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Friends: the list, finding people, requests, adding, settings with remark and blacklist. */
public class FriendsTest extends DynamicTestBase {

    /**
     * Builds the launch intent for the person page: TYPE_PERSONAL under KEY_TYPE plus the user id,
     * as both person-page tests pass it to DynamicCenterActivity.
     */
    static Intent personPage(String userId) {
        return new Intent().putExtra(DynamicCenterActivity.KEY_TYPE, DynamicCenterActivity.TYPE_PERSONAL)
                .putExtra(DynamicCenterActivity.KEY_USER_ID, userId);
    }

    /** My friends lists the friends (not the blacklisted one) under letters, with the count of waiting requests. */
    @Test
    public void myFriendsListsFriendsAndRequestBadge() throws Exception {
        signIn();
        MyFriendsActivity activity = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Both friend names must appear before anything else is checked, since the list arrives
        // asynchronously; only then does the absent blacklisted name mean anything, as an earlier
        // check would pass on an empty screen.
        await("the friends", () -> shows(root, "骑行老李") && shows(root, "Amy跑团"));
        assertFalse(shows(root, "蛙泳阿杰"));
        // The expected badge is counted from the store itself: requests to user 1 still at status
        // 0. The test therefore follows whatever the seed holds rather than a fixed number.
        long waiting = rows("friend_applies", "user_yid", "1", "status", "0").size();
        TextView badge = (TextView) activity.findViewById(R.id.tvNum);
        assertEquals(String.valueOf(waiting), badge.getText().toString());

        ((EditText) activity.findViewById(R.id.et_search)).setText("Amy");
        // Typing alone, with no search action and only a short fixed settle, must narrow the
        // loaded list to the matching friend.
        settle(100);
        assertTrue(shows(root, "Amy跑团"));
        assertFalse(shows(root, "骑行老李"));
    }

    /** Searching by nickname lists the person; a tap opens the person's page. */
    @Test
    public void findFriendSearchesAndOpensThePerson() throws Exception {
        signIn();
        FindFriendActivity activity = Robolectric.buildActivity(FindFriendActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // A person searches once the first page is in (its answer would end a refresh begun before it).
        await("the first page", () -> ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.common_list_rv))
                .getAdapter().getItemCount() > 0);
        EditText search = (EditText) activity.findViewById(R.id.et_search);
        search.setText("篮球");
        // The search runs from the keyboard's search action, not from a button, so onEditorAction
        // with IME_ACTION_SEARCH is what triggers it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await("the search result", () -> shows(root, "篮球阿峰"));
        clickText(root, "篮球阿峰");
        // The tap is checked through the intent the activity tried to start: the person page's
        // class and user id 63 under KEY_USER_ID.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DynamicCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("63", next.getStringExtra(DynamicCenterActivity.KEY_USER_ID));
    }

    /**
     * Agreeing to a request (after the confirm) makes both friends; of two requests from one person it is the newer, listed
     * first, and a handled request is not listed again.
     */
    @Test
    public void newFriendRequestIsAgreed() throws Exception {
        signIn();
        // Builds a second request from person 63 by copying the seeded one with key order kept and
        // dropping its id. It gets new content and a later create_time, so it sorts first.
        JSONObject again = new JSONObject(true);
        again.putAll(rows("friend_applies", "yid", "63").get(0));
        again.remove("id");
        again.put("content", "再加一次");
        again.put("create_time", "2026-12-14 12:00:00");
        // The insert holds the store's lock, as each direct store change in these tests does.
        synchronized (server().store) {
            server().store.insert("friend_applies", again);
        }
        NewFriendActivity activity = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        await("the requests", () -> shows(root, "再加一次"));
        // Only the first row for that name is tapped. Because the newer request is listed first,
        // this agrees to the copy, which the next wait checks by its content.
        inRow(root, "篮球阿峰", R.id.tvApplyAgree).performClick();
        confirm();
        await("the newer one agreed", () -> rows("friend_applies", "content", "再加一次", "status", "1").size() == 1);
        assertEquals(1, rows("friends", "yid", "1", "user_yid", "63").size());
        assertEquals(1, rows("friends", "yid", "63", "user_yid", "1").size());
        // A freshly built screen reloads the list: the other pending request and the older one
        // from the same person stay, while the agreed one must be gone.
        View reopened = Robolectric.buildActivity(NewFriendActivity.class).setup().get().getWindow().getDecorView();
        await("the pending ones only", () -> shows(reopened, "一起打羽毛球吧") && shows(reopened, "篮球阿峰") && !shows(reopened, "再加一次"));
    }

    /** On a stranger's page 加好友 sends a request with the typed message. */
    @Test
    public void personPageSendsAFriendRequest() throws Exception {
        signIn();
        DynamicCenterActivity activity = Robolectric.buildActivity(DynamicCenterActivity.class, personPage("2")).setup().get();
        View root = activity.getWindow().getDecorView();
        await("the add button", () -> shows(root, "加好友"));
        // 加好友 opens a popup, found as the application's latest popup window; its message field and
        // send button are looked up inside its content view.
        activity.findViewById(R.id.tvAddUser).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.etMsg)).setText("周末一起打球");
        popup.getContentView().findViewById(R.id.tvSend).performClick();
        await("the request stored", () -> !rows("friend_applies", "yid", "1", "user_yid", "2", "content", "周末一起打球").isEmpty());
    }

    /** A friend's page leads to the settings: a remark is saved and shown, blacklisting moves the friend to the blacklist. */
    @Test
    public void friendSettingsSetRemarkAndBlacklist() throws Exception {
        signIn();
        DynamicCenterActivity page = Robolectric.buildActivity(DynamicCenterActivity.class, personPage("64")).setup().get();
        // The click waits for the menu icon to be visible, and the intent it starts must name
        // FriendSettingActivity.
        await("the friend's settings menu", () -> page.commonNavView.navMenuIv.getVisibility() == View.VISIBLE);
        page.commonNavView.navMenuIv.performClick();
        Intent settingsIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(FriendSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());

        // The settings screen is built from the captured intent; friendSetModel being set marks
        // its data as loaded before the remark row is clicked.
        FriendSettingActivity settings = Robolectric.buildActivity(FriendSettingActivity.class, settingsIntent).setup().get();
        await("the settings loaded", () -> settings.friendSetModel != null);
        settings.findViewById(R.id.rlUpdate).performClick();
        Intent remarkIntent = shadowOf(settings).getNextStartedActivity();
        SetUserMarketNameActivity remark = Robolectric.buildActivity(SetUserMarketNameActivity.class, remarkIntent).setup().get();
        ((EditText) remark.findViewById(R.id.etName)).setText("游泳搭子");
        remark.findViewById(R.id.btnSubmit).performClick();
        // Saving finishes the remark screen, and the store then holds the new remark_name on user
        // 1's row for friend 64.
        await("the remark saved", remark::isFinishing);
        assertEquals("游泳搭子", rows("friends", "yid", "1", "user_yid", "64").get(0).getString("remark_name"));
        // Robolectric does not pass results between separately built activities, so the remark
        // screen's result intent is delivered to settings by hand; that is what puts the new name
        // into tvName.
        shadowOf(settings).receiveResult(remarkIntent, Activity.RESULT_OK, shadowOf(remark).getResultIntent());
        assertEquals("游泳搭子", ((TextView) settings.findViewById(R.id.tvName)).getText().toString());

        CompoundButton blacklist = (CompoundButton) settings.findViewById(R.id.switch_screen);
        // Turning the switch on asks for confirmation first; cancelling that dialog must turn the
        // switch back off, checked after a short settle.
        blacklist.setChecked(true);
        ShadowDialog.getLatestDialog().cancel();
        settle(100);
        assertFalse("a cancelled confirmation blacklists no one", blacklist.isChecked());
        blacklist.setChecked(true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("blacklisted", () -> rows("friends", "yid", "1", "user_yid", "64").get(0).getIntValue("status") == -1);
        // The blacklist screen lists the friend under the remark set above, which ties both halves
        // of the test together.
        BlackFriendListActivity black = Robolectric.buildActivity(BlackFriendListActivity.class).setup().get();
        await("the blacklist", () -> shows(black.getWindow().getDecorView(), "游泳搭子"));
    }

    /** An empty remark is refused with a hint and nothing is sent. */
    @Test
    public void emptyRemarkIsRefused() throws Exception {
        signIn();
        Intent intent = new Intent().putExtra("uid", "61").putExtra("name", "");
        SetUserMarketNameActivity remark = Robolectric.buildActivity(SetUserMarketNameActivity.class, intent).setup().get();
        remark.findViewById(R.id.btnSubmit).performClick();
        // The refusal is a toast and the screen stays open; finishing is the sign of a successful
        // save elsewhere in this file.
        assertEquals("请输入备注名！", ShadowToast.getTextOfLatestToast());
        assertFalse(remark.isFinishing());
    }
}
