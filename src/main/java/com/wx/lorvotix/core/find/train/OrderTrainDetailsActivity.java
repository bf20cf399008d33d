/*
 * Loads one order by the id in the launching Intent, fills the header text views itself and hands
 * the result to TrainOrderDetailsBinder for the status, countdown and other sections. The binder
 * gets its views through bindViews before any load, then setOrder, refreshStatus and
 * startCountdown on each result; onDestroy cancels its countdowns. Rating rows built in
 * addEvaluates write into the evaluates list, which submitComment reads back and posts. A
 * successful PayEvent whose key matches the order's pay batch token reloads the order through
 * EventBus, which is registered only when an order id is present.
 */
package com.wx.lorvotix.core.find.train;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.config.Constants;
import com.wx.lorvotix.core.common.qrcode.MyCodeActivity;
import com.wx.lorvotix.core.order.model.OrderEvaluateModel;
import com.wx.lorvotix.core.order.pay.OrderPayActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.ratingstar.RatingBar;
import com.wx.lorvotix.wxapi.model.PayEvent;

import app.config.base.payment.status.PayStatus;
import app.date.RecordFormatter;
import app.find.site.ViewHolder;
import app.find.train.TrainOrderDetailsBinder;
import app.order.status.ProductType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows one training order (goods_type 4 培训课程 or 7 培训课时) loaded by its "order_id" extra:
 * status, child orders, enroll fields, QR code and the pay countdown, filled by
 * TrainOrderDetailsBinder. An unpaid order can be paid; a used one can be rated.
 */
public class OrderTrainDetailsActivity extends BaseSwipeBackActivity {

    public static final String KEY_ORDER_ID = "order_id";
    /**
     * Read with a default of 0 when absent; the same int goes to the binder, to OrderPayActivity
     * and to ProductType.createByType when posting ratings.
     */
    public static final String KEY_GOODS_TYPE = "goods_type";

    public TextView tvCommonTitle;
    public TextView tvTitle;
    public TextView tvOrderNum;
    public TextView tvOrderPrice;
    public TextView tvPayTime;
    public TextView tvStatus;
    public TextView tvStatusGo;
    public TextView tvConfirmComment;
    public LinearLayout llComment;
    public LinearLayout llOrderComment;
    public ImageView codeIv;

    public String orderId;
    public int goodsType;
    public TrainOrderDetailsBinder binder;
    /**
     * Null until the first load succeeds; the pay handler, the QR code handler and onMessageEvent
     * check it before use.
     */
    public OrderTrainDetailsBean order;
    /**
     * The rating items shown for the loaded order; each holds the user's rating, -1 until rated.
     */
    public List<OrderEvaluateModel> evaluates = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_train_details);
        initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binder is null only if initialize never created it; stopping the countdowns keeps them
        // from ticking after the screen is gone.
        if (binder != null) {
            binder.cancelCountdowns();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initialize() {
        tvCommonTitle = (TextView) findViewById(R.id.tvCommonTitle);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvOrderNum = (TextView) findViewById(R.id.tvOrderNum);
        tvOrderPrice = (TextView) findViewById(R.id.tvOrderPrice);
        tvPayTime = (TextView) findViewById(R.id.tvPayTime);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        tvStatusGo = (TextView) findViewById(R.id.tvStatusGo);
        tvConfirmComment = (TextView) findViewById(R.id.tvConfirmComment);
        llComment = (LinearLayout) findViewById(R.id.llComment);
        llOrderComment = (LinearLayout) findViewById(R.id.llOrderComment);
        codeIv = (ImageView) findViewById(R.id.order_train_code_iv);
        tvCommonTitle.setText("订单详情");

        orderId = getIntent().getStringExtra(KEY_ORDER_ID);
        goodsType = getIntent().getIntExtra(KEY_GOODS_TYPE, 0);

        // Created and given its views before any listener or load, so every later call on it finds
        // its views in place.
        binder = new TrainOrderDetailsBinder(this, goodsType);
        binder.bindViews(tvStatus, tvStatusGo, tvConfirmComment, llComment, codeIv,
                (LinearLayout) findViewById(R.id.order_train_fields_ll), (LinearLayout) findViewById(R.id.LLContent),
                (TextView) findViewById(R.id.tv_sports_allcheck), (ImageView) findViewById(R.id.ivShare),
                (LinearLayout) findViewById(R.id.order_train_info_ll));

        tvStatusGo.setOnClickListener(v -> goToPay());
        tvConfirmComment.setOnClickListener(v -> submitComment());
        codeIv.setOnClickListener(v -> {
            if (order == null) {
                return;
            }
            Intent intent = new Intent(this, MyCodeActivity.class);
            // The filePath extra is the constant prefix followed by the child order id, so each
            // child order has its own code file name.
            intent.putExtra("filePath", Constants.ORDER_TRAIN_CODE_NAME + order.getOrder_son_id());
            startActivity(intent);
        });

        // With no order id nothing can load, so the screen closes before registering with
        // EventBus, and the return keeps loadOrder from running.
        if (TextUtils.isEmpty(orderId)) {
            showMessage("订单信息不存在！");
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        loadOrder();
    }

    /**
     * Reloads the order when a payment for its batch succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // The token comparison ignores payments for other orders; order must already be loaded to
        // have a token to compare.
        if (order != null && event.getPayStatus() == PayStatus.STATUS_SUCCESS
                && TextUtils.equals(order.getPay_batch_token(), event.getPayKey())) {
            loadOrder();
        }
    }

    private void loadOrder() {
        showProgressDialog();
        request(HttpRequester.commonApi().getTrainInfo(orderId), new ResponseCallback<OrderTrainDetailsBean>() {
            @Override
            public void onSuccess(OrderTrainDetailsBean result) {
                dismissProgressDialog();
                showOrder(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }

    private void showOrder(OrderTrainDetailsBean result) {
        // order is assigned first so the click handlers and onMessageEvent see the new result
        // before the binder updates the views.
        order = result;
        tvTitle.setText(result.getName() == null ? "" : result.getName());
        tvOrderNum.setText("订单号 ：" + result.getOrder_id());
        tvOrderPrice.setText("总价：" + getString(R.string.money) + result.getTotal_price());
        // An empty pay time is treated as not yet paid, so the creation time is shown under the
        // 下单时间 label instead.
        if (TextUtils.isEmpty(result.getPay_time())) {
            tvPayTime.setText("下单时间：" + result.getCreate_time());
        } else {
            tvPayTime.setText("付款时间：" + result.getPay_time());
        }
        binder.setOrder(result);
        binder.refreshStatus();
        binder.startCountdown();
        addEvaluates(result.getEvaluateTxt());
    }

    /**
     * Reloads call this again, so old rows are removed first to avoid a second set. A null list
     * becomes an empty one, after which submitComment posts an empty map.
     */
    private void addEvaluates(List<OrderEvaluateModel> list) {
        llOrderComment.removeAllViews();
        // The list is kept by reference: each rating listener writes into its own
        // OrderEvaluateModel, and submitComment reads those same objects.
        evaluates = list == null ? new ArrayList<>() : list;
        for (final OrderEvaluateModel evaluate : evaluates) {
            final ViewHolder holder = new ViewHolder(this, R.layout.view_order_comment);
            holder.setText(R.id.tvLabel, evaluate.getLabel());
            RatingBar bar = holder.findView(R.id.rbComment);
            // Half steps allow ratings such as 3.5, which are posted as they are.
            bar.setStepSize(RatingBar.StepSize.Half);
            bar.setOnRatingChangeListener(rating -> {
                // Replaces the -1 unrated marker, which is what lets submitComment accept this
                // item.
                evaluate.evaluate = rating;
                holder.setText(R.id.tvCommentDes, RecordFormatter.ratingLabel(rating));
            });
            llOrderComment.addView(holder.getView());
        }
    }

    private void goToPay() {
        // OrderPayActivity needs both the product id and the pay batch token; if either is
        // missing, a failure message shows instead.
        if (order == null || TextUtils.isEmpty(order.getProduct_id()) || TextUtils.isEmpty(order.getPay_batch_token())) {
            showMessage("订单支付请求失败！");
            return;
        }
        OrderPayActivity.start(hostActivity, order.getProduct_id(), order.getPay_batch_token(),
                goodsType, order.getOrder_id(), null);
    }

    /**
     * Every item must be rated (-1 marks an unrated one); ratings are posted keyed by each item's
     * value, and the order then shows as evaluated.
     */
    private void submitComment() {
        Map<String, Float> map = new HashMap<>();
        // If two items share a value, the later one's rating replaces the earlier one's in the
        // map.
        for (OrderEvaluateModel evaluate : evaluates) {
            // Stops at the first unrated item and posts nothing; for example, items rated 4 and -1
            // report the second item's label.
            if (evaluate.evaluate == -1) {
                showMessage("请对" + evaluate.getLabel() + "进行评价");
                return;
            }
            map.put(evaluate.getValue(), evaluate.evaluate);
        }
        showProgressDialog();
        // The product type name comes from goodsType, the same int the screen was opened with.
        request(HttpRequester.commonApi().commentOrder(orderId, ProductType.createByType(goodsType).name(), map),
                new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List list) {
                        dismissProgressDialog();
                        showMessage(message);
                        // Marks the order as evaluated locally and redraws its status without
                        // reloading it from the server.
                        order.setIs_evaluation(1);
                        binder.refreshStatus();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        dismissProgressDialog();
                        showMessage(message);
                    }
                });
    }
}
