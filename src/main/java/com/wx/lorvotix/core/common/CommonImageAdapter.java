/*
 * Shows a grid of image sources loaded with Glide, followed by an add tile while fewer than limit
 * images are present. getItemCount reports one extra slot for that tile. onBindViewHolder tells
 * the tile apart by comparing the position with getDataCount. A delete click removes the item and
 * then reports the remaining data count to OnDeleteListener. An add click reports the current data
 * count to OnAddClickListener.
 */
package com.wx.lorvotix.core.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class CommonImageAdapter extends BaseRecyclerAdapter<CommonImageAdapter.GridImageViewHolder, String> {

    /**
     * Limit used by the two-argument constructor; because it is static and mutable, changing it
     * affects only adapters created afterwards.
     */
    public static int defaultLimit = 9;

    public int limit;

    public OnAddClickListener addListener;
    public OnDeleteListener deleteListener;

    // 当前数据量小于限制数量时显示为子项加1
    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // With limit 9, three images give 4 slots: three images plus the add tile. Nine images
        // give 9 slots, so no add tile appears. If the data exceeds limit, only the first limit
        // items are shown.
        return count < limit ? count + 1 : limit;
    }

    public void setOnAddClickListener(OnAddClickListener addListener) {
        this.addListener = addListener;
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Number of real images, excluding the add tile; use this instead of getItemCount wherever the
     * count of picked images matters.
     */
    public int getDataCount() {
        return super.getItemCount();
    }

    public CommonImageAdapter(@NonNull Context context, @NonNull List<String> dataList) {
        this(context, dataList, defaultLimit);
    }

    public CommonImageAdapter(@NonNull Context context, @NonNull List<String> dataList, int limit) {
        super(context, dataList);
        this.limit = limit;
    }

    @NonNull
    @Override
    public GridImageViewHolder onNewViewHolder(View view, int viewType) {
        return new GridImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GridImageViewHolder holder, int position) {
        // Positions at or past the data count can only be the trailing add tile.
        if (position < getDataCount()) {
            String imageId = getItem(position);
            Glide.with(context).load(imageId).apply(GlideOptionsHelper.rounded5dp).into(holder.imageIv);
            holder.deleteIv.setVisibility(View.VISIBLE);
            holder.imageIv.setVisibility(View.VISIBLE);
            holder.attachmentAddIv.setVisibility(View.GONE);
        } else {
            holder.deleteIv.setVisibility(View.GONE);
            holder.imageIv.setVisibility(View.GONE);
            holder.attachmentAddIv.setVisibility(View.VISIBLE);
        }

        // The listener reads the holder's layout position at click time, so the removed item
        // matches where the row is now. The delete icon is GONE on the add tile, so this only
        // fires for image rows.
        holder.deleteIv.setOnClickListener(v -> {
            remove(holder.getLayoutPosition());
            if (deleteListener != null) {
                // Reports the data count read after remove, not the slot count that includes the
                // add tile.
                deleteListener.onDelete(CommonImageAdapter.super.getItemCount());
            }
        });

        holder.attachmentAddIv.setOnClickListener(v -> {
            if (addListener != null) {
                addListener.onAddClick(getDataCount());
            }
        });
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.common_list_item_image;
    }

    // 添加按钮点击接口
    public interface OnAddClickListener {
        /**
         * size is the number of images present when the add tile is tapped.
         */
        void onAddClick(int size);
    }

    // 删除后的接口
    public interface OnDeleteListener {
        /**
         * size is the data count read after the removal.
         */
        void onDelete(int size);
    }

    public static final class GridImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_iv)
        public ImageView imageIv;
        @BindView(R.id.delete_iv)
        public ImageView deleteIv;

        @BindView(R.id.attachment_add_iv)
        public ImageView attachmentAddIv;

        public GridImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below from itemView; any of them missing from the layout
            // fails here.
            ButterKnife.bind(this, itemView);
        }
    }

}
