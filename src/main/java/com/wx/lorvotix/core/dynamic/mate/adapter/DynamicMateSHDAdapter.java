/*
 * Shows a list of MatchActivityModel items as single-line item_shd_textview rows, each displaying
 * only the model's name in tvArea.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.find.match.model.MatchActivityModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class DynamicMateSHDAdapter extends BaseRecyclerAdapter<DynamicMateSHDAdapter.DynamicMateSHDViewHolder,MatchActivityModel> {

    public DynamicMateSHDAdapter(@NonNull Context context, @NonNull List<MatchActivityModel> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicMateSHDViewHolder holder, int position) {
        MatchActivityModel model = getItem(position);
        // TextView.setText accepts a null name and then shows empty text, so a nameless model does
        // not throw here.
        holder.tvArea.setText(model.getName());
    }

    @NonNull
    @Override
    public DynamicMateSHDViewHolder onNewViewHolder(View view, int i) {
        return new DynamicMateSHDViewHolder(view);
    }

    /**
     * The int argument is ignored, so every row shares the same single-TextView layout.
     */
    @Override
    public int getLayoutResId(int i) {
        return R.layout.item_shd_textview;
    }

    /**
     * ButterKnife binds the holder in its constructor, so tvArea is set before onBindViewHolder
     * reads it.
     */
    public static class DynamicMateSHDViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_area)
        public TextView tvArea;


        public DynamicMateSHDViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
