/*
 * Looks up each bound view of LiveDetailActivity inside a root view, stores it in the matching
 * activity field, and sends clicks on the comment button to onViewClicked. unbind reverses this:
 * it clears every field and the click listener and detaches the target, so a binding can be
 * cleared only once.
 */
package com.wx.lorvotix.core.home.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.live.view.CurLiveView;
import com.wx.lorvotix.core.home.live.view.DetailVideoView;
import com.wx.lorvotix.core.home.live.view.LiveNavView;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  public LiveDetailActivity target;

  /**
   * The comment button is kept here so unbind can remove its click listener after the activity
   * fields are cleared.
   */
  public View liveCommentBtnView;

  @UiThread
  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    // The default root is the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.liveTabTl = Utils.findRequiredViewAsType(source, R.id.live_tab_tl, "field 'liveTabTl'", TabLayout.class);
    target.conentVp = Utils.findRequiredViewAsType(source, R.id.list_vp, "field 'conentVp'", ViewPager.class);
    target.curLiveView = Utils.findRequiredViewAsType(source, R.id.curlive_view, "field 'curLiveView'", CurLiveView.class);
    // A single lookup serves both the field and the click binding; the description names both so
    // the error for a missing view mentions each.
    view = Utils.findRequiredView(source, R.id.live_comment_btn, "field 'liveCommentBtn' and method 'onViewClicked'");
    target.liveCommentBtn = Utils.castView(view, R.id.live_comment_btn, "field 'liveCommentBtn'", TextView.class);
    liveCommentBtnView = view;
    // Clicks reach onViewClicked through ButterKnife's debouncing listener, which filters rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.liveVideoView = Utils.findRequiredViewAsType(source, R.id.live_video_view, "field 'liveVideoView'", DetailVideoView.class);
    target.liveDescTv = Utils.findRequiredViewAsType(source, R.id.live_desc_tv, "field 'liveDescTv'", TextView.class);
    target.liveHotTv = Utils.findRequiredViewAsType(source, R.id.live_hot_tv, "field 'liveHotTv'", TextView.class);
    target.liveCommentTv = Utils.findRequiredViewAsType(source, R.id.live_comment_tv, "field 'liveCommentTv'", TextView.class);
    target.liveShareTv = Utils.findRequiredViewAsType(source, R.id.live_share_tv, "field 'liveShareTv'", TextView.class);
    target.liveNavView = Utils.findRequiredViewAsType(source, R.id.live_navview, "field 'liveNavView'", LiveNavView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.live_comment_container_fl, "field 'commentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDetailActivity target = this.target;
    // Unbinding a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveTabTl = null;
    target.conentVp = null;
    target.curLiveView = null;
    target.liveCommentBtn = null;
    target.liveVideoView = null;
    target.liveDescTv = null;
    target.liveHotTv = null;
    target.liveCommentTv = null;
    target.liveShareTv = null;
    target.liveNavView = null;
    target.commentContainer = null;

    liveCommentBtnView.setOnClickListener(null);
    liveCommentBtnView = null;
  }
}
