/*
 * Connects AddressItemView's bound fields and its click handler to the views of the inflated
 * layout, as ButterKnife.bind does when initView calls it, and undoes both in unbind. The row view
 * is kept in containerView so its listener can be removed later.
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

public class AddressItemView_ViewBinding implements Unbinder {
    public AddressItemView target;

    public View containerView;

    @UiThread
    public AddressItemView_ViewBinding(AddressItemView target) {
        // Uses the item view itself as the root for every id search.
        this(target, target);
    }

    @UiThread
    public AddressItemView_ViewBinding(final AddressItemView target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is missing from the layout, and the text names the field
        // in that error.
        target.addressNonemptyTv = Utils.findRequiredViewAsType(source, R.id.address_nonempty_tv, "field 'addressNonemptyTv'", TextView.class);
        target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
        target.addressValueTv = Utils.findRequiredViewAsType(source, R.id.address_value_tv, "field 'addressValueTv'", TextView.class);
        // The row is fetched once as a plain View, cast for the field, and reused as the click
        // target.
        view = Utils.findRequiredView(source, R.id.address_container_rl, "field 'addressContainerRl' and method 'onViewClicked'");
        target.addressContainerRl = Utils.castView(view, R.id.address_container_rl, "field 'addressContainerRl'", RoundRelativeLayout.class);
        containerView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap opens one picker, not
        // two.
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
        AddressItemView target = this.target;
        // A second unbind fails here instead of reaching the already cleared containerView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addressNonemptyTv = null;
        target.addressNameTv = null;
        target.addressValueTv = null;
        target.addressContainerRl = null;

        containerView.setOnClickListener(null);
        containerView = null;
    }
}
