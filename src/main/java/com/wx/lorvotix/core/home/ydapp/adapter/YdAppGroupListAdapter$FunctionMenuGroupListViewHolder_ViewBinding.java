/*
 * Binds the category label and inner app grid of an app-group row holder, and clears both on
 * unbind. The holder constructor runs this binding before it sets up the grid, so these fields are
 * filled first.
 */
package com.wx.lorvotix.core.home.ydapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class YdAppGroupListAdapter$FunctionMenuGroupListViewHolder_ViewBinding implements Unbinder {
    public YdAppGroupListAdapter.FunctionMenuGroupListViewHolder target;

    @UiThread
    public YdAppGroupListAdapter$FunctionMenuGroupListViewHolder_ViewBinding(YdAppGroupListAdapter.FunctionMenuGroupListViewHolder target, View source) {
        this.target = target;

        // A missing or mistyped view fails here with an error naming the field.
        target.allappsFgv = Utils.findRequiredViewAsType(source, R.id.allapps_fgv, "field 'allappsFgv'", RecyclerView.class);
        target.categoryTv = Utils.findRequiredViewAsType(source, R.id.allapps_category_tv, "field 'categoryTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YdAppGroupListAdapter.FunctionMenuGroupListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws once target is cleared.
        this.target = null;

        target.allappsFgv = null;
        target.categoryTv = null;
    }
}
