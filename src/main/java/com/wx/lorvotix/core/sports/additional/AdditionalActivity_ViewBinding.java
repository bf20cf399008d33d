/*
 * Connects AdditionalActivity's view fields and click handling to the inflated layout. The
 * constructor finds each required view by id, casts it to its field's type and assigns it into the
 * activity. For each of the seven clickable ids it installs a listener that forwards to
 * onViewClicked. The clickable views are kept in fields so that unbind can detach their listeners.
 * unbind nulls every field and listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.wx.lorvotix.core.sports.additional;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.listview.FixedGridView;

public class AdditionalActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as already released.
     */
    public AdditionalActivity target;

    /**
     * These references exist only so unbind can remove the listeners later.
     */
    public View startTimeView;
    public View historicalView;
    public View hourView;
    public View minuteView;
    public View secondView;
    public View submitView;
    public View recordView;

    @UiThread
    public AdditionalActivity_ViewBinding(AdditionalActivity target) {
        // Searches from the window's decor view so that every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdditionalActivity_ViewBinding(final AdditionalActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, which is both assigned to a field and given a listener.
        View view;
        // The string names the field and the click handler, for the error raised when the id is
        // absent from the layout or has another type.
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
        view = Utils.findRequiredView(source, R.id.additionalrecord_startTime_tv, "field 'additionalrecordStartTimeTv' and method 'onViewClicked'");
        target.additionalrecordStartTimeTv = Utils.castView(view, R.id.additionalrecord_startTime_tv, "field 'additionalrecordStartTimeTv'", TextView.class);
        startTimeView = view;
        // The debouncing listener drops rapid repeat clicks, so one tap cannot open two pickers or
        // submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.additionalrecord_historical_tv, "field 'additionalrecordHistoricalTv' and method 'onViewClicked'");
        target.additionalrecordHistoricalTv = Utils.castView(view, R.id.additionalrecord_historical_tv, "field 'additionalrecordHistoricalTv'", TextView.class);
        historicalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three text inputs are bound as fields only, without click listeners.
        target.additionalrecordDistanceTv = Utils.findRequiredViewAsType(source, R.id.additionalrecord_distance_tv, "field 'additionalrecordDistanceTv'", EditText.class);
        target.additionalrecordStepsTv = Utils.findRequiredViewAsType(source, R.id.additionalrecord_steps_tv, "field 'additionalrecordStepsTv'", EditText.class);
        target.additionalrecordKcalTv = Utils.findRequiredViewAsType(source, R.id.additionalrecord_kcal_tv, "field 'additionalrecordKcalTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.additionalrecord_hour_tv, "field 'additionalrecordHourTv' and method 'onViewClicked'");
        target.additionalrecordHourTv = Utils.castView(view, R.id.additionalrecord_hour_tv, "field 'additionalrecordHourTv'", TextView.class);
        hourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.additionalrecord_minute_tv, "field 'additionalrecordMinuteTv' and method 'onViewClicked'");
        target.additionalrecordMinuteTv = Utils.castView(view, R.id.additionalrecord_minute_tv, "field 'additionalrecordMinuteTv'", TextView.class);
        minuteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.additionalrecord_second_tv, "field 'additionalrecordSecondTv' and method 'onViewClicked'");
        target.additionalrecordSecondTv = Utils.castView(view, R.id.additionalrecord_second_tv, "field 'additionalrecordSecondTv'", TextView.class);
        secondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.additionalrecordScreenshotsFgv = Utils.findRequiredViewAsType(source, R.id.additionalrecord_screenshots_fgv, "field 'additionalrecordScreenshotsFgv'", FixedGridView.class);
        view = Utils.findRequiredView(source, R.id.additionalrecord_submit_tv, "field 'additionalrecordSubmitTv' and method 'onViewClicked'");
        target.additionalrecordSubmitTv = Utils.castView(view, R.id.additionalrecord_submit_tv, "field 'additionalrecordSubmitTv'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This id has no field in the activity; only its click is wired.
        view = Utils.findRequiredView(source, R.id.additionalrecord_record_tv, "method 'onViewClicked'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local so the fields can still be cleared after this.target is set to null.
        AdditionalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonNavView = null;
        target.additionalrecordStartTimeTv = null;
        target.additionalrecordHistoricalTv = null;
        target.additionalrecordDistanceTv = null;
        target.additionalrecordStepsTv = null;
        target.additionalrecordKcalTv = null;
        target.additionalrecordHourTv = null;
        target.additionalrecordMinuteTv = null;
        target.additionalrecordSecondTv = null;
        target.additionalrecordScreenshotsFgv = null;
        target.additionalrecordSubmitTv = null;

        // Removing the listeners drops their references to target, so the views no longer keep the
        // activity reachable.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        historicalView.setOnClickListener(null);
        historicalView = null;
        hourView.setOnClickListener(null);
        hourView = null;
        minuteView.setOnClickListener(null);
        minuteView = null;
        secondView.setOnClickListener(null);
        secondView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        recordView.setOnClickListener(null);
        recordView = null;
    }
}
