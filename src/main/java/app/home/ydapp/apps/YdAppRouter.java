/*
 * Turns app and platform entries into screen navigation. navigateToApp chooses a branch from the
 * entry's jump code through YdAppJumpType: a web page with or without a token, a WeChat mini
 * program, a native page resolved by openPage, or the more-apps screen. Any other code shows the
 * entry's message as a toast. appendToken adds the current user's auth token as a query parameter
 * and serves both the H5Token path and the platform path.
 */
package app.home.ydapp.apps;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.home.AssociationsActivity;
import com.wx.lorvotix.core.home.live.LiveListActivity;
import com.wx.lorvotix.core.home.model.YdSportPlatform;
import com.wx.lorvotix.core.home.ydapp.MoreYdSportAppsActivity;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;

import user.session.UserManager;
import app.util.WeChatMiniProgramUtil;

public class YdAppRouter {

    /**
     * 导航到指定的YD应用
     * 此方法根据YD应用的JumpType字段进行不同类型的导航
     *
     * @param context 上下文，用于启动Activity或显示Toast
     * @param ydApp YD应用实体类，包含应用的相关信息
     */
    public static void navigateToApp(Context context, YdAppModel ydApp) {
        // 检查ydApp是否为空，如果为空则不进行任何操作
        if (ydApp == null) {
            return;
        }

        // 根据ydApp的JumpType确定导航类型
        switch (YdAppJumpType.createByType(ydApp.getJump())) {
            case H5Token:
                // 导航到H5页面，URL附带Token
                String url = ydApp.getUrl();
                // An empty or null URL opens nothing here, because appendToken needs a non-null
                // URL.
                if (!TextUtils.isEmpty(url)) {
                    WebViewActivity.startWithUrl(context, appendToken(url));
                }
                break;

            case H5:
                // 直接导航到H5页面
                WebViewActivity.startWithUrl(context, ydApp.getUrl());
                break;

            case WxApplet:
                // 打开微信小程序
                WeChatMiniProgramUtil.openMiniProgramWithPath(context, ydApp.getAppid(), ydApp.getAppletId(), ydApp.getUrl());
                break;

            case Native:
                // 打开原生App页面
                String nativePage = ydApp.getUrl();
                openPage(context, nativePage);
                break;

            case MoreApps:
                context.startActivity(new Intent(context, MoreYdSportAppsActivity.class));
                break;

            default:
                // 显示默认消息
                MyApplicationLike.getInstance().showToast(ydApp.getMsg());
        }
    }

    /**
     * 导航到指定的平台页面
     *
     * 本方法根据平台对象中的URL字段，决定是跳转到WebView页面还是显示敬请期待提示
     * 如果URL不为空，将在会话令牌附加后跳转到WebView页面
     * 如果URL为空，则显示平台尚未开放的消息
     *
     * @param context 上下文，用于启动Activity或显示Toast
     * @param platform 平台对象，包含URL等信息
     */
    public static void navigateToPlatform(Context context, YdSportPlatform platform) {
        // 获取平台对象中的URL
        String url = platform.getUrl();

        // 如果URL不为空，则尝试启动WebView页面
        if (!TextUtils.isEmpty(url)) {
            // A platform with an empty or null URL gets a not-yet-open toast instead of a page.
            WebViewActivity.startWithUrl(context, appendToken(url));
        } else {
            // 如果URL为空，显示平台尚未开放的提示
            MyApplicationLike.getInstance().showToast("暂未开放，敬请期待！");
        }
    }

    /**
     * These are the page keys openPage matches. For example, a native entry whose url is sport
     * opens AssociationsActivity.
     */
    public static final String LIVE_PAGE = "live";
    public static final String SPORT_PAGE = "sport";
    /**
     * 导航到指定页面
     * @param context 上下文对象，用于启动新的Activity
     * @param page 目标页面的标识符，用于确定要跳转的具体页面
     */
    public static void openPage(Context context, String page) {
        // 创建Intent对象，用于指定要启动的新Activity
        Intent intent = new Intent();
        // 检查页面标识符是否不为空
        if (!TextUtils.isEmpty(page)) {
            // An empty or null key does nothing at all, while an unmatched key shows a toast that
            // names it.
            switch (page){
                case LIVE_PAGE:
                    intent.setClass(context, LiveListActivity.class);
                    break;
                case SPORT_PAGE:
                    intent.setClass(context, AssociationsActivity.class);
                    break;
                default:
                    // 显示找不到页面的Toast消息
                    MyApplicationLike.getInstance().showToast("找不到此页面：" + page);
                    break;
            }
            // A failure to start the activity is printed rather than thrown to the caller.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 为给定的URL添加授权令牌
     *
     * @param url 需要添加令牌的URL，不可为空
     * @return 返回添加令牌后的URL
     */
    public static String appendToken(@NonNull String url) {
        // 从MyApplicationLike获取UserManager实例，用于获取授权令牌
        UserManager userManager = MyApplicationLike.getInstance().getManager(UserManager.class);
        // 使用StringBuilder来构建新的URL
        StringBuilder newUrl = new StringBuilder(url);
        // 根据URL是否已经包含参数，选择添加"&"或"?"来链接原始URL和令牌参数
        if (url.contains("?")) {
            // Chooses the separator so the token joins any existing parameters: page becomes
            // page?token=T, and page?a=1 becomes page?a=1&token=T. T is the auth token, appended
            // without URL encoding.
            newUrl.append("&");
        } else {
            newUrl.append("?");
        }
        // 添加令牌参数到URL末尾，完成URL的构建
        return newUrl.append("token=").append(userManager.getAuthToken()).toString();
    }
}
