/*
 * Lists site search results as SiteViewHolder rows in the shared common layout, highlighting the
 * stored keyword. Tapping a row builds an explicit Intent for SiteDetailsActivity that carries
 * only the product id, and starts it from the adapter's context.
 */
package com.wx.lorvotix.core.common.search.more.apapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.search.model.SearchSiteResultModel;
import com.wx.lorvotix.core.common.search.viewholder.SiteViewHolder;
import com.wx.lorvotix.core.find.site.SiteDetailsActivity;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MoreSitesAdapter extends BaseRecyclerAdapter<SiteViewHolder, SearchSiteResultModel> {
    public String keyword;

    public MoreSitesAdapter(@NonNull Context context, @NonNull List<SearchSiteResultModel> dataList,String keyword) {
        super(context, dataList);
        this.keyword = keyword;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SiteViewHolder holder, int position) {
        try {
            // Reading the item at click time by layout position keeps a tap pointed at the row
            // shown now, even after inserts or removals since binding.
            holder.itemView.setOnClickListener(v -> openSite(getItem(holder.getLayoutPosition())));
            holder.bind(getItem(position), keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public SiteViewHolder onNewViewHolder(View view, int viewType) {
        return new SiteViewHolder(view);
    }

    private void openSite(SearchSiteResultModel model) {
        Intent intent = new Intent();
        intent.setClass(context, SiteDetailsActivity.class);
        // The product id travels under the key "INTENT_DATA", and the receiving screen has to read
        // it under that same key.
        intent.putExtra("INTENT_DATA", model.getProduct_id());
        // No new-task flag is set, so the context must be able to start activities directly, as an
        // Activity can.
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.search_list_item_common;
    }


}
