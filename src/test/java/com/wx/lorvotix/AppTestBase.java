package com.wx.lorvotix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSON;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.user.model.User;
import com.wx.lorvotix.core.user.model.UserInfo;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.routes.UserRoutes;
import user.session.UserManager;
import user.session.logintype.LoginType;

import standin.StandInServer;

/** Base of the tests that run the app against the stand-in server (started once, at lorvotix.baseUrl). */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.ensureStarted();
    }

    /**
     * What one test leaves in the process must not reach the next: a sticky event (a token lapse signs the
     * user out), or ButterKnife's clicks, which stay off until the main looper's next frame after a click.
     */
    @Before
    public void resetProcessState() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static StandInServer server() {
        return StandInServer.running();
    }

    /** Signs the seeded user in with a token the server knows, as a finished login leaves the app. */
    protected static UserInfo signIn() {
        UserInfo info = JSON.parseObject(UserRoutes.session(server(), server().store.user(1)).toJSONString(), UserInfo.class);
        MyApplicationLike.getInstance().getManager(UserManager.class).onLogin(new User(info.getPhone(), info, LoginType.PHONE));
        return info;
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, condition.getAsBoolean());
    }
}
