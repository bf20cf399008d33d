/*
 * Lists trainings in a paged, refreshable list filtered by the area currently chosen in
 * CityAreaManager. initData builds the adapter, sends item clicks to the item's view_link page,
 * starts a delayed first load and registers an area listener, which onDestroyView removes again.
 * refreshData always asks for page 1 and replaces the list, while loadMoreData asks for the
 * adapter's current page plus one and appends to it. Both read the parent and area ids from the
 * manager at request time.
 */
package com.wx.lorvotix.core.find.train;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.DensityUtil;

import app.city.area.AreaSelectListener;
import app.city.area.CityAreaManager;
import app.find.train.TrainsAreaListener;

import java.util.ArrayList;
import java.util.List;

public class TrainsFragment extends BaseListFragment {

    public TrainListAdapter adapter;
    /**
     * Initialised at construction, so the manager is obtained before any lifecycle method runs.
     */
    public CityAreaManager areaManager = getManager(CityAreaManager.class);
    /**
     * Registered in initData and unregistered in onDestroyView; keeping the two paired stops the
     * manager from holding this fragment after its view is gone.
     */
    public AreaSelectListener areaListener = new TrainsAreaListener(this);

    public static TrainsFragment getInstance() {
        return new TrainsFragment();
    }

    @Override
    public boolean isDataEmpty() {
        // A null adapter counts as empty, which covers calls made before initData has run.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        // Pads the loading card by 10dp on the left, top and right, with no bottom padding.
        cardLoadingLayout.setPadding(
                DensityUtil.dip2px(getContext(), 10.0F),
                DensityUtil.dip2px(getContext(), 10.0F),
                DensityUtil.dip2px(getContext(), 10.0F),
                0);
        adapter = new TrainListAdapter(getContext(), new ArrayList<>());
        listRv.setAdapter(adapter);
        adapter.setOnItemClickListener(holder -> {
            // The layout position indexes straight into the adapter's data to fetch the clicked
            // train.
            gotoWebView(adapter.getItem(holder.getLayoutPosition()).getView_link());
        });
        refreshLayout.setEnableLoadMore(true);
        // The first load is posted to run 300 ms later instead of running inline.
        refreshLayout.postDelayed(() -> {
            showLoading();
            refreshData();
        }, 300);
        areaManager.registerAreaSelectListeners(areaListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        areaManager.unregisterAreaSelectListeners(areaListener);
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // If curPage is 2, this asks for page 3 using the areas selected at the moment of the
        // call.
        request(HttpRequester.findApi().getTrains(
                        adapter.curPage + 1,"0",
                        areaManager.getSelectedParentId(),areaManager.getSelectedAreaId()),
                new ResponseCallback<List<TrainModel>>() {
                    @Override
                    public void onSuccess(List<TrainModel> data) {
                        if (adapter != null) {
                            adapter.addToLast(data);
                        }
                        // A page shorter than 10 items is the last one.
                        setNoMoreData(data.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        finishRefresh();
                        showMessage(message);
                    }
                });
    }

    @Override
    public void refreshData() {
        request(HttpRequester.findApi().getTrains(
                        1,"0",
                        areaManager.getSelectedParentId(),areaManager.getSelectedAreaId()),
                new ResponseCallback<List<TrainModel>>() {
                    @Override
                    public void onSuccess(List<TrainModel> data) {
                        if (adapter != null) {
                            adapter.update(data);
                        }
                        // Fewer than 10 items marks the end: 7 items passes true, while exactly 10
                        // passes false and allows another load.
                        finishLoading(data.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        onLoadFailed();
                        showMessage(message);
                    }
                });
    }

    /**
     * The argument is not read; the reload takes the selection from areaManager and starts again
     * from page 1.
     */
    public void onAreaSelected(AreaModel selectedArea) {
        showLoading();
        refreshData();
    }

}
