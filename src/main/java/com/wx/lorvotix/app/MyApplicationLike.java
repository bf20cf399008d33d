package com.wx.lorvotix.app;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.MapsInitializer;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;
import com.wx.lorvotix.config.Constants;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.apiservice.UrlConfig;
import com.wx.lorvotix.tts.BaiduTtsManager;

import cn.jpush.android.api.JPushInterface;

import app.city.area.CityAreaManager;
import app.lifecycle.ActivityStack;
import app.lifecycle.LifecycleBase;
import app.lifecycle.PrefStore;
import app.message.unread.UnreadMessageManager;
import app.push.PushAliasManager;
import app.settings.UserAgreementManager;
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
     * Keys of the outside services; the WeChat one is the placeholder the code uses elsewhere.
     */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_CHANNEL = "official";
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    /**
     * The managers by class, in the order they start.
     */
    private final Map<Class<?>, LifecycleBase> managers = new LinkedHashMap<>();
    private Handler handler;
    private PrefStore settingsMaster;
    private boolean sdksStarted;

    public static MyApplicationLike getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        // The lists' layouts name no refresh header or footer, and SmartRefreshLayout refreshes
        // (autoRefresh too) and loads more only through one, so every list gets the classic pair.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // The settings store comes first: UserManager and CityAreaManager read it while they are
        // built and started.
        settingsMaster = new PrefStore(this, Constants.SP_NAME);

        HttpRequester.option().setBaseUrl(UrlConfig.BASE_URL_V3).build();

        initManagers();

        // The agreement state of this process, read from the settings store set up above.
        UserAgreementManager.instance = new UserAgreementManager();
        // The outside services start only once the user has agreed to the terms: at once when the
        // agreement was given on an earlier launch, else when the launch screen's dialog is agreed.
        UserAgreementManager.getInstance().addOnUserAgreementChangeListener(agree -> {
            if (agree) {
                initSdks();
            }
        });
        if (UserAgreementManager.getInstance().isAgreed()) {
            initSdks();
        }
    }

    /**
     * Starts the outside services (crash reports, statistics, maps privacy, WeChat, push, speech),
     * once per process.
     */
    private void initSdks() {
        if (sdksStarted) {
            return;
        }
        sdksStarted = true;
        CrashReport.initCrashReport(this, BUGLY_APP_ID, false);
        UMConfigure.preInit(this, UMENG_APP_KEY, UMENG_CHANNEL);
        UMConfigure.init(this, UMENG_APP_KEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        wxApi.registerApp(WECHAT_APP_ID);
        JPushInterface.init(this);
        BaiduTtsManager.getInstance().initialTts();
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
