/*
 * Adds to the base list binding by routing the submit button's click to viewClick. It keeps that
 * view so unbind can detach the listener before handing the rest of the cleanup to the base
 * binding.
 */
package com.wx.lorvotix.core.user.userinfo;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity_ViewBinding;

public class SportCategoriesManagementActivity_ViewBinding extends BaseListActivity_ViewBinding {
    public SportCategoriesManagementActivity target;

    public View tvSubView;

    @UiThread
    public SportCategoriesManagementActivity_ViewBinding(SportCategoriesManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SportCategoriesManagementActivity_ViewBinding(final SportCategoriesManagementActivity target, View source) {
        // The base binding binds its own views first. This class only adds the submit listener.
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sub, "method 'viewClick'");
        tvSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SportCategoriesManagementActivity target = this.target;
        // A second call throws here, so super.unbind never runs twice through this path.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvSubView.setOnClickListener(null);
        tvSubView = null;

        // The base cleanup runs last, after this class has released its own listener.
        super.unbind();
    }
}
