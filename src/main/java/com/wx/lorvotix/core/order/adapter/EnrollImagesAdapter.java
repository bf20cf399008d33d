/*
 * Loads each attachment's file path as a rounded thumbnail with Glide, one image per row. Tapping
 * a row opens an image browser activity. The browser gets the paths of every item in the adapter's
 * list at click time, plus the tapped row's position, so it can start on that image and page
 * through the rest.
 */
package com.wx.lorvotix.core.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imagebrowser.SiftImageviewActivity;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.order.model.EnrollAttachmentModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.util.ListUtil;

import java.util.List;

/**
 * 报名表附件（图片）
 */
public class EnrollImagesAdapter extends BaseRecyclerAdapter<EnrollImagesAdapter.EnrollImagesViewHolder, EnrollAttachmentModel> {

    public EnrollImagesAdapter(@NonNull Context context, @NonNull List<EnrollAttachmentModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.order_list_item_enrollattchment_image;
    }

    @NonNull
    @Override
    public EnrollImagesViewHolder onNewViewHolder(View itemView, int viewType) {
        return new EnrollImagesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EnrollImagesViewHolder vh, int position) {
        EnrollAttachmentModel image = getItem(position);
        // Glide's into() replaces any earlier request on this reused ImageView, so a recycled row
        // does not end up showing a late-arriving image from its previous item.
        Glide.with(context).load(image.getFilepath()).apply(GlideOptionsHelper.rounded5dp).into(vh.enrollAttachmentIv);
        // The listener is set again on every bind. It reads the row position when the click
        // happens, not when it was bound. Example: tapping the third thumbnail passes index 2
        // along with the full path list.
        vh.itemView.setOnClickListener(v -> {
            SiftImageviewActivity.startWithImages(context, ListUtil.extractEnrollFilePaths(getDataList()), vh.getLayoutPosition());
        });
    }

    public static class EnrollImagesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.enroll_attachment_iv)
        public ImageView enrollAttachmentIv;

        public EnrollImagesViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding has to run before onBindViewHolder, which loads straight into
            // enrollAttachmentIv.
            ButterKnife.bind(this, itemView);
        }
    }


}
