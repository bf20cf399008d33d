/*
 * Fills DetailVideoView's four child view fields by id lookup in a source view, which by default
 * is the view itself, and nulls them again on unbind.
 */
package com.wx.lorvotix.core.home.live.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class DetailVideoView_ViewBinding implements Unbinder
{
    public DetailVideoView target;

    @UiThread
    public DetailVideoView_ViewBinding(DetailVideoView target)
    {
        this(target, target);
    }

    @UiThread
    public DetailVideoView_ViewBinding(DetailVideoView target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is absent or has another type, so the layout must contain
        // all four ids.
        target.liveCoverIv = Utils.findRequiredViewAsType(source, R.id.live_cover_iv, "field 'liveCoverIv'", ImageView.class);
        target.livePlayingTv = Utils.findRequiredViewAsType(source, R.id.live_playing_ll, "field 'livePlayingTv'", LinearLayout.class);
        target.liveEndTv = Utils.findRequiredViewAsType(source, R.id.live_end_tv, "field 'liveEndTv'", TextView.class);
        target.livePlayingIv = Utils.findRequiredViewAsType(source, R.id.live_playing_iv, "field 'livePlayingIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        DetailVideoView target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liveCoverIv = null;
        target.livePlayingTv = null;
        target.liveEndTv = null;
        target.livePlayingIv = null;
    }
}
