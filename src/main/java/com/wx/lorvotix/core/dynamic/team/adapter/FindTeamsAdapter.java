/*
 * Lists searched or recommended teams as rows with a circular logo, highlighted name, sport tag,
 * member count and location. The keyword field ties the data methods to binding.
 * setDataWithKeyword stores a search term that onBindViewHolder highlights in each team name, and
 * a plain update clears it. Each row uses the team_list_item layout, and its views are looked up
 * through ButterKnife in FindTeamViewHolder.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.dynamic.team.model.RecommendTeamModel;
import com.wx.lorvotix.weight.TagView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import app.util.TextFormatUtil;

import java.util.List;

public class FindTeamsAdapter extends BaseRecyclerAdapter<FindTeamsAdapter.FindTeamViewHolder, RecommendTeamModel> {
    @Nullable
    public String keyword = "";

    public FindTeamsAdapter(@NonNull Context context, @NonNull List<RecommendTeamModel> items) {
        super(context, items);
    }

    public void setDataWithKeyword(@Nullable List<RecommendTeamModel> items, @Nullable String keyword) {
        this.keyword = keyword;
        // Calls super.update rather than this class's update, because the override would reset the
        // keyword that was just stored.
        super.update(items);
    }

    @Override
    public void update(@Nullable List<RecommendTeamModel> items) {
        // Clears the keyword before refreshing, so a list set without a search term does not keep
        // highlighting from an earlier search.
        this.keyword = null;
        super.update(items);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.team_list_item;
    }

    @NonNull
    @Override
    public FindTeamViewHolder onNewViewHolder(View view, int viewType) {
        return new FindTeamViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FindTeamViewHolder holder, int position) {
        RecommendTeamModel item = getItem(position);

        // tvStance is shared with the layout used by MyTeamsAdapter and is always hidden in this
        // list.
        holder.tvStance.setVisibility(View.GONE);
        // Both branches set visibility because holders are recycled; a row that once showed the
        // status for a type 1 team must hide it when rebound to another type.
        if (item.getType() == 1) {
            holder.tvUserStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvUserStatus.setVisibility(View.GONE);
        }

        Glide.with(context).load(item.getLogo_url()).apply(GlideOptionsHelper.circle).into(holder.ivUserIcon);
        // The highlighted text is built from the team name and the current keyword, so a keyword
        // change shows only after the rows are bound again.
        holder.tvName.setText(TextFormatUtil.highlightMatches(item.getTeam_name(), keyword));

        holder.tvHide.setName(item.getMotion_name());
        holder.tvAddress.setText("成员数：" + item.getNum());
        // Joins province and city with a dot, for example province "A" and city "B" give the
        // location label followed by "A•B".
        holder.tvTS.setText("所在地：" + item.getProvince_txt() + "•" + item.getCity_txt());
    }

    /**
     * Binding happens in the constructor, so every field is filled before onBindViewHolder first
     * uses the holder.
     */
    public static class FindTeamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserIcon)
        public ImageView ivUserIcon;
        @BindView(R.id.tvUserStatus)
        public TextView tvUserStatus;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvHide)
        public TagView tvHide;
        @BindView(R.id.tvAddress)
        public TextView tvAddress;
        @BindView(R.id.tvTS)
        public TextView tvTS;
        @BindView(R.id.tvStance)
        public TextView tvStance;

        public FindTeamViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
