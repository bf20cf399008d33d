/*
 * Backs a draggable list of sport categories, where each row shows a name, an icon and an on/off
 * switch. The switch writes straight into the model's isChick flag. selectAll and deselectAll set
 * that flag for every item, and getSelectedCategories reads it back. Drag and swipe callbacks from
 * the item touch helper reorder or remove entries in the shared dataList.
 */
package com.wx.lorvotix.core.common.sportcategiry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.weight.drag.ItemTouchHelperAdapter;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述:全部-品類
 */
public class AllCategoriesAdapter extends BaseRecyclerAdapter<AllCategoriesAdapter.AllMotionsViewHolder, SportCategoryModel>
        implements ItemTouchHelperAdapter {


    public AllCategoriesAdapter(@NonNull Context context, @NonNull List<SportCategoryModel> items) {
        super(context, items);
    }

    public void selectAll() {
        for (SportCategoryModel item : dataList) {
            item.setChick(true);
        }
        // The flags change without any per-item notify, so a full refresh is needed for the
        // visible switches to show the new state.
        notifyDataSetChanged();
    }

    /**
     * 获取选中的项目分类
     *
     * @return 选中的项目分类
     */
    @NonNull
    public List<SportCategoryModel> getSelectedCategories() {
        // Returns a new list in the current display order; it is empty, not null, when nothing is
        // selected.
        List<SportCategoryModel> selects = new ArrayList<>();
        for (SportCategoryModel model : dataList) {
            if (model.isChick()) {
                selects.add(model);
            }
        }
        return selects;
    }

    public void deselectAll() {
        for (SportCategoryModel item : dataList) {
            item.setChick(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onItemDismiss(int position) {
        remove(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in the backing list so the data order matches the row move
        // reported to the RecyclerView. Returning true accepts the move.
        Collections.swap(dataList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @NonNull
    @Override
    public AllMotionsViewHolder onNewViewHolder(View itemView, int viewType) {
        return new AllMotionsViewHolder(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull AllMotionsViewHolder holder, int position) {
        SportCategoryModel item = getItem(position);
        holder.tvTitle.setText(item.getName());
        // The row shows the off icon whatever the switch state is.
        Glide.with(context)
                .load(item.getOff_img())
                .into(holder.imageSports);

        holder.switchCompat.setChecked(item.isChick());
        // The position is read when the switch changes, not captured at bind time, so the right
        // item is updated after rows have been dragged or removed. The change updates only the
        // model, and nothing is redrawn.
        holder.switchCompat.setOnCheckedChangeListener((compoundButton, b) -> {
            SportCategoryModel motion_beans = getItem(holder.getLayoutPosition());
            if (b) {
                motion_beans.setChick(true);
            } else {
                motion_beans.setChick(false);
            }
        });
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_drag_sports;
    }

    public static class AllMotionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_sports)
        public ImageView     imageSports;
        @BindView(R.id.tv_title)
        public TextView      tvTitle;
        @BindView(R.id.switch_compat)
        public SwitchCompat  switchCompat;

        public AllMotionsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
