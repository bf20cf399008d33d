/*
 * Shows the details of one feedback entry passed in the launching intent: device brand and model,
 * app version, text, submit date and handling state. start packs a FeedbackContent as a parcelable
 * extra under KEY_DATA. onCreate binds the views, initialize reads the extra back under the same
 * key, and showFeedbackContent fills the views. When the extra is absent the screen finishes and
 * its views stay unfilled.
 */
package com.wx.lorvotix.core.mine.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.mine.feedback.bean.FeedbackContent;
import com.wx.lorvotix.weight.CommonNavView;

public class FeedbackStatusActivity extends BaseSwipeBackActivity 
{
    /**
     * Intent extra key; start writes it and initialize reads it, so both must use this constant.
     */
    public static final String KEY_DATA = "key_data";

    @BindView(R.id.feedback_deviceModel_tv)
    public TextView feedbackDeviceModelTv;
    @BindView(R.id.feedback_appVersion_tv)
    public TextView feedbackAppVersionTv;
    @BindView(R.id.feedback_description_tv)
    public TextView feedbackDescriptionTv;
    @BindView(R.id.feedback_status_iv)
    public ImageView feedbackStatusIv;
    @BindView(R.id.feedback_submitDate_tv)
    public TextView feedbackSubmitDateTv;
    @BindView(R.id.feedback_handleDate_tv)
    public TextView feedbackHandleDateTv;
    @BindView(R.id.feedback_handled_tv)
    public TextView feedbackHandledTv;

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    /**
     * Null until initialize reads it from the intent, and it stays null when the extra is missing.
     */
    public FeedbackContent feedbackContent;

    public static void start(Context context, FeedbackContent feedbackContent)
    {
        Intent intent = new Intent(context, FeedbackStatusActivity.class);
        intent.putExtra(KEY_DATA, feedbackContent);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity_status);
        // Binding must come before initialize, which uses commonNavView right away.
        ButterKnife.bind(this);

        // initialize must run first: it loads feedbackContent, which showFeedbackContent reads.
        initialize();
        showFeedbackContent();
    }

    @Override
    public void initialize() 
    {
        commonNavView.bindActivity(this);

        feedbackContent = getIntent().getParcelableExtra(KEY_DATA);
        // finish() does not end onCreate. showFeedbackContent still runs afterwards and depends on
        // its own null check.
        if (feedbackContent == null) finish();
    }

    // Fills the views with the feedback passed in the intent
    @SuppressLint("SetTextI18n")
    private void showFeedbackContent()
    {
        if (feedbackContent != null)
        {
            // Brand and model are joined with a hyphen, so brand X and model Y show as X-Y; a null
            // part shows as the text null.
            feedbackDeviceModelTv.setText(feedbackContent.getBrand_name() + "-" + feedbackContent.getModel_name());
            feedbackAppVersionTv.setText(feedbackContent.getApp_version());
            feedbackDescriptionTv.setText(feedbackContent.getContent());
            feedbackSubmitDateTv.setText(feedbackContent.getCreate_time());

            // Only status 1 counts as submitted; any other value, such as 0 or 2, takes the
            // handled branch.
            if (feedbackContent.getStatus() == 1)
            {
                feedbackStatusIv.setImageResource(R.drawable.feedback_status_submitted_icon);
                feedbackHandledTv.setText("问题已提交");
                feedbackHandledTv.setTextColor(Color.parseColor("#BCBCBC"));
                // Each branch sets the handle date's visibility explicitly, so the view never
                // keeps the state from a previous value.
                feedbackHandleDateTv.setVisibility(View.GONE);
            }
            else
            {
                feedbackStatusIv.setImageResource(R.drawable.feedback_status_handled_icon);
                feedbackHandledTv.setText("问题已处理");
                feedbackHandledTv.setTextColor(Color.parseColor("#61596E"));
                feedbackHandleDateTv.setVisibility(View.VISIBLE);
                // The handle date comes from update_time and is shown only for entries whose
                // status is not 1.
                feedbackHandleDateTv.setText(feedbackContent.getUpdate_time());
            }
        }
    }
}
