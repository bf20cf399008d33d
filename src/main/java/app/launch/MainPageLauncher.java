/*
 * Builds an Intent that reopens MainActivity with an action code and that action's extras, and
 * starts it; MainPageProxy later reads the action back and calls the matching MainPageView method.
 * Every public open method goes through createIntent, which sets the action and the clear-top and
 * single-top flags, and then adds its own extras before startActivity. The ACTION_* and TAB_*
 * values here are the ones MainPageProxy switches on, so the two files must change together.
 */
package app.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wx.lorvotix.core.MainActivity;

/**
 * 打开主页面（MainActivity）并指定要做的事；MainActivity 收到 Intent 后交给 MainPageProxy 分发
 */
public class MainPageLauncher {

    /**
     * 动作，int，取下面的 ACTION_*
     */
    public static final String EXTRA_ACTION = "main_page_action";
    /**
     * 登录用的手机号和密码，String
     */
    public static final String EXTRA_PHONE = "main_page_phone";
    public static final String EXTRA_PASSWORD = "main_page_password";
    /**
     * 要切换到的底部导航项，int
     */
    public static final String EXTRA_TAB = "main_page_tab";
    /**
     * 内部链接的 Bundle，与 DeepLinkHandler 读取的键相同
     */
    public static final String EXTRA_INTENT_DATA = "intent_data";

    /**
     * Action codes start at 1 because MainPageProxy reads a missing action as 0 and ignores it.
     */
    public static final int ACTION_LOGIN = 1;
    public static final int ACTION_REFRESH = 2;
    public static final int ACTION_LINK = 3;
    public static final int ACTION_SWITCH_TAB = 4;

    /**
     * Indexes handed to MainPageView.switchTab; TAB_HOME is also what MainPageProxy uses when
     * EXTRA_TAB is missing.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_FEED = 1;

    /**
     * 带着外部链接 uri 或内部链接 bundle 打开主页面，两者都可以为 null
     */
    public static void openWithIntent(Context context, @Nullable Uri uri, @Nullable Bundle bundle) {
        Intent intent = createIntent(context, ACTION_LINK);
        // A null uri leaves the Intent without data, so a link given only as a Bundle still goes
        // through.
        intent.setData(uri);
        if (bundle != null) {
            intent.putExtra(EXTRA_INTENT_DATA, bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 打开主页面并转到登录页，填入手机号和密码
     */
    public static void openWithLogin(Activity activity, @Nullable String phone, @Nullable String password) {
        // Takes an Activity, so createIntent adds no NEW_TASK flag and MainActivity opens in the
        // caller's task.
        Intent intent = createIntent(activity, ACTION_LOGIN);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_PASSWORD, password);
        activity.startActivity(intent);
    }

    /**
     * 打开主页面的首页
     */
    public static void openHomeTab(Context context) {
        openTab(context, TAB_HOME);
    }

    /**
     * 打开主页面的发现页
     */
    public static void openFeedTab(Context context) {
        openTab(context, TAB_FEED);
    }

    private static void openTab(Context context, int tab) {
        Intent intent = createIntent(context, ACTION_SWITCH_TAB);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    /**
     * 已有的 MainActivity 留在栈底收到 onNewIntent，它上面的页面关闭
     */
    private static Intent createIntent(Context context, int action) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_ACTION, action);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Android needs NEW_TASK to start an activity from a context that is not an Activity, such
        // as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
