/*
 * Drives ShareActivity with a ShareModel and a CollectModel passed as extras. The collect button
 * adds or removes a row in the server's collects table and flips collectModel.getCollect(). The
 * share buttons check for the WeChat package and the user agreement before going on. Each test
 * sets UMConfigure.isInit itself because the field is static, so a value set by one test would
 * otherwise carry over to the other. A PackageInfo for com.tencent.mm is installed through the
 * package manager shadow to get past the client check.
 */
package com.wx.lorvotix.core.common.share;

import static com.wx.lorvotix.core.common.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.webview.model.CollectModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.settings.UserAgreementManager;

/** The share sheet: collect is stored on the server, a platform share runs through the (not served) share SDK. */
public class ShareActivityTest extends AppTestBase {

    /**
     * Both models travel as intent extras under SHARE_KEY and COLLECT_KEY.
     */
    static ShareActivity open(ShareModel model, CollectModel collect) {
        Intent intent = new Intent(MyApplicationLike.getInstance(), ShareActivity.class)
                .putExtra(ShareActivity.SHARE_KEY, model)
                .putExtra(ShareActivity.COLLECT_KEY, collect);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /**
     * A match share whose link carries a token parameter, which the screen is expected to strip
     * before sharing.
     */
    static ShareModel match() {
        ShareModel model = new ShareModel();
        model.title = "2026贵阳城市马拉松";
        model.description = "报名中";
        model.link = "https://h5.example.com/match/201?token=abc&from=app";
        return model;
    }

    /**
     * Builds an assertion message from the toast count and the latest toast text, which is shown
     * when an expected toast is missing.
     */
    static String toasts() {
        return ShadowToast.shownToastCount() + " toasts, latest " + ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void collectIsStoredAndAWechatShareEndsNotShared() throws Exception {
        signIn();
        // The agreement is accepted here so the WeChat share is not refused at that check.
        UserAgreementManager.getInstance().setAgreed(true);
        // the served Umeng SDK starts here but cannot finish its init on the JVM (its asms part is
        // not served), so the state it reports on a phone is set as it would be there
        com.umeng.commonsdk.UMConfigure.isInit = true;
        ShareActivity activity = open(match(), new CollectModel("2", "201"));
        // token=abc is removed and from=app is kept, so the shared link ends in ?from=app.
        assertEquals("the token is not shared", "https://h5.example.com/match/201?from=app", activity.shareData.link);
        int before = server().store.table("collects").size();

        // The item is not collected yet, so a tap adds exactly one row and shows the success
        // toast.
        activity.findViewById(R.id.rl_share_collect).performClick();
        waitFor("collected", () -> Boolean.TRUE.equals(activity.collectModel.getCollect()));
        assertEquals(before + 1, server().store.table("collects").size());
        assertTrue(ShadowToast.showedToast("收藏成功"));

        // Without WeChat installed, the share stops at the install prompt.
        activity.findViewById(R.id.rl_share_wechat).performClick();
        idle();
        assertTrue(ShadowToast.showedToast("请安装微信客户端！"));
        // Registering a package named com.tencent.mm lets the install check pass. The share then
        // fails, shows the failure toast and closes the screen.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        activity.findViewById(R.id.rl_share_wechat).performClick();
        idle();
        assertTrue(toasts(), ShadowToast.showedToast("分享失败！"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collectStateComesFromTheServerASecondTapUncollectsAndNoShareBeforeTheAgreement() throws Exception {
        signIn();
        com.umeng.commonsdk.UMConfigure.isInit = false;
        // A collects row for user 1, type 1 and product 101 matches the CollectModel below, so the
        // screen reads the state as collected.
        com.alibaba.fastjson.JSONObject row = new com.alibaba.fastjson.JSONObject();
        row.put("userId", 1);
        row.put("type", "1");
        row.put("product_id", "101");
        server().store.table("collects").add(row);
        ShareActivity activity = open(match(), new CollectModel("1", "101"));
        waitFor("collect state read", () -> activity.collectModel.getCollect() != null);
        assertTrue(activity.collectModel.getCollect());

        // A second tap deletes that exact row and shows the cancel toast.
        activity.findViewById(R.id.rl_share_collect).performClick();
        waitFor("uncollected", () -> Boolean.FALSE.equals(activity.collectModel.getCollect()));
        assertFalse(server().store.table("collects").contains(row));
        assertTrue(toasts(), ShadowToast.showedToast("取消收藏"));

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new android.content.pm.ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        // Here the share is refused with the agreement toast even with WeChat present, and the
        // screen stays open.
        activity.findViewById(R.id.rl_share_wechat).performClick();
        assertEquals("请同意用户协议再使用分享功能！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
