/*
 * Finds ShortVideosFragment's list, refresh layout and empty text in the fragment's inflated view
 * and assigns them to its public fields. unbind sets them back to null and can only run once. The
 * caller passes the inflated root, so lookups only search that view tree.
 */
package com.wx.lorvotix.core.home.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.live.view.EmptyRecyclerView;

public class ShortVideosFragment_ViewBinding implements Unbinder {
  public ShortVideosFragment target;

  @UiThread
  public ShortVideosFragment_ViewBinding(ShortVideosFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type.
    target.liveShortvideosRv = Utils.findRequiredViewAsType(source, R.id.live_shortvideos_rv, "field 'liveShortvideosRv'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.live_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideosFragment target = this.target;
    // A second unbind throws. onDestroyView calls it once for each view that onCreateView bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveShortvideosRv = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
