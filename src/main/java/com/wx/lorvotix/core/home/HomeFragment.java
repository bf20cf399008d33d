/*
 * Builds the home screen and fills it from a home-data response for the selected area, falling
 * back to a locally cached copy. Data arrives through requestHomeData or loadCachedHomeData, and
 * each pushes the same sections (adverts, app menu, platforms, associations, famous entries,
 * matches) into the update methods before switching the loading layout to content. Listeners for
 * login state, the app list, the selected or located area and the review version are registered in
 * onCreateView and removed in onDestroyView, and most of them call loadData again. Tapping an app
 * first asks the user manager to start a login, and the app is kept in selectedApp so the matching
 * login callback can open it.
 */
package com.wx.lorvotix.core.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingFragment;
import com.wx.lorvotix.core.common.city.ChooseCityActivity;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.search.CommonSearchActivity;
import com.wx.lorvotix.core.home.adapter.HomeAppListAdapter;
import com.wx.lorvotix.core.home.adapter.HomeFamousListAdapter;
import com.wx.lorvotix.core.home.match.OfflineMatchModel;
import com.wx.lorvotix.core.home.match.OnlineMatchModel;
import com.wx.lorvotix.core.home.match.RecommendMatchView;
import com.wx.lorvotix.core.home.model.AdvertBean;
import com.wx.lorvotix.core.home.model.AssociationBean;
import com.wx.lorvotix.core.home.model.FamousBean;
import com.wx.lorvotix.core.home.model.HomeData;
import com.wx.lorvotix.core.home.model.YdSportPlatform;
import com.wx.lorvotix.core.home.util.GallerySnapHelper;
import com.wx.lorvotix.core.home.view.AssociationsView;
import com.wx.lorvotix.core.home.view.HomeNavView;
import com.wx.lorvotix.core.home.view.PlatFormsView;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.bgabanner.BGABanner;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;

import app.update.ReviewVersionChecker;
import app.city.area.CityAreaManager;
import app.city.area.AreaSelectListener;
import app.home.ydapp.apps.YdAppListCallback;
import app.home.ydapp.apps.YdAppManager;
import app.home.ydapp.apps.YdAppRouter;
import user.session.UserChangeListener;
import user.session.UserChangeAdapter;
import user.session.UserManager;
import speech.log.Logger;
import app.util.NetworkUtil;
import app.util.WeChatMiniProgramUtil;
import app.home.data.HomeDataLoadTask;
import app.home.data.HomeDataSaveTask;
import app.home.data.AdvertClickHandler;
import location.LocationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 首页
 */
@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseLoadingFragment {
    public static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Target action given to the LoginInstance created by an app tap; onLogin compares against it
     * to decide whether to open selectedApp.
     */
    public static final int TARGET_ACTION_LOGIN = 1;
    // 数据部分
    public UserManager loginManager = getManager(UserManager.class);
    /**
     * LoginInstance from the most recent app tap; onLogin navigates only when the instance it
     * receives is this same object, so a login started elsewhere just reloads data.
     */
    public LoginInstance loginInstance;
    public UserChangeListener userChangeListener = new UserChangeAdapter() {
        @Override
        public void onLogin(UserInfo userInfo, LoginInstance instance) {
            // Any login reloads the page, because the cached home data is tagged with the user id
            // in requestHomeData.
            loadData();
            // 如果是触发登录的loginInstance，且要求登录，则说明是登录后，要跳转进行跳转
            if (loginInstance != null && loginInstance == instance
                    && loginInstance.getTargetAction() == TARGET_ACTION_LOGIN) {
                YdAppRouter.navigateToApp(getContext(), selectedApp);
            }
        }

        @Override
        public void onLogout() {
            // A logout also reloads, so the page reflects the logged-out user.
            super.onLogout();
            loadData();
        }
    };

    // 应用列表
    public YdAppManager appListManager = YdAppManager.getInstance();
    public YdAppListCallback appListListener = new YdAppListCallback() {
        @Override
        public void onAppsLoaded(List<YdAppModel> apps) {
            // Keeps the adapter's current last item and appends it after the new list, e.g.
            // adapter [A, B, L] and callback [C, D] give [C, D, L]; when getLastItem returns null
            // the whole page is reloaded instead.
            YdAppModel liveAppModel = appAdapter.getLastItem();
            if (liveAppModel != null) {
                // 把当前列表的末项追加在新列表末尾
                List<YdAppModel> appList = new ArrayList<>(apps);
                appList.add(liveAppModel);
                updateAppList(appList);
            } else {
                loadData();
            }
        }
    };

    public AreaSelectListener areaSelectListener = new AreaSelectListener() {
        @Override
        public void onAreaSelected(@NonNull AreaModel areaModel) {
            // The view binding sets homeNavView to null on unbind, so this check covers a callback
            // that arrives after the views are gone.
            if (homeNavView != null) {
                homeNavView.setCityName(areaModel.getShortname());
            }
            loadData();
        }

        @Override
        public void onLocatedAreaChanged(@NonNull AreaModel currentLocatedArea, @Nullable AreaModel lastLocatedArea) {
            // Prompts at most once per fragment instance, and only when the located area differs
            // from the previous one; canCheckCity is not reset anywhere in the code shown.
            if (canCheckCity && !currentLocatedArea.equals(lastLocatedArea)) {
                showCityPrompt(currentLocatedArea);
                canCheckCity = false;
            }
        }
    };

    public boolean canCheckCity = true;

    // 界面部分
    @BindView(R.id.home_navbar_view)
    public HomeNavView homeNavView;
    @BindView(R.id.home_refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.activity_banner)
    public BGABanner activityBanner;
    @BindView(R.id.myapps_fgv)
    public RecyclerView myappsFgv;
    @BindView(R.id.ydsport_banner_iv)
    public ImageView ydsportBannerIv;
    @BindView(R.id.lottery_banner_iv)
    public ImageView lotteryBannerIv;
    @BindView(R.id.home_platform_view)
    public PlatFormsView platFormsView;
    @BindView(R.id.associations_view)
    public AssociationsView associationRv;
    @BindView(R.id.associations_container_ll)
    public LinearLayout associationsContainerLl;
    @BindView(R.id.associations_divider_tv)
    public TextView associationsDividerTv;
    @BindView(R.id.famous_divider_tv)
    public TextView famousDividerTv;
    @BindView(R.id.famous_container_ll)
    public LinearLayout famousContainerLl;
    @BindView(R.id.famous_rv)
    public RecyclerView famousRv;
    @BindView(R.id.recommend_match_view)
    public RecommendMatchView recommendMatchView;
    /**
     * Created in initViews; the update methods check it for null because data callbacks can arrive
     * when it is not set.
     */
    public HomeAppListAdapter appAdapter;
    public HomeFamousListAdapter famousAdapter;
    public YdAppModel selectedApp; // 当前选择应用

    // 活动列表
    public List<AdvertBean> adverts = new ArrayList<>();
    public RequestOptions bannerOptions = GlideOptionsHelper.bannerHolder;

    public CityAreaManager areaManager = getManager(CityAreaManager.class);

    public ReviewVersionChecker reviewManager = getManager(ReviewVersionChecker.class);
    /**
     * Each review-version change re-evaluates whether the lottery banner is shown as clickable.
     */
    public ReviewVersionChecker.ReviewVersionListener reviewVersionListener = version -> updateLotteryBanner();


    // ------ 相关生命周期方法 ------
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        // Binding must come before initialize, because initViews and bindListeners dereference the
        // bound views.
        ButterKnife.bind(this, view);
        initialize();
        // 注册监听！
        areaManager.registerAreaSelectListeners(areaSelectListener);
        // Each registration here is paired with a removal in onDestroyView, so listeners do not
        // outlive the view.
        loginManager.addUserChangeListener(userChangeListener);
        appListManager.addListener(appListListener);
        reviewManager.setOnReviewVerChangeListener(reviewVersionListener);

        // Location tracking is started so that onLocatedAreaChanged can later offer a city switch.
        LocationManager.getInstance().start(); // 启动定位
        // The response arrives through reviewVersionListener, which updates the lottery banner.
        reviewManager.requestReviewVersion();
        loadData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消注册
        areaManager.unregisterAreaSelectListeners(areaSelectListener);
        loginManager.removeUserChangeListener(userChangeListener);
        appListManager.removeListener(appListListener);
        // The review checker holds one listener set through a setter, so passing null is how it is
        // cleared.
        reviewManager.setOnReviewVerChangeListener(null);
    }

    @Override
    public void initialize() {
        // initViews must run before bindListeners, which attaches a click listener to the
        // appAdapter created there; updateLotteryBanner reads whatever review version is current,
        // possibly 0 before the first response.
        initViews();
        updateLotteryBanner();
        bindListeners();
    }

    private void initViews() {
        // Shows the stored area's short name before any data loads.
        homeNavView.setCityName(areaManager.getSelectedShortname());
        // 1. 自定义初始化逻辑
        cardLoadingLayout.setRetryListener(view -> loadData());

        // 2. 刷新布局的操作
        refreshLayout.setOnRefreshListener(layout -> {
            // Pull-to-refresh repeats both requests; false means a failed request falls back to
            // the cache rather than the error view.
            reviewManager.requestReviewVersion();
            requestHomeData(false);
        });

        // 3. 应用列表初始化
        appAdapter = new HomeAppListAdapter(getContext(), new ArrayList<>());
        // Four-column grid whose own vertical scrolling is turned off.
        myappsFgv.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {// 禁用上下滑动
                return false;
            }
        });
        myappsFgv.setHasFixedSize(true);
        myappsFgv.setAdapter(appAdapter);

        // 4. 轮播图
        activityBanner.setHeightScale(3f);
        // Each banner page loads its advert's photo URL as a bitmap with the shared banner
        // placeholder options; a null item leaves the page untouched.
        activityBanner.setAdapter((BGABanner.Adapter<ImageView, AdvertBean>) (banner, itemView, item, position) -> {
            if (item != null) {
                Glide.with(getContext())
                        .asBitmap()
                        .load(item.getPhoto_url())
                        .apply(bannerOptions)
                        .into(itemView);
            }
        });
        // The click handler receives the whole adverts list and a position, so adverts must stay
        // in the same order as the data handed to the banner.
        activityBanner.setDelegate((BGABanner.Delegate<ImageView, AdvertBean>) (banner, itemView, item, position) -> {
            if (item == null) return;
            AdvertClickHandler.handleAdvertClick(getActivity(), adverts, position);
        });

        // 5. 协会列表
        associationRv.setOnItemClickListener(it -> onAssociationClick(getContext(), it));

        // 6. 名人列表
        famousAdapter = new HomeFamousListAdapter(getContext(), new ArrayList<>());
        famousAdapter.setOnItemClickListener(holder -> {
            // Looks up the tapped entry by the holder's layout position, then opens its URL with
            // the token appended.
            FamousBean famous = famousAdapter.getItem(holder.getLayoutPosition());
            openLink(famous.getUrl(), true);
        });
        famousAdapter.setOnMoreFamousClickListener(item -> {
            openLink(item.getUrl(), true);
        });
        // Famous entries scroll horizontally, with a drawable divider between items and
        // GallerySnapHelper handling the snapping.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false);
        famousRv.setLayoutManager(layoutManager);
        famousRv.setAdapter(famousAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.famous_divider));
        famousRv.addItemDecoration(dividerItemDecoration);
        new GallerySnapHelper().attachToRecyclerView(famousRv);

        // 推荐赛事
        recommendMatchView.setupPager(this);
    }

    private void bindListeners() {
        // 头部按钮区域点击事件
        homeNavView.setOnHeaderBtnClickListener(new HomeNavView.OnHeaderBtnClickListener() {
            @Override
            public void onCityClick() {
                ChooseCityActivity.start(getActivity());
            }

            @Override
            public void onSearchClick() {
                CommonSearchActivity.start(getActivity(), "cz");
            }
        });

        // 应用列表项点击事件
        appAdapter.setOnItemClickListener(holder -> {
            // A new instance on each tap means onLogin's identity check matches only the latest
            // tap.
            loginInstance = new LoginInstance(TARGET_ACTION_LOGIN);
            selectedApp = appAdapter.getItem(holder.getLayoutPosition());
            // When startLogin returns false the app opens right away; otherwise opening is left to
            // onLogin, which checks this loginInstance.
            if (!loginManager.startLogin(getActivity(), loginInstance)) {
                YdAppRouter.navigateToApp(getContext(), selectedApp);
            }
        });

        // Platform taps go straight to the router, with no login step.
        platFormsView.setOnPlatformItemClickListener(platform -> {
            YdAppRouter.navigateToPlatform(getContext(), platform);
        });
    }

    @OnClick({R.id.associations_more_tv, R.id.famous_more_tv, R.id.lottery_banner_iv})
    public void onViewClicked(View view) {
        // Dispatches the three click targets that the view binding wires to this method.
        switch (view.getId()) {
            case R.id.associations_more_tv: // 协会更多
                startActivity(AssociationsActivity.class);
                break;
            case R.id.famous_more_tv: // 名人更多
                startActivity(FamousActivity.class);
                break;
            case R.id.lottery_banner_iv: // 彩票入口
                // The lottery entry opens a fixed web page; whether the image is clickable is
                // decided by updateLotteryBanner.
                gotoWebView("http://api.sports.example/tycp/#/");
                break;
        }
    }

    private void updateLotteryBanner() {
        // Unavailable when the version is 0 or above 641: version 0 shows the cover and is not
        // clickable, 641 shows the banner and is clickable, and 642 shows the cover again.
        boolean unavailable = reviewManager.getCurrentVersion() == 0 || reviewManager.getCurrentVersion() > 641;
        lotteryBannerIv.setClickable(!unavailable);
        if (unavailable) {
            lotteryBannerIv.setImageResource(R.drawable.lottery_cover);
        } else {
            lotteryBannerIv.setImageResource(R.drawable.lottery_banner);
        }
    }

    private void loadData() {
        // Both branches show the loading state. Online, a failed request falls back to the cache
        // with showFailure true; offline, an empty cache leads to a request with showFailView
        // true. Either way, the second miss shows the error view instead of looping between the
        // two.
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            showLoading(); // 显示加载中进度条
            requestHomeData(false);
        } else {
            showLoading();
            loadCachedHomeData(false);
        }
    }

    /**
     * 读取缓存的首页数据，缓存也没有则重新请求或显示失败
     */
    @SuppressLint("StaticFieldLeak")
    private void loadCachedHomeData(boolean showFailure) {
        HomeDataLoadTask loadTask = new HomeDataLoadTask() {
            @Override
            public void onPostExecute(HomeData homeData) {
                super.onPostExecute(homeData);
                // A cache hit fills the same sections as a network success, but does not finish a
                // refresh.
                if (homeData != null) {
                    updateAdverts(homeData.getAppupadvert()); // 设置广告列表
                    updateAppList(homeData.getMiddlemenu()); // 设置应用栏
                    updatePlatforms(homeData.getGuizhou()); // 设置平台列表
                    updateAssociations(homeData.getAssociation()); // 设置协会列表
                    updateFamous(homeData.getFamous());
                    updateMatches(homeData.getMatchup(), homeData.getMatchdown());

                    showContent();// 显示内容
                } else {
                    // With showFailure false, an empty cache leads to one network attempt, and
                    // that attempt shows the error view if it fails.
                    if (showFailure) showError();
                    else requestHomeData(true);
                }
            }
        };
        // The current user id is passed to the load task; requestHomeData tags saved data with
        // that same id.
        loadTask.execute(loginManager.getUserId());
    }

    private void requestHomeData(boolean showFailView) {
        // The request is scoped to the selected area id, so changing the area and calling loadData
        // fetches different content.
        request(HttpRequester.homeApi().getHomeData(areaManager.getSelectedAreaId()), new ResponseCallback<HomeData>() {
            @Override
            public void onSuccess(HomeData data) {
                // The id must be set before saveHomeData so the stored copy carries it.
                data.setUserId(loginManager.getUserId()); // 缓存时，设置是保存那个用户的数据
                saveHomeData(data); // 保存首页数据

                updateAdverts(data.getAppupadvert()); // 设置广告列表
                updateAppList(data.getMiddlemenu()); // 设置应用栏
                updatePlatforms(data.getGuizhou()); // 设置平台列表
                updateAssociations(data.getAssociation()); // 设置协会列表
                updateFamous(data.getFamous());
                updateMatches(data.getMatchup(), data.getMatchdown());

                // Ends a pull-to-refresh gesture if one is active.
                refreshLayout.finishRefresh(); // 刷新完成
                showContent();// 显示内容
            }

            @Override
            public void onFailure(Throwable e) {
                // 结束刷新
                refreshLayout.finishRefresh(false);
                showMessage(message);
                // A fallback cache read passes true, so an empty cache then shows the error view
                // instead of requesting again.
                if (showFailView) showError();// 显示失败
                else loadCachedHomeData(true);// 加载缓存显示
            }
        });
    }

    /**
     * adverts is cleared first and refilled in place, because the banner's click delegate reads
     * this same list by position; null or empty input hides the banner and leaves the list empty.
     */
    private void updateAdverts(List<AdvertBean> advertBeans) {
        adverts.clear();
        if (activityBanner != null) {
            if (advertBeans != null && !advertBeans.isEmpty()) {
                adverts.addAll(advertBeans);
                activityBanner.setVisibility(View.VISIBLE);
                activityBanner.setData(R.layout.home_activity_banner_item, adverts, null);
            } else {
                activityBanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The list is passed straight through, so it may be null when the response or cache lacks the
     * menu.
     */
    private void updateAppList(List<YdAppModel> apps) {
        if (appAdapter != null) appAdapter.update(apps);
    }

    private void updatePlatforms(List<YdSportPlatform> platforms) {
        if (platFormsView != null) {
            platFormsView.setPlatforms(platforms);
        }
    }

    /**
     * A null list is treated as empty; the container and its divider are hidden or shown together,
     * and the view still receives the list.
     */
    private void updateAssociations(List<AssociationBean> associations) {
        if (associationRv != null) {
            if (associations == null) associations = Collections.emptyList();

            if (!associations.isEmpty()) {
                associationsContainerLl.setVisibility(View.VISIBLE);
                associationsDividerTv.setVisibility(View.VISIBLE);
            } else {
                associationsContainerLl.setVisibility(View.GONE);
                associationsDividerTv.setVisibility(View.GONE);
            }
            associationRv.setAssociations(associations);
        }
    }

    /**
     * Same pattern as associations: null becomes empty, and the container and divider follow
     * whether any entries exist.
     */
    private void updateFamous(List<FamousBean> items) {
        if (famousAdapter != null) {
            if (items == null) items = Collections.emptyList();
            if (!items.isEmpty()) {
                famousContainerLl.setVisibility(View.VISIBLE);
                famousDividerTv.setVisibility(View.VISIBLE);
            } else {
                famousContainerLl.setVisibility(View.GONE);
                famousDividerTv.setVisibility(View.GONE);
            }
            famousAdapter.update(items);
        }
    }

    private void updateMatches(List<OnlineMatchModel> onlineItems, List<OfflineMatchModel> offlineItems) {
        // Hands both match lists to the match view, which handles their display.
        recommendMatchView.postMatchData(onlineItems, offlineItems);
    }

    private void showCityPrompt(AreaModel currentAreaModel) {
        // A null area is only logged.
        if (currentAreaModel == null) {
            Logger.w(TAG, "查询到的城市为空");
            return;
        }
        // 给出提示是否要切换城市
        new ConfirmDialog(getContext(),
                "",
                "检测到您当前所在位置为： [  " + currentAreaModel.getShortname() + "  ]   是否进行切换？",
                "切换",
                (di, item) -> areaManager.selectArea(currentAreaModel))
                .show();
    }

    private void saveHomeData(HomeData data) {
        new HomeDataSaveTask().execute(data);
    }

    /**
     * Jump type 1 opens the URL without a token, 2 with the token appended, and 3 opens a WeChat
     * mini program with the item's args and URL; an empty URL for types 1 and 2, or any other
     * type, shows the no-data message.
     */
    public void onAssociationClick(Context context, AssociationBean item) {
        if (item != null) {
            String url = item.getUrl();
            int type = item.getJumpType();
            switch (type) {
                case 1:
                    if (TextUtils.isEmpty(url)) showMessage("暂无数据");
                    else openLink(item.getUrl(), false);
                    break;
                case 2:
                    if (TextUtils.isEmpty(url)) showMessage("暂无数据");
                    else openLink(item.getUrl(), true);
                    break;
                case 3:
                    WeChatMiniProgramUtil.openMiniProgram(context, item.getArgs(), item.getUrl());
                    break;
                default:
                    showMessage("暂无数据");
                    break;
            }
        }
    }

    /**
     * An empty URL does nothing. With verify set, the token is appended as a query parameter, e.g.
     * "a?x=1" becomes "a?x=1&token=T" and "a" becomes "a?token=T".
     */
    private void openLink(String url, boolean verify) {
        if (!TextUtils.isEmpty(url)) {
            if (verify) { // 加入Token
                if (url.contains("?")) {
                    url += ("&token=" + loginManager.getAuthToken());
                } else {
                    url += ("?token=" + loginManager.getAuthToken());
                }
            }
            gotoWebView(url);
        }
    }
}
