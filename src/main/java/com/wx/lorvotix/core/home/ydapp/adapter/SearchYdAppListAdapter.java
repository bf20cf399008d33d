/*
 * List adapter for search results. Each row shows an app's name and loads its image into the cover
 * view with Glide, using the adapter's context for the request.
 */
package com.wx.lorvotix.core.home.ydapp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.lorvotix.library.adapter.BaseListAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 搜索应用列表适配器
 */

public class SearchYdAppListAdapter extends BaseListAdapter<SearchYdAppListAdapter.SearchAppListViewHolder, YdAppModel> {

    public SearchYdAppListAdapter(@NonNull Context context, @NonNull List<YdAppModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ydapps_list_item_searchapp;
    }

    @Override
    public void onDataBind(SearchAppListViewHolder searchAppListViewHolder, int position) {
        // The name and the image come from the same item at this position, and a recycled row gets
        // both overwritten.
        YdAppModel ydApp = getItem(position);
        searchAppListViewHolder.searchAppsNameTv.setText(ydApp.getName());
        // Loading into a reused ImageView replaces the earlier Glide request for that view.
        Glide.with(context).load(ydApp.getImg()).into(searchAppListViewHolder.searchAppsCoverIv);
    }

    @NonNull
    @Override
    public SearchAppListViewHolder onNewViewHolder() {
        return new SearchAppListViewHolder();
    }

    public static class SearchAppListViewHolder {
        @BindView(R.id.search_apps_cover_iv)
        public ImageView searchAppsCoverIv;
        @BindView(R.id.search_apps_name_tv)
        public TextView searchAppsNameTv;

    }
}
