/*
 * Fills CurLiveView's three child view fields by looking up their ids in a source view, and clears
 * them again on unbind. The one-argument constructor uses the view itself as the source. unbind
 * works once; a second call finds target null and throws IllegalStateException.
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

public class CurLiveView_ViewBinding implements Unbinder
{
    public CurLiveView target;

    @UiThread
    public CurLiveView_ViewBinding(CurLiveView target)
    {
        this(target, target);
    }

    @UiThread
    public CurLiveView_ViewBinding(CurLiveView target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or has another type, and the quoted
        // field name goes into that error message.
        target.livePlayingTv = Utils.findRequiredViewAsType(source, R.id.live_playing_ll, "field 'livePlayingTv'", LinearLayout.class);
        target.liveTitleTv = Utils.findRequiredViewAsType(source, R.id.live_title_tv, "field 'liveTitleTv'", TextView.class);
        target.livePlayingIv = Utils.findRequiredViewAsType(source, R.id.live_playing_iv, "field 'livePlayingIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CurLiveView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.livePlayingTv = null;
        target.liveTitleTv = null;
        target.livePlayingIv = null;
    }
}
