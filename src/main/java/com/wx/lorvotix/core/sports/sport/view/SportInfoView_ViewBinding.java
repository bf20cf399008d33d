/*
 * Binds the views of a SportInfoView: each view is looked up by id in a source hierarchy, cast to
 * its field type where one is given, and stored in the target's fields. Nine of the eleven views
 * also get a debouncing click listener that forwards to target.onViewClicked, so one target method
 * handles every click. The binding keeps its own references to those nine views, so unbind can
 * detach their listeners after the target's fields are nulled. Construction must happen once the
 * layout with all these ids exists, and unbind may be called once only.
 */
package com.wx.lorvotix.core.sports.sport.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.gdview.ArcProgress;

public class SportInfoView_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    public SportInfoView target;

    /**
     * The view* fields keep the clickable views separately from the target's fields, because
     * unbind nulls the target's fields first and still needs the views to remove their listeners.
     */
    public View viewSportPrimaryDistanceTv;

    public View viewSportItemLeftView;

    public View viewSportItemMiddleView;

    public View viewSportItemRightView;

    public View viewSportPauseBtn;

    public View viewSportStartBtn;

    public View viewSportStopProgress;

    public View viewSportLockIb;

    public View viewSportBeatIb;

    @UiThread
    public SportInfoView_ViewBinding(SportInfoView target) {
        this(target, target);
    }

    @UiThread
    public SportInfoView_ViewBinding(final SportInfoView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the source; the description string
        // names the field and the click method for that error message.
        view = Utils.findRequiredView(source, R.id.sport_primaryDistance_tv, "field 'sportPrimaryDistanceTv' and method 'onViewClicked'");
        // castView throws if the found view is not of the requested class, so a layout change of
        // widget type fails here at bind time.
        target.sportPrimaryDistanceTv = Utils.castView(view, R.id.sport_primaryDistance_tv, "field 'sportPrimaryDistanceTv'", TextView.class);
        viewSportPrimaryDistanceTv = view;
        // DebouncingOnClickListener collapses rapid repeated clicks, so onViewClicked is not
        // re-entered by one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The unit text has no listener, so no view* field is kept for it.
        target.sportPrimaryUnitTv = Utils.findRequiredViewAsType(source, R.id.sport_primaryUnit_tv, "field 'sportPrimaryUnitTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sport_item_left_view, "field 'sportItemLeftView' and method 'onViewClicked'");
        target.sportItemLeftView = Utils.castView(view, R.id.sport_item_left_view, "field 'sportItemLeftView'", SportItemView.class);
        viewSportItemLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sport_item_middle_view, "field 'sportItemMiddleView' and method 'onViewClicked'");
        target.sportItemMiddleView = Utils.castView(view, R.id.sport_item_middle_view, "field 'sportItemMiddleView'", SportItemView.class);
        viewSportItemMiddleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sport_item_right_view, "field 'sportItemRightView' and method 'onViewClicked'");
        target.sportItemRightView = Utils.castView(view, R.id.sport_item_right_view, "field 'sportItemRightView'", SportItemView.class);
        viewSportItemRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sport_pause_btn, "field 'sportPauseBtn' and method 'onViewClicked'");
        target.sportPauseBtn = Utils.castView(view, R.id.sport_pause_btn, "field 'sportPauseBtn'", Button.class);
        viewSportPauseBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sport_start_btn, "field 'sportStartBtn' and method 'onViewClicked'");
        target.sportStartBtn = Utils.castView(view, R.id.sport_start_btn, "field 'sportStartBtn'", Button.class);
        viewSportStartBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sport_stop_progress, "field 'sportStopProgress' and method 'onViewClicked'");
        target.sportStopProgress = Utils.castView(view, R.id.sport_stop_progress, "field 'sportStopProgress'", ArcProgress.class);
        viewSportStopProgress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sport_lock_ib, "field 'sportLockIb' and method 'onViewClicked'");
        // Lock and beat are stored as plain View with no cast, so any widget type under these ids
        // is accepted.
        target.sportLockIb = view;
        viewSportLockIb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sport_beat_ib, "field 'sportBeatIb' and method 'onViewClicked'");
        target.sportBeatIb = view;
        viewSportBeatIb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The control layout is bound without a listener and is not tracked in a view* field.
        target.sportControlLl = Utils.findRequiredViewAsType(source, R.id.sport_control_ll, "field 'sportControlLl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SportInfoView target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's fields releases its references to the views.
        target.sportPrimaryDistanceTv = null;
        target.sportPrimaryUnitTv = null;
        target.sportItemLeftView = null;
        target.sportItemMiddleView = null;
        target.sportItemRightView = null;
        target.sportPauseBtn = null;
        target.sportStartBtn = null;
        target.sportStopProgress = null;
        target.sportLockIb = null;
        target.sportBeatIb = null;
        target.sportControlLl = null;

        // Removing each listener drops the anonymous listener that captures the target, so the
        // views no longer reference it after unbind.
        viewSportPrimaryDistanceTv.setOnClickListener(null);
        viewSportPrimaryDistanceTv = null;
        viewSportItemLeftView.setOnClickListener(null);
        viewSportItemLeftView = null;
        viewSportItemMiddleView.setOnClickListener(null);
        viewSportItemMiddleView = null;
        viewSportItemRightView.setOnClickListener(null);
        viewSportItemRightView = null;
        viewSportPauseBtn.setOnClickListener(null);
        viewSportPauseBtn = null;
        viewSportStartBtn.setOnClickListener(null);
        viewSportStartBtn = null;
        viewSportStopProgress.setOnClickListener(null);
        viewSportStopProgress = null;
        viewSportLockIb.setOnClickListener(null);
        viewSportLockIb = null;
        viewSportBeatIb.setOnClickListener(null);
        viewSportBeatIb = null;
    }
}
