/*
 * Wires an OrderEvaluateView to its layout by assigning the title and list fields and routing
 * clicks on the submit view to onViewClicked. unbind reverses this: it nulls the fields, removes
 * the click listener and throws if called twice. ButterKnife.bind constructs this class from
 * onFinishInflate.
 */
package com.wx.lorvotix.core.order.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class OrderEvaluateView_ViewBinding implements Unbinder {
  public OrderEvaluateView target;

  /**
   * Kept only so unbind can detach the listener, since the target has no field for the submit
   * view.
   */
  public View submitView;

  @UiThread
  public OrderEvaluateView_ViewBinding(OrderEvaluateView target) {
    this(target, target);
  }

  @UiThread
  public OrderEvaluateView_ViewBinding(final OrderEvaluateView target, View source) {
    this.target = target;

    View view;
    target.orderEvaluateTitleSv = Utils.findRequiredViewAsType(source, R.id.order_evaluate_title_sv, "field 'orderEvaluateTitleSv'", TextView.class);
    target.orderEvaluatesRv = Utils.findRequiredViewAsType(source, R.id.order_evaluates_rv, "field 'orderEvaluatesRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.evaluate_submit_tv, "method 'onViewClicked'");
    submitView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a fast double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderEvaluateTitleSv = null;
    target.orderEvaluatesRv = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
