package com.wx.lorvotix.core.common.search.more.apapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.search.model.SearchCoachResultModel;
import com.wx.lorvotix.core.common.search.viewholder.CoachViewHolder;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * Shows one search result category per row. Rows open the item they currently display, not the one
 * they were bound with.
 */
public class MoreCoachesAdapter extends BaseRecyclerAdapter<CoachViewHolder, SearchCoachResultModel> {
    public String keyword;

    public MoreCoachesAdapter(@NonNull Context context, @NonNull List<SearchCoachResultModel> dataList,String keyword) {
        super(context, dataList);
        this.keyword = keyword;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CoachViewHolder holder, int position) {
        try {
            // The clicked row is looked up by getLayoutPosition() when the click happens, so rows
            // that moved since binding still open their own item. The listener is set before
            // bind so a failing bind still leaves the row clickable.
            holder.itemView.setOnClickListener(v -> openCoach(getItem(holder.getLayoutPosition())));
            holder.bind(getItem(position), keyword);
        } catch (Exception e) {
            // A bind failure is only printed; the row keeps whatever parts were set before the
            // exception.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public CoachViewHolder onNewViewHolder(View view, int viewType) {
        return new CoachViewHolder(view);
    }

    private void openCoach(SearchCoachResultModel model) {
        WebViewActivity.startWithUrl(context, model.getView_link());
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Every row uses this one layout whatever the viewType.
        return R.layout.search_list_item_common;
    }
}
