/*
 * Hosts the app's five-page main screen. A ViewPager2 with swiping turned off is moved only by the
 * bottom navigation bar, and the bar gates the sports and mine tabs behind a login check. onCreate
 * registers with the user, unread-message and sport-category managers and with EventBus, and
 * onDestroy removes the same registrations; their callbacks and events drive tab switches, dialogs
 * and screen launches. Intents arriving at creation or through onNewIntent are posted to the
 * application handler and passed to a MainPageProxy, which is given this activity as its
 * MainPageView. Each creation also asks the server for the latest app version.
 */
package com.wx.lorvotix.core;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.wx.lorvotix.weight.FollowBottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.ShapeBadgeItem;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.common.appupgrate.AppVersionBean;
import com.wx.lorvotix.core.common.appupgrate.UpdateAppDialog;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.deeplink.DeepLinkActivity;
import com.wx.lorvotix.core.sports.sport.core.UploadSportDataService;
import com.wx.lorvotix.core.sports.sport.event.InitFinishEvent;
import com.wx.lorvotix.core.sports.sport.event.UploadSportDataEvent;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportResultModel;
import com.wx.lorvotix.core.sports.sport.model.UploadSportDataModel;
import com.wx.lorvotix.core.user.login.LoginActivity;
import com.wx.lorvotix.core.user.login.SetSportCategoriesActivity;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.http.TokenInvalidEvent;
import com.wx.lorvotix.weight.dialog.ConfirmRouteDialog;
import com.wx.lorvotix.weight.statusbar.StatusBarCompat;

import app.launch.MainPageProxy;
import app.launch.MainPageView;
import app.sport.category.MotionManager;
import app.sport.category.SportCategoryListener;
import app.sport.category.SportCategoryUtils;
import app.permission.PermissionHelper;
import app.message.unread.UnreadChangeListener;
import app.message.unread.UnreadMessageManager;
import app.sport.monitor.SportsManager;
import app.sports.switchtype.util.SportsUtils;
import user.session.UserChangeAdapter;
import user.session.UserChangeListener;
import user.session.UserManager;
import app.lifecycle.ActivityStack;
import speech.log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 主 Activity
 */

public class MainActivity extends BaseActivity implements MainPageView {

    /**
     * Tag passed to Logger for the navigation messages below.
     */
    private static final String TAG = "MainActivity";
    /**
     * Bundle key for the current pager page, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String KEY_CUR_ITEM = "key_cur_item";
    /**
     * Target actions stored in a LoginInstance; after that login succeeds, the user listener picks
     * the tab to show from them.
     */
    private static final int ACTION_SPORTS = 1;
    private static final int ACTION_MINE = 2;
    private static final int ACTION_PROFILE = 3;
    /**
     * Static flag, true from onCreate until onDestroy, readable without a reference to the
     * activity.
     */
    public static boolean isAlive;

    @BindView(R.id.content_vp)
    ViewPager2 contentVp;
    @BindView(R.id.navigation_bnv)
    FollowBottomNavigationBar bottomNavigationBar;
    @BindView(R.id.isDebug_tv)
    TextView isDebugTv;

    /**
     * Both badges start hidden; only mineBadge is attached to a navigation item.
     */
    private ShapeBadgeItem homeBadge;
    private ShapeBadgeItem mineBadge;

    /**
     * Time of the last unconsumed back press, used for the two-second double-press exit.
     */
    private long lastBackPressTime;

    //当前显示的 tab
    private int currentTab;
    /**
     * Created in initialize(), so the posted intent dispatches in onCreate and onNewIntent run
     * after it exists.
     */
    private MainPageProxy intentDispatcher;
    /**
     * The login most recently started from a tab tap, or null; the user listener compares against
     * it by identity, so only that exact request switches tabs.
     */
    @Nullable
    private LoginInstance pendingLogin;


    /**
     * Manager instances are fetched in field initializers, so they are resolved when the activity
     * object is constructed, before onCreate.
     */
    private UserManager userManager = getManager(UserManager.class);
    /**
     * Removed again in onDestroy; it reacts only to logins that this activity started.
     */
    private UserChangeListener userChangeListener = new UserChangeAdapter() {
        @Override
        public void onLogin(UserInfo me, LoginInstance login) {
            // Ignores logins started elsewhere and earlier requests replaced by a newer tab tap.
            if (pendingLogin == null || pendingLogin != login) {
                return;
            }
            // For example, tapping tab 2 while logged out stores ACTION_SPORTS; once login
            // succeeds, tab 2 is selected through the normal listener path.
            switch (login.getTargetAction()) {
                case ACTION_SPORTS:
                    if (bottomNavigationBar != null) {
                        bottomNavigationBar.selectTab(2);
                    }
                    break;
                // ACTION_MINE and ACTION_PROFILE both open page 3.
                case ACTION_MINE:
                    if (bottomNavigationBar != null) {
                        bottomNavigationBar.selectTab(3);
                    }
                    break;
                case ACTION_PROFILE:
                    if (bottomNavigationBar != null) {
                        bottomNavigationBar.selectTab(3);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private UnreadMessageManager messageManager = getManager(UnreadMessageManager.class);
    /**
     * Triggers refreshState(true) whenever the unread count changes.
     */
    private UnreadChangeListener unreadListener = () -> refreshState(true);

    private MotionManager motionsManager = getManager(MotionManager.class);
    private SportCategoryListener myMotionsListener = new SportCategoryListener() {

        @Override
        public void onMyMotionsChanged(@NonNull List<SportCategoryModel> myMotions) {
            // A change to the user's own categories re-runs the same check that onCreate makes.
            motionsManager.showSetCategoriesIfNeeded(hostActivity);
        }

        @Override
        public void onAllMotionsChanged(@NonNull List<SportCategoryModel> allMotions) {
            SportCategoryUtils.dispatchCategories(this, allMotions);
        }
    };

    /**
     * Queried when the sticky InitFinishEvent arrives, to find a sport that can be resumed.
     */
    private SportsManager sportInfoManager = getManager(SportsManager.class);

    @Override
    public void onBackPressed() {
        // The double-press rule applies only when no fragment transaction is on the back stack;
        // otherwise the stack is popped as usual.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            long currentTime = System.currentTimeMillis();
            // A press more than 2000 ms after the previous one only records the time and shows a
            // hint; a second press within 2000 ms finishes every activity in ActivityStack.
            if (currentTime - lastBackPressTime > 2000) {
                lastBackPressTime = currentTime;
                showMessage("再按一次退出！");
            } else {
                getManager(ActivityStack.class).finishAll();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set and the views bound before initialize() uses contentVp,
        // bottomNavigationBar and isDebugTv.
        setContentView(R.layout.main_activity_new);
        ButterKnife.bind(this);

        initialize();

        // Set after initialize() and cleared in onDestroy.
        isAlive = true;

        PermissionHelper.requestStoragePermissions(this);

        // Each of these three registrations is matched by a removal in onDestroy.
        userManager.addUserChangeListener(userChangeListener);
        messageManager.addOnUnreadMessageChangeListener(unreadListener);
        motionsManager.registerOnMyMotionsChangeListener(myMotionsListener);
        motionsManager.showSetCategoriesIfNeeded(hostActivity);

        // Restoring goes through selectTab, so the tab listener runs; a restored page 2 or 3
        // triggers the login check again.
        if (savedInstanceState != null) {
            bottomNavigationBar.selectTab(savedInstanceState.getInt(KEY_CUR_ITEM));
        }
        // Registering delivers any sticky InitFinishEvent or TokenInvalidEvent straight away. The
        // intent dispatch below is posted to the handler, so it runs after onCreate returns.
        EventBus.getDefault().register(this);

        //处理 intent
        MyApplicationLike.getInstance().getHandler().post(() -> intentDispatcher.dispatchIntent(getIntent()));

        // Runs on every creation, including recreation after a configuration change.
        checkAppVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Undoes the onCreate registrations so the managers and EventBus stop holding this
        // activity.
        userManager.removeUserChangeListener(userChangeListener);
        messageManager.removeOnUnreadMessageChangeListener(unreadListener);
        motionsManager.unRegisterOnMyMotionsChangeListener(myMotionsListener);

        EventBus.getDefault().unregister(this);

        isAlive = false;
        // Drops the pending login so a later login callback cannot act on it.
        pendingLogin = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(InitFinishEvent initFinishEvent) {
        // Only a current sport with status 1 or 2 offers the continue dialog; a null sport or any
        // other status does nothing.
        SportInfoModel sportInfoModel = sportInfoManager.getCurrentSport();
        if (sportInfoModel != null) {
            int status = sportInfoModel.getStatus();
            if (status == 1 || status == 2) {
                SportsUtils.showContinueSportDialog(this, sportInfoModel);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UploadSportDataEvent uploadSportDataEvent) {
        // Events with no model are ignored.
        if (uploadSportDataEvent == null || uploadSportDataEvent.getUploadSportDataModel() == null) {
            return;
        }

        UploadSportDataModel model = uploadSportDataEvent.getUploadSportDataModel();

        SportInfoModel sportInfoModel = model.sportInfoModel;

        // Only models with flag 2 are reported here; other flags fall through with no UI change.
        if (model.flag == 2) {
            switch (model.uploadStatus) {
                // Status 0 opens a progress dialog, which statuses -1 and 2 close; status 1 only
                // shows a message.
                case 0:
                    showMessage("已加入到上传队列");
                    showProgressDialog("正在上传运动数据…");
                    break;
                case 1:
                    showMessage("开始上传数据");
                    break;
                case -1:
                    dismissProgressDialog();
                    showUploadFailedDialog(sportInfoModel);
                    break;
                // On status 2 the result URL opens in a web view, but only when the response model
                // is present.
                case 2:
                    dismissProgressDialog();
                    SportResultModel sportsWebUrlResData = model.sportsWebUrlResp;
                    if (sportsWebUrlResData != null) {
                        gotoWebView(sportsWebUrlResData.getResultUrl());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // As in onCreate, the new intent is posted to the handler rather than dispatched at once.
        super.onNewIntent(intent);

        //处理 intent
        MyApplicationLike.getInstance().getHandler().post(() -> intentDispatcher.dispatchIntent(intent));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pager's page, not currentTab; onCreate restores it by selecting that tab.
        outState.putInt(KEY_CUR_ITEM, contentVp.getCurrentItem());
    }

    private void checkAppVersion() {
        // The request result is used only on success; onFailure is empty, so a failed check shows
        // nothing.
        request(HttpRequester.commonApi().getAppVersion(), new ResponseCallback<AppVersionBean>() {
            @Override
            public void onSuccess(AppVersionBean data) {
                // versionCode of the installed build
                int version = 641;
                // Integer.parseInt throws NumberFormatException if version_code is null or not
                // numeric, and this callback does not catch it.
                int newVersion = Integer.parseInt(data.getVersion_code());
                // Example: with an installed version of 641, a server version_code of "642" shows
                // the update dialog and "641" shows nothing.
                if (version < newVersion) {
                    DialogFragment updateDialog = UpdateAppDialog.newInstance(data.getPath(),
                            data.getDes(), data.getUpdate_status());
                    // Any exception from showing the dialog, such as showing it after state was
                    // saved, is caught and printed, so the update prompt is skipped.
                    try {
                        updateDialog.show(getSupportFragmentManager(), null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void setupBottomNavigation() {
        // The display settings must be applied before initialise() at the end of this method
        // builds the bar.
        bottomNavigationBar
                .setActiveColor(R.color.main_bottomnav_btn_pressed_color)
                .setInActiveColor(R.color.main_bottomnav_btn_normal_color)
                .setBarBackgroundColor(R.color.common_white_color)
                .setMode(100)
                .setFollowImgNormalRes(R.drawable.sport_pressed_icon)
                .setFollowImgInActiveRes(R.drawable.sport_normal_icon)
                .setBackgroundStyle(1);
        // Pages 0, 1 and 4 switch directly. Pages 2 and 3 first store a LoginInstance and call
        // startLogin. currentTab changes only when the page actually changes.
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                switch (position) {
                    case 0:
                        // The page switch is skipped when the page already shows, but the status
                        // bar color is still set.
                        if (contentVp.getCurrentItem() != 0) {
                            contentVp.setCurrentItem(0, false);
                            currentTab = position;
                        }
                        StatusBarCompat.setStatusBarColor(hostActivity, ContextCompat.getColor(hostActivity, R.color.colorPrimaryDark));
                        break;
                    case 1:
                        if (contentVp.getCurrentItem() != 1) {
                            contentVp.setCurrentItem(1, false);
                            currentTab = position;
                        }
                        StatusBarCompat.setStatusBarColor(hostActivity, ContextCompat.getColor(hostActivity, R.color.colorPrimaryDark)
                        );
                        break;
                    case 2:
                        // The new instance replaces any earlier pending login, so only the latest
                        // tap is honored after login.
                        pendingLogin = new LoginInstance(ACTION_SPORTS);
                        //判断登录与否，未登录跳转登录
                        if (userManager.startLogin(hostActivity, pendingLogin)) {
                            // When startLogin returns true, the bar is reset to the last real tab
                            // with false as the second argument, which stops the listener from
                            // running again. The pager stays where it was.
                            bottomNavigationBar.selectTab(currentTab, false);
                        } else if (contentVp.getCurrentItem() != 2) {
                            contentVp.setCurrentItem(2, false);
                            currentTab = position;
                        }
                        StatusBarCompat.setStatusBarColor(hostActivity, ContextCompat.getColor(hostActivity, R.color.colorPrimaryDark));
                        break;
                    case 3:
                        // Uses ACTION_PROFILE, which the user listener maps back to page 3.
                        pendingLogin = new LoginInstance(ACTION_PROFILE);
                        //判断登录与否，未登录跳转登录
                        if (userManager.startLogin(hostActivity, pendingLogin)) {
                            bottomNavigationBar.selectTab(currentTab, false);
                        } else if (contentVp.getCurrentItem() != 3) {
                            contentVp.setCurrentItem(3, false);
                            currentTab = position;
                        }
                        StatusBarCompat.setStatusBarColor(hostActivity, ContextCompat.getColor(hostActivity, R.color.common_white_color)
                        );
                        break;
                    // Page 4 leaves the status bar color as the previous tab set it.
                    case 4:
                        if (contentVp.getCurrentItem() != 4) {
                            contentVp.setCurrentItem(4, false);
                            currentTab = position;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });

        // 小红点
        homeBadge = new ShapeBadgeItem().setShape(0)
                .setShapeColor("#ffc322")
                .setGravity(Gravity.TOP | Gravity.END);
        // Badges stay hidden until shown elsewhere.
        homeBadge.hide();

        mineBadge = new ShapeBadgeItem().setShape(0)
                .setShapeColor("#ffc322")
                .setGravity(Gravity.TOP | Gravity.END);
        mineBadge.hide();


        // 底部导航栏
        bottomNavigationBar
                // 底部导航项 1
                .addItem(new BottomNavigationItem(R.drawable.home_pressed_icon, "首页")
                        .setInactiveIcon(getResources().getDrawable(R.drawable.home_normal))
                      )
                // 底部导航项 2
                .addItem(new BottomNavigationItem(R.drawable.find_pressed_icon, "发现")
                        .setInactiveIcon(getResources().getDrawable(R.drawable.find_normal))
                )
                // 底部导航项 3
                .addItem(new FollowBottomNavigationBar.Item(R.drawable.v3_ic_go_gray, "运动")
                        .setVisible(false))
                // 底部导航项 4
                .addItem(new BottomNavigationItem(R.drawable.mine_pressed_icon, "我的")
                        .setBadgeItem(mineBadge)
                        .setInactiveIcon(getResources().getDrawable(R.drawable.me_normal))
                )
                // 底部导航项 5
                .addItem(new BottomNavigationItem(R.drawable.team, "动态"))
                // 指定缺省选中 item
                .setFirstSelectedPosition(0)
                .initialise();
    }

    /**
     * Only the bottom bar moves the pager: user swiping is off, and the adapter supplies the five
     * pages the bar's tabs map to.
     */
    private void setupViewPager() {
        contentVp.setUserInputEnabled(false);
        // -1 is ViewPager2's default limit constant, which leaves offscreen page retention to
        // RecyclerView's own caching.
        contentVp.setOffscreenPageLimit(-1);
        contentVp.setAdapter(new MainViewPagerAdapter(this));
    }

    @Override
    public void initialize() {
        // The pager is set up before the bar, so contentVp has its adapter before any tab callback
        // touches it.
        setupViewPager();
        setupBottomNavigation();

        refreshState(false);

        // Must be created before the intent dispatch posted from onCreate runs.
        intentDispatcher = new MainPageProxy(this);

        isDebugTv.setVisibility(View.GONE);
    }

    private void refreshState(boolean run) {
    }

    @Override
    public void login(@Nullable String phone, @Nullable String password) {
        // Returns to the home tab before opening the login screen; this call also runs the tab
        // listener for tab 0.
        bottomNavigationBar.selectTab(0);

        LoginActivity.startWithCredentials(this, phone, password);
        Logger.info(TAG, "IMainPageLaunch：跳转到登录页面");
    }

    @Override
    public void refresh() {
        startActivity(SetSportCategoriesActivity.class);
    }

    @Override
    public void handleIntent(Intent intent) {
        Logger.info(TAG, "IMainPageLaunch：跳转到深度链接界面");
        // Changes the given intent itself, setting its action and target class, and starts
        // DeepLinkActivity with it.
        intent.setAction(Intent.ACTION_VIEW);
        intent.setClass(this, DeepLinkActivity.class);
        startActivity(intent);
    }

    @Override
    public void switchTab(int itemIndex) {
        // Goes through the tab listener, so switching to 2 or 3 is still login-gated.
        bottomNavigationBar.selectTab(itemIndex);
    }

    /***
     * 显示上传失败的对话框
     */
    private void showUploadFailedDialog(SportInfoModel sportInfoModel) {
        // Both buttons close the progress dialog. "是" re-queues the same sport with mode 2, and
        // "下次再传" only closes it.
        AlertDialog.Builder builder = new ConfirmRouteDialog(MainActivity.this,
                "上传失败",
                "运动数据上传失败，是否现在重新上传！",
                "是",
                "下次再传",
                (dialog, which) -> {
                        dismissProgressDialog();
                        UploadSportDataService.enqueueUpload(MainActivity.this,
                                sportInfoModel, 2);
                },
                (dialog, which) -> dismissProgressDialog());

        // The dialog cannot be dismissed by back or an outside tap, so the user must choose a
        // button. It is not shown while the activity is finishing.
        builder.setCancelable(false);
        if (!isFinishing()) {
            builder.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(TokenInvalidEvent event) {
        // The sticky event is consumed here so a later register does not replay it against a new
        // login; the login check lets repeats after logout do nothing.
        EventBus.getDefault().removeStickyEvent(event);
        if (userManager.isLoggedIn()) {
            // The phone is read before logout clears the user, and handed to the login screen
            // with an empty password.
            String phone = userManager.getPhone();
            userManager.logout();
            // login() selects the home tab and opens LoginActivity prefilled with the saved phone.
            login(phone, "");
        }
    }
}
