/*
 * Binds ClickItemView's label, marker, value and container fields to the inflated layout and
 * routes taps on the container to onViewClicked. unbind clears the fields and the listener.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.wx.lorvotix.R;

public class ClickItemView_ViewBinding implements Unbinder {
    public ClickItemView target;

    public View containerView;

    @UiThread
    public ClickItemView_ViewBinding(ClickItemView target) {
        // Uses the item view as the root for every id search.
        this(target, target);
    }

    @UiThread
    public ClickItemView_ViewBinding(final ClickItemView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id, naming the field in the message.
        target.singlechooseNonemptyTv = Utils.findRequiredViewAsType(source, R.id.singlechoose_nonempty_tv, "field 'singlechooseNonemptyTv'", TextView.class);
        target.singlechooseNameTv = Utils.findRequiredViewAsType(source, R.id.singlechoose_name_tv, "field 'singlechooseNameTv'", TextView.class);
        target.singlechooseValueTv = Utils.findRequiredViewAsType(source, R.id.singlechoose_value_tv, "field 'singlechooseValueTv'", TextView.class);
        // The container is looked up once and serves both as the field and as the click target.
        view = Utils.findRequiredView(source, R.id.singlechoose_container_rl, "field 'singlechooseContainerRl' and method 'onViewClicked'");
        target.singlechooseContainerRl = Utils.castView(view, R.id.singlechoose_container_rl, "field 'singlechooseContainerRl'", RoundRelativeLayout.class);
        containerView = view;
        // The debouncing listener ignores quick repeated taps, so one double tap does not start
        // the list activity twice.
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
        ClickItemView target = this.target;
        // A second unbind throws instead of reaching the already cleared containerView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.singlechooseNonemptyTv = null;
        target.singlechooseNameTv = null;
        target.singlechooseValueTv = null;
        target.singlechooseContainerRl = null;

        // Removing the listener drops its reference to the target.
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
