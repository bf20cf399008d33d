/*
 * Connects a feedback history row holder's date text, description text and detail button to the
 * views of one inflated row, and clears them on unbind. The row view must be passed in as source.
 */
package com.wx.lorvotix.core.mine.feedback.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class FeedbackHistoryListAdapter$FeedbackHistoryListViewHolder_ViewBinding implements Unbinder 
{
    public FeedbackHistoryListAdapter.FeedbackHistoryListViewHolder target;

    @UiThread
    public FeedbackHistoryListAdapter$FeedbackHistoryListViewHolder_ViewBinding(FeedbackHistoryListAdapter.FeedbackHistoryListViewHolder target, View source)
    {
        this.target = target;
        
        // Each lookup finds the view by id under source and casts it; a missing view or a wrong
        // type throws with the quoted field name.
        target.feedbackHistoryDateTv = Utils.findRequiredViewAsType(source, R.id.feedback_history_date_tv, "field 'feedbackHistoryDateTv'", TextView.class);
        target.feedbackHistoryDescTv = Utils.findRequiredViewAsType(source, R.id.feedback_history_desc_tv, "field 'feedbackHistoryDescTv'", TextView.class);
        target.feedbackHistoryViewDetailBtn = Utils.findRequiredViewAsType(source, R.id.feedback_history_viewDetail_btn, "field 'feedbackHistoryViewDetailBtn'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        FeedbackHistoryListAdapter.FeedbackHistoryListViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a repeated unbind throw.
        this.target = null;

        target.feedbackHistoryDateTv = null;
        target.feedbackHistoryDescTv = null;
        target.feedbackHistoryViewDetailBtn = null;
    }
}
