/*
 * Binds UserInfoActivity's views on top of the base loading binding. It fills llContent,
 * ll_idcard, tv_isidcard, tvSports and commonNavView. Clicks on the ID-card, sports and
 * extended-info rows go to the activity's doClick, which switches on the view id. Each clickable
 * view is kept in a field so unbind can remove its listener. unbind clears the activity's fields
 * and these listeners, then calls the base unbind, and it throws if called a second time.
 */
package com.wx.lorvotix.core.user.userinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity_ViewBinding;
import com.wx.lorvotix.weight.CommonNavView;

public class UserInfoActivity_ViewBinding extends BaseLoadingActivity_ViewBinding {
    public UserInfoActivity target;

    public View llIdcardView;
    public View llSportsView;
    public View llGotoView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        // The base loading binding runs first. This class then binds only the views it declares.
        super(target, source);
        this.target = target;

        View view;
        target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
        // ll_idcard is both a field and a click target, so it is looked up once and then cast. Its
        // description names both uses for the error message if it is missing.
        view = Utils.findRequiredView(source, R.id.ll_idcard, "field 'll_idcard' and method 'doClick'");
        target.ll_idcard = Utils.castView(view, R.id.ll_idcard, "field 'll_idcard'", LinearLayout.class);
        llIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        target.tv_isidcard = Utils.findRequiredViewAsType(source, R.id.tv_isidcard, "field 'tv_isidcard'", TextView.class);
        target.tvSports = Utils.findRequiredViewAsType(source, R.id.tvSports, "field 'tvSports'", TextView.class);
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
        // The sports and extended-info rows have no activity field, only a click route. These held
        // views are therefore the only way to detach their listeners.
        view = Utils.findRequiredView(source, R.id.llSports, "method 'doClick'");
        llSportsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llGoto, "method 'doClick'");
        llGotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated call throws at the check above.
        this.target = null;

        target.llContent = null;
        target.ll_idcard = null;
        target.tv_isidcard = null;
        target.tvSports = null;
        target.commonNavView = null;

        llIdcardView.setOnClickListener(null);
        llIdcardView = null;
        llSportsView.setOnClickListener(null);
        llSportsView = null;
        llGotoView.setOnClickListener(null);
        llGotoView = null;

        // The base cleanup runs last, after this class's fields and listeners are released.
        super.unbind();
    }
}
