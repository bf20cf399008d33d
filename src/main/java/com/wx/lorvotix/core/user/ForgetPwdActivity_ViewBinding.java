/*
 * Binds the views of ForgetPwdActivity by id and sends clicks on the eye icons, the get-code text
 * and the submit button to the activity's doClick. Each clickable view is also kept in a field of
 * this binding so that unbind can remove its listener. unbind then sets the activity's fields and
 * these references to null, and it can run only once.
 */
package com.wx.lorvotix.core.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    public ForgetPwdActivity target;

    /**
     * These are kept only so unbind can detach the listeners. The submit button has no field on
     * the activity, so viewBtnReg is its only reference here.
     */
    public View viewIvEyes;
    public View viewIvEyesShow;
    public View viewIvEyesConfirm;
    public View viewIvEyesConfirmShow;
    public View viewBtnReg;
    public View viewTcGetCode;

    @UiThread
    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        // Uses the decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
        target.et_pwd_confirm = Utils.findRequiredViewAsType(source, R.id.et_pwd_confirm, "field 'et_pwd_confirm'", EditText.class);
        // One required lookup serves both the field and the listener. The description names both,
        // so the error for a missing view reports the field and the method.
        view = Utils.findRequiredView(source, R.id.ivEyes, "field 'ivEyes' and method 'doClick'");
        target.ivEyes = Utils.castView(view, R.id.ivEyes, "field 'ivEyes'", ImageView.class);
        viewIvEyes = view;
        // ButterKnife's DebouncingOnClickListener ignores taps that come in quick succession. Each
        // listener passes the view to doClick, which chooses the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEyesShow, "field 'ivEyesShow' and method 'doClick'");
        target.ivEyesShow = Utils.castView(view, R.id.ivEyesShow, "field 'ivEyesShow'", ImageView.class);
        viewIvEyesShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEyesConfirm, "field 'ivEyesConfirm' and method 'doClick'");
        target.ivEyesConfirm = Utils.castView(view, R.id.ivEyesConfirm, "field 'ivEyesConfirm'", ImageView.class);
        viewIvEyesConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivEyesConfirmShow, "field 'ivEyesConfirmShow' and method 'doClick'");
        target.ivEyesConfirmShow = Utils.castView(view, R.id.ivEyesConfirmShow, "field 'ivEyesConfirmShow'", ImageView.class);
        viewIvEyesConfirmShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tcGetCode, "field 'tcGetCode' and method 'doClick'");
        target.tcGetCode = Utils.castView(view, R.id.tcGetCode, "field 'tcGetCode'", TextView.class);
        viewTcGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        // Views without click handlers use the one-step typed lookup.
        target.loginHeaderIv = Utils.findRequiredViewAsType(source, R.id.login_header_iv, "field 'loginHeaderIv'", ImageView.class);
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
        // btn_reg is bound only for its click and gets no field, so its description names only the
        // method.
        view = Utils.findRequiredView(source, R.id.btn_reg, "method 'doClick'");
        viewBtnReg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_phone = null;
        target.et_code = null;
        target.et_pwd = null;
        target.et_pwd_confirm = null;
        target.ivEyes = null;
        target.ivEyesShow = null;
        target.ivEyesConfirm = null;
        target.ivEyesConfirmShow = null;
        target.tcGetCode = null;
        target.loginHeaderIv = null;
        target.commonNavView = null;

        // Removing the listeners means the views no longer hold the anonymous listeners, each of
        // which captures the activity.
        viewIvEyes.setOnClickListener(null);
        viewIvEyes = null;
        viewIvEyesShow.setOnClickListener(null);
        viewIvEyesShow = null;
        viewIvEyesConfirm.setOnClickListener(null);
        viewIvEyesConfirm = null;
        viewIvEyesConfirmShow.setOnClickListener(null);
        viewIvEyesConfirmShow = null;
        viewTcGetCode.setOnClickListener(null);
        viewTcGetCode = null;
        viewBtnReg.setOnClickListener(null);
        viewBtnReg = null;
    }
}
