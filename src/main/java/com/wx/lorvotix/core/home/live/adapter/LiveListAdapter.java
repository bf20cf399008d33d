/*
 * Feeds a list of LiveModel items into rows inflated from live_list_item, each wrapped in a
 * LiveListHolder whose bind hands the model to the row's video view. It adds no click handling or
 * selection state of its own.
 */
package com.wx.lorvotix.core.home.live.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.live.model.LiveModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class LiveListAdapter extends BaseRecyclerAdapter<LiveListHolder, LiveModel> {
    public LiveListAdapter(@NonNull Context context, @NonNull List<LiveModel> data) {
        super(context, data);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.live_list_item;
    }

    @NonNull
    @Override
    public LiveListHolder onNewViewHolder(View v, int viewType) {
        return new LiveListHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveListHolder holder, int position) {
        holder.bind(getItem(position));
    }
}
