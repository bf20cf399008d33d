/*
 * Feeds the member avatar grid. BaseListAdapter creates a holder for each cell using the item
 * layout, and onDataBind fills it from one HeadPhotoUrlModel. Entries with an empty URL, such as
 * the placeholders added on the success screen, show a default avatar, and every image is cropped
 * to a circle. Only the first cell shows the tuan label.
 */
package com.wx.lorvotix.core.order.pay;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.order.model.HeadPhotoUrlModel;
import com.lorvotix.library.adapter.BaseListAdapter;

import java.util.List;

/**
 * 拼团成员头像列表适配器
 */
public class OrderTuanAdapter extends BaseListAdapter<OrderTuanAdapter.OrderTuanViewHolder, HeadPhotoUrlModel> {

    public OrderTuanAdapter(@NonNull Context context, @NonNull List<HeadPhotoUrlModel> orders) {
        super(context, orders);
    }

    @NonNull
    @Override
    public OrderTuanViewHolder onNewViewHolder() {
        return new OrderTuanViewHolder();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_tuanorder_success;
    }


    @Override
    public void onDataBind(OrderTuanViewHolder holder, int position) {
        HeadPhotoUrlModel groupPersonModel = getItem(position);
        // TextUtils.isEmpty treats null and empty the same, so both fall back to the default
        // drawable.
        if (!TextUtils.isEmpty(groupPersonModel.getHead_photo_url())) {
            Glide.with(context).load(groupPersonModel.getHead_photo_url()).apply(GlideOptionsHelper.circle).into(holder.image);
        } else {
            Glide.with(context).load(R.drawable.icon_pay_success_defalut).apply(GlideOptionsHelper.circle).into(holder.image);
        }

        // Both branches set the label's visibility, so the result does not depend on the view's
        // earlier state; INVISIBLE rather than GONE keeps each cell's space the same.
        if (position == 0) {
            holder.tvTuan.setVisibility(View.VISIBLE);
        } else {
            holder.tvTuan.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Its fields are filled by OrderTuanAdapter$OrderTuanViewHolder_ViewBinding.
     */
    public static class OrderTuanViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.tv_tuan)
        public TextView tvTuan;
    }


}
