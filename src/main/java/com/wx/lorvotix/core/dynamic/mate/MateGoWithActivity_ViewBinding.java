/*
 * Connects MateGoWithActivity to its inflated layout, and unbind reverses all of it. The
 * constructor looks up each bound view by id and stores it in the activity's field. It also
 * attaches a click listener that forwards to viewOnClick. The activity's fields must stay visible
 * to this package for the assignments, and each id must exist in the layout with the declared
 * type. The seven click views are kept here so unbind can detach their listeners after it clears
 * the activity's own fields.
 */
package com.wx.lorvotix.core.dynamic.mate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class MateGoWithActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which also marks the bindings as gone.
     */
    public MateGoWithActivity target;

    /**
     * Views that carry a listener; tvSend is held only as sendClickView, since the activity has no
     * field for it.
     */
    public View activClickView;
    public View sportsClickView;
    public View startDataClickView;
    public View endDataClickView;
    public View areaClickView;
    public View teamClickView;
    public View sendClickView;

    /**
     * Binds against the window's decor view, so setContentView must already have run.
     */
    @UiThread
    public MateGoWithActivity_ViewBinding(MateGoWithActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MateGoWithActivity_ViewBinding(MateGoWithActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field if the id is absent or the
        // view has another type.
        target.rlTeam = Utils.findRequiredViewAsType(source, R.id.rlTeam, "field 'rlTeam'", LinearLayout.class);
        target.rlEndtime = Utils.findRequiredViewAsType(source, R.id.rlEndtime, "field 'rlEndtime'", LinearLayout.class);
        target.rlActiv = Utils.findRequiredViewAsType(source, R.id.rlActiv, "field 'rlActiv'", LinearLayout.class);
        target.tvEndActiv = Utils.findRequiredViewAsType(source, R.id.tvEndActiv, "field 'tvEndActiv'", TextView.class);
        // For clickable views the lookup and the cast are split, so the same view can also get a
        // listener; the description names both field and method for the error message.
        View view;
        view = Utils.findRequiredView(source, R.id.tvActiv, "field 'tvActiv' and method 'viewOnClick'");
        target.tvActiv = Utils.castView(view, R.id.tvActiv, "field 'tvActiv'", TextView.class);
        activClickView = view;
        // DebouncingOnClickListener ignores a repeat tap that arrives before the previous one has
        // been handled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.viewOnClick(clickView);
            }
        });
        target.etEditTitle = Utils.findRequiredViewAsType(source, R.id.etEditTitle, "field 'etEditTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSports, "field 'tvSports' and method 'viewOnClick'");
        target.tvSports = Utils.castView(view, R.id.tvSports, "field 'tvSports'", TextView.class);
        sportsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.viewOnClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStartData, "field 'tvStartData' and method 'viewOnClick'");
        target.tvStartData = Utils.castView(view, R.id.tvStartData, "field 'tvStartData'", TextView.class);
        startDataClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.viewOnClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvEndData, "field 'tvEndData' and method 'viewOnClick'");
        target.tvEndData = Utils.castView(view, R.id.tvEndData, "field 'tvEndData'", TextView.class);
        endDataClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.viewOnClick(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvArea, "field 'tvArea' and method 'viewOnClick'");
        target.tvArea = Utils.castView(view, R.id.tvArea, "field 'tvArea'", TextView.class);
        areaClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.viewOnClick(clickView);
            }
        });
        target.etEditNum = Utils.findRequiredViewAsType(source, R.id.etEditNum, "field 'etEditNum'", EditText.class);
        target.tvHideNum = Utils.findRequiredViewAsType(source, R.id.tvHideNum, "field 'tvHideNum'", TextView.class);
        target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.etIntroduce, "field 'etIntroduce'", EditText.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSTeam, "field 'tvSTeam' and method 'viewOnClick'");
        target.tvSTeam = Utils.castView(view, R.id.tvSTeam, "field 'tvSTeam'", TextView.class);
        teamClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.viewOnClick(clickView);
            }
        });
        target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
        // tvSend binds only the method, so no field of the activity is set.
        view = Utils.findRequiredView(source, R.id.tvSend, "method 'viewOnClick'");
        sendClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.viewOnClick(clickView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws.
        MateGoWithActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.rlTeam = null;
        target.rlEndtime = null;
        target.rlActiv = null;
        target.tvEndActiv = null;
        target.tvActiv = null;
        target.etEditTitle = null;
        target.tvSports = null;
        target.tvStartData = null;
        target.tvEndData = null;
        target.tvArea = null;
        target.etEditNum = null;
        target.tvHideNum = null;
        target.etIntroduce = null;
        target.tvIntroduce = null;
        target.tvSTeam = null;
        target.commonNavView = null;

        // Each listener holds target, so detaching them keeps the views from holding the activity.
        activClickView.setOnClickListener(null);
        activClickView = null;

        sportsClickView.setOnClickListener(null);
        sportsClickView = null;

        startDataClickView.setOnClickListener(null);
        startDataClickView = null;

        endDataClickView.setOnClickListener(null);
        endDataClickView = null;

        areaClickView.setOnClickListener(null);
        areaClickView = null;

        teamClickView.setOnClickListener(null);
        teamClickView = null;

        sendClickView.setOnClickListener(null);
        sendClickView = null;
    }
}
