/*
 * Connects PubDynamicActivity's annotated fields to views in its layout and sends clicks on the
 * photo, clear and send views to its doClick through debouncing listeners. The one-argument
 * constructor searches from the window's decor view. unbind nulls the fields, detaches the
 * listeners and throws if it is called a second time.
 */
package com.wx.lorvotix.core.dynamic.commom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class PubDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there, which marks the binding as cleared.
     */
    public PubDynamicActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    public View ivPhotoView;
    public View tvClearView;
    public View tvSendView;

    @UiThread
    public PubDynamicActivity_ViewBinding(PubDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PubDynamicActivity_ViewBinding(final PubDynamicActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or the view has the wrong type.
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.etMsg, "field 'etMsg'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        // ivPhoto is both a bound field and a click source, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.ivPhoto, "field 'ivPhoto' and method 'doClick'");
        target.ivPhoto = Utils.castView(view, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        ivPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
        view = Utils.findRequiredView(source, R.id.tvClear, "method 'doClick'");
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSend, "method 'doClick'");
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PubDynamicActivity target = this.target;
        // Guards against a second unbind, since target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMsg = null;
        target.tvCount = null;
        target.ivPhoto = null;
        target.recyclerView = null;
        target.commonNavView = null;

        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
