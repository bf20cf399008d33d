/*
 * Lists saved friend-search keywords and adds one extra row after them for clearing the history.
 * The item count adds one, the view type marks the position just past the last entry as the clear
 * row, and the layout and holder factories both pick by that type. Pressing a row's delete icon
 * removes the entry from the database and then from the list.
 */
package com.wx.lorvotix.core.dynamic.frend.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.dynamic.frend.model.SearchFriendHistoryMode;
import com.wx.lorvotix.db.greendao.SearchFriendHistoryModeDao;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.database.DatabaseManager;

import java.util.List;

public class FriendSearchHistoryAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, SearchFriendHistoryMode> {

    public static final int TYPE_HISTORY = 1;
    public static final int TYPE_CLEAN = 2;
    /**
     * The DAO comes from the database singleton when the field is initialised, so the database
     * must be ready before the adapter is constructed.
     */
    public SearchFriendHistoryModeDao historyDao = DatabaseManager.getInstance().getDaoSession().getSearchFriendHistoryModeDao();


    public FriendSearchHistoryAdapter(@NonNull Context context, @NonNull List<SearchFriendHistoryMode> dataList) {
        super(context, dataList);
    }

    // 末尾额外一项用于“清空历史”
    @Override
    public int getItemCount() {
        // With three entries this returns four rows: positions 0 to 2 are history and position 3
        // is the clear row. With no entries, only the clear row is shown.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The clear row is at the index equal to the entry count, which is always the last row
        // given the extra one counted above.
        if (position == dataList.size()) {
            return TYPE_CLEAN;
        } else {
            return TYPE_HISTORY;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only history holders are filled. The clear row has no data, and skipping it keeps
        // getItem from being called with the index just past the list.
        if (viewHolder instanceof TeamSearchHistoryViewHolder) {
            TeamSearchHistoryViewHolder teamSearchHistoryViewHolder = (TeamSearchHistoryViewHolder) viewHolder;
            SearchFriendHistoryMode searchHistoryMode = this.getItem(position);
            teamSearchHistoryViewHolder.tvHistory.setText(searchHistoryMode.getKeyword());
            teamSearchHistoryViewHolder.ivDelHistory.setOnClickListener(v -> {
                // The entry is looked up by the holder's position at click time, so it stays
                // correct after earlier entries are deleted.
                SearchFriendHistoryMode searchFriendHistoryMode = getItem(teamSearchHistoryViewHolder.getLayoutPosition());
                if (historyDao != null) {
                    // The database row is deleted before the list entry. If the DAO is null, only
                    // the displayed list changes.
                    historyDao.delete(searchFriendHistoryMode);

                }
                this.remove(searchFriendHistoryMode);
            });
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        if (viewType == TYPE_CLEAN) {
            return R.layout.team_search_clean_layout;
        } else {
            return R.layout.lv_team_search_history;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onNewViewHolder(View itemView, int viewType) {
        if (viewType == TYPE_CLEAN) {
            return new CleanHistoryViewHolder(itemView);
        } else {
            return new TeamSearchHistoryViewHolder(itemView);
        }
    }

    public static class TeamSearchHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHistory)
        public TextView tvHistory;
        @BindView(R.id.ivDelHistory)
        public ImageView ivDelHistory;
        @BindView(R.id.llItem)
        public LinearLayout llItem;

        public TeamSearchHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class CleanHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btnClearHistory)
        public TextView btnClearHistory;

        public CleanHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
