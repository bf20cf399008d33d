/*
 * Connects FeedbackStatusActivity's seven detail views and its navigation bar to the views in its
 * layout, and clears those fields again on unbind. ButterKnife.bind in the activity reaches this
 * class. The fields must be filled before initialize and showFeedbackContent run.
 */
package com.wx.lorvotix.core.mine.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class FeedbackStatusActivity_ViewBinding implements Unbinder 
{
    public FeedbackStatusActivity target;

    /**
     * Uses the window's decor view as root, so it must run after setContentView for the lookups to
     * succeed.
     */
    @UiThread
    public FeedbackStatusActivity_ViewBinding(FeedbackStatusActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackStatusActivity_ViewBinding(FeedbackStatusActivity target, View source)
    {
        this.target = target;
        
        // Every field is required: a missing id or a view of another type throws, and the quoted
        // field name appears in the message.
        target.feedbackDeviceModelTv = Utils.findRequiredViewAsType(source, R.id.feedback_deviceModel_tv, "field 'feedbackDeviceModelTv'", TextView.class);
        target.feedbackAppVersionTv = Utils.findRequiredViewAsType(source, R.id.feedback_appVersion_tv, "field 'feedbackAppVersionTv'", TextView.class);
        target.feedbackDescriptionTv = Utils.findRequiredViewAsType(source, R.id.feedback_description_tv, "field 'feedbackDescriptionTv'", TextView.class);
        target.feedbackStatusIv = Utils.findRequiredViewAsType(source, R.id.feedback_status_iv, "field 'feedbackStatusIv'", ImageView.class);
        target.feedbackSubmitDateTv = Utils.findRequiredViewAsType(source, R.id.feedback_submitDate_tv, "field 'feedbackSubmitDateTv'", TextView.class);
        target.feedbackHandleDateTv = Utils.findRequiredViewAsType(source, R.id.feedback_handleDate_tv, "field 'feedbackHandleDateTv'", TextView.class);
        target.feedbackHandledTv = Utils.findRequiredViewAsType(source, R.id.feedback_handled_tv, "field 'feedbackHandledTv'", TextView.class);
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        FeedbackStatusActivity target = this.target;
        // A second unbind throws here rather than nulling the fields of an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is dropped first, so this binding no longer references the activity.
        this.target = null;

        target.feedbackDeviceModelTv = null;
        target.feedbackAppVersionTv = null;
        target.feedbackDescriptionTv = null;
        target.feedbackStatusIv = null;
        target.feedbackSubmitDateTv = null;
        target.feedbackHandleDateTv = null;
        target.feedbackHandledTv = null;
        target.commonNavView = null;
    }
}
