/*
 * Adapter for the all-apps screen, where each row is one app group with a category label and a
 * four-column grid of its apps. Each row holder owns a nested YdAppListAdapter. onBindViewHolder
 * hands that adapter the group's apps along with the current edit flag. Taps in a grid are traced
 * back to group and app positions and sent to the registered listener, as an add request in edit
 * mode or as a plain click otherwise.
 */
package com.wx.lorvotix.core.home.ydapp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.ydapp.model.YdAppGroupModel;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用分组列表适配器
 */

public class YdAppGroupListAdapter extends BaseRecyclerAdapter<YdAppGroupListAdapter.FunctionMenuGroupListViewHolder, YdAppGroupModel> {

    public boolean editable;

    /**
     * Without a listener, grid taps are ignored.
     */
    public OnItemOperationListener addItemListener;

    public YdAppGroupListAdapter(@NonNull Context context, @NonNull List<YdAppGroupModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.ydapps_list_item_groups;
    }

    @NonNull
    @Override
    public FunctionMenuGroupListViewHolder onNewViewHolder(View itemView, int viewType) {
        return new FunctionMenuGroupListViewHolder(itemView);
    }

    public void setOnAddItemClickListener(OnItemOperationListener addItemListener) {
        this.addItemListener = addItemListener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Rebinding every row is what pushes the new flag into each nested grid.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull FunctionMenuGroupListViewHolder holder, int position) {
        YdAppGroupModel group = getItem(position);
        holder.bindApps(group.getYdAppModelList());
    }

    public class FunctionMenuGroupListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.allapps_category_tv)
        public TextView categoryTv;
        @BindView(R.id.allapps_fgv)
        public RecyclerView allappsFgv;

        public YdAppListAdapter appListAdapter;

        public FunctionMenuGroupListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initGrid();
        }

        private void initGrid() {
            allappsFgv.setLayoutManager(new GridLayoutManager(context, 4));


            appListAdapter = new YdAppListAdapter(context, new ArrayList<>());
            allappsFgv.setAdapter(appListAdapter);
            allappsFgv.setHasFixedSize(true);
            appListAdapter.setOnItemClickListener(holder1 -> {
                if (addItemListener == null)
                    return;
                // Both positions are layout positions, so the app is looked up in the group's list
                // at the index the tapped cell currently shows.
                int parentPosition = FunctionMenuGroupListViewHolder.this.getLayoutPosition();
                int rvChildPosition = holder1.getLayoutPosition();
                YdAppModel app = getItem(parentPosition).getYdAppModelList().get(rvChildPosition);
                if (editable) {
                    // In edit mode an app whose status is 1 is skipped, and any other app is
                    // offered to onAddItem.
                    if (app.getStatus() != 1) {
                        if (addItemListener.onAddItem(parentPosition, rvChildPosition, app)) {
                            // Only a true result redraws all the groups, so a listener that
                            // changes the data must return true for the change to show.
                            notifyDataSetChanged();
                        }
                    }
                } else {
                    addItemListener.onItemClick(parentPosition,rvChildPosition,app);
                }
            });
        }

        public void bindApps(List<YdAppModel> appList) {
            // The flag is copied on each bind, so a reused holder follows the outer adapter's
            // current edit state.
            appListAdapter.editable = editable;
            appListAdapter.update(appList);
            if (!ListUtil.isNullOrEmpty(appList)) {
                // The label comes from the first app's category; a null or empty list clears it,
                // so a reused holder shows no stale label.
                categoryTv.setText(appList.get(0).getCategories_name());
            } else {
                categoryTv.setText("");
            }
        }


    }

    /**
     * onAddItem's result decides whether the group list is redrawn, and onItemClick is called only
     * outside edit mode.
     */
    public interface OnItemOperationListener {
        boolean onAddItem(int groupPosition, int rvChildPosition, YdAppModel ydApp);
        void onItemClick(int groupPosition, int rvChildPosition, YdAppModel ydApp);
    }
}
