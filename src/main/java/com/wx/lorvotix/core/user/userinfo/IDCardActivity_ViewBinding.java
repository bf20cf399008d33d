/*
 * Wires an IDCardActivity to its layout. The constructor looks up each required view under a root
 * view and stores it in the activity's fields. It routes clicks on the front photo, the back photo
 * and the go button to the activity's single onClick handler, which tells them apart by view.
 * unbind reverses this by clearing every field and detaching the three listeners, and it may run
 * only once per binding. The three View fields held here let unbind reach the clickable views
 * after the activity's own fields have been cleared.
 */
package com.wx.lorvotix.core.user.userinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

/**
 * Implements Unbinder directly, so it has no base binding to delegate to.
 */
public class IDCardActivity_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind. unbind checks it for null to detect a second call.
     */
    public IDCardActivity target;

    public View imgCardBackView;
    public View imgCardFrontView;
    public View tvGoView;

    @UiThread
    public IDCardActivity_ViewBinding(IDCardActivity target) {
        // Uses the window's decor view as the root, so every view in the activity's layout can be
        // found. The content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IDCardActivity_ViewBinding(final IDCardActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws IllegalStateException, with the given description in the
        // message, if the id is absent. The typed variants also throw if the view has the wrong
        // class. A layout missing any of these ids therefore fails at bind time rather than later
        // with a NullPointerException.
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
        target.ll_cardInfo = Utils.findRequiredViewAsType(source, R.id.ll_cardInfo, "field 'll_cardInfo'", LinearLayout.class);
        target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
        target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
        target.ll_idcard_view = Utils.findRequiredView(source, R.id.ll_idcard_view, "field 'll_idcard_view'");
        view = Utils.findRequiredView(source, R.id.img_cardfront, "field 'img_cardfront' and method 'onClick'");
        target.img_cardfront = Utils.castView(view, R.id.img_cardfront, "field 'img_cardfront'", ImageView.class);
        imgCardFrontView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // processed the previous debounced click, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cardback, "field 'img_cardback' and method 'onClick'");
        target.img_cardback = Utils.castView(view, R.id.img_cardback, "field 'img_cardback'", ImageView.class);
        imgCardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", EditText.class);
        target.tv_mingzu = Utils.findRequiredViewAsType(source, R.id.tv_mingzu, "field 'tv_mingzu'", EditText.class);
        target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tv_birth'", EditText.class);
        target.tv_card = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tv_card'", EditText.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", EditText.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", EditText.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tv_front = Utils.findRequiredViewAsType(source, R.id.tv_front, "field 'tv_front'", TextView.class);
        target.image_fronttip = Utils.findRequiredViewAsType(source, R.id.image_fronttip, "field 'image_fronttip'", ImageView.class);
        target.image_backtip = Utils.findRequiredViewAsType(source, R.id.image_backtip, "field 'image_backtip'", ImageView.class);
        // The go button has no field in the activity, only a click route. This held reference is
        // therefore the only way unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_go, "method 'onClick'");
        tvGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IDCardActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonNavView = null;
        target.ll_cardInfo = null;
        target.ll_date = null;
        target.ll_success = null;
        target.ll_idcard_view = null;
        target.img_cardfront = null;
        target.img_cardback = null;
        target.tv_name = null;
        target.tv_gender = null;
        target.tv_mingzu = null;
        target.tv_birth = null;
        target.tv_card = null;
        target.tv_address = null;
        target.tv_date = null;
        target.tv_back = null;
        target.tv_front = null;
        target.image_fronttip = null;
        target.image_backtip = null;

        // These held views are still valid at this point, because only the activity's fields were
        // nulled above.
        imgCardFrontView.setOnClickListener(null);
        imgCardFrontView = null;
        imgCardBackView.setOnClickListener(null);
        imgCardBackView = null;
        tvGoView.setOnClickListener(null);
        tvGoView = null;
    }
}
