/*
 * Connects FeedbackHistoryActivity's list, swipe-refresh layout and navigation bar fields to the
 * views in its layout, and clears them again on unbind. A constructor must run before the activity
 * uses those fields, and unbind may run only once.
 */
package com.wx.lorvotix.core.mine.feedback;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class FeedbackHistoryActivity_ViewBinding implements Unbinder 
{
    public FeedbackHistoryActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or the lookups fail.
     */
    @UiThread
    public FeedbackHistoryActivity_ViewBinding(FeedbackHistoryActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackHistoryActivity_ViewBinding(FeedbackHistoryActivity target, View source)
    {
        this.target = target;
        
        // Each view is found by id under source and cast; the quoted text names the field in the
        // exception for a missing or mistyped view.
        target.feedbackHistoryDataLv = Utils.findRequiredViewAsType(source, R.id.feedback_history_data_lv, "field 'feedbackHistoryDataLv'", ListView.class);
        target.feedbackHistorySrl = Utils.findRequiredViewAsType(source, R.id.feedback_history_srl, "field 'feedbackHistorySrl'", SwipeRefreshLayout.class);
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        FeedbackHistoryActivity target = this.target;
        // A second unbind throws here instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedbackHistoryDataLv = null;
        target.feedbackHistorySrl = null;
        target.commonNavView = null;
    }
}
