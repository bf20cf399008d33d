/*
 * Connects the fragment's add-dynamic button to YdMomentsFragment.onClick through a debounced
 * listener, on top of the base list bindings set up by the super constructor. unbind undoes this
 * once and throws if it is called a second time.
 */
package com.wx.lorvotix.core.dynamic.ydmoments;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListFragment_ViewBinding;

public class YdMomentsFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public YdMomentsFragment target;

    /**
     * Kept so unbind can detach the click listener from the same button.
     */
    public View view0;

    @UiThread
    public YdMomentsFragment_ViewBinding(final YdMomentsFragment target, View source) {
        super(target, source);
        this.target =  target;
        View view = Utils.findRequiredView(source, R.id.btn_add_dynamicInfo, "method 'onClick'");
        this.view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a second unbind fails instead of clearing the
        // bindings twice.
        if (this.target== null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        this.view0.setOnClickListener(null);
        this.view0 = null;
        super.unbind();
    }
}
