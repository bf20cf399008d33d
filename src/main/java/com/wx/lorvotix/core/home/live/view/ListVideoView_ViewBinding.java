/*
 * Binder that ButterKnife.bind creates for ListVideoView. The constructor finds each child view by
 * id in the source view and assigns it to the matching field, and unbind sets those fields back to
 * null. Every lookup is required, so a layout missing one of these ids, or holding a view of
 * another type, fails at bind time. unbind works once; a second call throws.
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

public class ListVideoView_ViewBinding implements Unbinder {
  private ListVideoView target;

  @UiThread
  public ListVideoView_ViewBinding(ListVideoView target) {
    // A custom view binds against itself, so target and source are the same view.
    this(target, target);
  }

  @UiThread
  public ListVideoView_ViewBinding(ListVideoView target, View source) {
    this.target = target;

    target.liveCoverIv = Utils.findRequiredViewAsType(source, R.id.live_cover_iv, "field 'liveCoverIv'", ImageView.class);
    target.liveTitleTv = Utils.findRequiredViewAsType(source, R.id.live_title_tv, "field 'liveTitleTv'", TextView.class);
    target.liveViewsTv = Utils.findRequiredViewAsType(source, R.id.live_views_tv, "field 'liveViewsTv'", TextView.class);
    target.liveCommentsTv = Utils.findRequiredViewAsType(source, R.id.live_comments_tv, "field 'liveCommentsTv'", TextView.class);
    target.liveDateTv = Utils.findRequiredViewAsType(source, R.id.live_date_tv, "field 'liveDateTv'", TextView.class);
    target.livePlayingTv = Utils.findRequiredViewAsType(source, R.id.live_playing_ll, "field 'livePlayingTv'", LinearLayout.class);
    target.livePlayingIv = Utils.findRequiredViewAsType(source, R.id.live_playing_iv, "field 'livePlayingIv'", ImageView.class);
    target.liveEndTv = Utils.findRequiredViewAsType(source, R.id.live_end_tv, "field 'liveEndTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListVideoView target = this.target;
    // target is cleared before the fields, so a repeated unbind is caught by this check instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveCoverIv = null;
    target.liveTitleTv = null;
    target.liveViewsTv = null;
    target.liveCommentsTv = null;
    target.liveDateTv = null;
    target.livePlayingTv = null;
    target.livePlayingIv = null;
    target.liveEndTv = null;
  }
}
