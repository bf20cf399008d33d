/*
 * Exposes native features to web pages through @JavascriptInterface methods. These cover the auth
 * token, login state and location, sharing, image saving, mini programs, order payment, camera
 * capture, sport tracking and closing the host screen. Many calls parse a JSON string from the
 * page with fastjson or org.json. Each call then starts an activity on the stored BaseActivity,
 * posts an event on the default EventBus for a subscriber, or returns a value. Sharing, image
 * saving and camera work are posted to the application handler. Some calls only cache what the
 * page sent in public fields (shareModel, teamId, htmlText) for native code to read later.
 */
package com.wx.lorvotix.core.common.webview;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.common.share.ShareModel;
import com.wx.lorvotix.core.common.webview.event.OpenMapNavEvent;
import com.wx.lorvotix.core.common.webview.model.CollectModel;
import com.wx.lorvotix.core.common.webview.model.H5OrderInfo;
import com.wx.lorvotix.core.find.site.SiteDetailsActivity;
import com.wx.lorvotix.core.mine.order.OrderListActivity;
import com.wx.lorvotix.core.order.pay.OrderPayActivity;
import com.wx.lorvotix.core.order.pay.OrderSuccessActivity;
import com.wx.lorvotix.core.sports.reconnend.UploadSportTrackActivity;
import com.wx.lorvotix.weight.dialog.ConfirmRouteDialog;

import app.permission.PermissionHelper;
import app.share.ShareHelper;
import app.web.ShareWrapper;
import app.web.StatusResult;
import app.web.StringPair;
import app.web.ValueWrapper;
import app.web.model.ShareInfo;
import user.session.UserManager;
import location.GpsChecker;
import location.LocationManager;
import app.util.ImageSaver;
import app.util.WeChatMiniProgramUtil;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.greenrobot.eventbus.EventBus;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class CommonJsInterface {
    /**
     * Request code passed to Matisse's forResult. The hosting activity must match this value in
     * its result handling to receive the picked image.
     */
    public static final int RC_CHOOSE_IMG = 123542;
    /**
     * Activity used to start screens, show toasts and dialogs, and request permissions. Both
     * constructors require it.
     */
    public BaseActivity context;
    public UserManager userManager = MyApplicationLike.getInstance().getManager(UserManager.class);
    /**
     * Last share data parsed by getShareInfo; it is also the payload of the ShareWrapper event.
     */
    public ShareModel shareModel;
    /**
     * Passed to the share panel together with the model. It stays null when the one-argument
     * constructor is used.
     */
    public CollectModel collectModel;
    /**
     * Set only by getChooseTeamWithTeamEnrollForm and htmlText only by getHtmlInfos; both stay
     * null until the page calls them.
     */
    public String teamId;
    public String htmlText;

    public CommonJsInterface(BaseActivity context, CollectModel collectModel) {
        this.context = context;
        this.collectModel = collectModel;
        init();
    }

    public CommonJsInterface(BaseActivity context) {
        this.context = context;
        init();
    }

    private void init() {
        userManager = MyApplicationLike.getInstance().getManager(UserManager.class);
    }

    @JavascriptInterface
    public void openWechatApplet(String json) {
        // An empty payload shows an error toast instead of being parsed.
        if (TextUtils.isEmpty(json)) {
            Toast.makeText(context, "打开小程序失败，请检查小程序ID是否存在", Toast.LENGTH_SHORT).show();
            return;
        }
        ShareInfo shareInfo = JSON.parseObject(json, ShareInfo.class);
        // The page's fields map onto the three-argument overload's arguments: subtitle goes where
        // appId goes, title where originId goes, and url becomes the path.
        WeChatMiniProgramUtil.openMiniProgramWithPath(context, shareInfo.subtitle,
                shareInfo.title, shareInfo.url);
    }

    @JavascriptInterface
    public String getToken() {
        return userManager.getAuthToken();
    }

    @JavascriptInterface
    public void getShareInfo(String json) {
        Log.e("====share", json);
        try {
            // A parse failure is only printed. The event then carries the previous shareModel, or
            // null if nothing was parsed before.
            shareModel = JSON.parseObject(json, ShareModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new ShareWrapper(shareModel));
    }

    @JavascriptInterface
    public boolean isLogged() {
        return userManager.isLoggedIn();
    }

    @JavascriptInterface
    public void openShareControlPanel(final String shareInfo) {
        // Parsing and the share panel run on the application handler. An empty string, or a model
        // without a title, produces no panel.
        MyApplicationLike.getInstance().getHandler().post(() -> {
            ShareModel model = null;
            if (!TextUtils.isEmpty(shareInfo)) {
                model = JSON.parseObject(shareInfo, ShareModel.class);
            }
            if (model != null && !TextUtils.isEmpty(model.title)) {
                ShareHelper.shareModelWithCollect(context, model, collectModel);
            }
        });
    }

    @JavascriptInterface
    public void getAppMap(String json) {
        // The parsed event is posted as it is; an OpenMapNavEvent subscriber acts on it.
        OpenMapNavEvent event = JSON.parseObject(json, OpenMapNavEvent.class);
        EventBus.getDefault().post(event);
    }

    @JavascriptInterface
    public void getChooseTeamWithTeamEnrollForm(String teamId) {
        // The id is only stored, for native code to read from teamId.
        this.teamId = teamId;
    }

    //获取html信息
    @JavascriptInterface
    public void getHtmlInfos(String info) {
        try {
            // Expects an object with an "htmls" key. Text that is not JSON falls back to the raw
            // string, so "<p>hi</p>" is posted unchanged.
            JSONObject jb = new JSONObject(info);
            htmlText = jb.optString("htmls");
        } catch (JSONException e) {
            e.printStackTrace();
            htmlText = info;
        }
        EventBus.getDefault().post(new ValueWrapper(htmlText));
    }

    //保存图片
    @JavascriptInterface
    public void saveImage(String url) {
        // Double quotes are stripped first, so a JSON-quoted argument such as "\"a.png\"" becomes
        // a.png.
        MyApplicationLike.getInstance().getHandler().post(() -> ImageSaver.downloadImage(url.replace("\"", "")));
    }

    //保存 base64图片
    @JavascriptInterface
    public void saveWebImage(String url) {
        MyApplicationLike.getInstance().getHandler().post(() -> ImageSaver.saveBase64Image(url));
    }

    @JavascriptInterface
    public void GotoSiteDetails(String url) {
        // An empty value is ignored. Otherwise it reaches SiteDetailsActivity under the
        // INTENT_DATA extra.
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent();
        intent.setClass(context, SiteDetailsActivity.class);
        intent.putExtra("INTENT_DATA", url);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void setNavBarColor(@NonNull String color1, @Nullable String color2) {
        // color2 may be null. Both colors go out together as one StringPair event.
        EventBus.getDefault().post(new StringPair(color1, color2));
    }

    //打开订单支付
    @JavascriptInterface
    public void showOrderPayIntent(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        H5OrderInfo orderInfo = JSON.parseObject(json, H5OrderInfo.class);
        Intent intent = new Intent();
        // A free team order opens OrderSuccessActivity for the sub-order with isType 1, and other
        // free orders open OrderListActivity at showPage 2. Paid orders go to OrderPayActivity
        // with the product, batch token, goods type, sub-order id and team flag.
        if (orderInfo.is_free()) {
            if (orderInfo.isTeamPay()) {
                intent.setClass(context, OrderSuccessActivity.class);
                intent.putExtra("orderId", orderInfo.getOrder_son_id());
                intent.putExtra("isType", 1);
            } else {
                intent.setClass(context, OrderListActivity.class);
                intent.putExtra("showPage", 2);
            }
            context.startActivity(intent);
        } else {
            OrderPayActivity.start(context, orderInfo.getProduct_id(),
                    orderInfo.getPay_batch_token(), orderInfo.getGoods_type(),
                    orderInfo.getOrder_son_id(), orderInfo.isTeamPay());
        }
    }

    //打开摄像机
    @JavascriptInterface
    public void OpenCamera() {
        //检查权限
        MyApplicationLike.getInstance().getHandler().post(() ->
                PermissionHelper.requestPhotoPermissions(context, permissionGrantedListener -> {
                    // On grant, Matisse opens a one-image picker with camera capture, storing
                    // captures through the com.wx.lorvotix.fileProvider authority, and the result
                    // returns under RC_CHOOSE_IMG. On denial only a toast is shown.
                    if (permissionGrantedListener) {
                        Matisse.from(context).choose(MimeType.ofImage(), false).capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.wx.lorvotix.fileProvider"))
                                .theme(R.style.Matisse_Dracula).countable(true).maxSelectable(1).restrictOrientation(1).thumbnailScale(0.85f)
                                .forResult(RC_CHOOSE_IMG);
                    } else {
                        MyApplicationLike.getInstance().showToast("没有权限，请去系统设置里面设置允许访问存储和摄像头权限");
                    }
                }, false));
    }

    @JavascriptInterface
    public void openWechatApplet(String parmsString, String originId, String appId) {
        // Only originId is checked; appId and parmsString are passed through even when empty.
        if (TextUtils.isEmpty(originId)) {
            Toast.makeText(context, "打开小程序失败，请检查小程序ID是否存在", Toast.LENGTH_SHORT).show();
            return;
        }

        WeChatMiniProgramUtil.openMiniProgramWithPath(context, appId, originId, parmsString);
    }

    @JavascriptInterface
    public void startSports(int status) {
        // GPS is checked first, then the storage write permission. Only when both pass is
        // StatusResult posted; otherwise a dialog with action 1 or 2 appears, and the page has to
        // call again.
        if (!GpsChecker.isGpsEnabled(context)) {
            createDialog("GPS未开启,是否前往打开GPS？", 1);
        } else if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            createDialog("运动过程中会记录运动数据？是否开启存储权限", 2);
        } else {
            EventBus.getDefault().post(new StatusResult(status));
        }
    }

    @JavascriptInterface
    public void startSports2(String json) {
        // An empty payload is rejected before the same GPS and storage checks that startSports
        // makes.
        if (TextUtils.isEmpty(json)) {
            Toast.makeText(context, "参数有误", Toast.LENGTH_LONG).show();
            return;
        }
        if (!GpsChecker.isGpsEnabled(context)) {
            createDialog("GPS未开启,是否前往打开GPS？", 1);
        } else if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            createDialog("运动过程中会记录运动数据？是否开启存储权限", 2);
        } else {
            try {
                // {"type":2,"url":...} becomes StatusResult(2, url); a missing type falls back to
                // optInt's 0.
                JSONObject jb = new JSONObject(json);
                EventBus.getDefault().post(new StatusResult(jb.optInt("type"), jb.optString("url")));
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(context, "参数有误" + json, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Action 1 opens the system location settings. Action 2 requests storage read and write
     * permissions under request code 10086, which the activity's permission callback receives. Any
     * other value only dismisses the dialog.
     */
    private void createDialog(String msg, int status) {
        new ConfirmRouteDialog(context, msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (status) {
                    case 1:
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        context.startActivity(intent);
                        break;
                    case 2:
                        ActivityCompat.requestPermissions(context, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10086);
                        break;
                }
            }
        }).show();
    }

    @JavascriptInterface
    public String uploadLocation() {
        double lat = LocationManager.getInstance().getLatitude();
        double lon = LocationManager.getInstance().getLongitude();
        // A zero coordinate is taken to mean there is no fix yet. The toast asks the user to
        // retry, but the zero values are still returned in the JSON.
        if (lat == 0 || lon == 0) {
            MyApplicationLike.getInstance().showToast("正在定位，请稍后再试");
        }
        // The coordinates are returned as a fastjson string with latitude and longitude keys.
        Map<String, Object> map = new HashMap<>();
        map.put("latitude", lat);
        map.put("longitude", lon);
        return JSON.toJSONString(map);
    }

    @JavascriptInterface
    public void finishDeviceBindView() {
        // Ends the hosting activity, skipping the call when context is null.
        if (context != null)
            context.finish();
    }

    @JavascriptInterface
    public void uploadTrajectory(String id) {
        try {
            // The argument is JSON carrying an "id" key rather than a bare id. Text that is not
            // JSON shows a toast with the raw value.
            JSONObject jb = new JSONObject(id);
            UploadSportTrackActivity.launch(context, jb.optString("id"));
        } catch (JSONException e) {
            e.printStackTrace();
            MyApplicationLike.getInstance().showToast("参数异常" + id);
        }
    }

    /**
     * 将图片转换成Base64编码的字符串
     */
    public static String imageToBase64(String path) {
        // Returns null for an empty path or for any exception while reading or encoding.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        // The buffer is sized from available() and filled by one read call. The bytes are then
        // encoded with Base64.DEFAULT, which wraps lines.
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream whether encoding succeeded or failed; a close
            // error is only printed.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
