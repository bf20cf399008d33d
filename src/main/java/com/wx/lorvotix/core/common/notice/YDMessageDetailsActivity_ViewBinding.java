/*
 * Assigns the activity's three view fields from the inflated layout and clears them again on
 * unbind. This is the per-class binding that ButterKnife.bind(this) in the activity depends on.
 */
package com.wx.lorvotix.core.common.notice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class YDMessageDetailsActivity_ViewBinding implements Unbinder {
    public YDMessageDetailsActivity activity;

    @UiThread
    public YDMessageDetailsActivity_ViewBinding(YDMessageDetailsActivity activity) {
        // When no root view is given, the window's decor view is used as the root, so every view
        // of the set content layout can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public YDMessageDetailsActivity_ViewBinding(YDMessageDetailsActivity activity, View view) {
        this.activity = activity;
        // Each lookup is required, so binding fails with an error naming the field if the id is
        // missing from the layout or the view has a different type.
        activity.tvContent = Utils.findRequiredViewAsType(view, R.id.tvContent, "field 'tvContent'", TextView.class);
        activity.tvGo = Utils.findRequiredViewAsType(view, R.id.tvGo, "field 'tvGo'", TextView.class);
        activity.commonNavView = Utils.findRequiredViewAsType(view, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        YDMessageDetailsActivity target = activity;
        // The activity reference doubles as the bound flag, so a second unbind throws instead of
        // clearing fields silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.tvContent = null;
        target.tvGo = null;
        target.commonNavView = null;
    }
}
