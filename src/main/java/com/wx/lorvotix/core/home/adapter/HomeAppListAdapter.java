/*
 * Shows app entries as an image and a name per row, taking its items and context from the base
 * adapter. Images load through Glide with default options, without the circle crop the other lists
 * use. getLastItem lets callers read the final entry without checking the count first.
 */
package com.wx.lorvotix.core.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class HomeAppListAdapter extends BaseRecyclerAdapter<HomeAppListAdapter.HomeAppsListViewHolder, YdAppModel> {

    public HomeAppListAdapter(@NonNull Context context, @NonNull List<YdAppModel> dataList) {
        super(context, dataList);
    }

    @Nullable
    public YdAppModel getLastItem() {
        return !isEmpty() ? getItem(getItemCount() - 1) : null;
    }

    @NonNull
    @Override
    public HomeAppsListViewHolder onNewViewHolder(View itemView, int viewType) {
        return new HomeAppsListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeAppsListViewHolder holder, int position) {
        YdAppModel bean = getItem(position);
        // into() replaces any pending Glide load on a recycled ImageView, so an older row's image
        // does not land in this row.
        Glide.with(context)
                .load(bean.getImg())
                .into(holder.ydappImgIv);
        holder.ydappNameIv.setText(bean.getName());
    }

    @Override
    public int getLayoutResId(int viewType) {
        // The same layout is used for every view type.
        return R.layout.home_app_list_item;
    }

    public static class HomeAppsListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ydapp_img_iv)
        public ImageView ydappImgIv;
        @BindView(R.id.ydapp_name_iv)
        public TextView ydappNameIv;
        public HomeAppsListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor makes the fields ready before the first onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
