/*
 * Answers a web page's login bridge call with the user's auth token. handler starts a fresh login
 * tied to a new LoginInstance. If startLogin returns true, the callback is kept until the
 * user-change listener sees onLogin for that same instance. Otherwise the current token is
 * returned at once. onCreate registers the listener and onDestroy removes it, so delayed answers
 * arrive only between the two.
 */
package app.web.bridge;

import android.app.Activity;
import android.content.Context;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.webview.jsbridge.BridgeHandler;
import com.wx.lorvotix.core.common.webview.jsbridge.CallBackFunction;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.UserInfo;

import user.session.UserChangeAdapter;
import user.session.UserChangeListener;
import user.session.UserManager;

public class LoginBridgeHandler extends BridgeHandler {

    public UserManager userManager;

    public CallBackFunction callback;
    public LoginInstance loginInstance;

    public UserChangeListener userChangeListener = new UserChangeAdapter(){
        @Override
        public void onLogin(UserInfo userInfo, LoginInstance instance) {
            // The identity comparison ignores logins started elsewhere or by an earlier call,
            // because handler replaces loginInstance on each call.
            if(loginInstance != null && loginInstance == instance && callback != null){
                callback.onCallBack(userManager.getAuthToken());
            }
        }
    };

    public LoginBridgeHandler(){
        userManager = MyApplicationLike.getInstance().getManager(UserManager.class);
        loginInstance = new LoginInstance();
    }

    @Override
    public void handler(Context context, String data, CallBackFunction callBackFunction) {
        loginInstance = new LoginInstance();
        // Casts the context to Activity, so the bridge must be called with an activity context.
        if(userManager.startLogin((Activity) context, loginInstance)){
            callback = callBackFunction;
        } else {
            callBackFunction.onCallBack(userManager.getAuthToken());
        }
    }

    @Override
    public void onCreate() {
        userManager.addUserChangeListener(userChangeListener);
    }

    @Override
    public void onDestroy() {
        userManager.removeUserChangeListener(userChangeListener);
    }
}
