/*
 * Launches WeChat mini programs through the WeChat open SDK. The two shorter methods fill in the
 * built-in app ID, and the first also the built-in mini program ID with an empty path, then call
 * openMiniProgramWithPath. That method first requires the WeChat package to be installed, then
 * sends a launch request for the release version.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;

public class WeChatMiniProgramUtil {


    /**
     * 打开默认小程序
     */
    public static void openDefaultMiniProgram(Context myApplication) {
        String defaultAppId = "YOUR_WECHAT_APP_ID";
        String defaultUserName = "YOUR_MINI_PROGRAM_ID";
        String defaultPath = "";
        openMiniProgramWithPath(myApplication, defaultAppId, defaultUserName, defaultPath);
    }

    /**
     * 打开小程序
     */
    public static void openMiniProgram(Context myApplication, String userName, String path) {
        // Only the app ID is fixed here; the mini program ID and path come from the caller.
        String defaultAppId = "YOUR_WECHAT_APP_ID";
        openMiniProgramWithPath(myApplication, defaultAppId, userName, path);
    }


    /**
     * 打开小程序
     */
    public static void openMiniProgramWithPath(Context myApplication, String appId, String userName, String path) {
        // The install check reuses MapNavigator's package scan. Without WeChat a notice dialog is
        // shown and no request is sent.
        boolean wechatInstalled = MapNavigator.isWechatInstalled(myApplication);
        if (!wechatInstalled) {
            // 前提要装微信客户端
            ConfirmDialog confirmDialog = new ConfirmDialog(myApplication, "", "检测到您手机上没有安装微信客户端，无法打开小程序，请先安装微信客户端！");
            confirmDialog.show();
            return;
        }

        // An empty app ID falls back to the built-in one.
        IWXAPI api = WXAPIFactory.createWXAPI(myApplication, TextUtils.isEmpty(appId) ? "YOUR_WECHAT_APP_ID" : appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // An empty mini program ID also falls back to the built-in one, while the path is passed
        // through as given.
        req.userName = TextUtils.isEmpty(userName) ? "YOUR_MINI_PROGRAM_ID" : userName;
        req.path = path;                  //拉起的小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

}
