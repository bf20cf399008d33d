/*
 * Binds the user's own published MatePublishModel items to item_mate_mypublish rows. Each row
 * shows a day and month badge taken from the create time, a title, decoded content, a
 * type-dependent guide line, the address and the start hour. The mode given at construction only
 * chooses the delete icon. A registered OnDeleteListener receives the item when that icon is
 * tapped, and rows without a create time are blanked and get no delete action.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.dynamic.mate.model.MatePublishModel;
import com.wx.lorvotix.http.UrlUtils;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.date.DateUtil;

import java.text.ParseException;
import java.util.List;

public class DynamicMateMyPublishAdapter extends BaseRecyclerAdapter<DynamicMateMyPublishAdapter.MateAndPublishViewHolder, MatePublishModel> {

    /**
     * Optional; while it is null, taps on the delete icon do nothing.
     */
    public OnDeleteListener deleteListener;

    /**
     * A value of 2 selects the del_history icon and any other value selects icon_mate_delete; the
     * icon stays visible either way.
     */
    public int mode;

    public DynamicMateMyPublishAdapter(@NonNull Context context, @NonNull List<MatePublishModel> items, int mode) {
        super(context, items);
        this.mode = mode;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MateAndPublishViewHolder holder, int position) {
        MatePublishModel itemData = getItem(position);
        String day, month;
        // An empty create time clears the row and its click listener, then returns.
        if (TextUtils.isEmpty(itemData.getCreate_time())) {
            holder.tvDay.setText("");
            holder.tvMonth.setVisibility(View.GONE);
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvText.setText("");
            holder.tvGuid.setVisibility(View.GONE);
            holder.tvAddress.setText("");
            holder.tvStarttime.setText("");
            holder.imageClear.setVisibility(View.GONE);
            holder.imageClear.setOnClickListener(null);
            return;
        }
        // month and day are computed before the badge logic so that both the normal path and the
        // ParseException path can use them; a single-digit day is padded, so 7 becomes 07.
        month = DateUtil.getMonthTwoDigit(itemData.getCreate_time());
        day = DateUtil.getDayOfMonthText(itemData.getCreate_time());
        if (!TextUtils.isEmpty(day) && day.length() == 1) {
            day = "0" + day;
        }

        if (!TextUtils.isEmpty(itemData.getTitle())) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(itemData.getTitle());
        } else {
            holder.tvTitle.setVisibility(View.GONE);
        }

        // Empty content falls back to the title as it is, while non-empty content is URL-decoded
        // first.
        if (TextUtils.isEmpty(itemData.getContent())) {
            holder.tvText.setText(itemData.getTitle());
        } else {
            holder.tvText.setText(UrlUtils.urlDecode(itemData.getContent()));
        }

        // Type 2 shows the activity name and type 3 the match name; any other type hides the guide
        // line.
        if (itemData.getType() == 2) {
            holder.tvGuid.setVisibility(View.VISIBLE);
            holder.tvGuid.setText(itemData.getActivity_name());
        } else if (itemData.getType() == 3) {
            holder.tvGuid.setVisibility(View.VISIBLE);
            holder.tvGuid.setText(itemData.getMatch_name());
        } else {
            holder.tvGuid.setVisibility(View.GONE);
        }

        holder.tvAddress.setText(itemData.getAddress());
        // The start time is parsed as a full date-time and then formatted to hours and minutes
        // only.
        String startTime = DateUtil.formatDate(DateUtil.parseDateTime(itemData.getStart_time()), "HH:mm");
        holder.tvStarttime.setText(startTime);

        // Today and yesterday replace the numeric badge with a text label and hide the month. Any
        // other day, or a ParseException from either check, shows the padded day plus a space and
        // the month with its suffix.
        try {
            boolean isToday = DateUtil.isToday(itemData.getCreate_time());
            boolean isYesterday = DateUtil.isYesterday(itemData.getCreate_time());
            if (isToday) {
                holder.tvDay.setText("今天");
                holder.tvMonth.setVisibility(View.GONE);
            } else {
                if (isYesterday) {
                    holder.tvDay.setText("昨天");
                    holder.tvMonth.setVisibility(View.GONE);
                } else {
                    holder.tvDay.setText(day + " ");
                    holder.tvMonth.setText(month + "月");
                    holder.tvMonth.setVisibility(View.VISIBLE);
                }
            }
        } catch (ParseException e) {
            holder.tvDay.setText(day + " ");
            holder.tvMonth.setText(month + "月");
            holder.tvMonth.setVisibility(View.VISIBLE);
        }

        // Visibility is set in both branches because the empty-create-time path hides imageClear,
        // and a recycled row must show it again.
        if (mode == 2) {
            holder.imageClear.setVisibility(View.VISIBLE);
            holder.imageClear.setImageResource(R.mipmap.del_history);
        } else {
            holder.imageClear.setVisibility(View.VISIBLE);
            holder.imageClear.setImageResource(R.drawable.icon_mate_delete);
        }

        // The item is read by layout position at tap time, so after the list changes the listener
        // still reports the row's current item.
        holder.imageClear.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDelete(getItem(holder.getLayoutPosition()));
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns delete taps into no-ops.
     */
    public void setOnDeleteMateClickListener(OnDeleteListener listener) {
        this.deleteListener = listener;
    }

    @NonNull
    @Override
    public MateAndPublishViewHolder onNewViewHolder(View view, int i) {
        return new MateAndPublishViewHolder(view);
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.item_mate_mypublish;
    }

    /**
     * Receives the tapped row's model rather than its position.
     */
    public interface OnDeleteListener {
        void onDelete(MatePublishModel model);
    }

    /**
     * ButterKnife.bind fills these fields when the holder is constructed.
     */
    public static class MateAndPublishViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_day)
        public TextView tvDay;
        @BindView(R.id.tv_month)
        public TextView tvMonth;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_text)
        public TextView tvText;
        @BindView(R.id.tv_guid)
        public TextView tvGuid;
        @BindView(R.id.tv_address)
        public TextView tvAddress;
        @BindView(R.id.tv_starttime)
        public TextView tvStarttime;
        @BindView(R.id.image_clear)
        public ImageView imageClear;
        @BindView(R.id.ll_address)
        public LinearLayout llAddress;
        @BindView(R.id.ll_back)
        public LinearLayout llBack;

        public MateAndPublishViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
