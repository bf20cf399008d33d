package com.wx.lorvotix.core.mine;

import static com.wx.lorvotix.core.find.FindTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.mine.settings.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import user.session.UserManager;

/** Settings: logging out after the confirmation, then the home tab. */
public class SettingsTest extends AppTestBase {

    @Test
    public void logoutAfterConfirmOpensHome() throws Exception {
        signIn();
        UserManager users = MyApplicationLike.getInstance().getManager(UserManager.class);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        click(activity.getWindow().getDecorView(), "退出登录");
        assertTrue(users.isLoggedIn());
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");

        assertFalse(users.isLoggedIn());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
