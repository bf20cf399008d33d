/*
 * Fills a team card in the search results with a logo, a highlighted team name, a sport tag, a
 * member count and a location, plus a status label shown for one team type. bind first lets the
 * base class set the shared header and dividers, then casts the model to the team result type.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.search.model.SearchBaseResultModel;
import com.wx.lorvotix.core.common.search.model.SearchTeamResultModel;
import com.wx.lorvotix.weight.TagView;

import com.bumptech.glide.Glide;
import app.util.TextFormatUtil;

/**
 * 团队卡
 */

public class TeamViewHolder extends SearchBaseViewHolder {
    @BindView(R.id.ivMatchImg)
    public LinearLayout ivMatchImg;

    @BindView(R.id.ivUserIcon)
    public ImageView ivUserIcon;

    @BindView(R.id.tvUserStatus)
    public TextView tvUserStatus;

    @BindView(R.id.tvName)
    public TextView tvName;

    @BindView(R.id.tvStance)
    public TextView tvStance;

    @BindView(R.id.tvHide)
    public TagView tvHide;

    @BindView(R.id.LLHide)
    public LinearLayout LLHide;

    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    @BindView(R.id.tvTS)
    public TextView tvTS;

    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;

    @BindView(R.id.rlItem)
    public RelativeLayout rlItem;

    public TeamViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.team_list_item_find;
    }

    @Override
    public String getTypeName() {
        return "团队";
    }

    /**
     * The model must be a SearchTeamResultModel or the cast throws; key marks the matches in the
     * team name.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bind(SearchBaseResultModel model, String key) {
        super.bind(model, key);
        SearchTeamResultModel result = (SearchTeamResultModel) model;
        // tvStance is always hidden on this card.
        tvStance.setVisibility(View.GONE);
        // Only type 1 shows the status label; any other type hides it, which also resets a
        // recycled row.
        if (result.getType() == 1) {
            tvUserStatus.setVisibility(View.VISIBLE);
        } else {
            tvUserStatus.setVisibility(View.GONE);
        }

        Glide.with(context)
                .load(result.getLogoUrl())
                .apply(GlideOptionsHelper.circle)
                .into(ivUserIcon);
        tvName.setText(TextFormatUtil.highlightMatches(result.getTeamName(), key));
        // tvHide is a TagView, so the sport name appears as a tag.
        tvHide.setName(result.getSportsName());
        // tvAddress shows the member count and tvTS shows the location, whatever their ids
        // suggest.
        tvAddress.setText("成员数：" + result.getPlayerNum());
        tvTS.setText("所在地：" + result.getAddress());
    }
}
