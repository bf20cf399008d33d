/*
 * Binds MainActivity's three view fields to their views by id and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view. Utils.findRequiredViewAsType
 * throws if a view is missing or has the wrong type. unbind may run only once: it nulls the target
 * so a second call throws IllegalStateException.
 */
package com.wx.lorvotix.core;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.weight.FollowBottomNavigationBar;
import com.wx.lorvotix.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the whole window, so the content layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.contentVp = Utils.findRequiredViewAsType(source, R.id.content_vp, "field 'contentVp'", ViewPager2.class);
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigation_bnv, "field 'bottomNavigationBar'", FollowBottomNavigationBar.class);
        target.isDebugTv = Utils.findRequiredViewAsType(source, R.id.isDebug_tv, "field 'isDebugTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeat call fails at the null check above.
        this.target = null;

        target.contentVp = null;
        target.bottomNavigationBar = null;
        target.isDebugTv = null;
    }
}
