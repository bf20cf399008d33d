/*
 * Screen that searches apps by keyword for the selected area and lists the matches. onCreate
 * inflates the layout, binds the views and then runs initialize. initialize hooks the search bar's
 * search action to searchApps and sets up the list with an empty-view placeholder. searchApps
 * shows a progress dialog and sends the request with the area id from CityAreaManager; on success
 * it passes the list to showResults, which fills the adapter, and tapping a row routes to that
 * app.
 */
package com.wx.lorvotix.core.home.ydapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.home.ydapp.adapter.SearchYdAppListAdapter;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonSearchNavView;

import app.city.area.CityAreaManager;
import app.home.ydapp.apps.YdAppRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索体育应用界面
 */

public class SearchYdSportAppActivity extends BaseSwipeBackActivity {
    public static final String TAG = "SearchYdSportAppActivity";
    @BindView(R.id.search_apps_lv)
    public ListView searchAppsLv;
    @BindView(R.id.search_apps_empty_tv)
    public TextView searchAppsEmptyTv;

    public SearchYdAppListAdapter adapter;
    @BindView(R.id.search_apps_navview)
    public CommonSearchNavView commonSearchNavView;
    public CityAreaManager userService;

    public SearchYdSportAppActivity() {
        // Obtained at construction so that each searchApps call can read the currently selected
        // area id.
        userService = getManager(CityAreaManager.class);
    }

    public static void start(Activity act) {
        act.startActivity(new Intent(act,
                SearchYdSportAppActivity.class));
        // The animation is set right after startActivity so that it applies to this transition;
        // closeWithTransition pairs it with a fade on exit.
        act.overridePendingTransition(R.anim.slide_in_from_middle, R.anim.fade_out);
    }

    @Override
    public void initialize() {
        commonSearchNavView.bindActivity(this,true, new CommonSearchNavView.OnSearchChangeListener() {
            @Override
            public void onTextChanged(String num) {

            }

            @Override
            public boolean onSearchClick(String keyword) {
                search(SearchYdSportAppActivity.this,keyword);
                // Returning true reports the search click as handled.
                return true;
            }
        });
        initListView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ydapps_activity_search);
        // Views must be bound before initialize, because it dereferences the nav view, the list
        // and the empty text.
        ButterKnife.bind(this);
        initialize();
    }



    @Override
    public void onBackPressed() {
        closeWithTransition();
    }

    private void initListView() {
        // While the adapter holds no rows, the list shows the empty text in its place.
        searchAppsLv.setEmptyView(searchAppsEmptyTv);
        adapter = new SearchYdAppListAdapter(this, new ArrayList<>());
        searchAppsLv.setAdapter(adapter);
        searchAppsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position indexes straight into the adapter's current results.
                YdAppRouter.navigateToApp(SearchYdSportAppActivity.this, adapter.getItem(i));
            }
        });
    }

    private void closeWithTransition() {
        finish();
        // Passing 0 as the enter animation leaves the revealed screen unanimated while this one
        // fades out.
        overridePendingTransition(0, R.anim.fade_out);
    }



    private void showResults(List<YdAppModel> results) {

        // A null or empty result only shows a toast and leaves the adapter untouched, so rows from
        // an earlier search stay visible.
        if (results == null || results.isEmpty()) {
            showToast("没有搜索到相关应用");
        } else {
            adapter.update(results);
        }
    }

    private void searchApps(String keyword) {
        // The dialog is dismissed in both callbacks, so every finished request closes it.
        showProgressDialog("正在搜索…");
        request(HttpRequester.homeApi().searchApps(userService.getSelectedAreaId(),keyword), new ResponseCallback<List<YdAppModel>>() {
            @Override
            public void onSuccess(List<YdAppModel> result) {
                dismissProgressDialog();
                showResults(result);
            }

            @Override
            public void onFailure(Throwable cause) {
                dismissProgressDialog();
                showToast(message);
            }
        });
    }

    public static void search(SearchYdSportAppActivity activity, String keyword) {
        activity.searchApps(keyword);
    }
}
