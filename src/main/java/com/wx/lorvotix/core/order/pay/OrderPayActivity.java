/*
 * Shows the payment screen for a pending order. It loads the order summary for the product and
 * payment batch token passed in through the Intent, lets the user choose Alipay or WeChat Pay, and
 * starts the chosen payment with parameters fetched from the server. A countdown built from the
 * order's remaining seconds drives the navigation bar text; when it runs out, the payment is
 * marked as timed out, which disables the pay button. Payment outcomes arrive as PayEvent messages
 * on the main thread and are matched by batch token: success opens a result page and closes this
 * screen, while anything else shows the event's message. The paths share payStatus, the selected
 * payType and the identifiers that initialize reads from the Intent.
 */
package com.wx.lorvotix.core.order.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.wxapi.model.PayEvent;
import com.wx.lorvotix.wxapi.model.PayParams;

import app.date.DateUtil;
import app.order.status.ProductType;
import app.module.base.pay.PayHelper;
import app.config.base.payment.status.PayStatus;
import app.module.base.pay.model.PayType;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseSwipeBackActivity {

    /**
     * Extra keys shared by start, initialize and openResultPage; PayResultActivity receives the
     * product, token and order type under these same names.
     */
    public static final String KEY_PRODUCT_ID = "key_product_id";
    public static final String KEY_PAY_BATCH_TOKEN = "key_pay_batch_token";
    public static final String KEY_ORDER_TYPE = "key_order_type";
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_TEAM_FLAG = "key_team_flag";

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.order_title_tv)
    public TextView orderTitleTv;
    @BindView(R.id.order_no_tv)
    public TextView orderNoTv;
    @BindView(R.id.pay_alipay_selected_iv)
    public ImageView payAlipaySelectedIv;
    @BindView(R.id.pay_alipay_ll)
    public LinearLayout payAlipayLl;
    @BindView(R.id.pay_wechatpay_selected_iv)
    public ImageView payWechatpaySelectedIv;
    @BindView(R.id.pay_wechatpay_ll)
    public LinearLayout payWechatpayLl;
    @BindView(R.id.pay_refund_tv)
    public TextView payRefundTv;
    @BindView(R.id.pay_tips_tv)
    public TextView payTipsTv;
    @BindView(R.id.pay_tv)
    public TextView payTv;

    /**
     * Held so that a new countdown or onDestroy can dispose the running timer; null when no timer
     * was started or after cancelCountdown has disposed one.
     */
    public Disposable countdownSubscription;

    /**
     * Starts as waiting and changes only through updatePayStatus; success or timeout turn the pay
     * button off through canPay.
     */
    public PayStatus payStatus = PayStatus.STATUS_WAITING;
    /**
     * Stays alipay until the user taps the other row; requestPay branches on this value.
     */
    public PayType payType = PayType.alipay; // 默认为支付宝
    /**
     * Replaced in initialize by ProductType.createByType of the int extra, which falls back to 0
     * when the extra is absent.
     */
    public ProductType orderType = ProductType.UNKNOWN;
    public String productId;
    /**
     * Overwritten in initialize by getStringExtra, which yields null if the extra is absent.
     */
    public String payBatchToken = "";
    public String orderId;
    /**
     * Decides which result screen openResultPage starts.
     */
    public boolean teamFlag;

    /**
     * Must run after ButterKnife.bind, because it uses commonNavView, and before loadOrderInfo,
     * which sends the productId and payBatchToken read here.
     */
    @Override
    public void initialize() {
        commonNavView.initMenu("", null);
        Intent intent = getIntent();

        productId = intent.getStringExtra(KEY_PRODUCT_ID);
        payBatchToken = intent.getStringExtra(KEY_PAY_BATCH_TOKEN);
        orderType = ProductType.createByType(intent.getIntExtra(KEY_ORDER_TYPE, 0));
        orderId = intent.getStringExtra(KEY_ORDER_ID);
        teamFlag = intent.getBooleanExtra(KEY_TEAM_FLAG, false);
        commonNavView.bindActivity(this);
    }

    /**
     * Every status other than success or timeout allows paying, so the button stays enabled while
     * waiting.
     */
    public boolean canPay() {
        return payStatus != PayStatus.STATUS_SUCCESS && payStatus != PayStatus.STATUS_TIMEOUT;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_pay);
        ButterKnife.bind(this);
        initialize();
        loadOrderInfo();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so it can update views directly. Events whose pay key differs from
     * this screen's token are ignored, and so is every event when the token is null. A matching
     * event updates payStatus first, then either opens the result page and finishes on success or
     * shows the event's message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayEvent event) {
        if (payBatchToken != null && payBatchToken.equals(event.getPayKey())) {
            updatePayStatus(event.getPayStatus());
            if (event.getPayStatus() == PayStatus.STATUS_SUCCESS) {
                openResultPage();
                finish();
            } else {
                showMessage(event.getMessage());
            }
        }
    }

    @OnClick({R.id.pay_alipay_ll, R.id.pay_wechatpay_ll, R.id.pay_refund_tv, R.id.pay_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_alipay_ll:
                selectPayType(PayType.alipay);
                break;
            case R.id.pay_wechatpay_ll:
                selectPayType(PayType.wechat);
                break;
            case R.id.pay_tv:
                requestPay();
                break;
            default:
                break;
        }
    }

    /**
     * teamFlag is a boxed Boolean, so putExtra stores it as a Serializable object; a null value is
     * read back by getBooleanExtra in initialize as false. orderId may be null, which leaves the
     * new screen's orderId null.
     */
    public static void start(Context context, @NonNull final String productId, @NonNull final String payBatchToken,
                             final int orderType, @Nullable final String orderId, @Nullable final Boolean teamFlag) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra(KEY_PRODUCT_ID, productId);
        intent.putExtra(KEY_PAY_BATCH_TOKEN, payBatchToken);
        intent.putExtra(KEY_ORDER_TYPE, orderType);
        intent.putExtra(KEY_ORDER_ID, orderId);
        intent.putExtra(KEY_TEAM_FLAG, teamFlag);
        context.startActivity(intent);
    }

    @SuppressLint("SetTextI18n")
    private void bindOrderInfo(final OrderPayInfoModel orderPayInfo) {
        orderTitleTv.setText(orderPayInfo.getName());
        orderNoTv.setText("订单号：" + orderPayInfo.getPay_batch_token());
        payTv.setText(getString(R.string.order_pay, Float.valueOf(orderPayInfo.getPrice())));
        payTipsTv.setText(orderPayInfo.getRefundPrompt());
        if (orderPayInfo.getFinishSeconds() >= 0) {
            startCountdown(orderPayInfo.getFinishSeconds());
        }
    }

    /**
     * Records the choice and shows the check mark on the matching row only; for any other PayType
     * both marks keep their current visibility.
     */
    private void selectPayType(@NonNull final PayType type) {
        payType = type;
        switch (payType) {
            case alipay:
                payAlipaySelectedIv.setVisibility(View.VISIBLE);
                payWechatpaySelectedIv.setVisibility(View.GONE);
                break;
            case wechat:
                payAlipaySelectedIv.setVisibility(View.GONE);
                payWechatpaySelectedIv.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Every status change goes through here, so the pay button's enabled state always matches
     * canPay.
     */
    private void updatePayStatus(@NonNull final PayStatus status) {
        payStatus = status;
        payTv.setEnabled(canPay());
    }

    /**
     * Both branches send the same request and differ only in the method string, taken from the
     * enum constant's name(), and in which PayHelper starter receives the returned PayParams. The
     * batch token handed to PayHelper is the same value onEventMainThread compares with each
     * PayEvent's key.
     */
    private void requestPay() {
        if (payType == PayType.alipay) {
            showProgressDialog();
            request(HttpRequester.commonApi().getPayParams(payBatchToken, productId, PayType.alipay.name(), "app"),
                    new ResponseCallback<PayParams>() {
                        @Override
                        public void onSuccess(final PayParams result) {
                            dismissProgressDialog();
                            PayHelper.startAlipay(OrderPayActivity.this, result, payBatchToken);
                        }

                        @Override
                        public void onFailure(final Throwable t) {
                            dismissProgressDialog();
                            showMessage(message);
                        }
                    });
        } else if (payType == PayType.wechat) {
            showProgressDialog();
            request(HttpRequester.commonApi().getPayParams(payBatchToken, productId, PayType.wechat.name(), "app"),
                    new ResponseCallback<PayParams>() {
                        @Override
                        public void onSuccess(final PayParams result) {
                            dismissProgressDialog();
                            PayHelper.startWechatPay(OrderPayActivity.this, result, payBatchToken);
                        }

                        @Override
                        public void onFailure(final Throwable t) {
                            dismissProgressDialog();
                            showMessage(message);
                        }
                    });
        } else {
            // Reached only for a PayType that is neither alipay nor wechat.
            showMessage("不支持的支付类型");
        }
    }

    /**
     * On failure the screen closes 100 ms after showing the message, through a delayed post on the
     * application's handler rather than an immediate finish.
     */
    private void loadOrderInfo() {
        showProgressDialog();
        request(HttpRequester.commonApi().showOrderInfo(productId, payBatchToken),
                new ResponseCallback<OrderPayInfoModel>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(final OrderPayInfoModel result) {
                        dismissProgressDialog();
                        bindOrderInfo(result);
                    }

                    @Override
                    public void onFailure(final Throwable t) {
                        dismissProgressDialog();
                        showMessage(message);
                        MyApplicationLike.getInstance().getHandler().postDelayed(() -> finish(), 100L);
                    }
                });
    }

    /**
     * With teamFlag set, it opens OrderSuccessActivity with the order id and an isType of 1.
     * Otherwise PayResultActivity receives the product id, the token and the order type converted
     * back to its int with getType. It is called before finish in onEventMainThread, so the new
     * screen starts while this one is still alive.
     */
    private void openResultPage() {
        if (teamFlag) {
            Intent intent = new Intent();
            intent.setClass(this, OrderSuccessActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("isType", 1);
            startActivity(intent);
        } else {
            startActivity(new Intent(hostActivity, PayResultActivity.class)
                    .putExtra(KEY_PRODUCT_ID, productId)
                    .putExtra(KEY_PAY_BATCH_TOKEN, payBatchToken)
                    .putExtra(KEY_ORDER_TYPE, orderType.getType())
            );
        }

    }

    /**
     * Does nothing when no timer exists or it is already disposed; otherwise it disposes the timer
     * and clears the field.
     */
    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
    }

    /**
     * Cancels any earlier timer first, so two countdowns never write the nav text at the same
     * time. intervalRange emits 0 through seconds-1, the first at once and then one per second,
     * and each tick shows seconds minus the counter. For 3 seconds the text shows the formatted 3,
     * 2 and then 1; on completion it is cleared and the status becomes timeout. With 0 seconds no
     * tick is emitted and completion fires straight away.
     */
    private void startCountdown(final long seconds) {
        cancelCountdown();
        //倒计时设置
        countdownSubscription = Observable.intervalRange(0, seconds, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(final Long counter) {
                        commonNavView.setMenuText(DateUtil.formatDurationHms(seconds - counter));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        commonNavView.setMenuText("");
                        updatePayStatus(PayStatus.STATUS_TIMEOUT);
                    }
                })
                .subscribe();
    }
}
