/*
 * Supplies the horizontal row of liker avatars inside the dynamic details header. Every item uses
 * one layout and shows only the liker's head photo, loaded by Glide with the shared circle
 * options. The header holder creates this adapter empty and passes in each new liker list.
 */
package com.wx.lorvotix.core.dynamic.commom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicLikeModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class DynamicLikesAdapter extends
        BaseRecyclerAdapter<DynamicLikesAdapter.DynamicLikeViewHolder, DynamicLikeModel> {

    public DynamicLikesAdapter(@NonNull Context context, @NonNull List<DynamicLikeModel> objects) {
        super(context, objects);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicLikeViewHolder holder, int position) {
        // Only the photo URL is used here, and no click handling is attached, unlike the full
        // liker list.
        DynamicLikeModel likeModel = getItem(position);
        Glide.with(context)
                .load(likeModel.getHead_photo_url())
                .apply(GlideOptionsHelper.circle)
                .into(holder.ivUserImg);

    }

    @Override
    public int getLayoutResId(int viewType) {
        // One layout serves every view type, so viewType is ignored here and in onNewViewHolder.
        return R.layout.dynamic_list_item_like;
    }

    @NonNull
    @Override
    public DynamicLikeViewHolder onNewViewHolder(View view, int viewType) {
        return new DynamicLikeViewHolder(view);
    }

    public static class DynamicLikeViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ivUserImg)
        public ImageView ivUserImg;
        public DynamicLikeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
