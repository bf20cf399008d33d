/*
 * Screen that shows the user's home apps and all available apps for the selected city area, with
 * links to city choice, search, app launch and the edit screen. onCreate binds the views, sets the
 * header city and wires the listeners. It then shows a loading state and requests apps for the
 * selected area id. On success the data goes into the shared YdAppManager, and both views are
 * filled from it. The screen also registers for area changes and manager updates; onDestroy
 * removes both registrations and clears the manager.
 */
package com.wx.lorvotix.core.home.ydapp;

import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity;
import com.wx.lorvotix.core.common.city.ChooseCityActivity;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.home.ydapp.adapter.YdAppGroupListAdapter;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.wx.lorvotix.core.home.ydapp.view.AllAppsView;
import com.wx.lorvotix.core.home.ydapp.view.MoreYdAppsNavView;
import com.wx.lorvotix.core.home.ydapp.view.MyAppsView;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.ScrollViewEx;

import app.city.area.AreaSelectListener;
import app.city.area.CityAreaManager;
import app.home.ydapp.apps.MoreAppsAreaListener;
import app.home.ydapp.apps.YdAppListCallback;
import app.home.ydapp.apps.YdAppManager;
import app.home.ydapp.apps.YdAppRouter;
import app.util.ListUtil;

import java.util.List;

/**
 * 更多应用
 */
public class MoreYdSportAppsActivity extends BaseLoadingActivity {

    public static final String TAG = "MoreYdSportAppsActivity";

    @BindView(R.id.header_nav_view)
    public MoreYdAppsNavView moreYdAppsNavView;
    @BindView(R.id.apps_scrollview)
    public ScrollViewEx scrollView;
    @BindView(R.id.myapps_view)
    public MyAppsView myAppsView;
    @BindView(R.id.allapps_view)
    public AllAppsView allAppsView;

    //城市选择
    public CityAreaManager viewModel = getManager(CityAreaManager.class);
    /**
     * Created with this activity, registered with viewModel in onCreate and unregistered in
     * onDestroy.
     */
    public AreaSelectListener areaSelectListener = new MoreAppsAreaListener(this);

    public YdAppManager dataManager = YdAppManager.getInstance();
    /**
     * Refills the home apps whenever the manager reports loaded apps; the null check guards
     * against a view that is not yet bound.
     */
    public YdAppListCallback appsListener = new YdAppListCallback() {
        @Override
        public void onAppsLoaded(List<YdAppModel> list) {
            if (myAppsView != null) {
                myAppsView.setMyApps(list);
            }
        }
    };


    @Override
    public void initialize() {
        // The header shows the short name of the area currently selected in viewModel.
        moreYdAppsNavView.setCity(viewModel.getSelectedShortname());
        initNavAndListeners();

        // Retry shows the loading state again and repeats the same request.
        cardLoadingLayout.setRetryListener(v -> {
            showLoading();
            loadApps();
        });
    }

    private void initNavAndListeners() {
        moreYdAppsNavView.setOnHeaderBtnClickListener(new MoreYdAppsNavView.HeaderBtnClickListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onCityClick() {
                ChooseCityActivity.start(MoreYdSportAppsActivity.this);
            }

            @Override
            public void onSearchClick(String keywords) {
                SearchYdSportAppActivity.start(MoreYdSportAppsActivity.this);
            }
        });

        myAppsView.setOnItemClickListener(new MyAppsView.MyAppsItemListener() {
            @Override
            public void onItemClick(YdAppModel item) {
                try {
                    // Navigation errors are caught, so a failing app entry shows a message instead
                    // of crashing the screen.
                    YdAppRouter.navigateToApp(activity, item);
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage("跳转失败！");
                }
            }

            @Override
            public void onItemRemove(YdAppModel item) {

            }

            @Override
            public void onAddClick() {
                // Opens the edit screen with the same fade transitions it uses when closing.
                startActivity(EditMyYdAppsActivity.class);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        allAppsView.setOnItemClickListener(new YdAppGroupListAdapter.OnItemOperationListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, YdAppModel myApp) {
                try {
                    YdAppRouter.navigateToApp(MoreYdSportAppsActivity.this, myApp);
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage("跳转失败！");
                }
            }

            @Override
            public boolean onAddItem(int groupPosition, int childPosition, YdAppModel itemApp) {
                // Returning false means this screen never accepts an add from the full list.
                return false;
            }
        });
    }

    private void loadApps() {
        // The request uses the currently selected area id, so each area change fetches a fresh
        // list.
        request(HttpRequester.homeApi().getAllApps(viewModel.getSelectedAreaId()), new ResponseCallback<List<YdAppModel>>() {
            @Override
            public void onSuccess(List<YdAppModel> data) {
                // A null or empty response shows the empty state and leaves the manager unchanged.
                if (!ListUtil.isNullOrEmpty(data)) {
                    YdAppManager.getInstance().updateApps(data);
                    // Both views read back from the manager after updateApps, rather than taking
                    // the response list directly.
                    myAppsView.setMyApps(YdAppManager.getInstance().getAppList());
                    allAppsView.setAllApps(YdAppManager.getInstance().getGroupList());
                    showContent();
                } else {
                    showEmpty();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                showError();
                showMessage(message);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ydapps_activity_more);

        ButterKnife.bind(this);

        initialize();

        // The loading state is shown first; the request later replaces it with content, empty or
        // error.
        showLoading();
        loadApps();//获取数据

        //注册监听
        viewModel.registerAreaSelectListeners(areaSelectListener);
        dataManager.addListener(appsListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.unregisterAreaSelectListeners(areaSelectListener);
        dataManager.removeListener(appsListener);
        // The shared manager is cleared after this screen's listener has been removed.
        dataManager.clear();
    }

    /**
     * Updates the header to viewModel's selected area and reloads apps for it, showing the loading
     * state in the meantime.
     */
    public void onAreaSelected(AreaModel area) {
        moreYdAppsNavView.setCity(viewModel.getSelectedShortname());
        showLoading();
        loadApps();
    }
}
