package com.wx.lorvotix.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.config.Constants;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.apiservice.UrlConfig;

import app.city.area.CityAreaManager;
import app.lifecycle.ActivityStack;
import app.lifecycle.LifecycleBase;
import app.lifecycle.PrefStore;
import app.message.unread.UnreadMessageManager;
import app.push.PushAliasManager;
import app.sport.category.MotionManager;
import app.sport.monitor.SportsManager;
import app.update.ReviewVersionChecker;
import user.session.UserManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The application. It sets up HTTP, the settings store and the application-wide managers, and
 * serves as the Context for code that has no activity at hand.
 */
public class MyApplicationLike extends Application {

    private static MyApplicationLike instance;

    /**
     * The managers by class, in the order they start.
     */
    private final Map<Class<?>, LifecycleBase> managers = new LinkedHashMap<>();
    private Handler handler;
    private PrefStore settingsMaster;

    public static MyApplicationLike getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        // The settings store comes first: UserManager and CityAreaManager read it while they are
        // built and started.
        settingsMaster = new PrefStore(this, Constants.SP_NAME);

        HttpRequester.option().setBaseUrl(UrlConfig.BASE_URL_V3).build();

        initManagers();
    }

    /**
     * Every manager exists before any starts, so start() and init() may look any of them up.
     * Every start() runs before any init(): init() registers listeners, which UserManager only
     * accepts once it has started.
     */
    private void initManagers() {
        register(new ActivityStack());
        register(new UserManager());
        register(new CityAreaManager());
        register(new SportsManager());
        register(new MotionManager());
        register(new UnreadMessageManager());
        register(new ReviewVersionChecker());
        // Never looked up, but it keeps the push alias in step with the login.
        register(new PushAliasManager());

        for (LifecycleBase manager : managers.values()) {
            manager.start();
        }
        for (LifecycleBase manager : managers.values()) {
            manager.init();
        }
    }

    private void register(@NonNull LifecycleBase manager) {
        managers.put(manager.getClass(), manager);
    }

    /**
     * The application-wide instance of the given manager, or null when there is none.
     */
    @Nullable
    public <T> T getManager(@NonNull Class<T> managerClass) {
        LifecycleBase manager = managers.get(managerClass);
        return manager != null ? managerClass.cast(manager) : null;
    }

    /**
     * A Handler on the main thread.
     */
    public Handler getHandler() {
        return handler;
    }

    /**
     * The application's settings store.
     */
    public PrefStore getSettingsMaster() {
        return settingsMaster;
    }

    /**
     * Shows a short toast; callable from any thread.
     */
    public void showToast(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Closes every open screen of the app.
     */
    public void exitApp() {
        ActivityStack stack = getManager(ActivityStack.class);
        if (stack != null) {
            stack.finishAll();
        }
    }
}
