/*
 * Fills LiveListHolder's single video-view field from the row view by id, and clears it again on
 * unbind.
 */
package com.wx.lorvotix.core.home.live.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.live.view.ListVideoView;

public class LiveListHolder_ViewBinding implements Unbinder {
    public LiveListHolder target;


    // video_item_player
    @UiThread
    public LiveListHolder_ViewBinding(LiveListHolder target, View source) {
        this.target = target;
        // The lookup raises an error if video_item_player is missing from the row or is not a
        // ListVideoView.
        target.gsyVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'gsyVideoPlayer'", ListVideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveListHolder target = this.target;
        // A second unbind throws, because the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gsyVideoPlayer = null;
    }
}
