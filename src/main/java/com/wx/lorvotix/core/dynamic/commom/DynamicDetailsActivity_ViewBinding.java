/*
 * Connects DynamicDetailsActivity's llToComment view, in addition to the bindings
 * BaseListActivity_ViewBinding sets up, so that a click calls the activity's doClick through a
 * DebouncingOnClickListener. unbind detaches that listener and drops both references.
 */
package com.wx.lorvotix.core.dynamic.commom;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity_ViewBinding;

public class DynamicDetailsActivity_ViewBinding extends BaseListActivity_ViewBinding {
    public DynamicDetailsActivity target;

    public View commentView;

    @UiThread
    public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target) {
        // Looks the view up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicDetailsActivity_ViewBinding(DynamicDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.llToComment, "method 'doClick'");
        commentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so these bindings can be cleared
        // only once.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        commentView.setOnClickListener(null);
        commentView = null;
        super.unbind();
    }
}
