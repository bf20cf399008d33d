/*
 * Connects CodeCoinsActivity's ivCode and flBack fields to the views in its layout, and clears
 * them again on unbind.
 */
package com.wx.lorvotix.core.mine.coin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class CodeCoinsActivity_ViewBinding implements Unbinder {
    public CodeCoinsActivity target;

    @UiThread
    public CodeCoinsActivity_ViewBinding(CodeCoinsActivity target) {
        // With only the activity given, the search starts at the window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeCoinsActivity_ViewBinding(CodeCoinsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source and casts the view; the quoted field
        // name goes into the error thrown when the view is missing.
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
        target.flBack = Utils.findRequiredViewAsType(source, R.id.flBack, "field 'flBack'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CodeCoinsActivity target = this.target;
        // A second unbind throws instead of passing silently; target is cleared before the fields,
        // so the binding keeps no reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCode = null;
        target.flBack = null;
    }
}
