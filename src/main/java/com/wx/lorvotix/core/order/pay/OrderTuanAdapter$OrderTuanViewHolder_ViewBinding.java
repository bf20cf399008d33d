/*
 * Binds the image and tuan label of one avatar cell to an OrderTuanViewHolder by looking each up
 * as a required view in the cell's root, and clears both fields again in unbind.
 */
package com.wx.lorvotix.core.order.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class OrderTuanAdapter$OrderTuanViewHolder_ViewBinding implements Unbinder {
    public OrderTuanAdapter.OrderTuanViewHolder target;

    @UiThread
    public OrderTuanAdapter$OrderTuanViewHolder_ViewBinding(OrderTuanAdapter.OrderTuanViewHolder target, View source) {
        this.target = target;

        // Throws if either id is missing from the cell layout or belongs to a view of another
        // type.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.tvTuan = Utils.findRequiredViewAsType(source, R.id.tv_tuan, "field 'tvTuan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderTuanAdapter.OrderTuanViewHolder target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.image = null;
        target.tvTuan = null;
    }
}
