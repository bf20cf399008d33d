package com.wx.lorvotix.core.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorvotix.library.util.Md5Utils;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.app.MyApplicationLike;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import standin.routes.UserRoutes;
import user.session.UserManager;

/** The account tests' common start: the seeded users back in the server, nobody signed in on the device. */
public abstract class UserTestSupport extends AppTestBase {

    @Before
    public void freshUsers() throws Exception {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/standin/seed-user.json")), StandardCharsets.UTF_8));
        synchronized (server().store) {
            for (String table : new String[]{"users", "profile_fields", "addresses", "sms_codes"}) {
                server().store.table(table).clear();
                JSONArray rows = seed.getJSONArray(table);
                for (int i = 0; rows != null && i < rows.size(); i++) {
                    server().store.table(table).add(rows.getJSONObject(i));
                }
            }
        }
        if (users().isLoggedIn()) {
            users().logout();
        }
    }

    protected static UserManager users() {
        return MyApplicationLike.getInstance().getManager(UserManager.class);
    }

    protected static JSONObject user(String phone) {
        return server().store.find("users", "phone", phone);
    }

    /** The hash every password call sends: md5(password + salt), as LoginActivity computes it. */
    protected static String hash(String password) {
        return Md5Utils.md5(password + "<PASSWORD_SALT>");
    }

    /** The code the stand-in SMS gateway sent to the phone (what the user reads on it). */
    protected static String smsCode(String phone, String type) {
        return UserRoutes.lastCode(server().store, phone, type);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity the given one started last, opened as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and lets the main looper run (ButterKnife's click debouncing re-arms there). */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
