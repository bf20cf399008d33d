/*
 * Keeps the JPush alias tied to the logged-in user and reacts to push events. init looks up the
 * user and unread-message managers, registers for login changes, sets or deletes the alias to
 * match the current login state, and then subscribes to EventBus. Incoming PushMessageEvent values
 * then either store a processed token or raise unread flags.
 */
package app.push;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.push.PushMessageEvent;

import app.lifecycle.LifecycleBase;
import app.message.unread.UnreadMessageManager;
import app.util.RsaUtil;
import speech.log.Logger;
import user.session.UserChangeAdapter;
import user.session.UserChangeListener;
import user.session.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 极光别名管理
 */
public class PushAliasManager extends LifecycleBase {
    /**
     * Passed as the sequence argument to every setAlias and deleteAlias call.
     */
    public static final int ALIAS_ID = 100;
    public UserManager userManager;
    public String alias = "";
    public UnreadMessageManager eventHandler;
    public UserChangeListener userChangeListener = new UserChangeAdapter() {
        @Override
        public void onLogin(UserInfo userInfo, LoginInstance loginInstance) {
            // The alias is the user id as a string; logout below removes it under the same
            // sequence.
            JPushInterface.setAlias(MyApplicationLike.getInstance(), ALIAS_ID,
                    String.valueOf(userManager.getUserId()));
        }

        @Override
        public void onLogout() {
            JPushInterface.deleteAlias(MyApplicationLike.getInstance(), ALIAS_ID);
        }
    };

    @Override
    public void init() {
        super.init();
        userManager = MyApplicationLike.getInstance().getManager(UserManager.class);
        userManager.addUserChangeListener(userChangeListener);
        // Syncs the alias with the current login state right away instead of waiting for a login
        // or logout callback.
        if (userManager.isLoggedIn()) {
            JPushInterface.setAlias(MyApplicationLike.getInstance(), ALIAS_ID, userManager.getUserId());
        } else {
            JPushInterface.deleteAlias(MyApplicationLike.getInstance(), ALIAS_ID);
        }
        eventHandler = MyApplicationLike.getInstance().getManager(UnreadMessageManager.class);
        // Registered only after eventHandler is assigned, because event types 2 and 3 call it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void start() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  messageEvent(PushMessageEvent messageEvent){
        // Type 1 carries a token in data, 2 marks notices unread, 3 marks dynamic content unread;
        // any other type is ignored.
        switch (messageEvent.type){
            case 1:
                setAliasFromToken(messageEvent.data);
                break;
            case 2:
                eventHandler.setNoticeUnread(true);
                break;
            case 3:
                eventHandler.setDynamicUnread(true);
                break;
        }
    }

    public void setAliasFromToken(String token) {
        // Only updates the alias field, with the value RsaUtil.encryptToBase64 returns for the
        // token; a null or empty token resets it to an empty string and logs the failure.
        if(!TextUtils.isEmpty(token))
            alias = RsaUtil.encryptToBase64(token);
        else {
            alias = "";
            Logger.log("登录获取极光ID","失败");
        }
    }
}
