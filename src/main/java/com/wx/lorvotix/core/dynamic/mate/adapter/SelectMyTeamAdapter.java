/*
 * Shows a list of team records as rows. The base adapter inflates the layout named by
 * getLayoutResId, and onNewViewHolder wraps that view in a holder whose fields ButterKnife fills.
 * onBindViewHolder then copies one TeamModel from the list into the row. The logo is loaded as a
 * circular image with Glide, and the member count and the province and city are written as
 * labelled text.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.dynamic.mate.model.TeamModel;
import com.wx.lorvotix.weight.TagView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class SelectMyTeamAdapter extends BaseRecyclerAdapter<SelectMyTeamAdapter.SelectMyTeamViewHolder, TeamModel> {

    public SelectMyTeamAdapter(@NonNull Context context, @NonNull List<TeamModel> list) {
        super(context, list);
    }

    @Override
    @NonNull
    public SelectMyTeamViewHolder onNewViewHolder(View convertView, int viewType) {
        return new SelectMyTeamViewHolder(convertView);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.team_list_item_find;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SelectMyTeamViewHolder holder, int position) {
        // Rows are reused, so every view whose state depends on the item is set in both branches;
        // a visibility set only for type 1 would carry over into later rows of other types.
        TeamModel teamModel = getItem(position);
        // The stance label is hidden for every row of this list, whatever the item.
        holder.tvStance.setVisibility(View.GONE);
        if (teamModel.getType() == 1){
            holder.tvUserStatus.setVisibility(View.VISIBLE);
        }
        else{
            holder.tvUserStatus.setVisibility(View.GONE);
        }
        // A logo value that already starts with http is loaded as given. Any other value is
        // treated as a path and appended to a fixed base address, so img/a.png becomes that
        // address followed by img/a.png.
        if (teamModel.getLogo_url().startsWith("http")) {
            Glide.with(context).load(teamModel.getLogo_url()).apply(GlideOptionsHelper.circle).into(holder.ivUserIcon);
        } else {
            Glide.with(context).load("http://live.example/" + teamModel.getLogo_url()).apply(GlideOptionsHelper.circle).into(holder.ivUserIcon);
        }
        holder.tvName.setText(teamModel.getTeam_name());
        holder.tvHide.setName(teamModel.getMotion_name());
        // Produces labelled text such as 成员数：5 for a team with five members, and 所在地：A•B for
        // province text A and city text B.
        holder.tvAddress.setText("成员数：" + teamModel.getNum());
        holder.tvTS.setText("所在地：" + teamModel.getProvince_txt() + "•" +teamModel.getCity_txt() );
    }

    public static class SelectMyTeamViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivUserIcon)
        public ImageView ivUserIcon;
        @BindView(R.id.tvUserStatus)
        public TextView tvUserStatus;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvHide)
        public TagView tvHide;
        @BindView(R.id.tvCreateTime)
        public TextView tvCreateTime;
        @BindView(R.id.LLHide)
        public LinearLayout LLHide;
        @BindView(R.id.tvAddress)
        public TextView tvAddress;
        @BindView(R.id.tvTS)
        public TextView tvTS;
        @BindView(R.id.tvStance)
        public TextView tvStance;
        @BindView(R.id.rlItem)
        public RelativeLayout rlItem;

        public SelectMyTeamViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
