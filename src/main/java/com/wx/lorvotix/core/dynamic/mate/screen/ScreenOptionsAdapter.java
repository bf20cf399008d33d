/*
 * Adapter that draws a list of selectable options as rows in the screen popup. Each row shows the
 * option name, and the option that matches the selection passed to the constructor is drawn in the
 * accent colour. Every row shows its divider except the last one. Rows use the lv_matepop_item
 * layout and are wrapped in ScreenOptionsViewHolder, whose views ButterKnife fills from the row.
 */
package com.wx.lorvotix.core.dynamic.mate.screen;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.dynamic.company.option.SelectableOption;

import java.util.List;

public class ScreenOptionsAdapter<Data extends SelectableOption> extends BaseRecyclerAdapter<ScreenOptionsAdapter.ScreenOptionsViewHolder, Data> {

    public Data selected;

    public ScreenOptionsAdapter(@NonNull Context context, @NonNull List<Data> items, Data selected) {
        super(context, items);
        this.selected = selected;
    }

    public Data getSelected() {
        return selected;
    }

    @Override
    public void onBindViewHolder(@NonNull ScreenOptionsViewHolder holder, int position) {
        Data item = getItem(position);
        // Matching uses isSameOption against the selection given at construction. Both branches
        // set the same white background and differ only in text colour.
        if (item.isSameOption(selected)) {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.tvTitle.setBackgroundColor(context.getResources().getColor(R.color.app_color_ffffff));
        } else {
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.common_text_color));
            holder.tvTitle.setBackgroundColor(context.getResources().getColor(R.color.app_color_ffffff));
        }
        // INVISIBLE, unlike GONE, keeps the divider's space in the layout. Example: with three
        // items, only position 2 hides its divider.
        if (position == (getItemCount() - 1)) {
            holder.viewDivider.setVisibility(View.INVISIBLE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }
        holder.tvTitle.setText(item.getOptionName());
    }

    @NonNull
    @Override
    public ScreenOptionsViewHolder onNewViewHolder(View view, int viewType) {
        return new ScreenOptionsViewHolder(view);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.lv_matepop_item;
    }

    public static class ScreenOptionsViewHolder extends RecyclerView.ViewHolder {
        //标题
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        //分割线
        @BindView(R.id.view_divider)
        public View viewDivider;

        public ScreenOptionsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding here fills tvTitle and viewDivider before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
