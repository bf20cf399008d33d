/*
 * Assigns CheckBoxItemView's four bound fields from the inflated layout and clears them on unbind.
 * The view declares no click handler, so no listener is attached or removed.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.AutoNextLineLinearlayout;

public class CheckBoxItemView_ViewBinding implements Unbinder {
    public CheckBoxItemView target;

    @UiThread
    public CheckBoxItemView_ViewBinding(CheckBoxItemView target) {
        // Searches for the ids inside the item view itself.
        this(target, target);
    }

    @UiThread
    public CheckBoxItemView_ViewBinding(CheckBoxItemView target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent, naming the field in the message.
        target.checkboxNonemptyTv = Utils.findRequiredViewAsType(source, R.id.checkbox_nonempty_tv, "field 'checkboxNonemptyTv'", TextView.class);
        target.checkboxNameTv = Utils.findRequiredViewAsType(source, R.id.checkbox_name_tv, "field 'checkboxNameTv'", TextView.class);
        target.checkboxContentLayout = Utils.findRequiredViewAsType(source, R.id.checkbox_content_layout, "field 'checkboxContentLayout'", AutoNextLineLinearlayout.class);
        target.checkboxContainerRl = Utils.findRequiredViewAsType(source, R.id.checkbox_container_rl, "field 'checkboxContainerRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckBoxItemView target = this.target;
        // Unbinding twice is refused rather than treated as a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the references are dropped; the boxes held in checkBoxes are left as they are.
        target.checkboxNonemptyTv = null;
        target.checkboxNameTv = null;
        target.checkboxContentLayout = null;
        target.checkboxContainerRl = null;
    }
}
