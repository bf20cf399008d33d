/*
 * Recycler adapter that lists supplementary sport records. Each row shows the duration, the
 * creation time, a sport-date summary, an optional reason and a coloured status tag.
 * getLayoutResId names the row layout, and onNewViewHolder wraps a row view in a holder that binds
 * its fields with ButterKnife. onBindViewHolder then fills those fields from getItem for each
 * position.
 */
package com.wx.lorvotix.core.sports.additional.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.additional.model.AdditionalSportModel;
import com.wx.lorvotix.weight.TagView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.sports.switchtype.util.SportsUtils;
import com.bigkoo.pickerview.view.WheelTime;

import java.util.Date;
import java.util.List;

/**
 * 补记录列表
 */
public class AdditionalHistoryAdapter extends BaseRecyclerAdapter<AdditionalHistoryAdapter.AdditionalHistoryListViewHolder, AdditionalSportModel> {
    public AdditionalHistoryAdapter(@NonNull Context context, @NonNull List<AdditionalSportModel> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(@NonNull AdditionalHistoryListViewHolder holder, int i) {
        AdditionalSportModel item = getItem(i);

        holder.historyDurationTv.setText(SportsUtils.formatTime(item.getDuration(),2));
        holder.historyRecordTimeTv.setText(item.getCreate_time());
        holder.historySportsTimeTv.setText(buildSportSummary(item));
        holder.historyReasonTv.setText(item.getReason());

        // Status 0, 1 and 2 map to not passed (red), under review (yellow) and done (blue). Any
        // other value leaves the tag unchanged, which on a reused holder is whatever the previous
        // row set.
        switch (item.getStatus()) {
            case 0://不通过状态
                holder.historyStatusBtn.setName("不通过");
                holder.historyStatusBtn.setTagStyle(TagView.TAG_STYLE_RED);
                break;
            case 1://审核中状态
                holder.historyStatusBtn.setName("审核中");
                holder.historyStatusBtn.setTagStyle(TagView.TAG_STYLE_YELLOW);
                break;
            case 2://已完成状态
                holder.historyStatusBtn.setName("已完成");
                holder.historyStatusBtn.setTagStyle(TagView.TAG_STYLE_BLUE);
                break;
            default:
                break;
        }
        // The reason view is hidden when the reason is null or empty, so rows without a reason
        // collapse.
        holder.historyReasonTv.setVisibility(TextUtils.isEmpty(item.getReason()) ? View.GONE : View.VISIBLE);
    }

    @NonNull
    @Override
    public AdditionalHistoryListViewHolder onNewViewHolder(View view, int viewType) {
        return new AdditionalHistoryListViewHolder(view);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.additional_history_list_item;
    }

    /**
     * Parses sport_time with WheelTime.dateFormat and builds a two-digit month and day, then the
     * distance in KM and the step count. For example, month 3, day 7, distance 3.2 and 4000 steps
     * give "03月07日   3.2KM   4000步". A parse failure is caught and logged, and the summary is
     * empty because nothing was appended yet.
     */
    private String buildSportSummary(@NonNull AdditionalSportModel item) {
        StringBuilder summary = new StringBuilder();
        try {
            Date dayDate = WheelTime.dateFormat.parse(item.getSport_time());
            // getMonth is zero-based, hence the +1; getDate already returns the day of the month
            // starting at 1.
            int month = dayDate.getMonth() + 1;
            if (month < 10) {
                summary.append(0).append(month).append("月");
            } else {
                summary.append(month).append("月");
            }

            int day = dayDate.getDate();
            if (day < 10) {
                summary.append(0).append(day).append("日");
            } else {
                summary.append(day).append("日");
            }

            summary.append("   ").append(item.getDistance()).append("KM");
            summary.append("   ").append(item.getStep()).append("步");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return summary.toString();
    }

    /**
     * ButterKnife.bind in the constructor fills the fields, so they are set before
     * onBindViewHolder uses them.
     */
    public static class AdditionalHistoryListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.history_recordTime_tv)
        public TextView historyRecordTimeTv;
        @BindView(R.id.history_sportsTime_tv)
        public TextView historySportsTimeTv;
        @BindView(R.id.history_duration_tv)
        public TextView historyDurationTv;
        @BindView(R.id.history_reason_tv)
        public TextView historyReasonTv;
        @BindView(R.id.history_status_btn)
        public TagView historyStatusBtn;

        public AdditionalHistoryListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
