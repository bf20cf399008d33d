/*
 * Turns an Intent built by MainPageLauncher into one call on the MainPageView given at
 * construction. dispatchIntent reads EXTRA_ACTION, removes it, and then passes the extras
 * belonging to that action to the matching view method.
 */
package app.launch;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * 读取 MainPageLauncher 放入 Intent 的动作，调用 MainPageView 的对应方法
 */
public class MainPageProxy {

    private final MainPageView view;

    public MainPageProxy(MainPageView view) {
        this.view = view;
    }

    /**
     * 没有动作的 Intent（如普通启动）不做处理；动作处理后从 Intent 中移除，同一个 Intent 不会重复处理
     */
    public void dispatchIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        int action = intent.getIntExtra(MainPageLauncher.EXTRA_ACTION, 0);
        intent.removeExtra(MainPageLauncher.EXTRA_ACTION);
        switch (action) {
            case MainPageLauncher.ACTION_LOGIN:
                view.login(intent.getStringExtra(MainPageLauncher.EXTRA_PHONE),
                        intent.getStringExtra(MainPageLauncher.EXTRA_PASSWORD));
                break;
            case MainPageLauncher.ACTION_REFRESH:
                view.refresh();
                break;
            case MainPageLauncher.ACTION_LINK:
                // The whole Intent is passed on, because a link may be in the data Uri, in the
                // intent_data Bundle, or in both.
                view.handleIntent(intent);
                break;
            case MainPageLauncher.ACTION_SWITCH_TAB:
                // If no tab was put in, the home tab (index 0) is used.
                view.switchTab(intent.getIntExtra(MainPageLauncher.EXTRA_TAB, MainPageLauncher.TAB_HOME));
                break;
            default:
                break;
        }
    }
}
