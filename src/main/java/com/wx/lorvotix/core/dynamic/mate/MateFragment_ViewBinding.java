/*
 * Connects MateFragment's layout to the fragment. The constructor looks up the four filter
 * TextViews into the fragment's fields and attaches a debouncing click listener to each of the
 * five clickable views, all forwarding to MateFragment.onClick. The views are kept in fields so
 * unbind can detach those listeners. unbind clears the fragment's view fields and listeners, then
 * calls the superclass unbind; it may run only once per binding, since a second call throws.
 */
package com.wx.lorvotix.core.dynamic.mate;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListFragment_ViewBinding;

public class MateFragment_ViewBinding extends BaseListFragment_ViewBinding {
    public MateFragment target;

    public View timeView;
    public View sportsView;
    public View cityView;
    public View mateView;
    public View editView;

    @UiThread
    public MateFragment_ViewBinding(final MateFragment target, View source) {
        // The superclass binds the inherited list views before the fragment's own views are looked
        // up.
        super(target, source);

        this.target = target;

        // Utils.findRequiredViewAsType fails if the id is missing or is not a TextView; the quoted
        // text names the field in that failure message.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_sports = Utils.findRequiredViewAsType(source, R.id.tv_sports, "field 'tv_sports'", TextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
        target.tv_mate = Utils.findRequiredViewAsType(source, R.id.tv_mate, "field 'tv_mate'", TextView.class);
        timeView = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap opens only one picker.
        timeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        sportsView = Utils.findRequiredView(source, R.id.rl_sports, "method 'onClick'");
        sportsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        cityView = Utils.findRequiredView(source, R.id.rl_city, "method 'onClick'");
        cityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        mateView = Utils.findRequiredView(source, R.id.rl_mate, "method 'onClick'");
        mateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        editView = Utils.findRequiredView(source, R.id.image_edit, "method 'onClick'");
        editView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MateFragment target = this.target;

        // target doubles as the bound flag: it is nulled on the first unbind, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tv_time = null;
        target.tv_sports = null;
        target.tv_city = null;
        target.tv_mate = null;
        // Each listener is detached before its field is cleared, so the views no longer reach the
        // fragment after unbinding.
        timeView.setOnClickListener(null);
        this.timeView = null;
        sportsView.setOnClickListener(null);
        this.sportsView = null;
        cityView.setOnClickListener(null);
        this.cityView = null;
        mateView.setOnClickListener(null);
        this.mateView = null;
        editView.setOnClickListener(null);
        this.editView = null;

        super.unbind();
    }
}
