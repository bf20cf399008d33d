/*
 * Walks through the mate screens under Robolectric: the list on the main screen's 结伴 tab, the
 * publish form, the place pickers, details, the user's own mates and unread mate messages. Each
 * test signs in and builds activities directly or from the intent a previous screen started.
 * Picker results go in through onActivityResult instead of running the pickers. Checks cover the
 * screen, toasts and the server store's rows. openMateTab is shared by the list tests and fixes
 * the order: sign in, bottom tab, then the inner tab once it exists.
 */
package com.wx.lorvotix.core.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.weight.FollowBottomNavigationBar;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.common.map.PiclocationActivity;
import com.wx.lorvotix.core.dynamic.mate.MateAddAreaActivity;
import com.wx.lorvotix.core.dynamic.mate.MateDetailsActivity;
import com.wx.lorvotix.core.dynamic.mate.MateGoWithActivity;
import com.wx.lorvotix.core.dynamic.mate.MateSportsAreaActivity;
import com.wx.lorvotix.core.dynamic.mate.MateWithMyPublish;
import com.wx.lorvotix.core.dynamic.mate.UnreadMateListActivity;
import com.wx.lorvotix.core.dynamic.mate.model.MateAddressModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dynamic.company.CompanyType;

import java.util.Date;

/** Mates: publishing one, picking its place, details with join and comment, my published mates, unread mate messages. */
public class MatesTest extends DynamicTestBase {

    /** The main screen, signed in, on the dynamic tab's 结伴 page. */
    static MainActivity openMateTab() throws Exception {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FollowBottomNavigationBar) main.findViewById(R.id.navigation_bnv)).selectTab(4);
        // Tab 4 of the bottom bar holds the dynamic pages. Their TabLayout is looked up only after
        // the wait finds it, and its tab 2 is 结伴.
        await("the dynamic tab", () -> main.findViewById(R.id.dynamic_tab_tl) != null);
        ((TabLayout) main.findViewById(R.id.dynamic_tab_tl)).getTabAt(2).select();
        return main;
    }

    /** The 结伴 tab lists mates; picking the type 约战 in the filter reloads the list with that type only. */
    @Test
    public void mateListFiltersByType() throws Exception {
        MainActivity main = openMateTab();
        View root = main.getWindow().getDecorView();
        // Any one of the three seeded titles is enough to show the list has loaded, whichever is
        // on screen first.
        await("the mates, newest first", () -> shows(root, "周日南明河晨跑") || shows(root, "周六下午羽毛球双打") || shows(root, "周六观山湖骑行"));
        // The type filter is a popup; 约战 is chosen by its text inside the latest popup window.
        tap(main.findViewById(R.id.rl_mate));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(popup.getContentView(), "约战");
        // The reloaded list must show the 约战 mate and none of the earlier three, and the filter
        // label takes the chosen type's name.
        await("only GAME mates", () -> shows(root, "骑行团对抗赛约战") && !shows(root, "周日南明河晨跑")
                && !shows(root, "周六下午羽毛球双打") && !shows(root, "周六观山湖骑行"));
        assertEquals("约战", ((TextView) main.findViewById(R.id.tv_mate)).getText().toString());
    }

    /** A row's "N人已报名" counts those signed up, as the details screen does (mate 1: one of four places taken). */
    @Test
    public void mateListCountsThoseSignedUp() throws Exception {
        MainActivity main = openMateTab();
        View root = main.getWindow().getDecorView();
        await("the badminton mate", () -> reveal(root, "周六下午羽毛球双打"));
        assertEquals("1人已报名", ((TextView) inRow(root, "周六下午羽毛球双打", R.id.tv_num)).getText().toString());
    }

    /** A NORMAL mate is checked field by field, then stored with its place, times and count. */
    @Test
    public void publishesANormalMate() throws Exception {
        signIn();
        Intent intent = new Intent().putExtra(MateGoWithActivity.KEY_TYPE, CompanyType.NORMAL);
        MateGoWithActivity activity = Robolectric.buildActivity(MateGoWithActivity.class, intent).setup().get();
        // Sending the empty form first gives the hint for the missing title.
        tap(activity.findViewById(R.id.tvSend));
        assertEquals("请输入结伴主题", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.etEditTitle)).setText("周六观山湖骑行");
        // The sport picker's result is delivered directly as a SportCategoryModel under
        // intent_data; its id 10000022 is what later lands in motion_id.
        activity.onActivityResult(MateGoWithActivity.REQUEST_SPORTS, Activity.RESULT_OK,
                new Intent().putExtra("intent_data", new SportCategoryModel(10000022, "骑行", "", "")));
        // Dates are picked through the time selector's result handler. With day = 86,400,000 ms, a
        // start two days out and an end one day out are refused with the end-before-start toast.
        // An end three days out then passes.
        long day = 24L * 3600 * 1000;
        tap(activity.findViewById(R.id.tvStartData));
        activity.timeSelector.resultHandler.handle(new Date(System.currentTimeMillis() + 2 * day));
        tap(activity.findViewById(R.id.tvEndData));
        activity.timeSelector.resultHandler.handle(new Date(System.currentTimeMillis() + day));
        assertEquals("结束时间不能小于开始时间！", ShadowToast.getTextOfLatestToast());
        activity.timeSelector.resultHandler.handle(new Date(System.currentTimeMillis() + 3 * day));

        tap(activity.findViewById(R.id.tvArea));
        // The place picker is built from the intent the form started for a result, and tapping a
        // place sets that screen's result intent with a MateAddressModel.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        MateSportsAreaActivity places = Robolectric.buildActivity(MateSportsAreaActivity.class, pick).setup().get();
        await("the places", () -> shows(places.getWindow().getDecorView(), "观山湖公园"));
        clickText(places.getWindow().getDecorView(), "观山湖公园");
        MateAddressModel place = shadowOf(places).getResultIntent().getParcelableExtra("intent_data");
        assertEquals("观山湖公园", place.getName());
        // The picker's result is handed back to the form by hand under REQUEST_AREA; the stored
        // address comes from this place.
        activity.onActivityResult(MateGoWithActivity.REQUEST_AREA, Activity.RESULT_OK, shadowOf(places).getResultIntent());

        ((EditText) activity.findViewById(R.id.etEditNum)).setText("8");
        ((EditText) activity.findViewById(R.id.etIntroduce)).setText("环湖两圈，自带头盔");
        tap(activity.findViewById(R.id.tvSend));
        // The stored row carries user 1 as yid, the picker's sport id, the typed count 8 and the
        // place's address.
        await("the mate stored", () -> !rows("mates", "title", "周六观山湖骑行").isEmpty());
        JSONObject mate = rows("mates", "title", "周六观山湖骑行").get(0);
        assertEquals("1", mate.getString("yid"));
        assertEquals("10000022", mate.getString("motion_id"));
        assertEquals("8", mate.getString("num"));
        assertEquals("观山湖区林城西路", mate.getString("address"));
    }

    /** A custom place needs a title, a region and a sport; a phone, when given, must have 11 digits; then it is stored. */
    @Test
    public void addsACustomPlace() throws Exception {
        signIn();
        MateAddAreaActivity activity = Robolectric.buildActivity(MateAddAreaActivity.class).setup().get();
        tap(activity.findViewById(R.id.tvSend));
        assertEquals("请填写位置名称", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etEditTitle)).setText("小河湿地公园步道");
        // The map picker's answer is built by hand as an AddressModel and passed under
        // REQUEST_ADDRESS; its address text is what the stored row keeps.
        PiclocationActivity.AddressModel picked = new PiclocationActivity.AddressModel();
        picked.title = "小河湿地公园";
        picked.address = "经开区珠江路";
        picked.province = "贵州";
        picked.city = "贵阳";
        picked.area = "花溪区";
        picked.areaCode = "520111";
        picked.lat = 26.52;
        picked.lng = 106.69;
        activity.onActivityResult(MateAddAreaActivity.REQUEST_ADDRESS, Activity.RESULT_OK, new Intent().putExtra("intent_data", picked));
        activity.onActivityResult(MateAddAreaActivity.REQUEST_SPORT_CATEGORY, Activity.RESULT_OK,
                new Intent().putExtra("intent_data", new SportCategoryModel(10000030, "徒步", "", "")));
        ((EditText) activity.findViewById(R.id.etPhone)).setText("1380000");
        // The seven-digit phone is refused. The next try has eleven digits padded with spaces,
        // which passes and is stored without the spaces.
        tap(activity.findViewById(R.id.tvSend));
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etPhone)).setText(" 13800000099 ");
        tap(activity.findViewById(R.id.tvSend));
        await("the place stored", () -> !rows("mate_addresses", "name", "小河湿地公园步道").isEmpty());
        JSONObject place = rows("mate_addresses", "name", "小河湿地公园步道").get(0);
        assertEquals("13800000099", place.getString("phone"));
        assertEquals("10000030", place.getString("motion_id"));
        assertEquals("经开区珠江路", place.getString("address"));
    }

    /**
     * Joining a mate (after the confirm) is stored; a comment from the dialog is stored too, and the
     * reloaded comments show each commenter's own name (none for one whose nickname is gone).
     */
    @Test
    public void detailsJoinAndComment() throws Exception {
        signIn();
        // Mate 1 is opened by its id under EXTRA_MATE_ID, the same key the unread list puts in the
        // intent it starts.
        MateDetailsActivity activity = Robolectric.buildActivity(MateDetailsActivity.class,
                new Intent().putExtra(MateDetailsActivity.EXTRA_MATE_ID, "1")).setup().get();
        View root = activity.getWindow().getDecorView();
        await("the mate", () -> shows(root, "周六下午羽毛球双打"));
        tap(activity.findViewById(R.id.mate_join_tv));
        // Joining asks for a confirmation first; the member row for mate 1 and user 1 shows it was
        // stored.
        confirm();
        await("joined", () -> !rows("mate_members", "companion_id", "1", "yid", "1").isEmpty());
        // Before any change, the seeded comment and its commenter's name are both on screen.
        await("the comment", () -> reveal(root, "我报名了，带拍子") && shows(root, "Amy跑团"));
        // User 62's nickname is blanked in the store, under its lock. The reload after the new
        // comment must then drop that name while keeping the comment.
        synchronized (server().store) {
            rows("users", "id", "62").get(0).put("userNickname", "");
        }

        // The comment dialog is the latest dialog; its text field and send button are found inside
        // it.
        tap(activity.findViewById(R.id.mate_comment_tv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.comment_content_et)).setText("我带一桶球");
        tap(dialog.findViewById(R.id.comment_send_tv));
        await("the comment stored", () -> !rows("mate_comments", "companion_id", "1", "yid", "1", "content", "我带一桶球").isEmpty());
        // The new comment showing means the list was fetched again, so the older comment and the
        // missing name are checked against that reload.
        await("the list reloaded", () -> reveal(root, "我带一桶球"));
        assertTrue(shows(root, "我报名了，带拍子"));
        assertFalse(shows(root, "Amy跑团"));
        // The mate's owner has both unread.
        assertEquals(2, rows("unread_messages", "user_yid", "2", "target_id", "1", "yid", "1", "status", "0").size());
    }

    /** My published mates list the user's own; deleting one (after the confirm) removes it. */
    @Test
    public void myPublishedMateIsDeleted() throws Exception {
        signIn();
        MateWithMyPublish activity = Robolectric.buildActivity(MateWithMyPublish.class,
                new Intent().putExtra(MateWithMyPublish.KEY_TYPE, 1)).setup().get();
        View root = activity.getWindow().getDecorView();
        await("my mates", () -> shows(root, "周日南明河晨跑"));
        // The delete icon of the 周日南明河晨跑 row, then the confirm, removes mate 3 from the store; the
        // row leaving the screen is awaited separately.
        inRow(root, "周日南明河晨跑", R.id.image_clear).performClick();
        confirm();
        await("deleted", () -> rows("mates", "id", "3").isEmpty());
        await("the row gone", () -> !shows(root, "周日南明河晨跑"));
    }

    /** Unread mate messages are listed; a tap opens the mate, and once it is read the message leaves the list. */
    @Test
    public void unreadMateMessagesOpenTheMate() throws Exception {
        signIn();
        UnreadMateListActivity activity = Robolectric.buildActivity(UnreadMateListActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        await("the messages", () -> shows(root, "评论了你的结伴"));
        // Tapping the message starts the details screen for mate 3, read from the started intent.
        clickText(root, "评论了你的结伴");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MateDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra(MateDetailsActivity.EXTRA_MATE_ID));
        // Once the details screen has loaded mate 3, a freshly built unread list must show only
        // the empty-state text 暂无数据.
        MateDetailsActivity details = Robolectric.buildActivity(MateDetailsActivity.class, next).setup().get();
        await("the mate", () -> shows(details.getWindow().getDecorView(), "周日南明河晨跑"));
        View again = Robolectric.buildActivity(UnreadMateListActivity.class).setup().get().getWindow().getDecorView();
        await("read, so no longer listed", () -> shows(again, "暂无数据"));
    }
}
