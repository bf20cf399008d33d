/*
 * Lists years as single-choice items: a tap calls selectPosition with the row's layout position,
 * which records the choice, rebinds the old and new rows and reports the chosen SportYearModel to
 * the listener. onBindViewHolder marks a row selected, with white text, only when its position
 * equals selectedPosition; every other row gets the hint colour.
 */
package com.wx.lorvotix.core.sports.moment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.moment.model.SportYearModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 运动-year -adapter
 */
public class SportYearsAdapter extends BaseRecyclerAdapter<SportYearsAdapter.SportYearsViewHolder, SportYearModel> {

    /**
     * -1 means no year is selected yet.
     */
    public int selectedPosition = -1;

    public SportYearsAdapter(@NonNull Context context, @NonNull List<SportYearModel> list) {
        super(context, list);
    }

    public void selectPosition(int position) {
        // Selecting the current row again does nothing: no rebind and no listener call.
        if (selectedPosition != position) {
            int temp = selectedPosition;
            selectedPosition = position;
            // Both the previous and the new row are refreshed so the old one loses its highlight;
            // the previous value is kept in temp because selectedPosition is overwritten first.
            notifyItemChanged(temp);
            notifyItemChanged(selectedPosition);
            // The listener is optional; with none set the selection still changes on screen.
            if (listener != null) {
                listener.onYearSelected(getItem(selectedPosition));
            }
        }
    }

    @NonNull
    @Override
    public SportYearsViewHolder onNewViewHolder(View view, int viewType) {
        return new SportYearsViewHolder(view);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.sports_list_item_sportyear;
    }

    @Override
    public void onBindViewHolder(@NonNull SportYearsViewHolder holder, int position) {
        holder.momentnumYearTv.setText(getItem(position).getYear());
        if (selectedPosition == position) {
            holder.itemView.setSelected(true);
            holder.momentnumYearTv.setTextColor(ContextCompat.getColor(context, R.color.common_white_color));
        } else {
            holder.itemView.setSelected(false);
            holder.momentnumYearTv.setTextColor(ContextCompat.getColor(context, R.color.common_hint_text_color));
        }

        holder.itemView.setOnClickListener(v -> {
            // getLayoutPosition is read at click time, so the index stays right even if the row
            // has moved since it was bound.
            selectPosition(holder.getLayoutPosition());
        });
    }

    public static class SportYearsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.momentnum_year_tv)
        public TextView momentnumYearTv;

        public SportYearsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public YearSelectedListener listener;

    public void setOnYearSelectedListener(YearSelectedListener listener) {
        this.listener = listener;
    }

    public interface YearSelectedListener {
        void onYearSelected(SportYearModel item);
    }
}
