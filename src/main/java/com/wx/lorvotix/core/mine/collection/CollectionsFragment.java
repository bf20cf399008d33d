/*
 * Shows a paged list of sites for one sport category inside a BaseListFragment. newInstance stores
 * the category in the arguments, onCreate reads it back, and initData creates the adapter, sends
 * item taps to SiteDetailsActivity, then starts the first refresh. refreshData asks for page 1 and
 * replaces the list; loadMoreData asks for the adapter's current page plus one and appends the
 * results. Both requests use the category's motion id and the current location, and a page shorter
 * than 10 items marks the end of the data.
 */
package com.wx.lorvotix.core.mine.collection;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.find.site.SiteDetailsActivity;
import com.wx.lorvotix.core.find.site.SiteModel;
import com.wx.lorvotix.core.find.site.adapter.SiteListAdapter;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class CollectionsFragment extends BaseListFragment {

    /**
     * Bundle key shared by newInstance, which writes the category, and onCreate, which reads it.
     */
    public static final String MOTION_ARG_KEY = "collection_motion";

    public SportCategoryModel category;

    public SiteListAdapter siteAdapter;

    /**
     * Reports empty both before initData has created the adapter and when the adapter holds no
     * items.
     */
    @Override
    public boolean isDataEmpty() {
        return siteAdapter == null || siteAdapter.isEmpty();
    }

    @Override
    public void initData() {
        // The adapter starts with an empty list; the refreshData call at the end of this method
        // fills it.
        siteAdapter = new SiteListAdapter(getContext(), new ArrayList<>());
        listRv.setAdapter(siteAdapter);
        siteAdapter.setOnItemClickListener((viewHolder ->{
             // The tapped row is resolved by its layout position, and only its product id is
             // passed on under "INTENT_DATA".
             SiteModel data = siteAdapter.getItem(viewHolder.getLayoutPosition());
            Intent intent = new Intent();
            intent.setClass(getContext(), SiteDetailsActivity.class);
            intent.putExtra("INTENT_DATA", data.getProduct_id());
            startActivity(intent);
        }));
        refreshLayout.setEnableLoadMore(true);
        // The loading state is shown before the first request, and the refresh callbacks end it
        // through finishLoading or onLoadFailed.
        showLoading();
        refreshData();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // category is null when no arguments were set, and both request methods call
        // category.getMotion_id(). The fragment therefore has to be created through newInstance
        // with a non-null category.
        this.category = getArguments() != null ? getArguments().getParcelable(MOTION_ARG_KEY) : null;
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        // Requests the page after siteAdapter.curPage. For example, with page 2 loaded, page 3 is
        // fetched. Latitude and longitude are read at the moment of the call.
        request(HttpRequester.userApi().getCollectYards(
                siteAdapter.curPage + 1, category.getMotion_id(),
                LocationManager.getInstance().getLatitude(), LocationManager.getInstance().getLongitude()),
                new ResponseCallback<List<SiteModel>>() {
                    @Override
                    public void onSuccess(List<SiteModel> data) {
                        if (siteAdapter != null)
                            siteAdapter.addToLast(data);
                        // A full page of 10 leaves loading more enabled. A page of 7 means no more
                        // data, so further load-more requests stop.
                        setNoMoreData(data.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable desc) {
                        CollectionsFragment.this.showToast(message);
                        // Only the load-more indicator is stopped; the items already in the list
                        // are kept.
                        finishRefresh();
                    }
                });
    }

    @Override
    public void refreshData() {
        // Always asks for page 1, so a pull-to-refresh starts the list over from the beginning.
        request(HttpRequester.userApi().getCollectYards(
                1, category.getMotion_id(),
                LocationManager.getInstance().getLatitude(), LocationManager.getInstance().getLongitude()),
                new ResponseCallback<List<SiteModel>>() {
                    @Override
                    public void onSuccess(List<SiteModel> data) {
                        if (siteAdapter != null)
                            siteAdapter.update(data);
                        // Applies the same fewer-than-10 rule as loadMoreData while ending the
                        // first-load or refresh state.
                        finishLoading(data.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable desc) {
                        CollectionsFragment.this.showToast(message);
                        // Unlike a load-more failure, a refresh failure is reported to the base
                        // class as a failed load.
                        onLoadFailed();
                    }
                });
    }

    /**
     * Sole place the category argument is set; the category must be Parcelable-compatible because
     * it travels in the Bundle.
     */
    public static CollectionsFragment newInstance(SportCategoryModel category) {
        CollectionsFragment fragment = new CollectionsFragment();
        Bundle args = new Bundle();
        args.putParcelable(MOTION_ARG_KEY, category);
        fragment.setArguments(args);
        return fragment;
    }
}
