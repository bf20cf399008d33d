/*
 * Assigns SetUserMarketNameActivity's three annotated view fields from its layout and nulls them
 * again in unbind. It binds no click handlers. unbind may run only once, since a second call finds
 * target cleared and throws.
 */
package com.wx.lorvotix.core.dynamic.frend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class SetUserMarketNameActivity_ViewBinding implements Unbinder {
    public SetUserMarketNameActivity target;

    @UiThread
    public SetUserMarketNameActivity_ViewBinding(SetUserMarketNameActivity target) {
        // The one-argument form looks the views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUserMarketNameActivity_ViewBinding(SetUserMarketNameActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time with a message naming the field if the id is absent or
        // has another view type.
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetUserMarketNameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second unbind fails the null check instead of nulling the fields
        // again.
        this.target = null;

        target.etName = null;
        target.btnSubmit = null;
        target.commonNavView = null;
    }
}
