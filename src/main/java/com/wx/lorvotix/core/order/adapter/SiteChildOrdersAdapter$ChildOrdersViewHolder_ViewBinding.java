/*
 * Wires the four views of one child-order list row into the public fields of the row's view
 * holder, and clears them again. The constructor looks up each view by id under the row's root
 * view. unbind() nulls the same fields, and it may run only once: a second call finds target null
 * and throws.
 */
package com.wx.lorvotix.core.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

public class SiteChildOrdersAdapter$ChildOrdersViewHolder_ViewBinding implements Unbinder {
    public SiteChildOrdersAdapter.ChildOrdersViewHolder target;

    @UiThread
    public SiteChildOrdersAdapter$ChildOrdersViewHolder_ViewBinding(SiteChildOrdersAdapter.ChildOrdersViewHolder target, View source) {
        this.target = target;

        // Each required lookup raises an error naming the field in the quoted string when the id
        // is missing under source, so the row layout must hold all four ids.
        target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
        target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_tv, "field 'orderStatusTv'", TagView.class);
        target.consumerVouchersTv = Utils.findRequiredViewAsType(source, R.id.order_consumer_vouchers_tv, "field 'consumerVouchersTv'", TextView.class);
        target.orderQrcodeIv = Utils.findRequiredViewAsType(source, R.id.order_qrcode_iv, "field 'orderQrcodeIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteChildOrdersAdapter.ChildOrdersViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind() stop at the check above.
        this.target = null;

        target.orderNameTv = null;
        target.orderStatusTv = null;
        target.consumerVouchersTv = null;
        target.orderQrcodeIv = null;
    }
}
