/*
 * Shows saved team search keywords followed by one extra footer row for clearing history. The item
 * count is the data size plus one, and getItemViewType marks the position just past the data as
 * the footer. That type then picks both the layout and the holder class. Each keyword row has a
 * delete icon that removes the record from the greenDAO table and from the adapter's list.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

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
import com.wx.lorvotix.core.dynamic.team.model.SearchTeamHistoryModel;
import com.wx.lorvotix.db.greendao.SearchTeamHistoryModelDao;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.database.DatabaseManager;

import java.util.List;

public class TeamSearchHistoryAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, SearchTeamHistoryModel> {

    public static final int TYPE_ITEM = 1;
    public static final int TYPE_CLEAN = 2;

    public SearchTeamHistoryModelDao historyDao;

    public TeamSearchHistoryAdapter(@NonNull Context context, @NonNull List<SearchTeamHistoryModel> data) {
        super(context, data);
        // The DAO comes from the shared DatabaseManager session and is used only by the per-row
        // delete handler.
        historyDao = DatabaseManager.getInstance().getDaoSession().getSearchTeamHistoryModelDao();
    }

    // 额外一行用于“清除历史”底部项
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 keywords the count is 4; positions 0 to 2 are TYPE_ITEM, and position 3
        // equals dataList.size() and is TYPE_CLEAN. With no keywords the footer still shows at
        // position 0.
        if (position == dataList.size()) {
            return TYPE_CLEAN;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer holder is skipped here, so its clear button gets no listener from this
        // method.
        if (holder instanceof TeamSearchHistoryViewHolder) {
            TeamSearchHistoryViewHolder tshvh = (TeamSearchHistoryViewHolder) holder;
            tshvh.tvHistory.setText(getItem(position).getKeyword());
            tshvh.ivDelHistory.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind, because
                // removing earlier rows shifts later ones without rebinding them.
                int positionIndex = holder.getLayoutPosition();
                SearchTeamHistoryModel mode = getItem(positionIndex);
                if (historyDao != null) {
                    // A database failure is only logged; the row is still removed from the list
                    // below.
                    try {
                        historyDao.delete(mode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                remove(mode);
            });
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

    @Override
    public int getLayoutResId(int viewType) {
        if (viewType == TYPE_CLEAN) {
            return R.layout.team_search_clean_layout;
        } else {
            return R.layout.lv_team_search_history;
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
}
