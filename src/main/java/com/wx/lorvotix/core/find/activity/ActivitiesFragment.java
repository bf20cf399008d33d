/*
 * Shows a paged list of activities for one sport category. The list is filtered by the area
 * currently selected in the shared CityAreaManager. The category arrives through fragment
 * arguments, which newInstance writes and onCreate reads back. initData builds the adapter and
 * starts the first page load after a short delay. Pull-to-refresh, area changes and load-more all
 * go through the same API call with different page numbers. The area listener is registered in
 * initData and removed in onDestroyView, so it only fires while the view exists.
 */
package com.wx.lorvotix.core.find.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.find.match.model.MatchActivityModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.DensityUtil;

import app.city.area.AreaSelectListener;
import app.city.area.CityAreaManager;
import app.find.activities.ActivitiesAreaListener;
import speech.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事列表页
 */
public class ActivitiesFragment extends BaseListFragment {
    public final static String TAG = "ActivitiesFragment";

    /**
     * Bundle key shared by newInstance (writer) and onCreate (reader) for the category.
     */
    public static final String ARG_MOTION = "motion";
    public ActivityListAdapter adapter;
    public SportCategoryModel sportCategory;
    /**
     * Shared area state; every request reads the selected parent and area ids from here at call
     * time.
     */
    public CityAreaManager areaManager = getManager(CityAreaManager.class);
    /**
     * Holds this fragment; on an area change it calls back into the fragment, and onAreaSelected
     * triggers a reload.
     */
    public AreaSelectListener areaSelectListener = new ActivitiesAreaListener(this);

    /**
     * 实例化
     *
     * @param category 运动
     * @return {@link ActivitiesFragment}
     */
    public static ActivitiesFragment newInstance(SportCategoryModel category) {
        // Passing the category through arguments keeps it across fragment re-creation, unlike a
        // constructor parameter.
        ActivitiesFragment fragment = new ActivitiesFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MOTION, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If arguments are missing or lack the key, sportCategory stays null, and both load
            // methods then stop with an error toast.
            sportCategory = getArguments().getParcelable(ARG_MOTION);
        }
    }

    @Override
    public boolean isDataEmpty() {
        // Counts as empty before initData has created the adapter.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        // Pads the loading card by 10dp on the left, top and right, with no bottom padding.
        cardLoadingLayout.setPadding(DensityUtil.dip2px(getContext(), 10f), DensityUtil.dip2px(getContext(), 10f), DensityUtil.dip2px(getContext(), 10f), 0);
        adapter = new ActivityListAdapter(getContext(), new ArrayList<>());
        listRv.setAdapter(adapter);

        adapter.setOnItemClickListener(holder -> {
            MatchActivityModel activityModel = adapter.getItem(holder.getLayoutPosition());
            WebViewActivity.start(getContext(), activityModel.getView_link(), activityModel.getProduct_id(), activityModel.getList_type());
        });

        refreshLayout.setEnableLoadMore(true);
        // The first load waits 300 ms and runs on the refresh layout's message queue, so the list
        // is attached before loading starts.
        refreshLayout.postDelayed(() -> {
            showLoading();
            refreshData();
        }, 300);
        areaManager.registerAreaSelectListeners(areaSelectListener);
    }

    @Override
    public void loadMoreData() {
        // Calls the base behaviour first; if the category is missing, the load-more spinner is
        // stopped with finishRefresh.
        super.loadMoreData();
        if (sportCategory == null) {
            showToast("参数错误");
            finishRefresh();
            return;
        }
        // Requests the page after adapter.curPage with a page size of 10. For example, if curPage
        // is 2, page 3 is requested.
        request(HttpRequester.findApi().getActivies(2, adapter.curPage + 1, 10, sportCategory.getMotion_id(), areaManager.getSelectedParentId(), areaManager.getSelectedAreaId()), new ResponseCallback<List<MatchActivityModel>>() {
            @Override
            public void onSuccess(List<MatchActivityModel> data) {
                if (adapter != null)
                    adapter.addToLast(data);
                // A page shorter than the page size of 10 ends paging. For example, 7 items
                // returned sets no-more-data, and exactly 10 allows another load.
                setNoMoreData(data.size() < 10);
            }

            @Override
            public void onFailure(Throwable error) {
                if (refreshLayout != null)
                    refreshLayout.finishLoadMore(false);
                showToast(message);
            }
        });
    }

    @Override
    public void refreshData() {
        if (sportCategory == null) {
            showToast("参数错误");
            onLoadFailed();
            return;
        }
        Logger.log(TAG, "refreshData");
        // Always asks for page 1 with a page size of 10; update replaces the adapter contents
        // rather than appending.
        request(HttpRequester.findApi().getActivies(2, 1, 10, sportCategory.getMotion_id(), areaManager.getSelectedParentId(), areaManager.getSelectedAreaId()), new ResponseCallback<List<MatchActivityModel>>() {
            @Override
            public void onSuccess(List<MatchActivityModel> data) {
                if (adapter != null)
                    adapter.update(data);
                // Same end-of-data rule as loadMoreData: fewer than 10 items means no further
                // pages.
                finishLoading(data.size() < 10);
            }

            @Override
            public void onFailure(Throwable error) {
                onLoadFailed();
                showToast(message);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration in initData, so the shared manager does not call back into a
        // destroyed view.
        areaManager.unregisterAreaSelectListeners(areaSelectListener);
    }

    /**
     * 区域切换后重新加载
     */
    public void onAreaSelected(AreaModel area) {
        // The area argument is unused; refreshData reads the new selection from areaManager
        // instead.
        showLoading();
        refreshData();
    }
}
