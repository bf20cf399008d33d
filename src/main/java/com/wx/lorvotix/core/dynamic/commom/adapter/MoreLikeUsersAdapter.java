/*
 * Lists the users who liked a dynamic, one row per DynamicLikeModel with a circular avatar and a
 * nickname. Tapping a row opens DynamicCenterActivity for that user's yid. The row position is
 * read at tap time, so the model matches the row even after items move.
 */
package com.wx.lorvotix.core.dynamic.commom.adapter;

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
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.dynamic.commom.DynamicCenterActivity;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicLikeModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import user.session.UserManager;

import java.util.List;

/**
 * 动态详情点赞人列表
 */
public class MoreLikeUsersAdapter extends BaseRecyclerAdapter<
        MoreLikeUsersAdapter.DynamicLikeViewHolder, DynamicLikeModel> {

    public UserManager manager =
            MyApplicationLike.getInstance().getManager(UserManager.class);

    public MoreLikeUsersAdapter(@NonNull Context context, @NonNull List<DynamicLikeModel> objects) {
        super(context, objects);
    }

    @NonNull
    @Override
    public DynamicLikeViewHolder onNewViewHolder(View view, int viewType) {
        return new DynamicLikeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicLikeViewHolder holder, int position) {
        DynamicLikeModel likeModel = getItem(position);
        Glide.with(context)
                .load(likeModel.getHead_photo_url())
                .apply(GlideOptionsHelper.circle)
                .into(holder.ivUserImg);
        holder.tvUserName.setText(likeModel.getNickname());
        // getLayoutPosition is read when the tap happens instead of using the bound position, so
        // the click matches the row's current place in the list.
        holder.llItem.setOnClickListener(v -> {
            openUserCenter(getItem(holder.getLayoutPosition()));
        });
    }

    private void openUserCenter(DynamicLikeModel dynamicLikeModel) {
        // Passes the literal 4, the liker's yid and two empty strings. How they are used is up to
        // DynamicCenterActivity.
        DynamicCenterActivity.start(this.context,
                4,
                dynamicLikeModel.getYid(),
                "",
                "");
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Every row uses this one layout.
        return R.layout.lv_dynamic_praize_member;
    }

    /**
     * Binds the row views by id in its constructor so onBindViewHolder can use them right away.
     */
    public static class DynamicLikeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivUserImg)
        public ImageView ivUserImg;
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.llItem)
        public LinearLayout llItem;

        public DynamicLikeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
