/*
 * Binds OnlineMatchModel rows into home_list_item_match views for a RecyclerView. getLayoutResId
 * and onNewViewHolder give BaseRecyclerAdapter the layout and holder for new rows. The holder's
 * constructor binds its views through ButterKnife. onBindViewHolder then fills name, count and
 * cover image for each position.
 */
package com.wx.lorvotix.core.home.match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class OnlineMatchesAdapter extends BaseRecyclerAdapter<OnlineMatchesAdapter.RecommendMatchViewHolder, OnlineMatchModel> {
    public OnlineMatchesAdapter(@NonNull Context context, @NonNull List<OnlineMatchModel> data) {
        super(context, data);
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Every row uses the same layout; viewType is not looked at.
        return R.layout.home_list_item_match;
    }

    @NonNull
    @Override
    public RecommendMatchViewHolder onNewViewHolder(View v, int viewType) {
        return new RecommendMatchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendMatchViewHolder holder, int position) {
        // Reads from the list held by BaseRecyclerAdapter, which the fragment replaces on each
        // event.
        OnlineMatchModel item = getItem(position);
        holder.matchNameTv.setText(item.getName());
        // count is a String, so this is the CharSequence overload of setText, not a resource
        // lookup.
        holder.matchPersonsTv.setText(item.getCount());
        // Loads the cover URL into the row image using the shared matchHolder request options.
        Glide.with(context).load(item.getCover_url()).apply(GlideOptionsHelper.matchHolder).into(holder.matchCoverIv);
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
            // Fills the four @BindView fields through RecommendMatchViewHolder_ViewBinding; a
            // missing id in the row layout throws here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
