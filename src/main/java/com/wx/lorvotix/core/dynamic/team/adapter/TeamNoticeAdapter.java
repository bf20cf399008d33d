/*
 * Lists team notices with date, time, decoded title and content, grouped under date labels, with
 * an optional delete action. Binding splits each notice's create_time into date and time. It
 * compares the date with the previous item's to choose between the date label and a divider. The
 * delete icon opens a confirm dialog, and confirming sends a delete request for the notice's
 * team_dynamic_id. The notice leaves the list only if that request succeeds.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.dynamic.team.model.TeamNoticeModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.http.UrlUtils;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class TeamNoticeAdapter extends BaseRecyclerAdapter<TeamNoticeAdapter.TeamNoticeViewHolder, TeamNoticeModel> {

    /**
     * Fixed at construction; it controls only whether the delete icon is visible, not whether its
     * click listener is set.
     */
    public boolean showDelete;

    public TeamNoticeAdapter(@NonNull Context context, @NonNull List<TeamNoticeModel> dataList, boolean showDelete) {
        super(context, dataList);
        this.showDelete = showDelete;
    }

    @Override
    public void onBindViewHolder(@NonNull TeamNoticeViewHolder holder, int position) {
        final TeamNoticeModel model = getItem(position);

        String dateTime = model.getCreate_time();

        // create_time is expected as a date and a time separated by a space; strs[0] is the date
        // used both for display and for the grouping check below.
        String[] strs = dateTime.split(" ");

        String date = strs[0];

        String time = strs[1];

        holder.tvDate.setText(date);
        holder.tvTime.setText(time);
        holder.tvTitle.setText(UrlUtils.urlDecode(model.getTitle()));
        holder.tvContent.setText(UrlUtils.urlDecode(model.getContent()));

        // Both branches set visibility so a recycled row does not keep the state of a previous
        // item.
        if (showDelete) {
            holder.ivDelete.setVisibility(View.VISIBLE);
        } else {
            holder.ivDelete.setVisibility(View.GONE);
        }

        holder.ivDelete.setOnClickListener(v -> {
            new ConfirmDialog(context, "", "是否确认删除该公告信息？", "立即删除", (dialog, which) -> {
                deleteNotice(model);
            }).show();
        });

        // 判断是否需要显示日期（与上一条日期不同时显示日期，否则显示分割线）
        boolean isNeedShowDate;
        // Example: with create times "A 10:00", "A 12:00" and "B 09:00", row 0 shows date A, row 1
        // shows a divider because its date equals row 0's, and row 2 shows date B. Grouping is
        // correct only when the list is ordered by date.
        if (position > 0) {
            String preDateTime = getItem(position - 1).getCreate_time();
            String preDate = preDateTime.split(" ")[0];
            isNeedShowDate = !date.equals(preDate);
        } else {
            isNeedShowDate = true;
        }
        if (isNeedShowDate) {
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.dividerView.setVisibility(View.GONE);
        } else {
            holder.tvDate.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.VISIBLE);
        }
    }

    private void deleteNotice(TeamNoticeModel model) {
        HttpRequester.request(HttpRequester.dynamicApi().teamDynamicDelete(model.getTeam_dynamic_id()), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // A failed request leaves the notice in the list.
                TeamNoticeAdapter.this.remove(model);
            }

            @Override
            public void onFailure(Throwable t) {
                MyApplicationLike.getInstance().showToast(message);
            }
        });
    }

    @NonNull
    @Override
    public TeamNoticeViewHolder onNewViewHolder(View itemView, int viewType) {
        return new TeamNoticeViewHolder(itemView);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.lv_team_notice;
    }

    public static class TeamNoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvDate)
        public TextView tvDate;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvContent)
        public TextView tvContent;
        @BindView(R.id.ivDelete)
        public ImageView ivDelete;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.notice_divider_view)
        public View dividerView;

        public TeamNoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
