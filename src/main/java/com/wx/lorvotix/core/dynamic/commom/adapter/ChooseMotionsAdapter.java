/*
 * Lists sport categories with a single selection tracked by motion id. Tapping a row stores that
 * row's id and redraws every row, so the check mark moves to the tapped item. getSelectedMotion
 * maps the stored id back to its model.
 */
package com.wx.lorvotix.core.dynamic.commom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class ChooseMotionsAdapter extends BaseRecyclerAdapter<ChooseMotionsAdapter.TeamChooseSportsViewHolder, SportCategoryModel> {

    /**
     * -1 means nothing is selected; the initial value comes from the constructor and may match no
     * item.
     */
    public int selectedMotionId;

    public ChooseMotionsAdapter(@NonNull Context context, @NonNull List<SportCategoryModel> dataList, int defaultMotionId) {
        super(context, dataList);
        selectedMotionId = defaultMotionId;
    }

    /**
     * 获取选择的运动
     */
    @Nullable
    public SportCategoryModel getSelectedMotion() {
        // Returns null for -1 or for an id that matches no model; if several models share the id,
        // the first one wins.
        if (selectedMotionId == -1) {
            return null;
        }
        for (SportCategoryModel model : dataList) {
            if (model.getMotion_id() == selectedMotionId) {
                return model;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public ChooseMotionsAdapter.TeamChooseSportsViewHolder onNewViewHolder(View itemView, int viewType) {
        return new TeamChooseSportsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseMotionsAdapter.TeamChooseSportsViewHolder holder, int pos) {
        SportCategoryModel model = getItem(pos);
        holder.tvName.setText(model.getName());
        // Only the row whose id equals the selection shows the check mark; every other row hides
        // it.
        if (selectedMotionId == model.getMotion_id()) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        // Reads the item at the holder's current layout position when clicked, instead of the pos
        // captured at bind time.
        holder.LLItem.setOnClickListener(view -> {
            SportCategoryModel item = getItem(holder.getLayoutPosition());
            selectedMotionId = item.getMotion_id();
            // A full redraw is needed so the previously checked row hides its mark.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getLayoutResId(int i) {
        return R.layout.lv_team_choose_sports;
    }

    public static class TeamChooseSportsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvName)
        public TextView tvName;

        @BindView(R.id.ivCheck)
        public ImageView ivCheck;
        @BindView(R.id.LLItem)
        public LinearLayout LLItem;

        public TeamChooseSportsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvName, ivCheck and LLItem through the generated binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
