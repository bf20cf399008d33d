/*
 * Connects OrderPayActivity's annotated view fields to the views of a layout and routes clicks on
 * four of those views to onViewClicked. The constructor looks up each required view by id, failing
 * with a message that names the field when a view is missing or of the wrong type. It also keeps
 * its own references to the four clickable views. unbind reverses all of this: it nulls the
 * activity's fields and removes the click listeners, and it may be called only once.
 */
package com.wx.lorvotix.core.order.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class OrderPayActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public OrderPayActivity target;
    /**
     * Kept apart from the activity's typed fields, so unbind can still reach these views to detach
     * their listeners after it has nulled those fields.
     */
    public View alipayLlView;
    public View wechatpayLlView;
    public View refundTvView;
    public View payTvView;

    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target) {
        // Uses the window's decor view as the search root, so every id must be present in the
        // activity's current content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, final View source) {
        this.target = target;

        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
        target.orderTitleTv = Utils.findRequiredViewAsType(source, R.id.order_title_tv, "field 'orderTitleTv'", TextView.class);
        target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
        target.payAlipaySelectedIv = Utils.findRequiredViewAsType(source, R.id.pay_alipay_selected_iv, "field 'payAlipaySelectedIv'", ImageView.class);
        // Looked up once as a plain View, then cast for the field and reused for the listener, so
        // the field and the click target are the same instance.
        View view = Utils.findRequiredView(source, R.id.pay_alipay_ll, "field 'payAlipayLl' and method 'onViewClicked'");
        target.payAlipayLl = Utils.castView(view, R.id.pay_alipay_ll, "field 'payAlipayLl'", LinearLayout.class);
        alipayLlView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has finished with
        // the current one, and this is shared across all its instances, so near-simultaneous taps
        // on any of these views reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.payWechatpaySelectedIv = Utils.findRequiredViewAsType(source, R.id.pay_wechatpay_selected_iv, "field 'payWechatpaySelectedIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.pay_wechatpay_ll, "field 'payWechatpayLl' and method 'onViewClicked'");
        target.payWechatpayLl = Utils.castView(view, R.id.pay_wechatpay_ll, "field 'payWechatpayLl'", LinearLayout.class);
        wechatpayLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Gets a listener like the other clickable views, so its taps also reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.pay_refund_tv, "field 'payRefundTv' and method 'onViewClicked'");
        target.payRefundTv = Utils.castView(view, R.id.pay_refund_tv, "field 'payRefundTv'", TextView.class);
        refundTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.payTipsTv = Utils.findRequiredViewAsType(source, R.id.pay_tips_tv, "field 'payTipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
        target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
        payTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderPayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.commonNavView = null;
        target.orderTitleTv = null;
        target.orderNoTv = null;
        target.payAlipaySelectedIv = null;
        target.payAlipayLl = null;
        target.payWechatpaySelectedIv = null;
        target.payWechatpayLl = null;
        target.payRefundTv = null;
        target.payTipsTv = null;
        target.payTv = null;

        alipayLlView.setOnClickListener(null);
        alipayLlView = null;
        wechatpayLlView.setOnClickListener(null);
        wechatpayLlView = null;
        refundTvView.setOnClickListener(null);
        refundTvView = null;
        payTvView.setOnClickListener(null);
        payTvView = null;
    }
}
