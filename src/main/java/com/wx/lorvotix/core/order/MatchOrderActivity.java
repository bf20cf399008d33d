/*
 * Displays one match or activity order, fetched by an id passed in the launching intent, and keeps
 * the view in step with the order's status. loadOrder fetches the order and hands it to showOrder.
 * showOrder stores the model, sets status through applyStatus, then refreshes the evaluation, QR
 * and group-detail views from that status. An unpaid order gets a one-second countdown that flips
 * the status to timed out when it ends. A successful PayEvent for the same pay batch stops the
 * countdown and reloads the order. MatchOrderCallback reaches the private state through the static
 * accessors.
 */
package com.wx.lorvotix.core.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity;
import com.wx.lorvotix.config.Constants;
import com.wx.lorvotix.core.common.qrcode.MyCodeActivity;
import com.wx.lorvotix.core.order.model.MatchOrderModel;
import com.wx.lorvotix.core.order.pay.OrderPayActivity;
import com.wx.lorvotix.core.order.pay.OrderSuccessActivity;
import com.wx.lorvotix.core.order.view.EnrollInfoView;
import com.wx.lorvotix.core.order.view.OrderEvaluateView;
import com.wx.lorvotix.core.order.view.OrderStatusView;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.wxapi.model.PayEvent;
import com.lorvotix.library.util.FileUtil;

import app.qrcode.QrCodeUtil;
import app.date.DateUtil;
import app.date.MatchOrderCallback;
import app.date.RecordFormatter;
import app.order.status.OrderStatus;
import app.order.status.ProductType;
import app.config.base.payment.status.PayStatus;
import app.util.ListUtil;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchOrderActivity extends BaseLoadingActivity {

  public static final String ORDER_ID_KEY = "key_order_id";
  public MatchOrderModel order;
  /**
   * Most view decisions read this field. It stays UNKNOWN until the first successful load and
   * afterwards changes only through applyStatus.
   */
  @NonNull public OrderStatus status = OrderStatus.UNKNOWN;
  @BindView(R.id.common_nav_view) public CommonNavView commonNavView;
  @BindView(R.id.order_status_view) public OrderStatusView orderStatusView;
  @BindView(R.id.qrcode_scan_num_tv) public TextView qrcodeScanNumTv;
  @BindView(R.id.order_qrcode_iv) public ImageView orderQrcodeIv;
  @BindView(R.id.match_detail_tv) public TextView matchDetailTv;
  @BindView(R.id.match_group_detail_tv) public TextView matchGroupDetailTv;
  @BindView(R.id.match_date_tv) public TextView matchDateTv;
  @BindView(R.id.enroll_info_view) public EnrollInfoView enrollInfoView;
  @BindView(R.id.order_evaluate_view) public OrderEvaluateView orderEvaluateView;

  public ProductType orderType = ProductType.UNKNOWN;

  public String orderId;

  /**
   * Holds the running payment countdown. cancelTimer disposes it before a new countdown starts, so
   * at most one countdown updates the menu text at a time.
   */
  public Disposable timerDisposable;


  private void loadOrder() {
    // Without an id there is nothing to load, so the screen shows a message and closes instead of
    // showing the loading state.
    if (TextUtils.isEmpty(orderId)) {
      showMessage("订单信息异常");
      finish();
      return;
    }
    showLoading();
    // On success the order is rendered before the content layout is revealed. On failure the error
    // layout appears, and its retry listener (set in initialize) calls this method again.
    request(HttpRequester.commonApi().matchActivityInfo(orderId), new ResponseCallback<MatchOrderModel>() {
      @Override
      public void onSuccess(MatchOrderModel order) {
        showOrder(order);
        showContent();
      }

      @Override
      public void onFailure(Throwable e) {
        showMessage(message);
        showError();
      }
    });
  }

  @SuppressLint("SetTextI18n")
  private void refreshQrcode() {
    // A scan count of zero shows a fixed text instead of "0" followed by the suffix.
    if (order.getScanCount() == 0) {
      qrcodeScanNumTv.setText("未开始扫码");
    } else {
      qrcodeScanNumTv.setText(order.getScanCount() + "次");
    }
    if (status == OrderStatus.已支付) {
      orderQrcodeIv.setVisibility(View.VISIBLE);
      // The QR image file is created only when it does not already exist. Its path is built from
      // ORDER_SS_HD_CODE_NAME plus order_son_id, which is the same path the QR image click passes
      // to MyCodeActivity.
      if (!FileUtil.isFileExists(Constants.ORDER_SS_HD_CODE_NAME + order.getOrder_son_id()))
        QrCodeUtil.createHdOrderQr(hostActivity, Constants.ORDER_SS_HD_CODE_NAME + order.getOrder_son_id(), order.getGoods_son_id(),
            order.getPay_batch_token(), null, null);
    } else {
      orderQrcodeIv.setVisibility(View.GONE);
    }
  }

  private void refreshEvaluate() {
    // The evaluation form is shown only for an order in OrderStatus.已使用 whose evaluation flag is
    // still false.
    if (status.equals(OrderStatus.已使用) && !order.isEvaluation()) {
      orderEvaluateView.setVisibility(View.VISIBLE);
      orderEvaluateView.updateEvaluates(order.getEvaluateTxt());
    } else {
      orderEvaluateView.setVisibility(View.GONE);
    }
  }

  private void cancelTimer() {
    if (timerDisposable != null && !timerDisposable.isDisposed()) {
      timerDisposable.dispose();
      timerDisposable = null;
    }
  }

  @Override public void initialize() {
    // Must run after ButterKnife.bind because it touches bound views. The pay and evaluate
    // listeners read the order field at click time, so they act on whichever order was loaded
    // last.
    orderId = getIntent().getStringExtra(ORDER_ID_KEY);
    commonNavView.bindActivity(this);
    commonNavView.initMenu("", null);
    cardLoadingLayout.setRetryListener(view -> loadOrder());
    orderStatusView.setOnPayClickListener(() -> OrderPayActivity.start(hostActivity, order.getProduct_id(),
        order.getPay_batch_token(), order.getType(), order.getOrder_son_id(), order.isGroupOrder()));
    orderEvaluateView.setOnEvaluateClickListener(evaluates -> {
      showProgressDialog();
      request(HttpRequester.commonApi().commentOrder(order.getOrder_id(), orderType.name(), evaluates),
          new MatchOrderCallback(this));
    });
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.order_activity_match);
    ButterKnife.bind(this);
    initialize();
    // loadOrder needs the orderId set by initialize, so it must come after it.
    loadOrder();
    EventBus.getDefault().register(this);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    cancelTimer();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onMessageEvent(PayEvent event) {
    // Events for other orders are ignored by comparing pay_batch_token. The null check covers an
    // event that arrives before the first load finishes.
    if (order == null || !order.getPay_batch_token().equals(event.getPayKey())) {
      return;
    }
    // The countdown is stopped first so it cannot mark the order timed out while the reload
    // fetches the new server status.
    if (event.getPayStatus() == PayStatus.STATUS_SUCCESS) {
      cancelTimer();
      loadOrder();
    }
  }

  @OnClick({R.id.match_detail_tv, R.id.match_group_detail_tv, R.id.order_qrcode_iv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.match_detail_tv:
        // Each branch falls back to reloading when no order has been loaded yet, instead of acting
        // on a null model.
        if (order != null)
          gotoWebView(order.getView_link());
        else loadOrder();
        break;
      case R.id.match_group_detail_tv:
        if (order != null) {
          Intent intent = new Intent();
          intent.setClass(this, OrderSuccessActivity.class);
          intent.putExtra("orderId", order.getOrder_son_id());
          intent.putExtra("isType", 2);
          startActivity(intent);
        } else loadOrder();
        break;
      case R.id.order_qrcode_iv:
        if (order != null) {
          Intent intent1 = new Intent(hostActivity, MyCodeActivity.class);
          intent1.putExtra("filePath", Constants.ORDER_SS_HD_CODE_NAME + order.getOrder_son_id());
          startActivity(intent1);
        } else {
          loadOrder();
        }
        break;

    }
  }

  /**
   * Static accessors used by MatchOrderCallback to reach the loaded order and re-run its views.
   */
  public static MatchOrderModel getOrder(MatchOrderActivity activity) {
    return activity.order;
  }

  public static void setStatus(MatchOrderActivity activity, int status) {
    activity.applyStatus(status);
  }

  public static void refreshEvaluateView(MatchOrderActivity activity) {
    activity.refreshEvaluate();
  }

  /**
   * Requires a loaded order because it reads the order's name and status text. It is called from
   * showOrder, from the countdown's completion, and from MatchOrderCallback through setStatus.
   */
  private void applyStatus(int status) {
    this.status = OrderStatus.createByStatus(status);
    orderStatusView.updateStatus(order.getName(), this.status, order.getStatusTxt());
  }

  @SuppressLint("SetTextI18n")
  private void showOrder(@NonNull MatchOrderModel order) {
    this.order = order;
    orderType = ProductType.createByType(order.getType());
    // Runs before the evaluate, QR and group-detail updates because each of those reads status.
    applyStatus(order.getStatus());
    if (order.getType() == ProductType.hd.getType()) {
      matchDateTv.setText("活动时间：" + RecordFormatter.formatDateRow(order.getStart_time()));
      matchDetailTv.setText("活动详情");
    }else {
      matchDateTv.setText("赛事时间：" + RecordFormatter.formatDateRow(order.getStart_time()));
      matchDetailTv.setText("赛事详情");
    }
    if (!ListUtil.isNullOrEmpty(order.getEnroll_info())) {
      enrollInfoView.updateFields(order.getEnroll_info());
    } else {
      enrollInfoView.setEnrollInfo(order.getPrice(), order.getSon_name());
    }
    // Any status other than 支付超时, 待支付 or UNKNOWN counts as paid. The group-detail link therefore
    // shows only for group orders that are past payment.
    boolean isPayed = !status.equals(OrderStatus.支付超时) && !status.equals(OrderStatus.待支付) && !status.equals(OrderStatus.UNKNOWN);
    matchGroupDetailTv.setVisibility(order.isGroupOrder() && isPayed ? View.VISIBLE : View.GONE);
    refreshEvaluate();
    refreshQrcode();

    int end_second = order.getEnd_seconds();
    // A negative end_seconds skips the countdown entirely; intervalRange would reject a negative
    // count.
    if (status.equals(OrderStatus.待支付) && end_second >= 0) {
      startCountdown(order.getEnd_seconds());
    }
  }

  // Counts down the remaining payment time each second; on completion marks the order as timed out.
  private void startCountdown(long duration) {
    cancelTimer();
    // intervalRange emits 0 through duration-1, the first value immediately and the rest one
    // second apart. The menu shows duration minus the tick, so a duration of 3 shows 3, 2, 1 and
    // completes right after the last tick. A duration of 0 emits nothing and completes at once,
    // marking the order timed out immediately. The ticks are moved to the main thread because they
    // touch views.
    timerDisposable = Flowable.intervalRange(0, duration, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
        .doOnNext(l ->
            commonNavView.setMenuText(DateUtil.formatDurationHms(duration - l)))
        .doOnComplete(() -> {
          commonNavView.setMenuText("");
          // This changes only the local status display; no request is sent to the server here.
          applyStatus(OrderStatus.支付超时.getStatus());
        }).subscribe();
  }

  /**
   * Entry point for opening an order; the id extra is read back under ORDER_ID_KEY in initialize.
   */
  public static void start(Context context, String orderId) {
    Intent intent = new Intent(context, MatchOrderActivity.class);
    intent.putExtra(ORDER_ID_KEY, orderId);
    context.startActivity(intent);
  }
}
