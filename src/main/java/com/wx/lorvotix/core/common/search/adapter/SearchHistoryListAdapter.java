/*
 * Shows search history as a list of DatedText entries, one row per entry, with each row showing
 * the entry's text in a single TextView. Every view type uses the search_list_item_history layout;
 * onNewViewHolder wraps each row in a SearchHistoryListViewHolder, and onBindViewHolder writes the
 * text for the item at the given position.
 */
package com.wx.lorvotix.core.common.search.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.model.timed.DatedText;

import java.util.List;

public class SearchHistoryListAdapter extends BaseRecyclerAdapter<SearchHistoryListAdapter.SearchHistoryListViewHolder, DatedText> {

    public SearchHistoryListAdapter(@NonNull Context context, @NonNull List<DatedText> list) {
        super(context, list);
    }

    @Override
    public int getLayoutResId(int itemViewType) {
        return R.layout.search_list_item_history;
    }

    @NonNull
    @Override
    public SearchHistoryListViewHolder onNewViewHolder(View itemView, int viewType) {
        return new SearchHistoryListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHistoryListViewHolder holder, int position) {

        holder.historyKeywordTv.setText(getItem(position).getText());
    }

    public static class SearchHistoryListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.history_keyword_tv)
        public TextView historyKeywordTv;

        public SearchHistoryListViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills historyKeywordTv through the matching ViewBinding class; it must run here in
            // the constructor, because onBindViewHolder dereferences that field.
            ButterKnife.bind(this, itemView);
        }
    }
}
