/*
 * Hosts a web page in an X5 web view and links it to native features. Page loads drive the
 * progress bar and title, and each finished load injects the bridge script, stops speech and
 * passes the auth token to pages on the start URL's host. Pages call back through a JavaScript
 * interface, named bridge handlers and EventBus events that set share data, speech text, nav
 * colors, map targets and sport start requests. onCreate must bind views before initialize() wires
 * clients and bridges, and only then load the start URL. A sport start that needs login is resumed
 * from the user-change listener, using the stored event and the shared loginInstance.
 */
package com.wx.lorvotix.core.common.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.config.ExternalPathConfig;
import com.wx.lorvotix.core.common.share.ShareModel;
import com.wx.lorvotix.core.common.webview.event.OpenMapNavEvent;
import com.wx.lorvotix.core.common.webview.handlers.ChooseImageHandler;
import com.wx.lorvotix.core.common.webview.jsbridge.BridgeHandler;
import com.wx.lorvotix.core.common.webview.jsbridge.IWebView;
import com.wx.lorvotix.core.common.webview.model.CollectModel;
import com.wx.lorvotix.core.sports.SportsStartBean;
import com.wx.lorvotix.core.sports.sport.SportActivity;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.tts.BaiduTtsManager;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.dialog.CustomDialog;

import app.share.ShareHelper;
import app.web.HtmlStripper;
import app.web.ShareWrapper;
import app.web.StatusResult;
import app.web.StringPair;
import app.web.ValueWrapper;
import app.web.bridge.LoginBridgeHandler;
import app.sport.metric.TargetType;
import user.session.UserChangeAdapter;
import user.session.UserChangeListener;
import user.session.UserManager;
import app.util.ImageSaver;
import app.util.ListUtil;
import app.util.NetworkUtil;
import app.util.MapNavigator;
import location.LocationManager;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

public class WebViewActivity extends BaseWebViewActivity {
    /**
     * Intent extra keys written by start() and read back in initialize().
     */
    public static final String URL_KEY = "key_url";
    public static final String PRODUCT_ID_KEY = "key_product_id";
    public static final String TYPE_KEY = "key_type";

    @BindView(R.id.loading_pb)
    public ProgressBar loadingPb;

    @BindView(R.id.content_xwv)
    public X5WebView contentXwv;

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;

    @BindView(R.id.root_layout)
    public FrameLayout rootLayout;

    public Menu menu;
    public ShareModel shareModel;
    public String url;
    /**
     * The empty default is overwritten in initialize() by the intent extra, which is null when
     * startWithUrl was used.
     */
    public String productId = "";
    public String type;
    public String speechText;
    /**
     * Set to true only after speakLongText returns 0, and reset by every stopSpeaking call; the
     * player menu item toggles on it.
     */
    public boolean speaking;
    /**
     * customView and customViewCallback hold the full-screen video view while it is shown; a
     * non-null customView means one is already on screen.
     */
    public View customView;
    public IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Stays null unless both productId and type are non-empty and type is not "0".
     */
    @Nullable
    public CollectModel collectModel;
    public CustomDialog mapDialog;
    public OpenMapNavEvent mapNavEvent;
    /**
     * Last sport start request from the page, kept so a login finished later can resume startSport
     * with the same code and URL.
     */
    public StatusResult locationEvent;

    /**
     * Passes a null productId and an empty type, so no collectModel is made for such pages.
     */
    public static void startWithUrl(Context ctx, String url) {
        start(ctx, url, null, "");
    }

    public static void start(Context ctx, String url, String productId, String type) {
        Intent intent = new Intent(ctx, WebViewActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(PRODUCT_ID_KEY, productId);
        intent.putExtra(TYPE_KEY, type);
        ctx.startActivity(intent);
    }

    /**
     * Field initializers run at construction, before onCreate.
     */
    public UserManager userManager = getManager(UserManager.class);
    /**
     * Identifies login flows started from this activity; the listener below compares it by
     * reference.
     */
    public LoginInstance loginInstance = new LoginInstance();

    public UserChangeListener userChangeListener = new UserChangeAdapter() {
        @Override
        public void onLogin(UserInfo userInfo, LoginInstance loginInstance) {
            // Only a login raised with this activity's own loginInstance, and only when a sport
            // request is pending, resumes startSport; logins started elsewhere are ignored.
            if (WebViewActivity.this.loginInstance == loginInstance && locationEvent != null) {//可能产生多个login的情况
                startSport(locationEvent.getCode(), locationEvent.getMessage());
            }
        }
    };

    @Override
    public void updateProgress(int progress) {
        // Progress runs from 0 to 100; the bar hides only at exactly 100 and reappears for any
        // lower value.
        loadingPb.setProgress(progress);
        if (progress == 100) {
            loadingPb.setVisibility(View.GONE);
        } else {
            loadingPb.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        // url is later replaced by the last finished page URL, while the intent extra keeps the
        // start URL for the host check in loadUrlWithToken.
        url = getIntent().getStringExtra(URL_KEY);
        productId = getIntent().getStringExtra(PRODUCT_ID_KEY);
        type = getIntent().getStringExtra(TYPE_KEY);

        // Example: productId "12" with type "0" gives no collectModel, so the share calls get
        // null.
        if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(type) && !"0".equals(type)) {
            collectModel = new CollectModel(type, productId);
        }

        // registerJsBridges must run after collectModel is set, because CommonJsInterface receives
        // it at construction.
        initWebViewClients();
        registerJsBridges();
        initVideoParams();
        initToolbarListener();
    }

    private void initVideoParams() {
        // 设置X5视频播放参数
        if (contentXwv.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 1);
            contentXwv.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    private void initWebViewClients() {
        contentXwv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拦截拨号操作
                if (handleTelScheme(url)) {
                    return true;
                }
                // Shows a loading title for the new URL; the super result lets the web view load
                // it normally.
                setPageTitle("正在加载...");// 当需要重新加载时
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                setPageTitle("正在加载...");
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // 忽略加载错误
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                ((X5WebView) webView).jsBridge.webViewLoadJs((IWebView) webView);
                // Any speech from the previous page is stopped.
                stopSpeaking();
                // 向页面传递token
                loadUrlWithToken(url);
            }
        });

        contentXwv.setWebChromeClient(new FullScreenChromeClient());

        // http(s) downloads go to another app through ACTION_VIEW, except URLs containing the
        // fixed prefix, which are dropped; any other scheme shows an error unless it is inline
        // base64 PNG data.
        contentXwv.setDownloadListener((url, s1, s2, s3, l) -> {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                if (url.contains("https://api.live.example/tc6/")) {
                    return;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    // Caught because no installed app may handle the URL.
                    startActivity(intent);
                } catch (Exception e) {
                    showMessage("打开文件失败");
                    e.printStackTrace();
                }

            } else {
                if (!url.contains("data:image/png;base64,")) {
                    showMessage("无效的文件路径！");
                }
            }
        });

        // Long press on an image saves it: http URLs are downloaded, anything else is treated as
        // base64 data. Returning true consumes the press; other hit types return false and keep
        // the default behavior.
        contentXwv.setOnLongClickListener(v -> {
            WebView.HitTestResult result = contentXwv.getHitTestResult();
            if (result != null) {
                if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    String url = result.getExtra();
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("http")) {
                            ImageSaver.downloadImage(url);
                        } else {
                            ImageSaver.saveBase64Image(url);
                        }
                        return true;
                    }
                }
            }
            return false;
        });
    }

    /**
     * Shows full-screen video by hiding contentLayout, adding the video view to rootLayout and
     * forcing landscape; hiding reverses all three.
     */
    public class FullScreenChromeClient extends JsChromeClient {

        public FullScreenChromeClient() {
            super();
        }

        @Override
        public void onHideCustomView() {
            // A hide with nothing shown still restores the content layout and portrait
            // orientation.
            if (customView != null) {
                rootLayout.removeView(customView);
                customViewCallback.onCustomViewHidden();
                customView = null;
            }
            contentLayout.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second show request while a view is on screen is refused by hiding the new
            // callback at once.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customViewCallback = callback;
            contentLayout.setVisibility(View.GONE);
            customView = view;
            rootLayout.addView(customView);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void setPageTitle(String title) {
        commonNavView.setTitle(title);
    }

    private void registerJsBridges() {
        // collectModel must already be set here; it is null when the page has no product.
        CommonJsInterface cji = new CommonJsInterface(this, collectModel);
        contentXwv.addJavascriptInterface(cji, "android");//标准混合js
        // Handlers are keyed by the name pages call; each gets onCreate once here and onDestroy
        // once in destroyJsBridge.
        bridgeHandlers.put("login", new LoginBridgeHandler());
        bridgeHandlers.put("chooseImage", new ChooseImageHandler(this));
        for (String key : bridgeHandlers.keySet()) {
            BridgeHandler handler = bridgeHandlers.get(key);
            if (handler != null) {
                handler.onCreate();
                contentXwv.addHandlerLocal(key, handler);
            }
        }
    }

    /**
     * Shared by registerJsBridges, onActivityResult, which requires the "chooseImage" entry, and
     * destroyJsBridge.
     */
    public Map<String, BridgeHandler> bridgeHandlers = new HashMap<>();

    private void initToolbarListener() {
        // Returns true for every item, so all menu clicks count as handled.
        commonNavView.getToolbar().setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                default:
                    break;
                case R.id.webview_navbar_player:
                    if (speaking) {
                        stopSpeaking();
                    } else {
                        startSpeaking();
                    }
                    break;
                case R.id.webview_navbar_share:
                    // shareModel comes from the page through a ShareWrapper event; an empty link
                    // falls back to the current page URL. Without one, the current URL and page
                    // title are shared.
                    if (shareModel != null) {
                        if (TextUtils.isEmpty(shareModel.link)) {
                            shareModel.link = url;//默认值
                        }
                        ShareHelper.shareModelWithCollect(this, shareModel, collectModel);//分享到目标
                    } else {
                        ShareHelper.shareLinkWithCollect(this, url, contentXwv.getTitle(), collectModel);
                    }
                    break;
            }

            return true;
        });
    }

    private void startSpeaking() {
        // HTML is stripped from the page-supplied text first; a result of 0 is taken as a
        // successful start.
        String txt = HtmlStripper.stripHtml(speechText);
        int res = BaiduTtsManager.getInstance().speakLongText(txt);
        if (res == 0) {
            speaking = true;
            if (menu != null) {
                MenuItem playerItem = menu.findItem(R.id.webview_navbar_player);
                playerItem.setIcon(R.drawable.webview_playing_icon);
            }
        } else {
            showMessage("开始播放失败");
        }

    }

    private void stopSpeaking() {
        // Called on page finish, back navigation and destroy, even when nothing is playing.
        BaiduTtsManager.getInstance().stopSpeak();
        speaking = false;
        if (menu != null) {
            MenuItem playerItem = menu.findItem(R.id.webview_navbar_player);
            playerItem.setIcon(R.drawable.webview_play_icon);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the "chooseImage" handler first; requireNonNull throws if that
        // entry is missing. The block below handles RC_CHOOSE_IMG as well.
        Objects.requireNonNull(bridgeHandlers.get("chooseImage")).handleActivityResult(requestCode, resultCode, data);
        // 从相册获取图片回来
        if (requestCode == CommonJsInterface.RC_CHOOSE_IMG && resultCode == Activity.RESULT_OK && data != null) {
            // Only the first picked path is uploaded; an empty or null list does nothing.
            List<String> filePathList = com.zhihu.matisse.Matisse.obtainPathResult(data);
            if (!ListUtil.isNullOrEmpty(filePathList)) {
                uploadImage(filePathList.get(0));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through web history first and stops speech because the page changes; the
        // activity closes only when there is no history left.
        if (contentXwv != null && contentXwv.canGoBack()) {
            contentXwv.goBack();
            stopSpeaking();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 压缩图片后以base64传给页面
     */
    private void uploadImage(String imagePath) {
        showProgressDialog();
        // The map step runs on the computation scheduler, where Luban compresses the file into the
        // external image dir; the filter skips empty paths. The result returns to the main thread
        // for the script call.
        io.reactivex.rxjava3.core.Flowable.just(new File(imagePath))
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .map(file ->
                        Luban.with(MyApplicationLike.getInstance()).setTargetDir(ExternalPathConfig.getExternalImagePath())
                                .filter(s -> !TextUtils.isEmpty(s))
                                .get(file.getAbsolutePath())
                ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<File>) file -> {
                    dismissProgressDialog();
                    // Produces a call like getImgPath("data:image/png;base64,...") with the
                    // compressed file encoded inline.
                    final String script = "javascript:getImgPath(\"data:image/png;base64," + CommonJsInterface.imageToBase64(file.getAbsolutePath()) + "\")";
                    if (contentXwv != null) {
                        contentXwv.loadUrl(script);
                    }
                }, (Consumer<Throwable>) throwable -> {
                    // On failure the dialog is dismissed and nothing is sent to the page.
                    dismissProgressDialog();
                    throwable.printStackTrace();
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views must be bound before initialize() uses them, and clients must exist
        // before the first loadUrl.
        setContentView(R.layout.webview_activity_x5);
        ButterKnife.bind(this);
        initialize();

        loadingPb.setProgress(0);
        contentXwv.loadUrl(url);
        EventBus.getDefault().register(this);
        userManager.addUserChangeListener(userChangeListener);
        // Starts location updates so startSport can read a position later.
        LocationManager.getInstance().start();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored for the event handlers, which change icons and visibility; it is null until the
        // menu is created, so each use checks for null.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.webview_navbar_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopSpeaking();
        destroyJsBridge();
        contentXwv.destroy();
        userManager.removeUserChangeListener(userChangeListener);
    }

    private void destroyJsBridge() {
        for (String key : bridgeHandlers.keySet()) {
            BridgeHandler handler = bridgeHandlers.get(key);
            if (handler != null) {
                handler.onDestroy();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringPair stringPair) {
        // Applies the page's nav colors, leaves full screen and swaps the share icon.
        if (stringPair != null) {
            setFullScreen(false);
            if (menu != null) {
                MenuItem shareMenu = menu.findItem(R.id.webview_navbar_share);
                shareMenu.setIcon(R.drawable.h5_more_icon);
            }
            commonNavView.setCustomColor(stringPair.getFirst(), stringPair.getSecond());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShareWrapper event) {
        // A null share model hides the share item.
        shareModel = event.getShare();
        if (menu != null) {
            MenuItem shareMenu = menu.findItem(R.id.webview_navbar_share);
            shareMenu.setVisible(shareModel != null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StatusResult statusResult) {
        // Stored before startSport so that, if login is needed, onLogin can resume with this
        // event.
        locationEvent = statusResult;
        startSport(statusResult.getCode(), statusResult.getMessage());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ValueWrapper stringEvent) {
        speechText = stringEvent.getValue();
        if (menu != null) {
            MenuItem playerItem = menu.findItem(R.id.webview_navbar_player);
            // The player item is shown only for non-empty text; speechText is updated even when
            // the menu is not yet created.
            boolean canSpeak = !TextUtils.isEmpty(stringEvent.getValue());
            playerItem.setVisible(canSpeak);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenMapNavEvent mapNavEvent) {
        if (mapNavEvent != null) {
            this.mapNavEvent = mapNavEvent;
            // The dialog is built once and reused; show() is only called when it is not already
            // showing.
            if (mapDialog == null) {
                showMapDialog();
            }
            if (!mapDialog.isShowing()) {
                mapDialog.show();
            }
        }
    }

    private void loadUrlWithToken(String url) {
        // Tracks the last finished page so sharing uses the current URL.
        if (!url.equals(this.url)) {
            this.url = url;
        }
        if (!TextUtils.isEmpty(this.url) && isSameHost(this.url, getIntent().getStringExtra(URL_KEY))) {
            String token = userManager.getAuthToken();
            final String script = "javascript:getToken(\"" + token + "\")";
            if (contentXwv != null) {
                contentXwv.loadUrl(script);
            }
        }
    }

    private boolean isSameHost(String pageUrl, String startUrl) {
        // An empty start URL, or a page URL without a host, gives false.
        if (TextUtils.isEmpty(startUrl)) {
            return false;
        }
        String host = Uri.parse(pageUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(startUrl).getHost());
    }

    //========================= 拨打电话 begin ============================
    private void dialPhone(String url) {
        // Takes the text after the last "/", or the whole URL when there is none; "tel:123" stays
        // "tel:123".
        String number = url.substring(url.lastIndexOf("/") + 1);
        Uri uri = Uri.parse(number);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }

    private boolean handleTelScheme(String url) {
        boolean isTel = false;
        try {
            // Returns true for any tel: URL even if dialing throws, so the web view never loads
            // it.
            if (url.startsWith("tel:")) {
                isTel = true;
                dialPhone(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTel;
    }


    //========================= 拨打电话 end ============================




    //========================= map begin ============================

    public View.OnClickListener mapClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both navigation choices need a stored mapNavEvent, using its latitude, longitude and
            // name; cancel only dismisses the dialog.
            switch (v.getId()) {
                case R.id.maps_bd_tv:
                    //百度地图
                    if (mapNavEvent != null) {
                        MapNavigator.openBaiduNavigation(hostActivity, mapNavEvent.getLat(), mapNavEvent.getLng(), mapNavEvent.getName());
                    }
                    break;
                case R.id.maps_gd_tv:
                    //高德地图
                    if (mapNavEvent != null) {
                        MapNavigator.openAmapNavigation(hostActivity, mapNavEvent.getLat(), mapNavEvent.getLng(), mapNavEvent.getName());
                    }
                    break;
                case R.id.maps_cancel_tv:
                    if (mapDialog != null) {
                        mapDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void showMapDialog() {
        final View maps = LayoutInflater.from(this).inflate(R.layout.home_dialog_maps, null);
        maps.findViewById(R.id.maps_bd_tv).setOnClickListener(mapClickListener);
        maps.findViewById(R.id.maps_bj_tv).setOnClickListener(mapClickListener);
        maps.findViewById(R.id.maps_gd_tv).setOnClickListener(mapClickListener);
        maps.findViewById(R.id.maps_cancel_tv).setOnClickListener(mapClickListener);
        mapDialog = new CustomDialog.Builder(this)
                .setThemeResId(R.style.dialog_style)
                .setContentView(maps)
                .setDimAmount(0.6f)
                .setAnimResId(R.style.dialog_maps_anim)
                .build();
        // The dialog is initialized before its cancel settings are applied; tapping outside or
        // pressing back closes it.
        mapDialog.init();
        mapDialog.setCanceledOnTouchOutside(true);
        mapDialog.setCancelable(true);
    }
    //========================= map end ============================


    //========================= 有氧健身 途中跑 begin ============================

    public void startSport(int resId, String successUrl) {
        // The network is checked first, then login; a true result from startLogin means a login
        // flow was started, so the request waits for onLogin.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            MyApplicationLike.getInstance().showToast("网络链接失败，请检查网络设置！");
            return;
        }

        if (userManager.startLogin(this, loginInstance)) {
            MyApplicationLike.getInstance().showToast("请登录！");
            return;
        }

        showProgressDialog();
        // Uses the last position known to LocationManager, started in onCreate.
        double latitude = LocationManager.getInstance().getLatitude();
        double longitude = LocationManager.getInstance().getLongitude();
        request(HttpRequester.sportsApi().startSport(resId, latitude, longitude, null, null, null), new ResponseCallback<SportsStartBean>() {
            @Override
            public void onSuccess(SportsStartBean bean) {
                dismissProgressDialog();
                String weight = bean.getWeight();
                String user_motion_status_id = bean.getUser_motion_status_id();

                if (TextUtils.isEmpty(user_motion_status_id)) {
                    MyApplicationLike.getInstance().showToast("运动状态初始化失败，请重新开始");
                    return;
                }

                int weightNum;
                try {
                    // Weight arrives as a decimal string and is rounded, e.g. "62.6" becomes 63; a
                    // null or unparsable value gives 0.
                    weightNum = (int) Math.round(Double.parseDouble(weight));
                } catch (Exception exception) {
                    exception.printStackTrace();
                    weightNum = 0;
                }
                // Free mode and its target are always used here.
                int shortestMode = TargetType.ziyou.getTargetType();
                int shortestTarget = TargetType.ziyou.getTarget();
                SportActivity.startSportActivityWithResult(hostActivity, weightNum, bean.getHeight(), resId, shortestMode, shortestTarget, user_motion_status_id, successUrl);
                // This activity closes only when a successUrl was given; otherwise the user
                // returns to this page.
                if (!TextUtils.isEmpty(successUrl)) {
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                dismissProgressDialog();
            }
        });
    }

    //========================= 有氧健身 end ============================



}
