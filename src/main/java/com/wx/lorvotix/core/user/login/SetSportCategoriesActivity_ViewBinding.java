/*
 * Binds SetSportCategoriesActivity's tag cloud, prompt text and two confirm buttons to its public
 * fields, looking each one up as a required view of the given root and type. No click listeners
 * are attached here, because the activity sets the red button's listener in initialize. unbind
 * nulls the four fields once, and a second call throws IllegalStateException.
 */
package com.wx.lorvotix.core.user.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.tagcloudview.TagCloudView;

public class SetSportCategoriesActivity_ViewBinding implements Unbinder {

    public SetSportCategoriesActivity target;

    /**
     * Searches from the window's decor view, so setContentView must already have run.
     */
    @UiThread
    public SetSportCategoriesActivity_ViewBinding(SetSportCategoriesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetSportCategoriesActivity_ViewBinding(SetSportCategoriesActivity target, View view) {
        this.target = target;

        target.tagCloud = Utils.findRequiredViewAsType(view, R.id.tag_cloud,
                "field 'tagCloud'", TagCloudView.class);
        target.tvText = Utils.findRequiredViewAsType(view, R.id.tvText,
                "field 'tvText'", RoundTextView.class);
        target.tvRed = Utils.findRequiredViewAsType(view, R.id.tvRed,
                "field 'tvRed'", RoundTextView.class);
        target.tvGray = Utils.findRequiredViewAsType(view, R.id.tvGray,
                "field 'tvGray'", RoundTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran.
        SetSportCategoriesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tagCloud = null;
        target.tvText = null;
        target.tvRed = null;
        target.tvGray = null;
    }
}
