/*
 * Looks up the views of EditPwdActivity by id, stores them in its annotated fields, and sets those
 * fields back to null on unbind.
 */
package com.wx.lorvotix.core.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class EditPwdActivity_ViewBinding implements Unbinder {
    public EditPwdActivity target;

    @UiThread
    public EditPwdActivity_ViewBinding(EditPwdActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditPwdActivity_ViewBinding(EditPwdActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails the binding with
        // an error that names the field.
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.etOldPwd, "field 'etOldPwd'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", EditText.class);
        target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.etConfirmPwd, "field 'etConfirmPwd'", EditText.class);
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", TextView.class);
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EditPwdActivity target = this.target;
        // Because the first unbind sets target to null, a second call throws instead of clearing
        // an activity's fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPwd = null;
        target.etNewPwd = null;
        target.etConfirmPwd = null;
        target.btnEdit = null;
        target.commonNavView = null;
    }
}
