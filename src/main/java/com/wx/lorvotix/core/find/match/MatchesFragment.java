/*
 * Shows a paged list of match activities for one sport category, filtered by the parent area and
 * area selected in CityAreaManager. newInstance stores the category in the arguments, onCreate
 * reads it back, and initData sets up the adapter, the click-through to WebViewActivity, the area
 * listener and a delayed first load. refreshData fetches page 1 and replaces the rows;
 * loadMoreData fetches the next page and appends it. Both ask for 10 items and treat a shorter
 * result as the end of the data. Selecting an area reloads from page 1.
 */
package com.wx.lorvotix.core.find.match;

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

import app.city.area.CityAreaManager;
import app.city.area.AreaSelectListener;
import app.find.match.MatchesAreaListener;

import java.util.ArrayList;
import java.util.List;

public class MatchesFragment extends BaseListFragment {

    public static final String ARG_MOTION = "motion_m";
    public static final String TAG = "MatchesFragment";
    public SportCategoryModel category;
    public CityAreaManager areaManager = getManager(CityAreaManager.class);
    public AreaSelectListener areaSelectListener = new MatchesAreaListener(this);
    public MatchListAdapter adapter;

    @Override
    public boolean isDataEmpty() {
        // Before initData creates the adapter, the list counts as empty.
        return adapter == null || adapter.isEmpty();
    }


    public static MatchesFragment newInstance(SportCategoryModel category) {
        MatchesFragment fragment = new MatchesFragment();
        Bundle args = new Bundle();
        // The category travels in the arguments Bundle as a Parcelable, so it is restored when the
        // system recreates the fragment.
        args.putParcelable(ARG_MOTION, category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        //赛事列表专有边距
        cardLoadingLayout.setPadding(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10), 0);
        // Starts with no rows; the first refresh fills it.
        adapter = new MatchListAdapter(getContext(), new ArrayList<>());
        listRv.setAdapter(adapter);
        adapter.setOnItemClickListener(h -> {
            //跳转至赛事详情
            MatchActivityModel item = adapter.getItem(h.getLayoutPosition());
            WebViewActivity.start(getContext(), item.getView_link(), item.getProduct_id(), item.getList_type());
        });
        refreshLayout.setEnableLoadMore(true);
        // Paired with the unregister call in onDestroyView.
        areaManager.registerAreaSelectListeners(areaSelectListener);
        // Shows the loading state and requests page 1 after a 300 ms delay, posted on the refresh
        // layout.
        refreshLayout.postDelayed(() -> {
            showLoading();
            refreshData();
        }, 300);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when there are no arguments; both loaders then show "参数错误" instead of sending
        // a request.
        category = getArguments() != null ? getArguments().getParcelable(ARG_MOTION) : null;
    }

    public void onAreaSelected(AreaModel selected) {
        showLoading();
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        areaManager.unregisterAreaSelectListeners(areaSelectListener);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Without a category, the pending load-more is ended and no request is sent.
        if (category == null) {
            showMessage("参数错误");
            finishRefresh();
            return;
        }
        // Requests the page after the adapter's current page, with size 10; for example, curPage 2
        // requests page 3.
        request(HttpRequester.findApi().getActivies(3, adapter.curPage + 1, 10, category.getMotion_id(), areaManager.getSelectedParentId(), areaManager.getSelectedAreaId()),
                new ResponseCallback<List<MatchActivityModel>>() {
                    @Override
                    public void onSuccess(List<MatchActivityModel> matchActivityModels) {
                        if (adapter != null) adapter.addToLast(matchActivityModels);
                        // A full page of 10 keeps load-more enabled; 7 items mark the list as
                        // complete.
                        setNoMoreData(matchActivityModels.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        finishRefresh();
                        showMessage(message);
                    }
                });
    }

    @Override
    public void refreshData() {
        if (category == null) {
            showMessage("参数错误");
            onLoadFailed();
            return;
        }
        // Always requests page 1 with the current area selection, so a new area replaces the old
        // rows rather than adding to them.
        request(HttpRequester.findApi().getActivies(3, 1, 10, category.getMotion_id(), areaManager.getSelectedParentId(), areaManager.getSelectedAreaId()),
                new ResponseCallback<List<MatchActivityModel>>() {
                    @Override
                    public void onSuccess(List<MatchActivityModel> matchActivityModels) {
                        if (adapter != null) adapter.update(matchActivityModels);
                        // Ends the loading state and passes true when fewer than 10 came back; for
                        // example, 4 results also disable load-more.
                        finishLoading(matchActivityModels.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Shows the failed-load state instead of the list.
                        onLoadFailed();
                        showMessage(message);
                    }
                });
    }
}
