/*
 * Holds whether the user accepted the user agreement, loading the flag from the app's settings
 * store when created and writing it back on every change. getInstance lazily creates one shared
 * instance, and registered listeners are told the new value after it is stored.
 */
package app.settings;

import com.wx.lorvotix.app.MyApplicationLike;

import java.util.ArrayList;
import java.util.List;

public class UserAgreementManager {
    public static final String USER_AGREEMENT_URL = "http://api.sports.example/user_agreement.html";
    //隐私政策
    public static final String PRIVACY_POLICY_URL = "http://api.sports.example/privacy_policy.html";

    /**
     * Checked once without a lock in getInstance and again inside the synchronized createInstance,
     * so concurrent first calls build only one instance.
     */
    public volatile static UserAgreementManager instance;
    public List<UserAgreementListener> listeners = new ArrayList<>();

    public static final String KEY_USER_AGREEMENT = "key_user_agreement";

    public boolean agreed = false;

    public static UserAgreementManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new UserAgreementManager();
        }
    }

    public UserAgreementManager() {
        agreed = MyApplicationLike.getInstance().getSettingsMaster().getBoolean(KEY_USER_AGREEMENT, false);
    }

    public void setAgreed(boolean agree) {
        this.agreed = agree;
        MyApplicationLike.getInstance().getSettingsMaster().putBoolean(KEY_USER_AGREEMENT, agree);
        // Listeners are called after the value is persisted, even when it did not change.
        for (UserAgreementListener listener : listeners) {
            listener.onAgreementChanged(agree);
        }
    }

    public void addOnUserAgreementChangeListener(UserAgreementListener listener) {
        // Adding the same listener twice has no effect; it is kept once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearListeners() {
        listeners.clear();
    }

    public void removeOnUserAgreementChangeListener(UserAgreementListener listener) {
        listeners.remove(listener);
    }

    public boolean isAgreed() {
        return agreed;
    }
}
