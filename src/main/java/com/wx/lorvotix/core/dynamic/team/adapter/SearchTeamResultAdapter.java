/*
 * Turns a list of RecommendTeamModel items into team result rows, one row per item, all using the
 * team_list_item_find layout. getLayoutResId and onNewViewHolder give BaseRecyclerAdapter the
 * layout and the holder. The holder's constructor binds its view fields through ButterKnife, and
 * onBindViewHolder then fills those fields from the item at the given position. The visibility of
 * tvStance and tvUserStatus is set on every bind, so a recycled row keeps neither from its
 * previous item.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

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
import com.wx.lorvotix.core.dynamic.team.model.RecommendTeamModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;
import com.wx.lorvotix.weight.TagView;

import com.bumptech.glide.Glide;

import java.util.List;

public class SearchTeamResultAdapter extends BaseRecyclerAdapter<SearchTeamResultAdapter.SearchTeamResultViewHolder, RecommendTeamModel> {
    public SearchTeamResultAdapter(@NonNull Context context, @NonNull List<RecommendTeamModel> dataList) {
        super(context, dataList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SearchTeamResultViewHolder holder, int position) {
        RecommendTeamModel model = getItem(position);
        // Hidden on each bind, and nothing in this adapter shows it again.
        holder.tvStance.setVisibility(View.GONE);
        // The status badge appears only for type 1 items. Any other type hides it, which also
        // resets a recycled row.
        if(model.getType()==1){
            holder.tvUserStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvUserStatus.setVisibility(View.GONE);
        }
        // Absolute http or https logo URLs load unchanged. Anything else is treated as a relative
        // path and appended to a fixed image-server prefix, so "team/a.png" becomes that prefix
        // followed by "team/a.png". Both branches crop the image to a circle.
        if(model.getLogo_url().startsWith("http://") || model.getLogo_url().startsWith("https://")){
            Glide.with(context)
                    .load(model.getLogo_url())
                    .apply(GlideOptionsHelper.circle)
                    .into(holder.ivUserIcon);
        } else {
            // 相对路径，拼接图片服务器地址
            Glide.with(context)
                    .load("http://images.example/"+model.getLogo_url())
                    .apply(GlideOptionsHelper.circle)
                    .into(holder.ivUserIcon);
        }
        holder.tvName.setText(model.getTeam_name());
        holder.tvHide.setName(model.getMotion_name());
        // tvAddress receives the member count, and tvTS receives the location. For example,
        // province A and city B give "所在地：A•B".
        holder.tvAddress.setText("成员数："+model.getNum());
        holder.tvTS.setText("所在地："+model.getProvince_txt()+"•"+model.getCity_txt());
    }

    @NonNull
    @Override
    public SearchTeamResultViewHolder onNewViewHolder(View view, int viewType) {
        return new SearchTeamResultViewHolder(view);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.team_list_item_find;
    }

    public static class SearchTeamResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlItem)
        public RelativeLayout rlItem;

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

        @BindView(R.id.ivMatchImg)
        public LinearLayout ivMatchImg;
        @BindView(R.id.tvStance)
        public TextView tvStance;
        @BindView(R.id.tvStanceSmall)
        public TextView tvStanceSmall;
        @BindView(R.id.rlTjTeamItem)
        public LinearLayout rlTjTeamItem;

        public SearchTeamResultViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
