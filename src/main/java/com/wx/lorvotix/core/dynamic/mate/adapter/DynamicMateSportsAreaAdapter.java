/*
 * Shows MateAddressModel entries as rows of the item_matesports_area layout, relying on the base
 * adapter for item storage and view holder creation. updateWithKeyword stores a search keyword
 * before passing new data to the base update. Every row bound after that highlights the keyword in
 * its name and address text.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.dynamic.mate.model.MateAddressModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.util.TextFormatUtil;

import java.util.List;

public class DynamicMateSportsAreaAdapter extends BaseRecyclerAdapter<DynamicMateSportsAreaAdapter.DynamicMateSportsAreaViewHolder, MateAddressModel> {
    /**
     * Holds the search term last passed to updateWithKeyword. It stays null until then and is
     * handed unchanged to the highlighter.
     */
    public String keyword;

    public DynamicMateSportsAreaAdapter(@NonNull Context context, @NonNull List<MateAddressModel> items) {
        super(context, items);
    }

    public void updateWithKeyword(@Nullable List<MateAddressModel> newData, String keyword) {
        // The keyword is set first, so any rows bound during or after the update already use it.
        this.keyword = keyword;
        super.update(newData);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @NonNull
    @Override
    public DynamicMateSportsAreaViewHolder onNewViewHolder(View itemView, int viewType) {
        return new DynamicMateSportsAreaViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicMateSportsAreaViewHolder holder, int position) {
        MateAddressModel model = getItem(position);
        // Both texts are rebuilt on every bind, so a recycled holder never keeps the previous
        // row's highlighting.
        holder.tvName.setText(TextFormatUtil.highlightMatches(model.getName(),keyword));
        holder.tvArea.setText(TextFormatUtil.highlightMatches(model.getAddress(),keyword));
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_matesports_area;
    }

    public static class DynamicMateSportsAreaViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.tv_area)
        public TextView tvArea;

        @BindView(R.id.ll_address)
        public LinearLayout llAddress;

        public DynamicMateSportsAreaViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView during construction, so they are set before
            // any bind call.
            ButterKnife.bind(this, itemView);
        }

    }
}
