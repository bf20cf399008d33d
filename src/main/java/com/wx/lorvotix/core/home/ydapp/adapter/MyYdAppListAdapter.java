/*
 * Adapter for the user's own apps in a reorderable grid, showing at most seven of them. Each row's
 * AppView gets the current edit flag and its app. The grid library reports drags through
 * onItemMoved, which reorders the backing list in place.
 */
package com.wx.lorvotix.core.home.ydapp.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.wx.lorvotix.core.home.ydapp.view.AppView;
import com.lorvotix.library.adapter.BaseListAdapter;

import com.huxq17.handygridview.listener.OnItemMovedListener;

import java.util.List;

/**
 * 我的应用列表适配器
 */

public class MyYdAppListAdapter extends BaseListAdapter<MyYdAppListAdapter.MyAppListViewHolder, YdAppModel> implements OnItemMovedListener {

    public boolean editable;

    public MyYdAppListAdapter(@NonNull Context context, @NonNull List<YdAppModel> dataList) {
        super(context, dataList);
        editable = false;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Redraws every row so that each AppView picks up the new flag.
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ydapps_list_item_myapps;
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        // With ten apps this returns 7; items past the seventh stay in the list but are never
        // drawn.
        return count > 7 ? 7 : count;
    }

    @Override
    public void onDataBind(MyAppListViewHolder myAppListViewHolder, int position) {
        AppView appView = myAppListViewHolder.myappsAppview;
        appView.setType(1);
        appView.setEditable(editable);
        appView.setYdApp(getItem(position));
    }

    @NonNull
    @Override
    public MyAppListViewHolder onNewViewHolder() {
        return new MyAppListViewHolder();
    }

    // Moves an item from one position to another
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // remove returns the moved item, so moving from 0 to 2 on A,B,C,D gives B,C,A,D.
        dataList.add(toPosition, dataList.remove(fromPosition));
    }

    @Override
    public boolean isFixed(int position) {
        // No position is pinned, so any item may be dragged.
        return false;
    }

    public static class MyAppListViewHolder {
        @BindView(R.id.myapps_appview)
        public AppView myappsAppview;

    }
}
