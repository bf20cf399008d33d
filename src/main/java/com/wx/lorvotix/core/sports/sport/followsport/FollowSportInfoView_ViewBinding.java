/*
 * Connects FollowSportInfoView's annotated fields and its onViewClicked method to the views in its
 * layout, and ButterKnife.bind(this) in the view's onFinishInflate creates it. The constructor
 * looks up each id in the source view and casts it to the field's type. For the nine clickable ids
 * it also stores the view and attaches a listener that forwards the click to onViewClicked. unbind
 * reverses this by clearing the target's fields, removing the listeners and dropping the stored
 * views, and it can run only once.
 */
package com.wx.lorvotix.core.sports.sport.followsport;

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
import com.wx.lorvotix.core.sports.sport.view.SportItemView;
import com.wx.lorvotix.weight.gdview.ArcProgress;

public class FollowSportInfoView_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are already gone.
     */
    public FollowSportInfoView target;

    /**
     * These stored views let unbind detach the listeners after it has nulled the target's fields.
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
    public FollowSportInfoView_ViewBinding(FollowSportInfoView target) {
        // The view searches its own children, so it serves as both target and source.
        this(target, target);
    }

    @UiThread
    public FollowSportInfoView_ViewBinding(final FollowSportInfoView target, View source) {
        this.target = target;

        View view;
        // A required lookup: a missing id fails here, with this message naming the field and
        // method.
        view = Utils.findRequiredView(source, R.id.sport_primaryDistance_tv, "field 'sportPrimaryDistanceTv' and method 'onViewClicked'");
        target.sportPrimaryDistanceTv = Utils.castView(view, R.id.sport_primaryDistance_tv, "field 'sportPrimaryDistanceTv'", TextView.class);
        viewSportPrimaryDistanceTv = view;
        // Debounced, so a quick burst of clicks does not run onViewClicked repeatedly; every
        // listener here passes the clicked view, and onViewClicked branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The unit text is bound without a click listener, so no view is stored for it.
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
        // The field is typed View, so no cast is needed; the same holds for sportBeatIb.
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
        // The control layout has no listener either; the view only changes its visibility.
        target.sportControlLl = Utils.findRequiredViewAsType(source, R.id.sport_control_ll, "field 'sportControlLl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowSportInfoView target = this.target;
        // A second call throws instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, view code that reads these fields, such as setProcessText, sees null.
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

        // The listeners are removed through the stored views, because the target's fields were
        // cleared above.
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
