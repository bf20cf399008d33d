/*
 * Shows offline matches as rows with a name, a count and a cover image. The base adapter holds the
 * data and context. This class names the row layout, wraps item views in holders bound by
 * ButterKnife, and writes each match's values into them.
 */
package com.wx.lorvotix.core.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.home.match.OfflineMatchModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class OfflineMatchesAdapter extends BaseRecyclerAdapter<OfflineMatchesAdapter.RecommendMatchViewHolder, OfflineMatchModel> {

    public OfflineMatchesAdapter(@NonNull Context context, @NonNull List<OfflineMatchModel> dataList) {
        super(context, dataList);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendMatchViewHolder holder, int position) {
        // The name, count and cover are set on every bind, so a recycled holder shows no values
        // from its previous row.
        OfflineMatchModel bean = getItem(position);
        holder.matchNameTv.setText(bean.getName());
        holder.matchPersonsTv.setText(bean.getCount());
        // The cover uses the GlideOptionsHelper.matchHolder options rather than the circle crop
        // used for avatars in the other lists.
        Glide.with(context)
                .load(bean.getCover_url())
                .apply(GlideOptionsHelper.matchHolder)
                .into(holder.matchCoverIv);
    }

    @NonNull
    @Override
    public RecommendMatchViewHolder onNewViewHolder(View itemView, int viewType) {
        return new RecommendMatchViewHolder(itemView);
    }

    @Override
    public int getLayoutResId(int viewType) {
        // The same layout is used for every view type.
        return R.layout.home_list_item_match;
    }

    @SuppressLint("NonConstantResourceId")
    public static class RecommendMatchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.match_name_tv)
        public TextView matchNameTv;
        @BindView(R.id.match_go_tv)
        public TextView matchGoTv;
        @BindView(R.id.match_persons_tv)
        public TextView matchPersonsTv;
        @BindView(R.id.match_cover_iv)
        public ImageView matchCoverIv;

        public RecommendMatchViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor fills the four fields before any bind reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
