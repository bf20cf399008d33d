/*
 * Keeps the local user session. start() loads the User from settings as JSON, and login, logout
 * and info updates each write JSON back through saveUser and then notify the registered
 * UserChangeListeners. start() must run before listeners are added, because it creates the
 * listener list; earlier adds are silently dropped. While a user is logged in, a PrefStore opened
 * under that user's id serves as the session, and logout releases it. Login state comes only from
 * the user type: any type but GUEST counts as logged in.
 */
package user.session;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.config.ExternalPathConfig;
import com.wx.lorvotix.core.user.login.LoginActivity;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.User;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.lorvotix.library.util.Md5Utils;

import app.lifecycle.LifecycleBase;
import app.lifecycle.PrefStore;
import speech.log.Logger;
import user.session.logintype.LoginType;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息 本地会话管理
 */
public class UserManager extends LifecycleBase {

    public final static String TAG = "e";
    @Nullable
    public SoftReference<LoginInstance> loginInstanceRef;
    public static final String USER_JSON_KEY = "user_json_key";

    public User user;

    public PrefStore session;

    /**
     * Null until start() runs.
     */
    public List<UserChangeListener> userChangeListeners;

    @Override
    public void init() {
        super.init();
    }

    public void addUserChangeListener(UserChangeListener userChangeListener) {
        // Listeners added before start() are ignored, and a listener already in the list is not
        // added twice.
        if (userChangeListeners == null) return;
        if (!userChangeListeners.contains(userChangeListener)) {
            userChangeListeners.add(userChangeListener);
        }
    }

    @Override
    public void start() {
        // Starts from an empty User, which loadUser replaces when the stored JSON parses.
        user = new User();
        userChangeListeners = new ArrayList<>();
        loadUser();
        if (isLoggedIn()) {
            // A guest gets no session, so getSession() returns null until onLogin opens one.
            session = PrefStore.open(getUserId());
        }
    }

    public String getPhone() {
        if (getUserInfo() != null) {
            return getUserInfo().getPhone();
        }
        return "";
    }

    public String getAuthToken() {
        if (getUserInfo() != null) {
            return getUserInfo().getAuthToken();
        }
        return "";
    }

    public User getUser() {
        return user;
    }

    /**
     * Every guest gets the same id, the MD5 of "GUEST". A logged-in user without UserInfo gets "".
     */
    public String getUserId() {
        return isLoggedIn() ?
                (getUserInfo() != null ? getUserInfo().getUserId() : "")
                : Md5Utils.md5(LoginType.GUEST.name());
    }

    @Nullable
    public UserInfo getUserInfo() {
        return user.getUserInfo();
    }

    public PrefStore getSession() {
        return session;
    }

    public LoginType getUserType() {
        return getUser() != null ? getUser().userType : LoginType.GUEST;
    }

    /******************************
     * Login & Logout
     **********************************/
    public boolean isLoggedIn() {
        return getUserType() != LoginType.GUEST;
    }

    public void logout() {
        Logger.error(TAG, "用户退出");
        saveUser(new User());
        // The session is released before listeners run, so they already see getSession() as null.
        if (session != null) {
            session.release();
            session = null;
        }

        if (userChangeListeners != null) {
            for (UserChangeListener userChangeListener : userChangeListeners) {
                userChangeListener.onLogout();
            }
        }

        MobclickAgent.onProfileSignOff();
        CrashReport.setUserId(null);
    }

    /**
     * 保存用户信息
     */
    public void notifyUserInfoChanged() {
        // The user is persisted first; listeners then receive the saved user's info.
        saveUser(user);
        if (userChangeListeners != null) {
            for (UserChangeListener userChangeListener : userChangeListeners) {
                userChangeListener.onUserInfoUpdated(getUserInfo());
            }
        }
    }

    public void removeUserChangeListener(UserChangeListener userChangeListener) {
        // Must not be called before start(), because the list is still null then.
        userChangeListeners.remove(userChangeListener);
    }


    public boolean startLogin(Activity activity, @Nullable LoginInstance loginInstance) {
        // Overwritten on every call, even when the user is already logged in.
        loginInstanceRef = new SoftReference<>(loginInstance);
        // 判断是否已经登录，没有登录则跳到登录界面
        boolean loggedIn = isLoggedIn();
        if (!loggedIn) {
            // 跳转到登录界面页面
            LoginActivity.startLoginActivity(activity);
        }
        // True means the login screen was launched; false means the user was already logged in.
        return !loggedIn;
    }

    public void onLogin(@NonNull final User user) {
        Logger.debug(TAG, "用户登录");
        saveUser(user);
        // The new user must carry UserInfo. An existing session is not released here before it is
        // replaced.
        session = PrefStore.open(user.getUserInfo().getUserId());

        if (userChangeListeners != null) {
            for (UserChangeListener userChangeListener : userChangeListeners) {
                // Gets null when startLogin was never called or the soft reference was cleared.
                userChangeListener.onLogin(user.getUserInfo(), loginInstanceRef != null ? loginInstanceRef.get() : null);
            }
        }

        // saveUser has already set this.user, so getUserId() returns the new user's id.
        MobclickAgent.onProfileSignIn(getUserId());
        CrashReport.setUserId(getUserId());
        ExternalPathConfig.asyncClearExternalWvCache();
    }

    private void loadUser() {
        // Falls back to "{}" when nothing is stored, which parses to an empty User.
        String userInfo = MyApplicationLike.getInstance().getSettingsMaster().getString(USER_JSON_KEY, "{}");
        try {
            user = JSON.parseObject(userInfo, User.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void saveUser(@NonNull User user) {
        String userJsonObject;
        try {
            userJsonObject = JSON.toJSONString(user);
        } catch (JSONException e) {
            e.printStackTrace();
            // On serialization failure "{}" is stored, but this.user is still set to the passed
            // object in memory.
            userJsonObject = "{}";
        }
        MyApplicationLike.getInstance().getSettingsMaster().putString(USER_JSON_KEY, userJsonObject);
        this.user = user;
    }

    public void updateUserInfo(String phone, String uuid, String userName) {
        // Creates and attaches a UserInfo when none exists, so the setters below always have a
        // target.
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
            user.setUserInfo(userInfo);
        }
        userInfo.setUserName(userName);
        // The phone value is written to the nickname field and uuid to the avatar field, so
        // callers must pass them in that order.
        userInfo.setUserNickname(phone);
        userInfo.setUserAvatar(uuid);

        notifyUserInfoChanged();
    }
}
