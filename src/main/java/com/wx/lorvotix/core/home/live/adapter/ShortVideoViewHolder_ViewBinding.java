/*
 * Connects a ShortVideoViewHolder to its row layout. The constructor looks up the title, time,
 * views, cover, type and duration views by id and stores them in the holder's fields. unbind sets
 * those same six fields back to null.
 */
package com.wx.lorvotix.core.home.live.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class ShortVideoViewHolder_ViewBinding implements Unbinder {
    public ShortVideoViewHolder target;

    @UiThread
    public ShortVideoViewHolder_ViewBinding(ShortVideoViewHolder target, View source) {
        this.target = target;

        // Each lookup raises an error describing the field if its id is missing from the row or
        // the view has another type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.viewsTv = Utils.findRequiredViewAsType(source, R.id.views_tv, "field 'viewsTv'", TextView.class);
        target.coverRiv = Utils.findRequiredViewAsType(source, R.id.cover_riv, "field 'coverRiv'", ImageView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.durationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShortVideoViewHolder target = this.target;
        if (target == null) {
            // target is null after the first unbind, so a second call throws instead of clearing
            // the fields twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTv = null;
        target.timeTv = null;
        target.viewsTv = null;
        target.coverRiv = null;
        target.typeTv = null;
        target.durationTv = null;
    }
}
