/*
 * Finds the five views of one order row that OrderViewHolder marks with @BindView and assigns them
 * to its fields. unbind clears those fields and may be called once per binding.
 */
package com.wx.lorvotix.core.mine.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

public class OrderListAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  public OrderListAdapter.OrderViewHolder target;

  /**
   * source is the row's itemView, so each lookup is scoped to that row, not the whole screen.
   */
  @UiThread
  public OrderListAdapter$OrderViewHolder_ViewBinding(OrderListAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another type.
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
    target.orderStatusTagview = Utils.findRequiredViewAsType(source, R.id.order_status_tagview, "field 'orderStatusTagview'", TagView.class);
    target.orderDateTv = Utils.findRequiredViewAsType(source, R.id.order_date_tv, "field 'orderDateTv'", TextView.class);
    target.orderGoodsNumTv = Utils.findRequiredViewAsType(source, R.id.order_goods_num_tv, "field 'orderGoodsNumTv'", TextView.class);
    target.orderMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_money_tv, "field 'orderMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.OrderViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNameTv = null;
    target.orderStatusTagview = null;
    target.orderDateTv = null;
    target.orderGoodsNumTv = null;
    target.orderMoneyTv = null;
  }
}
