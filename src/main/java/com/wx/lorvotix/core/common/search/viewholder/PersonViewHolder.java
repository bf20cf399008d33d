/*
 * Fills a user card in the search results with an avatar, a highlighted display name, an address
 * and up to four sport tags, after the base class has set the shared header and dividers. bind
 * casts the model to the person result type and rewrites each view every time, because holders are
 * reused across rows.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.search.model.SearchBaseResultModel;
import com.wx.lorvotix.core.common.search.model.SearchPersonResultModel;
import com.wx.lorvotix.weight.TagView;

import com.bumptech.glide.Glide;
import user.session.DisplayNames;
import app.util.ListUtil;
import app.util.TextFormatUtil;

import java.util.List;

/**
 * 人卡
 */

public class PersonViewHolder extends SearchBaseViewHolder {
    @BindView(R.id.ivUserIcon)
    public ImageView ivUserIcon;
    @BindView(R.id.tvAddress)
    public TextView tvAddress;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.motion_tags_fl)
    public FlexboxLayout motionTgsFl;

    public PersonViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.person_list_item_find;
    }

    @Override
    public String getTypeName() {
        return "用户";
    }

    /**
     * The model must be a SearchPersonResultModel; key goes to highlightMatches for the chosen
     * name.
     */
    @Override
    public void bind(SearchBaseResultModel model, String key) {
        super.bind(model, key);
        SearchPersonResultModel result = (SearchPersonResultModel) model;
        // Avatars that start with "http" are loaded as given; any other value is treated as a
        // relative path and prefixed with a fixed media host.
        if (result.getAvatar().startsWith("http")) {
            Glide.with(context)
                    .load(result.getAvatar())
                    .apply(GlideOptionsHelper.circle)
                    .into(ivUserIcon);
        } else {
            Glide.with(context)
                    .load("http://live.media-host.example/" + result.getAvatar())
                    .apply(GlideOptionsHelper.circle)
                    .into(ivUserIcon);
        }

        // Both nickname and name go to DisplayNames.pickDisplayName, and the string it returns is
        // the one that gets highlighted.
        String name = DisplayNames.pickDisplayName(result.getNickname(), result.getName());
        tvName.setText(TextFormatUtil.highlightMatches(name, key));
        if (!TextUtils.isEmpty(result.getAddress())) {
            tvAddress.setText(result.getAddress());
        } else {
            // An empty or null address shows a fixed placeholder, so the text from the previous
            // item does not stay.
            tvAddress.setText("地址保密");
        }

        // The row is cleared before it is rebuilt; otherwise tags from a recycled row would
        // remain.
        motionTgsFl.removeAllViews();
        List<String> sports = result.getSports();
        if (!ListUtil.isNullOrEmpty(sports)) {
            motionTgsFl.setVisibility(View.VISIBLE);
            // 最多展示4个运动标签
            int count = 0;
            // Only the first four sports become tags. With six sports, count reaches 6, but
            // entries 4 and 5 add nothing.
            for (String des : sports) {
                if (count < 4) {
                    TagView tagView = new TagView(context, 1);
                    tagView.setName(des);
                    motionTgsFl.addView(tagView);
                }
                ++count;
            }
        } else {
            // The tag row is hidden when there are no sports, so it takes no space.
            motionTgsFl.setVisibility(View.GONE);
        }

    }
}
