package app.sport.category;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.user.login.SetSportCategoriesActivity;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.lifecycle.LifecycleBase;
import user.session.UserChangeAdapter;
import user.session.UserChangeListener;
import user.session.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the full list of sport categories and the logged-in user's chosen ones, and tells the
 * registered listeners when either changes.
 */
public class MotionManager extends LifecycleBase {

    /**
     * The server's category list, whose first entry is the "all categories" item.
     */
    public final List<SportCategoryModel> allMotions = new ArrayList<>();
    /**
     * The user's chosen categories. getMyMotions hands out this list itself, so adapters built
     * on it see later changes once they are notified.
     */
    public final List<SportCategoryModel> myMotions = new ArrayList<>();
    /**
     * True once the user's categories were fetched for the current login.
     */
    public boolean myMotionsLoaded;
    public final List<SportCategoryListener> listeners = new ArrayList<>();
    @Nullable
    public UserManager userManager;

    public UserChangeListener userChangeListener = new UserChangeAdapter() {
        @Override
        public void onLogin(UserInfo user, @Nullable LoginInstance loginInstance) {
            requestMyMotions();
        }

        @Override
        public void onLogout() {
            myMotionsLoaded = false;
            myMotions.clear();
            notifyMyMotionsChanged();
        }
    };

    @Override
    public void start() {
        requestAllMotions();
    }

    @Override
    public void init() {
        userManager = MyApplicationLike.getInstance().getManager(UserManager.class);
        userManager.addUserChangeListener(userChangeListener);
        if (userManager.isLoggedIn()) {
            requestMyMotions();
        }
    }

    public void registerOnMyMotionsChangeListener(@NonNull SportCategoryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterOnMyMotionsChangeListener(@NonNull SportCategoryListener listener) {
        listeners.remove(listener);
    }

    /**
     * A copy of the full category list, "all categories" item first; empty until it has loaded.
     */
    @NonNull
    public List<SportCategoryModel> getAllMotions() {
        return new ArrayList<>(allMotions);
    }

    /**
     * The user's chosen categories (the live list, see myMotions).
     */
    @NonNull
    public List<SportCategoryModel> getMyMotions() {
        return myMotions;
    }

    /**
     * Replaces the user's chosen categories and tells the listeners. With syncToServer the choice
     * is also sent to the server; callers that already sent it pass false.
     */
    public void setMyMotions(@NonNull List<SportCategoryModel> motions, boolean syncToServer) {
        List<SportCategoryModel> chosen = new ArrayList<>(motions);
        myMotions.clear();
        myMotions.addAll(chosen);
        myMotionsLoaded = true;
        notifyMyMotionsChanged();
        if (syncToServer) {
            StringBuilder ids = new StringBuilder();
            for (SportCategoryModel motion : chosen) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(motion.getMotion_id());
            }
            HttpRequester.request(HttpRequester.commonApi().addMotions(ids.toString()), new ResponseCallback<Void>() {
                @Override
                public void onSuccess(Void data) {
                }

                @Override
                public void onFailure(Throwable e) {
                    requestMyMotions();
                }
            });
        }
    }

    /**
     * The entry that stands for every category (motion_id 0).
     */
    @NonNull
    public SportCategoryModel createAllItem() {
        return new SportCategoryModel(0, "全部", "", "");
    }

    /**
     * Opens the category picker when a logged-in user whose categories have loaded has chosen
     * fewer than SportCategoryModel.MIN_CATEGORY_COUNT.
     */
    public void showSetCategoriesIfNeeded(@Nullable Activity activity) {
        if (activity == null || activity.isFinishing() || userManager == null || !userManager.isLoggedIn()) {
            return;
        }
        if (myMotionsLoaded && myMotions.size() < SportCategoryModel.MIN_CATEGORY_COUNT) {
            activity.startActivity(new Intent(activity, SetSportCategoriesActivity.class));
        }
    }

    public void requestAllMotions() {
        HttpRequester.request(HttpRequester.commonApi().getMotions("sonLevel"), new ResponseCallback<List<SportCategoryModel>>() {
            @Override
            public void onSuccess(List<SportCategoryModel> data) {
                allMotions.clear();
                if (data != null) {
                    allMotions.addAll(data);
                }
                notifyAllMotionsChanged();
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    public void requestMyMotions() {
        HttpRequester.request(HttpRequester.commonApi().getMyMotions(), new ResponseCallback<List<SportCategoryModel>>() {
            @Override
            public void onSuccess(List<SportCategoryModel> data) {
                // A reply that arrives after a logout is dropped.
                if (userManager != null && userManager.isLoggedIn()) {
                    setMyMotions(data != null ? data : new ArrayList<>(), false);
                }
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    public void notifyMyMotionsChanged() {
        for (SportCategoryListener listener : new ArrayList<>(listeners)) {
            listener.onMyMotionsChanged(new ArrayList<>(myMotions));
        }
    }

    public void notifyAllMotionsChanged() {
        for (SportCategoryListener listener : new ArrayList<>(listeners)) {
            listener.onAllMotionsChanged(new ArrayList<>(allMotions));
        }
    }
}
