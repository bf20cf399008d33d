/*
 * Shows the attending users of a mate as a list of circular avatars, one row per MateUserModel,
 * all in one layout. MateCommentsAdapter's header holder creates it with an empty list and fills
 * it through update on each header bind. That holder also attaches an item click listener, which
 * maps a row's layout position to the user passed to onUserClick.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.dynamic.mate.model.MateUserModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 约赛成员列表
 */
public class MateMembersAdapter extends BaseRecyclerAdapter<MateMembersAdapter.MateMembersViewHolder,
        MateUserModel> {

    public MateMembersAdapter(@NonNull Context context, @NonNull List<MateUserModel> datas) {
        super(context, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull MateMembersViewHolder holder, int position) {
        // There is no header here, so the position indexes the data list directly.
        MateUserModel model = getItem(position);
        Glide.with(context)
                .load(model.getHead_photo_url())
                .apply(GlideOptionsHelper.circle)
                .into(holder.imageUser);
    }

    @NonNull
    @Override
    public MateMembersViewHolder onNewViewHolder(View convertView, int viewType) {
        return new MateMembersViewHolder(convertView);
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Every view type uses this one layout, whose image_user view the holder binds.
        return R.layout.item_mate_detailsthumbs;
    }

    public static class MateMembersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_user)
        public ImageView imageUser;

        public MateMembersViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
