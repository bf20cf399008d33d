/*
 * Binds DateItemView's three text fields from the inflated layout and attaches a click listener to
 * the date row, which is not stored as a field. unbind clears the fields and that listener.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class DateItemView_ViewBinding implements Unbinder {
    public DateItemView target;

    public View containerView;

    @UiThread
    public DateItemView_ViewBinding(DateItemView target) {
        // Uses the item view as the root for the id searches.
        this(target, target);
    }

    @UiThread
    public DateItemView_ViewBinding(final DateItemView target, View source) {
        this.target = target;

        View view;
        target.dateNonemptyTv = Utils.findRequiredViewAsType(source, R.id.date_nonempty_tv, "field 'dateNonemptyTv'", TextView.class);
        target.dateNameTv = Utils.findRequiredViewAsType(source, R.id.date_name_tv, "field 'dateNameTv'", TextView.class);
        target.dateValueTv = Utils.findRequiredViewAsType(source, R.id.date_value_tv, "field 'dateValueTv'", TextView.class);
        // The row is needed only for its click handler, so it is kept in containerView alone and
        // never cast.
        view = Utils.findRequiredView(source, R.id.date_container_rl, "method 'onViewClicked'");
        containerView = view;
        // Debounced so a quick double tap opens one selector.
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
        DateItemView target = this.target;
        // Calling unbind twice throws here before containerView, already null, is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateNonemptyTv = null;
        target.dateNameTv = null;
        target.dateValueTv = null;

        containerView.setOnClickListener(null);
        containerView = null;
    }
}
