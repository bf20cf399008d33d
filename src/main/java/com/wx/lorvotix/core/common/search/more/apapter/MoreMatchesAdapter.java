/*
 * Shows match search results in a RecyclerView, one MatchViewHolder per SearchMAResultModel, each
 * using the shared common search row and bound with the stored keyword. Tapping a row opens
 * WebViewActivity with that item's view link, product id and list type.
 */
package com.wx.lorvotix.core.common.search.more.apapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.search.model.SearchMAResultModel;
import com.wx.lorvotix.core.common.search.viewholder.MatchViewHolder;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MoreMatchesAdapter extends BaseRecyclerAdapter<MatchViewHolder, SearchMAResultModel> {
    /**
     * Read at bind time, so a new value only reaches rows bound after it is set.
     */
    public String keyword;

    public MoreMatchesAdapter(@NonNull Context context, @NonNull List<SearchMAResultModel> dataList,String keyword) {
        super(context, dataList);
        this.keyword = keyword;
    }

    @Override
    public void onBindViewHolder(@NonNull MatchViewHolder holder, int position) {
        // Any exception from binding is printed and swallowed, and because holders are recycled,
        // views a failed bind never reached keep what they showed for an earlier item.
        try {
            holder.itemView.setOnClickListener(v -> openMatch(getItem(holder.getLayoutPosition())));
            holder.bind(getItem(position), keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public MatchViewHolder onNewViewHolder(View view, int viewType) {
        return new MatchViewHolder(view);
    }

    private void openMatch(SearchMAResultModel model) {
        WebViewActivity.start(context, model.getView_link(), model.getProduct_id(), model.getList_type());
    }


    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.search_list_item_common;
    }


}
