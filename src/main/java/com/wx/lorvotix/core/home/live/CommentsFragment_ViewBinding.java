/*
 * Assigns CommentsFragment's three view fields from the fragment's inflated view by id, each
 * through a required, type-checked lookup, and nulls them again in unbind. CommentsFragment
 * creates it through ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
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

public class CommentsFragment_ViewBinding implements Unbinder {
  public CommentsFragment target;

  @UiThread
  public CommentsFragment_ViewBinding(CommentsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, so the
    // layout must contain all three ids.
    target.commentsRv = Utils.findRequiredViewAsType(source, R.id.live_comments_rv, "field 'commentsRv'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.live_srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentsRv = null;
    target.refreshLayout = null;
    target.emptyView = null;
  }
}
