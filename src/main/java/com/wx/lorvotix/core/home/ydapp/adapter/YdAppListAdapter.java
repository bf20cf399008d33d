/*
 * Grid adapter for a list of apps, where each cell is an AppView that receives the edit flag and
 * its app on every bind. The flag can be set at construction, through setEditable, or directly on
 * the field, as the group adapter does before updating the data.
 */
package com.wx.lorvotix.core.home.ydapp.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.wx.lorvotix.core.home.ydapp.view.AppView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 应用列表数据适配器
 */

public class YdAppListAdapter extends BaseRecyclerAdapter<YdAppListAdapter.AppListViewHolder, YdAppModel> {

    public boolean editable;

    public YdAppListAdapter(@NonNull Context context, @NonNull List<YdAppModel> dataList) {
        super(context, dataList);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Rebinds all cells so that each AppView shows the new flag.
        notifyDataSetChanged();
    }

    public YdAppListAdapter(@NonNull Context context, @NonNull List<YdAppModel> dataList,boolean editable) {
        super(context, dataList);
        this.editable = editable;
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Cells reuse the my-apps row layout, so they share its AppView id.
        return R.layout.ydapps_list_item_myapps;
    }

    @NonNull
    @Override
    public AppListViewHolder onNewViewHolder(View itemView, int viewType) {
        return new AppListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AppListViewHolder holder, int position) {
        // The flag is applied before the app on every bind, so a recycled cell takes the current
        // flag.
        holder.myappsAppview.setEditable(editable);
        holder.myappsAppview.setYdApp(getItem(position));
    }

    public static class AppListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.myapps_appview)
        public AppView myappsAppview;

        public AppListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor fills myappsAppview once per holder for all later binds.
            ButterKnife.bind(this,itemView);
        }
    }
}
