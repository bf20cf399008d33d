/*
 * Looks up LiveListActivity's three views by id and assigns them to its public fields, and clears
 * them again on unbind. The one-argument constructor uses the window's decor view as the search
 * root, so it only finds views after setContentView has run.
 */
package com.wx.lorvotix.core.home.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.live.view.LiveNavView;

public class LiveListActivity_ViewBinding implements Unbinder {
  public LiveListActivity target;

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveListActivity_ViewBinding(LiveListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.liveNavView = Utils.findRequiredViewAsType(source, R.id.live_navview, "field 'liveNavView'", LiveNavView.class);
    target.liveRv = Utils.findRequiredViewAsType(source, R.id.live_rv, "field 'liveRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.live_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListActivity target = this.target;
    // Unbinding works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveNavView = null;
    target.liveRv = null;
    target.refreshLayout = null;
  }
}
