/*
 * Tests WebViewActivity and its CommonJsInterface through Robolectric's ShadowWebView, which
 * records loaded URLs, evaluated scripts and registered JavaScript interfaces instead of running a
 * page. Page-to-app calls are made in two ways. Some go directly on the interface object
 * registered as "android". Others go through the JsBridge prompt path via bridgeCall(), and their
 * answers come back as evaluated JavaScript that names the callback id. Tests call idle() before
 * checking menus, dialogs or scripts that the screen updates on the main looper. They use waitFor
 * where an upload or image conversion finishes later.
 */
package com.wx.lorvotix.core.common.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.share.ShareActivity;
import com.wx.lorvotix.core.common.share.ShareModel;
import com.wx.lorvotix.core.common.webview.jsbridge.JsBridge;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.core.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import user.session.UserManager;

/** The web page screen: the page loads with the token, and the page's calls reach the screen. */
public class WebViewActivityTest extends AppTestBase {

    /**
     * The page URL each test opens. The share test also expects it as the fallback link.
     */
    static final String PAGE = "https://h5.example.com/match/201";

    /**
     * PRODUCT_ID_KEY and TYPE_KEY describe the page's item. Tests that pass 201 and 2 expect the
     * product id to reach the share sheet's CollectModel.
     */
    static WebViewActivity open(String url, String productId, String type) {
        Intent intent = new Intent(MyApplicationLike.getInstance(), WebViewActivity.class)
                .putExtra(WebViewActivity.URL_KEY, url)
                .putExtra(WebViewActivity.PRODUCT_ID_KEY, productId)
                .putExtra(WebViewActivity.TYPE_KEY, type);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    /**
     * contentXwv wraps a platform WebView, and the shadow of that inner view holds the load
     * history.
     */
    static ShadowWebView page(WebViewActivity activity) {
        return shadowOf((android.webkit.WebView) activity.contentXwv.getView());
    }

    /**
     * Runs every pending main-looper task.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageGetsTheTokenAndItsShareInfoOpensTheShareSheet() {
        UserInfo user = signIn();
        WebViewActivity activity = open(PAGE, "201", "2");
        ShadowWebView page = page(activity);
        assertEquals(PAGE, page.getLastLoadedUrl());

        // onPageFinished is called by hand because the shadow does not load pages. The screen
        // responds by loading a getToken call that carries the auth token.
        page.getWebViewClient().onPageFinished((android.webkit.WebView) activity.contentXwv.getView(), PAGE);
        assertEquals("javascript:getToken(\"" + user.getAuthToken() + "\")", page.getLastLoadedUrl());

        // Page scripts call the interface registered under the name android. getToken and isLogged
        // answer from the signed-in session.
        CommonJsInterface android = (CommonJsInterface) page.getJavascriptInterface("android");
        assertEquals(user.getAuthToken(), android.getToken());
        assertTrue(android.isLogged());
        // Share info with an empty link makes the share menu item visible once the posted update
        // has run.
        android.getShareInfo("{\"title\":\"2026贵阳城市马拉松\",\"description\":\"报名中\",\"link\":\"\"}");
        idle();
        Menu menu = activity.commonNavView.getToolbar().getMenu();
        assertTrue(menu.findItem(R.id.webview_navbar_share).isVisible());

        // The share item opens ShareActivity with the page's title. Because the link was empty,
        // the shared link falls back to PAGE.
        menu.performIdentifierAction(R.id.webview_navbar_share, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        ShareModel shared = next.getParcelableExtra(ShareActivity.SHARE_KEY);
        assertEquals("2026贵阳城市马拉松", shared.title);
        assertEquals("an empty link falls back to the page", PAGE, shared.link);
    }

    /** A page's bridge call, as the chrome client hands the page's prompt() text on. */
    static void bridgeCall(WebViewActivity activity, String handler, String data, String callbackId) {
        // Builds the JSON the page's bridge sends. The LinkedHashMap keeps the handler name, data
        // string and callback id in that order.
        String json = JSON.toJSONString(new java.util.LinkedHashMap<String, Object>() {{
            put("handlerName", handler);
            put("data", data);
            put("callbackId", callbackId);
        }});
        // The JSON is passed through the prompt listener with the bridge's prefix, as the chrome
        // client would pass it, and the listener must return true.
        assertTrue(activity.contentXwv.promptListener.onJsPrompt(activity.contentXwv, JsBridge.PROMPT_PREFIX + json));
        idle();
    }

    @Test
    public void chosenImagesAreUploadedAndTheirAddressesAnswered() throws Exception {
        signIn();
        WebViewActivity activity = open(PAGE, null, "");
        // chooseImage with maxCount 2 opens an image picker for a result.
        bridgeCall(activity, "chooseImage", "{\"maxCount\":2}", "cb_1");
        assertNotNull("the picker opened", shadowOf(activity).getNextStartedActivityForResult());

        File one = File.createTempFile("run", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", one);
        int before = server().store.table("uploads").size();
        Intent picked = new Intent().setData(Uri.fromFile(one));
        // Returns one picked file as the picker result. The screen then compresses it, uploads it
        // and answers cb_1.
        activity.onActivityResult(1231, Activity.RESULT_OK, picked);
        waitFor("upload answered", () -> page(activity).getLastEvaluatedJavascript() != null
                && page(activity).getLastEvaluatedJavascript().contains("cb_1"));

        assertEquals(before + 1, server().store.table("uploads").size());
        com.alibaba.fastjson.JSONObject stored = server().store.table("uploads").get(before);
        assertTrue("the compressed copy is sent", stored.getString("fileName").endsWith(".jpg"));
        assertTrue(stored.getLongValue("size") > 0);
        String script = page(activity).getLastEvaluatedJavascript();
        // The evaluated script passes the bridge message as a function argument. The text between
        // the first '(' and the last ')' is wrapped in brackets and parsed as a one-element JSON
        // array to unquote it. Its responseData is the JSON array of uploaded images.
        String message = JSON.parseObject(JSON.parseArray("[" + script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')) + "]").getString(0)).getString("responseData");
        JSONArray images = JSON.parseArray(message);
        assertEquals(stored.getString("fileName"), images.getJSONObject(0).getString("fileName"));
        assertEquals(stored.getString("saveName"), images.getJSONObject(0).getString("saveName"));
        // imgUrl points at the local server that the upload went to.
        assertTrue(images.getJSONObject(0).getString("imgUrl").startsWith("http://127.0.0.1:"));
    }

    @Test
    public void loginHandlerAnswersTheTokenAtOnceOrAfterTheLogin() {
        // The test starts signed out, so the login handler has to open LoginActivity.
        MyApplicationLike.getInstance().getManager(UserManager.class).logout();
        WebViewActivity activity = open(PAGE, null, "");
        bridgeCall(activity, "login", null, "cb_login");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The callback gets no answer until the user signs in.
        assertEquals("no answer before the login", null, page(activity).getLastEvaluatedJavascript());

        // Signing in afterwards makes the screen answer the pending cb_login with the new token
        // once the main looper runs.
        UserInfo user = signIn();
        idle();
        assertTrue(page(activity).getLastEvaluatedJavascript().contains("cb_login"));
        assertTrue(page(activity).getLastEvaluatedJavascript().contains(user.getAuthToken()));

        // With the user already signed in, a second login call is answered at once and opens no
        // login screen.
        bridgeCall(activity, "login", null, "cb_again");
        assertEquals("already signed in: no second login screen", null, shadowOf(activity).getNextStartedActivity());
        assertTrue("signed in: answered at once", page(activity).getLastEvaluatedJavascript().contains("cb_again"));
    }

    @Test
    public void orderAndSiteCallsOpenTheScreensTheirDataNames() {
        signIn();
        WebViewActivity activity = open(PAGE, null, "");
        CommonJsInterface android = (CommonJsInterface) page(activity).getJavascriptInterface("android");

        // A free team payment goes to OrderSuccessActivity with isType 1. A free order without
        // isTeamPay goes to the order list with showPage 2.
        android.showOrderPayIntent("{\"is_free\":true,\"isTeamPay\":true,\"order_son_id\":\"SS2026001\"}");
        Intent teamFree = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.wx.lorvotix.core.order.pay.OrderSuccessActivity.class.getName(), teamFree.getComponent().getClassName());
        assertEquals("SS2026001", teamFree.getStringExtra("orderId"));
        assertEquals(1, teamFree.getIntExtra("isType", 0));

        android.showOrderPayIntent("{\"is_free\":true,\"order_son_id\":\"SS2026002\"}");
        Intent free = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.wx.lorvotix.core.mine.order.OrderListActivity.class.getName(), free.getComponent().getClassName());
        assertEquals(2, free.getIntExtra("showPage", 0));

        // Empty strings for both calls start nothing.
        android.showOrderPayIntent("");
        android.GotoSiteDetails("");
        assertEquals("empty data opens nothing", null, shadowOf(activity).getNextStartedActivity());

        // A site id opens SiteDetailsActivity with the id under INTENT_DATA.
        android.GotoSiteDetails("101");
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.wx.lorvotix.core.find.site.SiteDetailsActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("101", site.getStringExtra("INTENT_DATA"));
    }

    @Test
    public void readAloudMenuFollowsThePageTextAndBadSportDataIsRefused() {
        WebViewActivity activity = open(PAGE, null, "");
        CommonJsInterface android = (CommonJsInterface) page(activity).getJavascriptInterface("android");
        Menu menu = activity.commonNavView.getToolbar().getMenu();

        // A non-empty htmls field shows the read-aloud menu item and stores the text in
        // speechText. An empty htmls field hides the item again.
        android.getHtmlInfos("{\"htmls\":\"比赛当天请提前一小时到场。\"}");
        idle();
        assertTrue(menu.findItem(R.id.webview_navbar_player).isVisible());
        assertEquals("比赛当天请提前一小时到场。", activity.speechText);

        android.getHtmlInfos("{\"htmls\":\"\"}");
        idle();
        assertFalse(menu.findItem(R.id.webview_navbar_player).isVisible());

        // Input that is not JSON is used whole as the text.
        android.getHtmlInfos("纯文本说明");
        idle();
        assertEquals("text that is not JSON is read as it is", "纯文本说明", activity.speechText);

        // startSports2 with empty data shows the parameter-error toast.
        android.startSports2("");
        idle();
        assertEquals("参数有误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapSharePanelLocationAndCloseCalls() {
        WebViewActivity activity = open(PAGE, "201", "2");
        CommonJsInterface android = (CommonJsInterface) page(activity).getJavascriptInterface("android");

        // getAppMap opens the map chooser dialog with the destination's coordinates and name.
        android.getAppMap("{\"lat\":26.57,\"lng\":106.71,\"name\":\"南明体育馆\"}");
        idle();
        assertTrue(activity.mapDialog.isShowing());
        // With no AMap app installed, choosing the AMap entry opens a VIEW intent on the AMap web
        // navigation URL. The URL has longitude before latitude, as in to=106.71,26.57, followed
        // by the URI-encoded name.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.maps_gd_tv).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals("no AMap app: the AMap web page", Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getDataString().startsWith("http://uri.amap.com/navigation?to=106.71,26.57," + Uri.encode("南明体育馆")));

        // An empty title opens no share sheet. A titled one does open it, carrying the page's
        // product id 201 in the CollectModel.
        android.openShareControlPanel("{\"title\":\"\"}");
        idle();
        assertEquals("no title: no share sheet", null, shadowOf(activity).getNextStartedActivity());
        android.openShareControlPanel("{\"title\":\"周末羽毛球约战\",\"link\":\"https://h5.example.com/activity/202\"}");
        idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("the page's collect goes along", "201",
                ((com.wx.lorvotix.core.common.webview.model.CollectModel) share.getParcelableExtra(ShareActivity.COLLECT_KEY)).getProductId());

        // uploadLocation returns a JSON string with latitude and longitude keys.
        com.alibaba.fastjson.JSONObject where = JSON.parseObject(android.uploadLocation());
        assertTrue(where.containsKey("latitude") && where.containsKey("longitude"));

        // finishDeviceBindView closes the screen.
        android.finishDeviceBindView();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPhotoTakenForThePageReachesItAsBase64() throws Exception {
        WebViewActivity activity = open(PAGE, null, "");
        // Camera and storage are granted first, so OpenCamera goes straight to the picker.
        shadowOf(MyApplicationLike.getInstance()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        CommonJsInterface android = (CommonJsInterface) page(activity).getJavascriptInterface("android");
        android.OpenCamera();
        idle();
        assertNotNull("the picker opened", shadowOf(activity).getNextStartedActivityForResult());

        File photo = File.createTempFile("photo", ".jpg");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The chosen photo comes back under RC_CHOOSE_IMG. The screen encodes it and loads
        // javascript:getImgPath with a data URL.
        activity.onActivityResult(CommonJsInterface.RC_CHOOSE_IMG, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor("the page got the picture", () -> page(activity).getLastLoadedUrl().startsWith("javascript:getImgPath(\"data:image/png;base64,"));
        String sent = page(activity).getLastLoadedUrl();
        // The base64 part runs from after the first comma to the last quote, and the MIME decoder
        // accepts line breaks inside it. FF D8 is the JPEG start-of-image marker.
        byte[] image = java.util.Base64.getMimeDecoder().decode(sent.substring(sent.indexOf(',') + 1, sent.lastIndexOf('"')));
        assertEquals("a JPEG", (byte) 0xFF, image[0]);
        assertEquals((byte) 0xD8, image[1]);
    }
}
