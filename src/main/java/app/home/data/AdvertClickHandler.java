/*
 * Opens the target of a tapped advert according to its numeric type: a web view given the product
 * id, a web view whose URL carries the user's token, a mini program, or a plain web view. A type
 * matching no branch does nothing.
 */
package app.home.data;

import android.content.Context;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.home.model.AdvertBean;

import user.session.UserManager;
import app.util.WeChatMiniProgramUtil;

import java.util.List;

public class AdvertClickHandler {

    /**
     * 广告跳转
     *
     * @param context 上下文
     * @param advertList 广告列表
     * @param index 位置
     */
    public static void handleAdvertClick(Context context, List<AdvertBean> advertList, int index) {
        UserManager userManager = MyApplicationLike.getInstance().getManager(UserManager.class);
        // index must be a valid position in advertList, or List.get throws.
        AdvertBean advertBean = advertList.get(index);
        int type = advertBean.getTypes();
        // Types 2 and 3 pass the product id and the type, as text, to the web view.
        if (type == 2 || type == 3) {
            WebViewActivity.start(context, advertBean.getUrl(), advertBean.getProduct_id(), String.valueOf(type));
        } else if (type == 4 || type == 5) {
            //链接后追加token参数
            String url = advertBean.getUrl();
            StringBuilder stringBuilder = new StringBuilder(url);
            // The separator depends on whether the URL already has a '?': "/page?id=1" becomes
            // "/page?id=1&token=T" and "/page" becomes "/page?token=T".
            if (stringBuilder.lastIndexOf("?") > -1) {
                stringBuilder.append("&");
            } else {
                stringBuilder.append("?");
            }
            stringBuilder.append("token=").append(userManager.getAuthToken());
            url = stringBuilder.toString();

            WebViewActivity.startWithUrl(context, url);
        } else if (type == 6) {// 小程序
            WeChatMiniProgramUtil.openMiniProgramWithPath(context, advertBean.getAppid(), advertBean.AppletId, advertBean.getUrl());
        } else if (type == 1 || type == 8) {
            WebViewActivity.startWithUrl(context, advertBean.getUrl());
        }
    }
}
