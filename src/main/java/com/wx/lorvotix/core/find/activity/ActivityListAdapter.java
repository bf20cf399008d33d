/*
 * Binds MatchActivityModel items into list rows. Each row shows a cover image, a title, coloured
 * tags, an optional sign-up count and an optional countdown. BaseRecyclerAdapter supplies item
 * access, inflates the layout from getLayoutResId, and wraps it with onNewViewHolder.
 * MatchListViewHolder then binds its views with ButterKnife.
 */
package com.wx.lorvotix.core.find.activity;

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
import com.wx.lorvotix.core.find.match.model.MatchActivityModel;
import com.wx.lorvotix.core.find.match.model.TimeInfoModel;
import com.wx.lorvotix.core.find.match.model.TimeStatusModel;
import com.wx.lorvotix.weight.TagView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.util.ListUtil;

import java.util.List;

/**
 * 赛事列表适配器
 */
public class ActivityListAdapter extends BaseRecyclerAdapter<ActivityListAdapter.MatchListViewHolder, MatchActivityModel> {
    public ActivityListAdapter(@NonNull Context context, @NonNull List<MatchActivityModel> data) {
        super(context, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MatchListViewHolder holder, int position) {
        MatchActivityModel item = getItem(position);

        Glide.with(context)
                .load(item.getCover_url())
                .apply(GlideOptionsHelper.matchHolder)
                .into(holder.activityCoverIv);

        holder.activityTitleTv.setText(item.getName());

        // Rows are recycled, so old tags must be removed before new ones are added, or tags would
        // pile up.
        holder.activityTagsFl.removeAllViews();
        TimeStatusModel timeStatusModel = item.getTime_status_txt();
        if (timeStatusModel != null) {
            TagView statusTag = null;
            // Maps the status code to a tag style: the two wait codes give style 1, the two hot
            // codes give style 2, and finish gives style 3. Any other code gets no status tag.
            switch (timeStatusModel.getCode()) {
                case "waitStart":
                case "waitEnroll":
                    statusTag = new TagView(context, 1);
                    break;
                case "hotEnroll":
                case "hotStart":
                    statusTag = new TagView(context, 2);
                    break;
                case "finish":
                    statusTag = new TagView(context, 3);
                    break;
            }
            if (statusTag != null) {
                statusTag.setName(timeStatusModel.getLabel());
                holder.activityTagsFl.addView(statusTag);
            }
        }

        if (!ListUtil.isNullOrEmpty(item.actTextTag)) {
            for (int i = 0; i < item.actTextTag.size(); i++) {
                // Text tags cycle through styles 1, 2 and 3 by index. For example, five tags get
                // styles 1, 2, 3, 1, 2.
                int mod = i % 3;
                int type;
                switch (mod) {
                    case 1:
                        type = 2;
                        break;
                    case 2:
                        type = 3;
                        break;
                    default:
                        type = 1;
                        break;
                }
                TagView tagView = new TagView(context, type);
                tagView.setName(item.actTextTag.get(i));
                holder.activityTagsFl.addView(tagView);
            }
        }

        // Hidden when the count is zero or less, but the text is still set either way.
        holder.activityNumberTv.setVisibility(item.getCount() > 0 ? View.VISIBLE : View.GONE);
        holder.activityNumberTv.setText("报名人数：" + item.getCount() + "人");

        TimeInfoModel timeInfoModel = item.getTime_info();
        if (timeInfoModel != null) {
            holder.activityCountdownTv.setVisibility(View.VISIBLE);
            // Joins the label, day count, hour and minute without zero padding. For example, day
            // 3, hour 5, minute 7 shows the label followed by 3天5：7.
            holder.activityCountdownTv.setText(item.getTime_info().getLabel() + timeInfoModel.getDay() + "天" + timeInfoModel.getHour() + "：" + timeInfoModel.getMinute());
        } else
            holder.activityCountdownTv.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public MatchListViewHolder onNewViewHolder(View view, int viewType) {
        return new MatchListViewHolder(view);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.find_list_item_activity_v5;
    }

    public static class MatchListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.activity_cover_iv)
        public ImageView activityCoverIv;
        @BindView(R.id.activity_title_tv)
        public TextView activityTitleTv;
        @BindView(R.id.activity_number_tv)
        public TextView activityNumberTv;
        @BindView(R.id.activity_countdown_tv)
        public TextView activityCountdownTv;
        @BindView(R.id.activity_tags_fl)
        public FlexboxLayout activityTagsFl;

        /**
         * ButterKnife.bind fills the annotated fields below from this item view.
         */
        public MatchListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
