/*
 * Lists rating criteria, each with a label, a star bar and a text describing the score, and writes
 * star changes back into the model. The base adapter supplies the list and getItem.
 * onBindViewHolder shows the stored score and attaches a listener. The listener keeps the
 * description text and the item's evaluate field in step with the bar, so the data list holds the
 * user's choices for code that reads it later.
 */
package com.wx.lorvotix.core.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.order.model.OrderEvaluateModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.date.RecordFormatter;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * 评论列表 Adapter
 */

public class EvaluatesAdapter extends BaseRecyclerAdapter<EvaluatesAdapter.EvaluatesViewHolder, OrderEvaluateModel> {

    public EvaluatesAdapter(@NonNull Context context, @NonNull List<OrderEvaluateModel> dataList) {
        super(context, dataList);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.order_list_item_evaluate;
    }

    @NonNull
    @Override
    public EvaluatesViewHolder onNewViewHolder(View itemView, int viewType) {
        return new EvaluatesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluatesAdapter.EvaluatesViewHolder vh, int position) {
        OrderEvaluateModel evaluate = getItem(position);
        vh.evaluateNameTv.setText(evaluate.getLabel());
        // Shows the score already stored in the item.
        vh.evaluateStarRb.setRating(evaluate.evaluate);
        // A new listener is attached on every bind. It looks up the item by layout position when
        // the rating changes, stores the new rating in that item's evaluate field, and updates the
        // description text through RecordFormatter.ratingLabel.
        vh.evaluateStarRb.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            vh.evaluateTextTv.setText(RecordFormatter.ratingLabel(rating));
            OrderEvaluateModel item = getItem(vh.getLayoutPosition());
            item.evaluate = rating;
        });
        // 渲染已有值
        vh.evaluateTextTv.setText(RecordFormatter.ratingLabel(evaluate.evaluate));
    }

    public static class EvaluatesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.evaluate_name_tv)
        public TextView evaluateNameTv;
        @BindView(R.id.evaluate_text_tv)
        public TextView evaluateTextTv;
        @BindView(R.id.evaluate_star_rb)
        public MaterialRatingBar evaluateStarRb;

        /**
         * The binding happens here, so the three view fields are set before onBindViewHolder uses
         * them.
         */
        public EvaluatesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
