/*
 * Routes intents that arrive at DeepLinkActivity to app screens. handleIntent reads either a URI
 * (an external link, whose action and link query parameters pick a web page or a native path) or
 * an "intent_data" bundle (an internal link, whose int action picks the message or sport screen).
 * The URI wins when both are present. launchMessage and createSportIntent build the internal
 * intents that come back through this path. When MainActivity is not alive, the intent goes to
 * EntryActivity instead, and the hosting activity is finished either way.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.sport.monitor.SportsManager;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.common.notice.YDMessageActivity;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.deeplink.DeepLinkActivity;
import com.wx.lorvotix.core.entry.EntryActivity;
import com.wx.lorvotix.core.sports.sport.SportActivity;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportActivity;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;

import speech.log.Logger;
import user.session.UserManager;

public class DeepLinkHandler {

    public static final String TAG = "DeepLinkHandler";

    /**
     * Read both as a URI query parameter and as the int key inside the intent_data bundle.
     */
    public static final String ACTION_KEY = "action";
    public static final String LINK_KEY = "link";

    /**
     * Values of the URI's action parameter, matched in handleUri.
     */
    public static final String URL_KEY = "url";
    public static final String NATIVE_KEY = "native";

    /**
     * Values stored under ACTION_KEY in the intent_data bundle, matched in handleBundle.
     */
    public static final int ACTION_MESSAGE = 1;
    public static final int ACTION_SPORT = 2;


    /**
     * Both managers are fetched once, in the constructor, from the application singleton.
     */
    public UserManager userManager;
    public SportsManager sportManager;
    public DeepLinkActivity activity;

    public DeepLinkHandler(DeepLinkActivity activity) {
        this.activity = activity;
        userManager = MyApplicationLike.getInstance().getManager(UserManager.class);
        sportManager = MyApplicationLike.getInstance().getManager(SportsManager.class);
    }

    /**
     * NEW_TASK lets a non-activity context start the activity. The bundle then reaches openMessage
     * through handleIntent and handleBundle.
     */
    public static void launchMessage(Context context) {
        Intent intent = new Intent(context, DeepLinkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt(ACTION_KEY,ACTION_MESSAGE);
        intent.putExtra("intent_data", bundle);
        context.startActivity(intent);
    }


    public void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        Bundle intentData = intent.getBundleExtra("intent_data");
        // Links are handled only while MainActivity is alive. On a cold start the whole intent is
        // handed to EntryActivity instead.
        if (MainActivity.isAlive) {
            if (uri != null) {
                Logger.info(TAG, "处理外部链接");
                handleUri(uri);
            } else if (intentData != null) {
                Logger.info(TAG, "处理内部链接");
                handleBundle(intentData);
            } else {
                Logger.info(TAG, "不需要处理");
            }
        } else {
            Logger.error(TAG, "handleIntent，第一次启动App，需加载广告页");
            forwardToEntry(intent);
        }
        // Runs on every path, because DeepLinkActivity only relays the intent and shows nothing
        // itself.
        activity.finish();
    }


    /**
     * Reuses the incoming intent so its data and extras reach EntryActivity. CLEAR_TASK replaces
     * whatever task was already there.
     */
    private void forwardToEntry(@NonNull Intent intent) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(activity, EntryActivity.class);
        activity.startActivity(intent);
    }


    //~~~~~~~~~~~~~~~~~以下是消息处理和内部链接跳转~~~~~~~~~~~~~~~~~~~

    private void openMessage(){
        Intent intent = new Intent(activity, YDMessageActivity.class);
        // Brings an existing message screen forward and closes the activities above it, instead of
        // stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        Logger.info(TAG, "IMainPageLaunch：跳转到消息提醒页面");
    }

    //~~~~~~~~~~~~以下是Uri处理和外部链接跳转~~~~~~~~~~~~~~

    private void handleUri(@NonNull Uri uri){
        // getQueryParameter returns null when a parameter is absent, and link is passed on as is,
        // even when null.
        String action = uri.getQueryParameter(ACTION_KEY);
        String link = uri.getQueryParameter(LINK_KEY);
        if(action != null){
            switch (action) {
                case URL_KEY:
                    openWebView(link, false);
                    break;
                case NATIVE_KEY:
                    handleNative(link, null);
                    break;
                default:
                    Logger.info(TAG, "未知的action="+action);
                    break;
            }
        }else {
            Logger.info(TAG, "action=null");
        }
    }

    private void handleBundle(@NonNull Bundle bundle){
        // getInt returns 0 when the key is missing. That matches neither case, so nothing opens.
        int action = bundle.getInt(ACTION_KEY);
        switch (action){
            case ACTION_MESSAGE:
                openMessage();
                break;
            case ACTION_SPORT:
                openSport();
                break;
        }
    }

    /**
     * Builds the same kind of intent as launchMessage, but with ACTION_SPORT, and returns it
     * instead of starting it.
     */
    public static Intent createSportIntent(Context context){
        Intent intent = new Intent(context, DeepLinkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt(ACTION_KEY,ACTION_SPORT);
        intent.putExtra("intent_data", bundle);
        return intent;
    }

    private void handleNative(String path,Bundle bundle){

    }

    private void openWebView(String link, boolean hasToken){
        if(hasToken){
            link += "?token="+userManager.getAuthToken();
        }
        WebViewActivity.startWithUrl(activity, link);
    }

    private void openSport(){
        SportInfoModel sportInfo = sportManager.getCurrentSport();
        if (sportInfo != null) {
            // A primary sport type of 1 opens FollowSportActivity, and any other type opens
            // SportActivity with clear-top. With no current sport, only an error is logged.
            if (sportInfo.getPrimarySportType() == 1){
                FollowSportActivity.launchSimple(activity);
            }else {
                SportActivity.startSportActivityClearTop(activity);
            }
            Logger.info(TAG, "IMainPageLaunch：跳转到运动界面");
        } else {
            Logger.error(TAG, "IMainPageLaunch-gotoSportActivity：运动信息为Null");
        }
    }
}
