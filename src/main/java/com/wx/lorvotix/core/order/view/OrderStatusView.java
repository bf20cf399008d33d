/*
 * Displays an order's name and status and, for unpaid orders, a pay button whose clicks go to an
 * optional listener. ButterKnife binds the child views and the click handler in onFinishInflate,
 * so updateStatus must not run before then. updateStatus uses the status value to decide which of
 * the status tag and the pay area is visible.
 */
package com.wx.lorvotix.core.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lihang.ShadowLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

import app.order.status.OrderStatus;

/**
 * 订单状态view
 */
public class OrderStatusView extends LinearLayout {
    @BindView(R.id.order_name_tv)
    public TextView orderNameTv;
    @BindView(R.id.order_status_tv)
    public TagView orderStatusTv;
    @BindView(R.id.order_pay_sl)
    public ShadowLayout orderPaySl;
    @BindView(R.id.order_pay_tv)
    public TextView orderPayTv;

    public OnPayClickListener payClickListener;

    public OrderStatusView(Context context) {
        super(context);
    }

    public OrderStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setOnPayClickListener(OnPayClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    /**
     * @param orderName 订单描述
     * @param status 订单状态
     * @param statusText 订单状态描述
     */
    public void updateStatus(String orderName, @NonNull OrderStatus status, String statusText) {
        orderNameTv.setText(orderName);
        // The tag text is set even when the branch below hides the tag.
        orderStatusTv.setName(statusText);
        // Example: 待支付 shows the pay area and hides the tag, and 已退款 hides the pay area and shows
        // the tag. Any constant not listed hides both. A null status makes the switch throw.
        switch (status) {
            case 已支付:
            case 已使用:
            case 支付超时:
            case 已退款:
            case 订单作废:
                orderPaySl.setVisibility(GONE);
                orderStatusTv.setVisibility(VISIBLE);
                break;
            case 待支付:
                orderPaySl.setVisibility(VISIBLE);
                orderStatusTv.setVisibility(GONE);
                break;
            default:
                orderPaySl.setVisibility(GONE);
                orderStatusTv.setVisibility(GONE);
                break;
        }
    }

    /**
     * Clicks that arrive before a listener is set are ignored.
     */
    @OnClick(R.id.order_pay_tv)
    public void onViewClicked() {
        if (payClickListener != null) {
            payClickListener.onPayClick();
        }
    }

    public interface OnPayClickListener {
        void onPayClick();
    }
}
