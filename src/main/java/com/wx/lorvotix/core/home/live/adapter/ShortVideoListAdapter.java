/*
 * Shows short-video entries with ShortVideoViewHolder and highlights at most one row, the one at
 * selectedPosition, by giving its title the selected color.
 */
package com.wx.lorvotix.core.home.live.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.live.model.LiveModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ShortVideoListAdapter extends BaseRecyclerAdapter<ShortVideoViewHolder, LiveModel> {

    /**
     * -1 matches no row, so nothing is highlighted until a caller sets this. The color is applied
     * only while binding, so a new value shows once the affected rows are rebound.
     */
    public int selectedPosition = -1;

    public ShortVideoListAdapter(@NonNull Context context, @NonNull List<LiveModel> data) {
        super(context, data);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.live_list_item_shortvideo;
    }

    @NonNull
    @Override
    public ShortVideoViewHolder onNewViewHolder(View v, int viewType) {
        return new ShortVideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ShortVideoViewHolder holder, int position) {
        holder.bind(getItem(position));
        holder.setTitleSelected(position == selectedPosition);
    }
}
