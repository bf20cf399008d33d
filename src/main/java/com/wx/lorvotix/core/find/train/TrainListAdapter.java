/*
 * Shows TrainModel items in a RecyclerView, one find_list_item_train row each, through the shared
 * BaseRecyclerAdapter, which supplies context, getItem and the item list. Each row's views are
 * found once in the holder through ButterKnife and refilled on every bind.
 */
package com.wx.lorvotix.core.find.train;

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
import com.wx.lorvotix.weight.TagView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class TrainListAdapter extends BaseRecyclerAdapter<TrainListAdapter.TrainListViewHolder, TrainModel> {

    public TrainListAdapter(@NonNull Context context, @NonNull List<TrainModel> data) {
        super(context, data);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.find_list_item_train;
    }

    @NonNull
    @Override
    public TrainListViewHolder onNewViewHolder(View view, int viewType) {
        return new TrainListViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TrainListViewHolder holder, int position) {
        TrainModel train = getItem(position);
        // Glide loads the cover URL into the row's image with the shared matchHolder options; on a
        // recycled row the new load replaces the previous image request.
        Glide.with(context)
                .load(train.getCover_url())
                .apply(GlideOptionsHelper.matchHolder)
                .into(holder.trainCoverIv);
        holder.trainTitleTv.setText(train.getName());
        // Each field sets visibility explicitly because rows are recycled and would otherwise keep
        // the previous item's state; with count 0 the text is still set but the view is hidden.
        holder.trainNumberTv.setText("报名人数："+train.getCount()+"人");
        holder.trainNumberTv.setVisibility(train.getCount()>0 ? View.VISIBLE : View.GONE);
        // Zero or negative hits hide the total row, while hits of 12 shows 总人次：12人次.
        if(train.getHits()<=0) {
            holder.trainPersonTv.setVisibility(View.GONE);
        }else{
            holder.trainPersonTv.setVisibility(View.VISIBLE);
            holder.trainPersonTv.setText("总人次：" + train.getHits() + "人次");
        }
        // The tag is shown only when status is exactly 2.
        holder.trainStatusTagview.setVisibility(train.getStatus()==2 ? View.VISIBLE : View.GONE);
    }

    public static class TrainListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.train_cover_iv)
        public ImageView trainCoverIv;
        @BindView(R.id.train_title_tv)
        public TextView trainTitleTv;
        @BindView(R.id.train_number_tv)
        public TextView trainNumberTv;
        @BindView(R.id.train_person_tv)
        public TextView trainPersonTv;
        @BindView(R.id.train_status_tagview)
        public TagView trainStatusTagview;


        public TrainListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
