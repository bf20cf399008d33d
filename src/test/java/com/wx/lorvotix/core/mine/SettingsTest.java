/*
 * Tests of the settings screen and the permissions guide. The logout test checks the logged-in
 * state through UserManager on both sides of the confirmation dialog, so it proves the first click
 * alone does not log the user out. The guide test grants the permissions before building the
 * guide, then checks which of its views are shown.
 */
package com.wx.lorvotix.core.mine;

import static com.wx.lorvotix.core.find.FindTestSupport.click;
import static com.wx.lorvotix.core.find.FindTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.mine.settings.PermissionsActivity;
import com.wx.lorvotix.core.mine.settings.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import user.session.UserManager;

/** Settings: logging out after the confirmation, then the home tab; the permissions guide. */
public class SettingsTest extends AppTestBase {

    @Test
    public void logoutAfterConfirmOpensHome() throws Exception {
        signIn();
        UserManager users = MyApplicationLike.getInstance().getManager(UserManager.class);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        click(activity.getWindow().getDecorView(), "退出登录");
        // The user is still logged in here, because the first click only opens the confirmation.
        assertTrue(users.isLoggedIn());
        // The confirm button is searched for in the window of the latest dialog, not in the
        // activity.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");

        assertFalse(users.isLoggedIn());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The guide on a brand it has no pictures for: a text explanation, no picture strip, 去设置 kept, no Xiaomi entry. */
    @Test
    public void permissionsGuideExplainsAnUnknownBrandInText() {
        // allowed already, as the guide is reached after the system's question
        shadowOf(MyApplicationLike.getInstance()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        PermissionsActivity guide = Robolectric.buildActivity(PermissionsActivity.class).setup().get();
        View root = guide.getWindow().getDecorView();

        // tv_infos must be visible and hold some text; its exact wording is not checked.
        assertTrue(guide.tv_infos.isShown() && guide.tv_infos.getText().length() > 0);
        assertFalse(guide.img_one.isShown());
        assertTrue(shows(root, "去设置"));
        assertFalse(shows(root, "自启动管理"));
    }
}
