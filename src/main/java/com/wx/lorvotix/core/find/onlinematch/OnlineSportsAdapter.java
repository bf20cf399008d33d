/*
 * Fills each online sports row from an OnLineSportsBean: title, cover image, sign-up count, total
 * person-times and a row of tags. The inherited base adapter supplies the item list, getItem and
 * context, while this class binds the data, names the row layout and builds the holder, whose
 * fields are filled by the view binding class.
 */
package com.wx.lorvotix.core.find.onlinematch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.weight.TagView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class OnlineSportsAdapter extends BaseRecyclerAdapter<OnlineSportsAdapter.OnlineSportsViewHolder, OnLineSportsBean> {

    public OnlineSportsAdapter(@NonNull Context context, @NonNull List<OnLineSportsBean> datas) {
        super(context, datas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OnlineSportsViewHolder holder, int position) {
        OnLineSportsBean item = getItem(position);
        holder.onlineMatchTitleTv.setText(item.name);

        Glide.with(context).load(item.cover_url)
                .apply(GlideOptionsHelper.bannerHolder)
                .into(holder.onlineMatchCoverIv);

        // The sign-up label shows only for a count above 0; for a count of 3 it reads 报名人数：3人.
        holder.onlineMatchNumberTv.setText("报名人数："+item.count+"人");
        holder.onlineMatchNumberTv.setVisibility(item.count>0?View.VISIBLE:View.GONE);

        // The person-time label follows the same rule, but its text is set only when it is shown.
        if (item.person_time <= 0) {
            holder.onlineMatchPersonTv.setVisibility(View.GONE);
        } else {
            holder.onlineMatchPersonTv.setVisibility(View.VISIBLE);
            holder.onlineMatchPersonTv.setText("总人次：" + item.person_time + "人次");
        }

        // Tags are rebuilt on every bind; without clearing, a recycled holder would keep the
        // previous item's tags and pile new ones on top.
        holder.onlineMatchTagsFl.removeAllViews();

        // Each row gets two or three tags: type 2 gives 活动 and any other type 赛事; motion_type 2
        // gives 普通动量 with TagView argument 1, anything else 竞赛动量 with argument 2; status 2 adds
        // 已完赛 with argument 3. For example type 1, motion_type 2, status 2 yields 赛事, 普通动量, 已完赛.
        TagView eventTagView = new TagView(context,1);
        if (item.type == 2) {
            eventTagView.setName("活动");
        } else {
            eventTagView.setName("赛事");
        }
        holder.onlineMatchTagsFl.addView(eventTagView);

        if (item.motion_type == 2) {
            TagView motionTagView = new TagView(context, 1);
            motionTagView.setName("普通动量");
            holder.onlineMatchTagsFl.addView(motionTagView);
        } else {
            TagView motionTagView = new TagView(context, 2);
            motionTagView.setName("竞赛动量");
            holder.onlineMatchTagsFl.addView(motionTagView);
        }
        if (item.status == 2) {
            TagView statusTagView = new TagView(context, 3);
            statusTagView.setName("已完赛");
            holder.onlineMatchTagsFl.addView(statusTagView);
        }

    }

    /**
     * The view passed in must contain all five IDs the holder binds, or ButterKnife.bind throws
     * while the holder is built.
     */
    @NonNull
    @Override
    public OnlineSportsViewHolder onNewViewHolder(View view, int viewType) {
        return new OnlineSportsViewHolder(view);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_online_sports;
    }

    public static class OnlineSportsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.online_match_cover_iv)
        public ImageView onlineMatchCoverIv;
        @BindView(R.id.online_match_title_tv)
        public TextView onlineMatchTitleTv;
        @BindView(R.id.online_match_number_tv)
        public TextView onlineMatchNumberTv;
        @BindView(R.id.online_match_person_tv)
        public TextView onlineMatchPersonTv;
        @BindView(R.id.online_match_tags_fl)
        public FlexboxLayout onlineMatchTagsFl;

        public OnlineSportsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
