/*
 * Feeds a list-style view with recommended teams, showing each as a circular logo and a name.
 * getCount caps the visible items at maxCount. Each item binds through DiscoverTeamListViewHolder,
 * whose two fields come from item_discover_team.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.dynamic.team.model.RecommendTeamModel;
import com.lorvotix.library.adapter.BaseListAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class RecommendTeamListAdapter extends BaseListAdapter<RecommendTeamListAdapter.DiscoverTeamListViewHolder, RecommendTeamModel> {
    /**
     * Defaults to 0, so getCount returns 0 and nothing shows until setMaxCount is called with a
     * positive value.
     */
    public int maxCount;

    public RecommendTeamListAdapter(@NonNull Context context, @NonNull List<RecommendTeamModel> items) {
        super(context, items);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_discover_team;
    }

    @NonNull
    @Override
    public DiscoverTeamListViewHolder onNewViewHolder() {
        return new DiscoverTeamListViewHolder();
    }

    @Override
    public void onDataBind(DiscoverTeamListViewHolder holder, int position) {
        RecommendTeamModel model = getItem(position);

        Glide.with(context)
                .load(model.getLogo_url())
                .apply(GlideOptionsHelper.circle)
                .into(holder.discoverTeamLogoImg);
        // TextUtils.isEmpty counts null as empty, so a team with a null or empty name shows the
        // fixed fallback label instead.
        if (!TextUtils.isEmpty(model.getTeam_name())) {
            holder.discoverTeamNameTv.setText(model.getTeam_name());
        } else {
            holder.discoverTeamNameTv.setText("示例用户");
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getCount() {
        // Caps the count at maxCount: with 10 items and maxCount 4 it returns 4, and with 2 items
        // and maxCount 4 it returns 2.
        int count = super.getCount();
        return Math.min(maxCount, count);
    }

    /**
     * Has no constructor that binds its views, so its fields stay null until its generated
     * ViewBinding constructor fills them.
     */
    public static class DiscoverTeamListViewHolder {
        @BindView(R.id.discover_team_logo_img)
        public ImageView discoverTeamLogoImg;
        @BindView(R.id.discover_team_name_tv)
        public TextView discoverTeamNameTv;
    }
}
