/*
 * Binds the three child views of one category row to the fields of AllMotionsViewHolder and clears
 * them again on unbind.
 */
package com.wx.lorvotix.core.common.sportcategiry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

/**
 * 描述:全部-品類
 */
public class AllCategoriesAdapter$AllMotionsViewHolder_ViewBinding implements Unbinder {
    public AllCategoriesAdapter.AllMotionsViewHolder target;

    @UiThread
    public AllCategoriesAdapter$AllMotionsViewHolder_ViewBinding(AllCategoriesAdapter.AllMotionsViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row layout or the view has another
        // type, and the quoted text names the field in that error.
        target.imageSports = Utils.findRequiredViewAsType(source, R.id.image_sports, "field 'imageSports'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'switchCompat'", SwitchCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCategoriesAdapter.AllMotionsViewHolder target = this.target;
        // A second unbind fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageSports = null;
        target.tvTitle = null;
        target.switchCompat = null;
    }
}
