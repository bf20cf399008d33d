/*
 * Shows a list of users found by a friend search. The two keyword variants of update and append
 * store the search keyword, and the plain variants reset it to empty. Row binding then highlights
 * that keyword in each nickname. Each row loads a circular avatar, falls back to fixed text for a
 * missing name or address, and rebuilds up to four motion tags. Tapping a row opens the user's
 * dynamic center page.
 */
package com.wx.lorvotix.core.dynamic.frend.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.dynamic.commom.DynamicCenterActivity;
import com.wx.lorvotix.core.dynamic.frend.model.FindFriendModel;
import com.wx.lorvotix.weight.TagView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.util.ListUtil;
import app.util.TextFormatUtil;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 发现好友列表的适配器
 */

public class FindFriendListAdapter extends BaseRecyclerAdapter<FindFriendListAdapter.RecommendFriendViewHolder, FindFriendModel> {
    public FindFriendListAdapter(@NonNull Context context, @NonNull List<FindFriendModel> dataList) {
        super(context, dataList);
    }

    /**
     * One keyword is shared by every row, so any row bound after a change uses the new value,
     * including older rows that are rebound.
     */
    public String keyword;

    public void addToLastWithKeyword(@Nullable List<FindFriendModel> newData, String keyword) {
        // The keyword is stored before delegating, so any row bound during or after the base call
        // already sees it.
        this.keyword = keyword;
        super.addToLast(newData);
    }

    @Override
    public void addToLast(@Nullable List<FindFriendModel> newData) {
        // Appending without a keyword clears highlighting for all rows bound from now on, not only
        // the new ones.
        this.keyword = "";
        super.addToLast(newData);
    }

    public void updateWithKeyword(@Nullable List<FindFriendModel> newData, String keyword) {
        this.keyword = keyword;
        super.update(newData);
    }

    @Override
    public void update(@Nullable List<FindFriendModel> newData) {
        this.keyword = "";
        super.update(newData);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.person_list_item_find;
    }

    @NonNull
    @Override
    public RecommendFriendViewHolder onNewViewHolder(View itemView, int viewType) {
        return new RecommendFriendViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecommendFriendViewHolder recommendFriendViewHolder, int position) {
        FindFriendModel findFriendModel = getItem(position);
        // Values starting with "http" are loaded as given. Anything else is treated as a path
        // under the fixed host, so "img/a.jpg" becomes that host followed by "img/a.jpg".
        if (findFriendModel.getHead_photo_url().startsWith("http")) {
            Glide.with(context).load(findFriendModel.getHead_photo_url()).apply(GlideOptionsHelper.circle).into(recommendFriendViewHolder.ivUserIcon);
        } else {
            Glide.with(context).load("http://live.example/" + findFriendModel.getHead_photo_url()).apply(GlideOptionsHelper.circle).into(recommendFriendViewHolder.ivUserIcon);
        }

        // An empty or null nickname is replaced by a fixed default name before highlighting, so
        // the name view is never blank.
        String nick_name = "";
        if (!TextUtils.isEmpty(findFriendModel.getNickname())) {
            nick_name = findFriendModel.getNickname();
        } else {
            nick_name = "易动用户";
        }

        recommendFriendViewHolder.tvName.setText(TextFormatUtil.highlightMatches(nick_name, keyword));

        if (!TextUtils.isEmpty(findFriendModel.getAddress())) {
            recommendFriendViewHolder.tvAddress.setText(findFriendModel.getAddress());
        } else {
            recommendFriendViewHolder.tvAddress.setText("地址保密");
        }

        // Holders are recycled, so tags from the row previously shown in this holder must be
        // removed first, or they would pile up.
        recommendFriendViewHolder.motionTgsFl.removeAllViews();

        final List<String> tagTitles = findFriendModel.getMotionType();
        if (!ListUtil.isNullOrEmpty(tagTitles)) {
            recommendFriendViewHolder.motionTgsFl.setVisibility(View.VISIBLE);
            // 最多显示 4 个运动标签
            int i = 0;
            // The counter limits the tags to four. With six titles, i reaches 4 after the fourth
            // addView and the loop breaks, so titles five and six are not shown.
            for (String title : tagTitles) {
                TagView tagView = new TagView(context, 1);
                tagView.setName(title);
                recommendFriendViewHolder.motionTgsFl.addView(tagView);
                i++;
                if (i == 4)
                    break;

            }
        } else {
            recommendFriendViewHolder.motionTgsFl.setVisibility(View.GONE);
        }

        // The position is read when the click happens, not captured at bind time, so the opened
        // user matches the row's current place after the list shifts.
        recommendFriendViewHolder.itemView.setOnClickListener(v -> {
            DynamicCenterActivity.start(context, 4, getItem(recommendFriendViewHolder.getLayoutPosition()).getYid(),"","");

        });

    }

    /**
     * The four public fields are filled by ButterKnife.bind in the constructor through the
     * matching generated binding class.
     */
    public static class RecommendFriendViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivUserIcon)
        public ImageView ivUserIcon;
        @BindView(R.id.tvAddress)
        public TextView tvAddress;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.motion_tags_fl)
        public FlexboxLayout motionTgsFl;

        public RecommendFriendViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
