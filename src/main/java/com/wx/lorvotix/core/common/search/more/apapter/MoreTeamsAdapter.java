/*
 * Lists team search results, binding each SearchTeamResultModel into a TeamViewHolder with the
 * keyword. A tap opens TeamDetailsActivity with two extras from the tapped item: its team id under
 * "teamID" and its yid under "captainID".
 */
package com.wx.lorvotix.core.common.search.more.apapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.search.model.SearchTeamResultModel;
import com.wx.lorvotix.core.common.search.viewholder.TeamViewHolder;
import com.wx.lorvotix.core.dynamic.team.TeamDetailsActivity;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MoreTeamsAdapter extends BaseRecyclerAdapter<TeamViewHolder, SearchTeamResultModel> {
    public String keyword;

    public MoreTeamsAdapter(@NonNull Context context, @NonNull List<SearchTeamResultModel> dataList,String keyword) {
        super(context, dataList);
        this.keyword = keyword;
    }

    @Override
    public void onBindViewHolder(@NonNull TeamViewHolder holder, int position) {
        // Exceptions from setting the listener or binding are printed and dropped here instead of
        // propagating out of onBindViewHolder.
        try {
            holder.itemView.setOnClickListener(v -> openTeam(getItem(holder.getLayoutPosition())));
            holder.bind(getItem(position), keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public TeamViewHolder onNewViewHolder(View view, int viewType) {
        return new TeamViewHolder(view);
    }

    private void openTeam(SearchTeamResultModel model) {
        Intent intent = new Intent(context, TeamDetailsActivity.class);
        // Both extras are keyed by plain strings, so the receiving screen must use the same names
        // to read them back.
        intent.putExtra("teamID", model.getTeam_id());
        intent.putExtra("captainID", model.getYid());
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.search_list_item_common;
    }
}
