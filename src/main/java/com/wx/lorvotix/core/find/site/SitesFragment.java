/*
 * Lists venues for one sport category in a paged, pull-to-refresh list and opens the detail screen
 * on tap. The category arrives as a Parcelable argument set by newInstance and read in onCreate.
 * Each request sends that category's motion id, the area ids selected in the shared
 * CityAreaManager, and the device position from LocationManager. refreshData loads page 1 into the
 * adapter and loadMoreData fetches curPage plus one. A page with fewer than 10 items ends paging.
 * An area listener is registered in initData and removed in onDestroyView, and onAreaSelected
 * reloads the list.
 */
package com.wx.lorvotix.core.find.site;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.find.site.adapter.SiteListAdapter;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.DensityUtil;

import location.LocationManager;
import app.city.area.AreaSelectListener;
import app.city.area.CityAreaManager;
import app.find.site.SitesAreaListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 找场馆-列表展示
 */
public class SitesFragment extends BaseListFragment {

    public static final String ARG_MOTION = "p_motion";

    /**
     * Creating the fragment through this method is what gives the loaders a category; without it,
     * category stays null and every load shows an error message instead.
     */
    public static SitesFragment newInstance(SportCategoryModel motion) {
        SitesFragment fragment = new SitesFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MOTION, motion);
        fragment.setArguments(args);
        return fragment;
    }

    public SportCategoryModel category;

    public SiteListAdapter adapter;

    /**
     * Taken once at construction, so the same manager handles registration, supplies the area ids
     * for every request, and handles unregistration.
     */
    public CityAreaManager areaManager = getManager(CityAreaManager.class);

    @Override
    public boolean isDataEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        // Pads the loading card by 10 dp on the left, top and right, converted to pixels for this
        // screen, with no bottom padding.
        cardLoadingLayout.setPadding(DensityUtil.dip2px(getContext(), 10.0F), DensityUtil.dip2px
                (getContext(), 10.0F), DensityUtil.dip2px(getContext(), 10.0F), 0);
        adapter = new SiteListAdapter(getContext(), new ArrayList<SiteModel>());
        listRv.setAdapter(adapter);

        adapter.setOnItemClickListener(holder -> {
            // Looks up the tapped row by its layout position and passes only its product id, under
            // "INTENT_DATA", to SiteDetailsActivity.
            SiteModel site = adapter.getItem(holder.getLayoutPosition());
            Intent intent = new Intent(getContext(), SiteDetailsActivity.class);
            intent.putExtra("INTENT_DATA", site.getProduct_id());
            startActivity(intent);
        });

        refreshLayout.setEnableLoadMore(true);
        // The first load runs 300 ms after setup, not at once, and shows the loading view before
        // it requests page 1.
        refreshLayout.postDelayed(()->{
            showLoading();
            refreshData();
        } ,300L);

        // Paired with the unregister in onDestroyView, so area picks reach this fragment only
        // while its view exists.
        areaManager.registerAreaSelectListeners(areaSelectListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument bundle leaves category null, which refreshData and loadMoreData check
        // before any request.
        category = getArguments() != null ? (SportCategoryModel) getArguments().getParcelable
                (ARG_MOTION) : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        areaManager.unregisterAreaSelectListeners(areaSelectListener);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();

        // With no category there is no motion id to send, so load-more ends at once with an error
        // message.
        if (category == null) {
            showMessage("参数错误");
            finishRefresh();
            return;
        }

        // This is the same query as refreshData but for the page after the adapter's curPage; for
        // example, curPage 1 asks for page 2.
        request(HttpRequester.findApi().getSites(5, adapter.curPage + 1, category.getMotion_id(),
                areaManager.getSelectedParentId(),
                areaManager.getSelectedAreaId(), 0L, LocationManager.getInstance()
                        .getLatitude(), LocationManager
                        .getInstance().getLongitude()),
                new ResponseCallback<List<SiteModel>>(
                ) {
            @Override
            public void onFailure(Throwable e) {
                finishRefresh();
                showMessage(message);
            }

            @Override
            public void onSuccess(List<SiteModel> data) {
                if (null != adapter) {
                    adapter.addToLast(data);
                }
                // A short page, such as 6 items, switches off further load-more.
                setNoMoreData(data.size() < 10);
            }
        });
    }

    @Override
    public void refreshData() {
        // Without a category the refresh ends in the failed state instead of sending a request.
        if (category == null) {
            showMessage("参数错误");
            onLoadFailed();
            return;
        }

        request(HttpRequester.findApi().getSites(5, 1, category.getMotion_id(),
                areaManager.getSelectedParentId(),
                areaManager.getSelectedAreaId(), 0L, LocationManager
                        .getInstance().getLatitude(), LocationManager
                        .getInstance().getLongitude()),
                new ResponseCallback<List<SiteModel>>(
                ) {
            @Override
            public void onFailure(Throwable e) {
                onLoadFailed();
                showMessage(message);
            }

            @Override
            public void onSuccess(List<SiteModel> data) {
                if (null != adapter) {
                    adapter.update(data);
                }
                finishLoading(data.size() < 10);
            }
        });
    }

    /// region AreaSelectListener

    public AreaSelectListener areaSelectListener = new SitesAreaListener(this);

    /**
     * Any area change restarts the list from page 1, with the loading view shown while it loads.
     */
    public void onAreaSelected(AreaModel area) {
        showLoading();
        refreshData();
    }

    /// endregion AreaSelectListener
}
