/*
 * Renders MatchActivityModel rows with the find_list_item_match layout. Each bind loads the cover
 * through Glide, sets the title and rebuilds the tag strip from scratch: first a status tag chosen
 * from the time-status code, then one tag for each text tag. The sign-up count and countdown are
 * shown only when the model has them. Holder fields are filled by ButterKnife in the holder
 * constructor.
 */
package com.wx.lorvotix.core.find.match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.find.match.model.MatchActivityModel;
import com.wx.lorvotix.core.find.match.model.TimeInfoModel;
import com.wx.lorvotix.core.find.match.model.TimeStatusModel;
import com.wx.lorvotix.weight.TagView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import app.util.ListUtil;

import java.util.List;

public class MatchListAdapter extends BaseRecyclerAdapter<MatchListAdapter.MatchListViewHolder, MatchActivityModel> {
    public MatchListAdapter(@NonNull Context context, @NonNull List<MatchActivityModel> items) {
        super(context, items);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.find_list_item_match;
    }

    @NonNull
    @Override
    public MatchListViewHolder onNewViewHolder(View view, int viewType) {
        return new MatchListViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MatchListViewHolder holder, int position) {
        MatchActivityModel model = getItem(position);
        Glide.with(context).load(model.getCover_url()).apply(GlideOptionsHelper.matchHolder).into(holder.matchCoverIv);
        holder.matchTitleTv.setText(model.getName());
        // Rows are recycled, so tags left from the previous item must be removed before new ones
        // are added.
        holder.matchTagsFl.removeAllViews();
        //匹配activity的进行状态数据值的code
        TimeStatusModel timeStatus = model.getTime_status_txt();
        if (timeStatus != null) {
            TagView v = null;
            // Codes waitStart and waitEnroll use tag style 1, hotEnroll and hotStart use style 2,
            // and finish uses style 3; any other code leaves v null, and no status tag is added.
            switch (timeStatus.getCode()) {
                case "waitStart":
                case "waitEnroll":
                    v = new TagView(context, 1);
                    break;
                case "hotEnroll":
                case "hotStart":
                    v = new TagView(context, 2);
                    break;
                case "finish":
                    v = new TagView(context, 3);
                    break;
            }
            if (v != null) {
                v.setName(timeStatus.getLabel());
                holder.matchTagsFl.addView(v);
            }
        }
        if (!ListUtil.isNullOrEmpty(model.actTextTag)) {
            for (int i = 0; i < model.actTextTag.size(); i++) {
                // Styles cycle by index: i % 3 == 0 gives 1, == 1 gives 2, and == 2 keeps the
                // default 1; for example, four tags get styles 1, 2, 1, 1.
                int type=1;
                if((i % 3)== 0) type = 1;
                else if((i % 3)== 1) type = 2;
                TagView v = new TagView(context,type);
                v.setName(model.actTextTag.get(i));
                holder.matchTagsFl.addView(v);
            }
        }
        // Hidden when the count is 0 or less, but the text is still set; for example, a count of
        // 12 reads "报名人数：12人".
        holder.matchNumberTv.setVisibility(model.getCount() > 0 ? View.VISIBLE : View.GONE);
        holder.matchNumberTv.setText("报名人数：" + model.getCount() + "人");

        TimeInfoModel timeInfo = model.getTime_info();//倒计时
        // Both branches set visibility because a recycled row may have hidden or shown this view
        // for a previous item.
        if (timeInfo != null) {
            holder.matchCountdownTv.setVisibility(View.VISIBLE);
            // Builds label + day + "天" + hour + "：" + minute; for example, day 2, hour 5 and
            // minute 30 give the label followed by "2天5：30".
            holder.matchCountdownTv.setText(model.getTime_info().getLabel() + timeInfo.getDay() + "天" + timeInfo.getHour() +"：" + timeInfo.getMinute() );
        } else {
            holder.matchCountdownTv.setVisibility(View.GONE);
        }
    }

    public static class MatchListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.match_cover_iv)
        public ImageView matchCoverIv;
        @BindView(R.id.match_title_tv)
        public TextView matchTitleTv;
        @BindView(R.id.match_number_tv)
        public TextView matchNumberTv;
        @BindView(R.id.match_countdown_tv)
        public TextView matchCountdownTv;
        @BindView(R.id.match_tags_fl)
        public FlexboxLayout matchTagsFl;

        public MatchListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from this row's view.
            ButterKnife.bind(this, itemView);
        }
    }
}
