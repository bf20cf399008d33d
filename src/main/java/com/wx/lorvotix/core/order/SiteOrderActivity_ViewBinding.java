/*
 * Connects SiteOrderActivity's annotated fields to views in its layout and sends clicks on the
 * navigation and call buttons to onViewClicked. The constructor looks up each view under a root
 * view, sets the activity's fields and attaches click listeners. It also keeps the two clicked
 * views so that unbind can detach their listeners later. unbind clears all of this and then calls
 * the base class's unbind.
 */
package com.wx.lorvotix.core.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity_ViewBinding;
import com.wx.lorvotix.core.order.view.OrderEvaluateView;
import com.wx.lorvotix.core.order.view.OrderStatusView;
import com.wx.lorvotix.weight.CommonNavView;

public class SiteOrderActivity_ViewBinding extends BaseLoadingActivity_ViewBinding {
  public SiteOrderActivity target;

  public View siteNavigationView;

  public View siteCallView;

  @UiThread
  public SiteOrderActivity_ViewBinding(SiteOrderActivity target) {
    // With no root view given, the activity window's decor view is used, so lookups cover the
    // whole content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteOrderActivity_ViewBinding(final SiteOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws when the id is absent from the layout or the view is not of the
    // given type, and the quoted text names the field in that error.
    target.orderChildrenRv = Utils.findRequiredViewAsType(source, R.id.order_children_rv, "field 'orderChildrenRv'", RecyclerView.class);
    target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.site_name_tv, "field 'siteNameTv'", TextView.class);
    target.siteAddressTv = Utils.findRequiredViewAsType(source, R.id.site_address_tv, "field 'siteAddressTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.orderDateTv = Utils.findRequiredViewAsType(source, R.id.order_date_tv, "field 'orderDateTv'", TextView.class);
    target.orderChildNumberTv = Utils.findRequiredViewAsType(source, R.id.order_child_number_tv, "field 'orderChildNumberTv'", TextView.class);
    target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    target.orderStatusView = Utils.findRequiredViewAsType(source, R.id.order_status_view, "field 'orderStatusView'", OrderStatusView.class);
    target.orderEvaluateView = Utils.findRequiredViewAsType(source, R.id.order_evaluate_view, "field 'orderEvaluateView'", OrderEvaluateView.class);
    View view;
    // The view is also stored in a field because unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.site_navigation_tv, "method 'onViewClicked'");
    siteNavigationView = view;
    // This ButterKnife listener ignores a further click that arrives while an earlier one is still
    // being handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.site_call_tv, "method 'onViewClicked'");
    siteCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SiteOrderActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderChildrenRv = null;
    target.siteNameTv = null;
    target.siteAddressTv = null;
    target.orderNoTv = null;
    target.orderDateTv = null;
    target.orderChildNumberTv = null;
    target.orderPriceTv = null;
    target.commonNavView = null;
    target.orderStatusView = null;
    target.orderEvaluateView = null;

    // Removing the listeners drops their references to the activity through target.
    siteNavigationView.setOnClickListener(null);
    siteNavigationView = null;
    siteCallView.setOnClickListener(null);
    siteCallView = null;

    super.unbind();
  }
}
