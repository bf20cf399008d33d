/*
 * Shows one venue order loaded from the server by the id passed in the launch intent, and keeps it
 * current while the screen is open. loadOrderDetail fetches the order, and bindOrder stores it in
 * orderModel and fills the text views, the child-order list, the status view and the evaluation
 * view. While the order is 待支付, a one-second countdown in the nav menu runs until the order turns
 * to 支付超时. A pay event whose key matches the order's pay batch token stops that countdown and
 * reloads the order. An evaluation request reports back through SiteOrderCallback, which reaches
 * this activity's private state only through three static accessors.
 */
package com.wx.lorvotix.core.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity;
import com.wx.lorvotix.core.common.map.MapShowActivity;
import com.wx.lorvotix.core.find.site.SiteDetailsActivity;
import com.wx.lorvotix.core.order.adapter.SiteChildOrdersAdapter;
import app.date.DateUtil;
import app.date.RecordFormatter;
import app.date.SiteOrderCallback;
import app.order.status.OrderStatus;
import app.order.status.ProductType;
import com.wx.lorvotix.core.order.model.SiteOrderModel;
import com.wx.lorvotix.core.order.pay.OrderPayActivity;
import com.wx.lorvotix.core.order.view.OrderEvaluateView;
import com.wx.lorvotix.core.order.view.OrderStatusView;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import app.config.base.payment.status.PayStatus;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.wxapi.model.PayEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class SiteOrderActivity extends BaseLoadingActivity {
    public static final String KEY_ORDER_ID = "key_order_id";

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    @BindView(R.id.order_status_view)
    public OrderStatusView orderStatusView;
    @BindView(R.id.order_children_rv)
    public RecyclerView orderChildrenRv;

    @BindView(R.id.order_no_tv)
    public TextView orderNoTv;
    @BindView(R.id.order_date_tv)
    public TextView orderDateTv;
    @BindView(R.id.order_child_number_tv)
    public TextView orderChildNumberTv;
    @BindView(R.id.order_price_tv)
    public TextView orderPriceTv;

    @BindView(R.id.site_name_tv)
    public TextView siteNameTv;
    @BindView(R.id.site_address_tv)
    public TextView siteAddressTv;

    @BindView(R.id.order_evaluate_view)
    public OrderEvaluateView orderEvaluateView;

    public SiteOrderModel orderModel;
    /**
     * Holds the running payment countdown, or null when none is running; cancelCountdown disposes
     * it so only one countdown ticks at a time.
     */
    public Disposable countdownDisposable;
    /**
     * Starts as UNKNOWN rather than null, so the equals checks in bindOrder and
     * updateEvaluateVisibility have a value before any order is loaded.
     */
    @NonNull
    public OrderStatus orderStatus = OrderStatus.UNKNOWN;

    /**
     * Set from the loaded order's type; its enum name is sent as the order type when an evaluation
     * is submitted.
     */
    public ProductType orderType = ProductType.UNKNOWN;
    public String orderId;

    public SiteChildOrdersAdapter childOrdersAdapter;

    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, SiteOrderActivity.class);
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    public void initialize() {
        orderId = getIntent().getStringExtra(KEY_ORDER_ID);
        commonNavView.bindActivity(this);
        commonNavView.initMenu("", null);

        orderChildrenRv.setLayoutManager(new LinearLayoutManager(this));
        orderChildrenRv.setHasFixedSize(true);
        childOrdersAdapter = new SiteChildOrdersAdapter(this, new ArrayList<>());
        orderChildrenRv.setAdapter(childOrdersAdapter);

        bindViewListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_site);
        ButterKnife.bind(this);
        initialize();
        loadOrderDetail();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its ticks no longer update the nav view after the activity is
        // gone.
        cancelCountdown();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (orderModel == null || !orderModel.getPay_batch_token().equals(event.getPayKey())) {
            return;
        }

        if (event.getPayStatus() == PayStatus.STATUS_SUCCESS) {
            cancelCountdown();
            loadOrderDetail();
        }
    }

    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    private void loadOrderDetail() {
        // With no order id there is nothing to fetch, so the screen closes after a message. The
        // retry listener also calls this method after a failed load.
        if (TextUtils.isEmpty(orderId)) {
            showMessage("订单信息异常");
            finish();
            return;
        }

        showLoading();
        request(HttpRequester.commonApi().getOrderDetail(orderId), new ResponseCallback<SiteOrderModel>() {
            @Override
            public void onSuccess(SiteOrderModel siteOrderModel) {
                bindOrder(siteOrderModel);
                showContent();
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(e.getMessage());
                showError();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindOrder(@NonNull SiteOrderModel model) {
        // orderModel is assigned first because updateOrderStatus, showSiteInfo and
        // updateEvaluateVisibility all read from it.
        orderModel = model;
        orderNoTv.setText("订单号：" + model.getOrder_id());
        orderDateTv.setText("下单时间：" + model.getCreate_time());
        orderChildNumberTv.setText("数量：" + model.getItem_total());
        orderPriceTv.setText("价格：" + model.getTotal_price());

        orderType = ProductType.createByType(model.getType());
        // Must run before updateEvaluateVisibility, which checks the orderStatus that this call
        // sets.
        updateOrderStatus(model.getStatus());
        childOrdersAdapter.update(model.getSonList());

        showSiteInfo();

        updateEvaluateVisibility();

        int countdownSeconds = model.getEnd_seconds();
        // The >= 0 check keeps intervalRange from being given a negative count. A value of 0 gives
        // a flow with no ticks that completes at once, so the order is marked 支付超时 straight away.
        if (orderStatus.equals(OrderStatus.待支付) && countdownSeconds >= 0) {
            startCountdown(model.getEnd_seconds());
        }
    }

    // Shows the remaining payment time in the nav menu and marks the order as timed out when it ends
    private void startCountdown(long countdownSeconds) {
        cancelCountdown();
        // Emits countdownSeconds ticks one second apart, the first at once, with tick values 0, 1,
        // 2 and so on. For 3 seconds the menu shows 3, then 2, then 1, and completion follows the
        // last tick. observeOn moves both callbacks to the main thread, since they touch views.
        countdownDisposable = Flowable.intervalRange(0, countdownSeconds, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    long seconds = countdownSeconds - aLong;
                    commonNavView.setMenuText(DateUtil.formatDurationHms(seconds));
                })
                .doOnComplete(() -> {
                    commonNavView.setMenuText("");
                    updateOrderStatus(OrderStatus.支付超时.getStatus());
                })
                .subscribe();
    }

    /**
     * Static accessors used by SiteOrderCallback to reach the loaded order and re-run its views.
     */
    public static SiteOrderModel getOrderModel(SiteOrderActivity activity) {
        return activity.orderModel;
    }

    /**
     * Lets SiteOrderCallback change the shown status through the private updateOrderStatus.
     */
    public static void applyOrderStatus(SiteOrderActivity activity, int status) {
        activity.updateOrderStatus(status);
    }

    public static void refreshEvaluateVisibility(SiteOrderActivity activity) {
        activity.updateEvaluateVisibility();
    }

    private void updateOrderStatus(int status) {
        // Needs orderModel to be set, because the status view also shows the order's name and
        // status text from the model.
        orderStatus = OrderStatus.createByStatus(status);
        orderStatusView.updateStatus(orderModel.getName(), orderStatus, orderModel.getStatusTxt());
    }

    private void updateEvaluateVisibility() {
        // The evaluation view is shown only for an order in status 已使用 that has not been evaluated
        // yet; in every other case it is hidden.
        if (orderStatus.equals(OrderStatus.已使用) && !orderModel.isEvaluation()) {
            orderEvaluateView.setVisibility(View.VISIBLE);
            orderEvaluateView.updateEvaluates(orderModel.getEvaluateTxt());
        } else {
            orderEvaluateView.setVisibility(View.GONE);
        }
    }

    private void bindViewListeners() {
        cardLoadingLayout.setRetryListener(view -> loadOrderDetail());

        // The pay batch token passed here is the key that onMessageEvent later matches against the
        // PayEvent's pay key.
        orderStatusView.setOnPayClickListener(() -> OrderPayActivity.start(hostActivity,
                orderModel.getProduct_id(), orderModel.getPay_batch_token(),
                orderModel.getType(), null, null));

        // The progress dialog opened here is left to SiteOrderCallback, which handles the comment
        // request's result.
        orderEvaluateView.setOnEvaluateClickListener(params -> {
            showProgressDialog();
            request(HttpRequester.commonApi().commentOrder(
                    orderModel.getOrder_id(), orderType.name(), params),
                    new SiteOrderCallback(this));
        });
    }

    private void showSiteInfo() {
        siteNameTv.setText(orderModel.getName());
        siteAddressTv.setText(orderModel.getAddress());
    }

    private void openSiteDetails() {
        Intent intent = new Intent(hostActivity, SiteDetailsActivity.class);
        // The site details screen receives the order's product id under the "INTENT_DATA" key.
        intent.putExtra("INTENT_DATA", orderModel.getProduct_id());
        startActivity(intent);
    }

    private void openMap(@NonNull LatLng latLng) {
        Intent intent = new Intent(this, MapShowActivity.class);
        intent.putExtra("LNG", latLng.longitude);
        intent.putExtra("LAT", latLng.latitude);
        intent.putExtra("ADDRESS", orderModel.getAddress());
        intent.putExtra("NAME", orderModel.getName());
        startActivity(intent);
    }

    @OnClick({R.id.site_navigation_tv, R.id.site_call_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.site_navigation_tv:
                // RecordFormatter returns null when the order's coordinates cannot form a LatLng,
                // and in that case a message is shown instead of the map.
                LatLng latLng = RecordFormatter.toLatLng(orderModel.getLat(), orderModel.getLng());
                if (latLng != null) {
                    openMap(latLng);
                } else {
                    showMessage("场馆位置不存在！");
                }
                break;

            case R.id.site_call_tv:
                // The call button opens the site details screen rather than placing a call itself.
                openSiteDetails();
                break;
        }
    }
}
