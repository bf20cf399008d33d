/*
 * Binds the five search views of CommonSearchActivity on top of the views bound by
 * BaseLoadingActivity_ViewBinding. It looks them up in the window's decor view unless another
 * source view is given. unbind clears these fields before the base class clears its own.
 */
package com.wx.lorvotix.core.common.search;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity_ViewBinding;
import com.wx.lorvotix.weight.CommonSearchNavView;

public class CommonSearchActivity_ViewBinding extends BaseLoadingActivity_ViewBinding {
  public CommonSearchActivity target;

  @UiThread
  public CommonSearchActivity_ViewBinding(CommonSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSearchActivity_ViewBinding(CommonSearchActivity target, View source) {
    // The base binding runs first, so the inherited views are set before the search views.
    super(target, source);

    this.target = target;

    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonSearchNavView.class);
    target.searchContentSw = Utils.findRequiredViewAsType(source, R.id.search_content_sw, "field 'searchContentSw'", ViewSwitcher.class);
    target.searchListRv = Utils.findRequiredViewAsType(source, R.id.search_list_rv, "field 'searchListRv'", RecyclerView.class);
    target.searchListSrl = Utils.findRequiredViewAsType(source, R.id.search_list_srl, "field 'searchListSrl'", SmartRefreshLayout.class);
    target.searchDefaultView = Utils.findRequiredViewAsType(source, R.id.search_default_view, "field 'searchDefaultView'", SearchDefaultView.class);
  }

  @Override
  public void unbind() {
    CommonSearchActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call; as a result, the
    // base unbind runs only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonNavView = null;
    target.searchContentSw = null;
    target.searchListRv = null;
    target.searchListSrl = null;
    target.searchDefaultView = null;

    super.unbind();
  }
}
