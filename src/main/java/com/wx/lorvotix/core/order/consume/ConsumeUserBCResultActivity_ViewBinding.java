/*
 * Binds the six text views of ConsumeUserBCResultActivity from its layout and clears them on
 * unbind. The one-argument constructor searches under the window's decor view, so the content view
 * must already be set, as onCreate does before binding. The two-argument constructor searches
 * under the view it is given.
 */
package com.wx.lorvotix.core.order.consume;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class ConsumeUserBCResultActivity_ViewBinding implements Unbinder {
    public ConsumeUserBCResultActivity target;

    @UiThread
    public ConsumeUserBCResultActivity_ViewBinding(ConsumeUserBCResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumeUserBCResultActivity_ViewBinding(ConsumeUserBCResultActivity target, View source) {
        this.target = target;

        // Each lookup raises an error naming the field when the id is missing under source or the
        // view is not a TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tvUseTime, "field 'tvUseTime'", TextView.class);
        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tvSiteName, "field 'tvSiteName'", TextView.class);
        target.tvConfirmUserName = Utils.findRequiredViewAsType(source, R.id.tvConfirmUserName, "field 'tvConfirmUserName'", TextView.class);
        target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tvConfirmTime, "field 'tvConfirmTime'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumeUserBCResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means any second unbind() throws at the check above instead of
        // clearing the fields twice.
        this.target = null;

        target.tvName = null;
        target.tvUseTime = null;
        target.tvSiteName = null;
        target.tvConfirmUserName = null;
        target.tvConfirmTime = null;
        target.tvOrderNumber = null;
    }
}
