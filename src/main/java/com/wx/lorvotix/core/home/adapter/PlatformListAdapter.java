/*
 * Lists YdSportPlatform items as rows of the home_platform_list_item layout, each showing one
 * PlatformView. getLayoutResId supplies the row layout, onNewViewHolder supplies an empty holder,
 * and onDataBind copies the item's image and name at a position into that holder's PlatformView.
 */
package com.wx.lorvotix.core.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.model.YdSportPlatform;
import com.wx.lorvotix.core.home.view.PlatformView;
import com.lorvotix.library.adapter.BaseListAdapter;

import java.util.List;

public class PlatformListAdapter extends BaseListAdapter<PlatformListAdapter.PlatformListViewHolder, YdSportPlatform> {
    public PlatformListAdapter(@NonNull Context context, @NonNull List<YdSportPlatform> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.home_platform_list_item;
    }

    @NonNull
    @Override
    public PlatformListViewHolder onNewViewHolder() {
        return new PlatformListViewHolder();
    }

    @Override
    public void onDataBind(PlatformListViewHolder viewHolder, int position) {
        // The item comes from the data list passed to the constructor.
        YdSportPlatform item = getItem(position);
        viewHolder.platformPiv.setImg(item.getImg());
        viewHolder.platformPiv.setName(item.getName());
    }

    public static class PlatformListViewHolder {
        /**
         * Assigned by PlatformListAdapter$PlatformListViewHolder_ViewBinding from the row view, so
         * it is null until that binding runs.
         */
        @BindView(R.id.platform_piv)
        public PlatformView platformPiv;
    }
}
