/*
 * Connects an OrderStatusView to its layout. Four fields are looked up by id, and the pay text
 * view also gets a click listener that calls onViewClicked. unbind nulls the fields, detaches that
 * listener and refuses a second call.
 */
package com.wx.lorvotix.core.order.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

public class OrderStatusView_ViewBinding implements Unbinder {
  public OrderStatusView target;

  public View payView;

  @UiThread
  public OrderStatusView_ViewBinding(OrderStatusView target) {
    this(target, target);
  }

  @UiThread
  public OrderStatusView_ViewBinding(final OrderStatusView target, View source) {
    this.target = target;

    View view;
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TagView.class);
    // One lookup serves as both the field and the click target. The view is therefore found
    // generically and then cast to TextView, which throws if the id names a view of another type.
    view = Utils.findRequiredView(source, R.id.order_pay_tv, "field 'orderPayTv' and method 'onViewClicked'");
    target.orderPayTv = Utils.castView(view, R.id.order_pay_tv, "field 'orderPayTv'", TextView.class);
    // Held so unbind can remove the listener after the target's fields are cleared.
    payView = view;
    // Debounced: a repeat click that comes before the main thread re-enables clicks is dropped, so
    // one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.orderPaySl = Utils.findRequiredViewAsType(source, R.id.order_pay_sl, "field 'orderPaySl'", ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStatusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNameTv = null;
    target.orderStatusTv = null;
    target.orderPayTv = null;
    target.orderPaySl = null;

    // Without this step, the pay view would keep a listener that still references the target.
    payView.setOnClickListener(null);
    payView = null;
  }
}
