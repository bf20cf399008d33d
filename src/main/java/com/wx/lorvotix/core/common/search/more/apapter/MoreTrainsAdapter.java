/*
 * Lists training search results as TrainViewHolder rows in the shared common layout, highlighting
 * the stored keyword. A tap opens WebViewActivity through startWithUrl with only the tapped item's
 * view link, unlike the match list, which also passes an id and a list type.
 */
package com.wx.lorvotix.core.common.search.more.apapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.search.model.SearchTrainResultModel;
import com.wx.lorvotix.core.common.search.viewholder.TrainViewHolder;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MoreTrainsAdapter extends BaseRecyclerAdapter<TrainViewHolder, SearchTrainResultModel> {
    public String keyword;

    public MoreTrainsAdapter(@NonNull Context context, @NonNull List<SearchTrainResultModel> dataList,String keyword) {
        super(context, dataList);
        this.keyword = keyword;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TrainViewHolder holder, int position) {
        try {
            // A new listener is attached on every bind, replacing the earlier one on the recycled
            // view, and it resolves its item through getLayoutPosition only when clicked.
            holder.itemView.setOnClickListener(v -> openTrain(getItem(holder.getLayoutPosition())));
            holder.bind(getItem(position), keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public TrainViewHolder onNewViewHolder(View view, int viewType) {
        return new TrainViewHolder(view);
    }

    private void openTrain(SearchTrainResultModel model) {
        WebViewActivity.startWithUrl(context, model.getView_link());
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.search_list_item_common;
    }


}
