/*
 * Renders OrderListBean items as rows of R.layout.order_list_item. The base adapter inflates the
 * layout returned by getLayoutResId and passes it to onNewViewHolder. OrderViewHolder binds its
 * views with ButterKnife, and onBindViewHolder fills them from the item at the given position.
 */
package com.wx.lorvotix.core.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.mine.order.model.OrderListBean;
import com.wx.lorvotix.weight.TagView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.order.text.OrderTextBinder;

import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<OrderListAdapter.OrderViewHolder, OrderListBean> {
    public OrderListAdapter(@NonNull Context context, @NonNull List<OrderListBean> objects) {
        super(context, objects);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // The item comes from the base adapter's list, which OrdersFragment replaces through
        // update and extends through addToLast.
        OrderListBean orderListBean = getItem(position);
        holder.orderNameTv.setText(orderListBean.getName());
        // The price goes to the view as given, with no formatting here.
        holder.orderMoneyTv.setText(orderListBean.getPrice());
        // Prefixes the count with a label, so an item_total of 3 shows as "数量：3".
        holder.orderGoodsNumTv.setText("数量：" + orderListBean.getItem_total());
        holder.orderStatusTagview.setName(orderListBean.getStatusTxt());
        // The date line's text is left to OrderTextBinder, which receives the whole bean.
        OrderTextBinder.bindOrderText(holder.orderDateTv, orderListBean);
    }

    @NonNull
    @Override
    public OrderViewHolder onNewViewHolder(View view, int viewType) {
        return new OrderViewHolder(view);
    }

    @Override
    public int getLayoutResId(int position) {
        // The same layout for every position, so every row has the same structure.
        return R.layout.order_list_item;
    }

    public static class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_name_tv)
        public TextView orderNameTv;
        @BindView(R.id.order_status_tagview)
        public TagView orderStatusTagview;
        @BindView(R.id.order_date_tv)
        public TextView orderDateTv;
        @BindView(R.id.order_goods_num_tv)
        public TextView orderGoodsNumTv;
        @BindView(R.id.order_money_tv)
        public TextView orderMoneyTv;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the fields above to views inside this row, and throws if any of the five ids
            // is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
