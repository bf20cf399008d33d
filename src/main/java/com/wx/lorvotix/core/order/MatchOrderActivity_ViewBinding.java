/*
 * Binds MatchOrderActivity's view fields by resource id, wires three clickable views to its
 * onViewClicked, and undoes all of this in unbind. The constructor looks up each required view and
 * fails if it is missing or of the wrong type. The three clickable views are also kept in this
 * object's fields so unbind can detach their listeners after the activity's fields are cleared.
 * Binding happens once in the constructor, and unbind may be called only once.
 */
package com.wx.lorvotix.core.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity_ViewBinding;
import com.wx.lorvotix.core.order.view.EnrollInfoView;
import com.wx.lorvotix.core.order.view.OrderEvaluateView;
import com.wx.lorvotix.core.order.view.OrderStatusView;
import com.wx.lorvotix.weight.CommonNavView;

public class MatchOrderActivity_ViewBinding extends BaseLoadingActivity_ViewBinding {
  public MatchOrderActivity target;

  public View qrcodeIvView;
  public View matchDetailView;
  public View matchGroupDetailView;

  @UiThread
  public MatchOrderActivity_ViewBinding(MatchOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set. This matches onCreate calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchOrderActivity_ViewBinding(final MatchOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    target.orderStatusView = Utils.findRequiredViewAsType(source, R.id.order_status_view, "field 'orderStatusView'", OrderStatusView.class);
    target.qrcodeScanNumTv = Utils.findRequiredViewAsType(source, R.id.qrcode_scan_num_tv, "field 'qrcodeScanNumTv'", TextView.class);
    View view;
    // Each clickable view is looked up once and used both for the field and for the click
    // listener. DebouncingOnClickListener drops rapid repeat clicks before onViewClicked, which
    // branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.order_qrcode_iv, "field 'orderQrcodeIv' and method 'onViewClicked'");
    target.orderQrcodeIv = Utils.castView(view, R.id.order_qrcode_iv, "field 'orderQrcodeIv'", ImageView.class);
    qrcodeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_detail_tv, "field 'matchDetailTv' and method 'onViewClicked'");
    target.matchDetailTv = Utils.castView(view, R.id.match_detail_tv, "field 'matchDetailTv'", TextView.class);
    matchDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.match_group_detail_tv, "field 'matchGroupDetailTv' and method 'onViewClicked'");
    target.matchGroupDetailTv = Utils.castView(view, R.id.match_group_detail_tv, "field 'matchGroupDetailTv'", TextView.class);
    matchGroupDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.matchDateTv = Utils.findRequiredViewAsType(source, R.id.match_date_tv, "field 'matchDateTv'", TextView.class);
    target.enrollInfoView = Utils.findRequiredViewAsType(source, R.id.enroll_info_view, "field 'enrollInfoView'", EnrollInfoView.class);
    target.orderEvaluateView = Utils.findRequiredViewAsType(source, R.id.order_evaluate_view, "field 'orderEvaluateView'", OrderEvaluateView.class);
  }

  @Override
  public void unbind() {
    MatchOrderActivity target = this.target;
    // A second call throws because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonNavView = null;
    target.orderStatusView = null;
    target.qrcodeScanNumTv = null;
    target.orderQrcodeIv = null;
    target.matchDetailTv = null;
    target.matchGroupDetailTv = null;
    target.matchDateTv = null;
    target.enrollInfoView = null;
    target.orderEvaluateView = null;

    // The listeners are anonymous classes holding the activity through the captured target, so
    // detaching them stops the views from keeping the activity reachable.
    qrcodeIvView.setOnClickListener(null);
    qrcodeIvView = null;
    matchDetailView.setOnClickListener(null);
    matchDetailView = null;
    matchGroupDetailView.setOnClickListener(null);
    matchGroupDetailView = null;

    // The base class clears its own bindings last, after this class has released the fields it
    // added.
    super.unbind();
  }
}
