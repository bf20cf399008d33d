/*
 * Binds SportItemView's value and unit TextViews by id from a source view and throws if either is
 * missing or not a TextView. unbind nulls both fields and clears the target; a second call throws.
 */
package com.wx.lorvotix.core.sports.sport.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SportItemView_ViewBinding implements Unbinder {
    public SportItemView target;

    @UiThread
    public SportItemView_ViewBinding(SportItemView target) {
        this(target, target);
    }

    @UiThread
    public SportItemView_ViewBinding(SportItemView target, View source) {
        this.target = target;

        target.sportValueTv = Utils.findRequiredViewAsType(source, R.id.sport_value_tv, "field 'sportValueTv'", TextView.class);
        target.sportUnitTv = Utils.findRequiredViewAsType(source, R.id.sport_unit_tv, "field 'sportUnitTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sportValueTv = null;
        target.sportUnitTv = null;
    }
}
