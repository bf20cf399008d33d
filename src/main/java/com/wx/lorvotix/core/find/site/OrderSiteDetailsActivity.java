/*
 * Shows one venue-booking order: it loads the order by the id passed in the launch intent, fills
 * the header, the child-ticket rows and the rating rows, and switches buttons by the combined
 * child statuses. Fields cached by fillOrderDetails (coordinates, address, name, product id, pay
 * batch token) feed the click handlers for map, venue, payment and comment submission. A countdown
 * timer is kept in timerMap so each reload cancels the previous one, and onDestroy cancels all of
 * them. A successful PayEvent for the same batch token triggers a reload, which runs the
 * fill-and-refresh path again.
 */
package com.wx.lorvotix.core.find.site;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.config.Constants;
import com.wx.lorvotix.core.common.map.MapShowActivity;
import com.wx.lorvotix.core.common.qrcode.MyCodeActivity;
import com.wx.lorvotix.core.order.model.OrderEvaluateModel;
import com.wx.lorvotix.core.order.model.SiteOrderModel;
import com.wx.lorvotix.core.order.pay.OrderPayActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.TextViewTimeCountUtil;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;
import com.wx.lorvotix.weight.ratingstar.RatingBar;
import com.wx.lorvotix.wxapi.model.PayEvent;
import com.lorvotix.library.util.FileUtil;

import app.find.site.ViewHolder;
import app.date.RecordFormatter;
import app.qrcode.QrCodeUtil;
import app.order.status.ProductType;
import app.config.base.payment.status.PayStatus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderSiteDetailsActivity extends BaseSwipeBackActivity {
    @BindView(R.id.LLTipMsg)
    public LinearLayout LLTipMsg;
    @BindView(R.id.tvStatusGo)
    public TextView tvStatusGo;
    @BindView(R.id.tvStatus)
    public TextView tvStatus;
    @BindView(R.id.ivShare)
    public ImageView ivShare;//联系客服
    @BindView(R.id.LLContent)
    public LinearLayout LLContent;
    @BindView(R.id.tvSiteName)
    public TextView tvSiteName;
    @BindView(R.id.tvOrderNum)
    public TextView tvOrderNum;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvOrderPrice)
    public TextView tvOrderPrice;
    @BindView(R.id.tvNum)
    public TextView tvNum;
    @BindView(R.id.tvPayTime)
    public TextView tvPayTime;
    @BindView(R.id.tv_sports_allcheck)
    public TextView tvRight;//倒计时
    @BindView(R.id.tvCommonTitle)
    public TextView tvCommonTitle;
    @BindView(R.id.tvLocation)
    public TextView tvLocation;//场馆地址
    @BindView(R.id.tvReturn)
    public LinearLayout tvReturn;//申请退款按钮
    @BindView(R.id.llOrderComment)
    public LinearLayout llOrderComment;//评价标签
    @BindView(R.id.llComment)
    public LinearLayout llComment;//整个评价区域
    @BindView(R.id.tvConfirmComment)
    public TextView tvConfirmComment;//提交评价

    public String orderId = "";
    /**
     * Keyed by the TextView the timer drives, so each view has at most one running timer and it
     * can be found and cancelled on the next reload.
     */
    public Map<TextView, TextViewTimeCountUtil> timerMap;
    //用户评价堆
    public Map<OrderEvaluateModel, Float> ratingMap;
    public String remark = "";
    public String latitude = ""; //纬度
    public String longitude = "";//经度
    public String address = "";
    public String siteName = "";
    /**
     * Kept as a string; refreshStatus compares it with "0" to hide the refund button.
     */
    public String refundMode = "0";//退款状态
    public String payBatchToken = "";
    public String productId = "";
    /**
     * "-1" is the sentinel for no countdown; startCountDown hides the timer view when it sees it.
     */
    public String endSeconds = "-1";


    /**
     * Static accessor that the rating listeners in addEvaluateItem use to write scores into this
     * activity's map.
     */
    public static Map getRatingMap(OrderSiteDetailsActivity activity) {
        return activity.ratingMap;
    }

    /**
     * 添加评论
     */
    private void addEvaluates(SiteOrderModel orderModel) {
        // Clearing the container and replacing the map on every load keeps rows and scores from
        // piling up when the order is reloaded after payment.
        llOrderComment.removeAllViews();
        ratingMap = new HashMap<>();
        if (orderModel.getEvaluateTxt() != null && orderModel.getEvaluateTxt().size() > 0) {
            for (OrderEvaluateModel model : orderModel.getEvaluateTxt()) {
                addEvaluateItem(model);
            }
        }
    }

    /**
     * Order of steps: restart the countdown, rebuild rating rows, cache the values the click
     * handlers read, then fill text, set button states and rebuild child rows.
     */
    private void fillOrderDetails(SiteOrderModel model) {
        endSeconds = String.valueOf(model.getEnd_seconds());
        startCountDown();
        //设置评论
        addEvaluates(model);
        latitude = model.getLat();
        longitude = model.getLng();
        address = model.getAddress();
        payBatchToken = model.getPay_batch_token();
        productId = model.getProduct_id();
        siteName = model.getName() == null ? "" : model.getName();
        // Child rows are appended below, so the container is emptied first to avoid duplicate rows
        // on reload.
        LLContent.removeAllViews();
        tvTitle.setText(model.getName() == null ? "" : model.getName());
        tvSiteName.setText(model.getName() == null ? "" : model.getName());
        tvLocation.setText(model.getAddress());
        // A non-null pay batch token takes precedence; the order id is shown only when the token
        // is null.
        tvOrderNum.setText(model.getPay_batch_token() == null ?
                "订单号 ：" + model.getOrder_id() :
                "支付批次 ：" + model.getPay_batch_token());
        tvNum.setText("数量 ：" + model.getItem_total());
        tvOrderPrice.setText("总价：" + getResources().getString(R.string.money) + model.getTotal_price());
        // An empty pay time means unpaid, so the creation time is shown instead.
        if (TextUtils.isEmpty(model.getPay_time())) {
            tvPayTime.setText("下单时间：" + model.getCreate_time());
        } else {
            tvPayTime.setText("付款时间：" + model.getPay_time());
        }
        refreshStatus(model);
        if (model.getSonList() != null && model.getSonList().size() > 0) {
            List<SiteOrderModel.SiteChildOrderModel> sonList = model.getSonList();
            // Only the first child's item_type is read, and that type is used to render every
            // child; a type other than 1, 2 or 3 adds no rows.
            switch (sonList.get(0).getItem_type()) {
                case 1:
                    for (int i = 0; i < model.getSonList().size(); i++) {
                        addChildItem(model.getSonList().get(i), 1);
                    }
                    break;
                case 2://畅玩
                    for (int i = 0; i < model.getSonList().size(); i++) {
                        addChildItem(model.getSonList().get(i), 2);
                    }
                    break;
                case 3:
                    for (int i = 0; i < model.getSonList().size(); i++) {
                        addChildItem(model.getSonList().get(i), 3);
                    }
                    break;
            }

        }

    }

    private void showPayTimeout() {
        tvReturn.setVisibility(View.GONE);
        tvStatus.setVisibility(View.VISIBLE);
        tvStatusGo.setVisibility(View.GONE);
        tvStatus.setText("支付超时");
        // The dialog's confirm button closes the activity, so the user must leave the page and
        // place a new order.
        new ConfirmDialog(this,
                "支付超时，请重新下单",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    private void submitComment() {
        // Any entry still at 0 stops the whole submission and names that label; with HashMap
        // order, which unrated label is named first is not fixed. Example: labels rated 4.5 and 0
        // give the prompt for the second and send nothing.
        for (Map.Entry<OrderEvaluateModel, Float> entry : ratingMap.entrySet()) {
            OrderEvaluateModel key = entry.getKey();
            Float value = entry.getValue();
            if (value == 0) {
                showMessage("请对" + key.getLabel() + "进行评价");
                return;
            }
        }
        // Re-keys the scores by each model's value string, the form the comment request takes;
        // e.g. a row whose value is "12" and score 4.0 becomes "12" -> 4.0.
        Map<String, Float> map = new HashMap<>();
        if (ratingMap != null && ratingMap.size() > 0) {
            for (Map.Entry<OrderEvaluateModel, Float> entry : ratingMap.entrySet()) {
                OrderEvaluateModel key = entry.getKey();
                Float value = entry.getValue();
                map.put(key.getValue(), value);
            }
        }

        // On success the activity closes after showing message; on failure it stays open so the
        // user can retry.
        request(HttpRequester.commonApi().commentOrder(orderId, "cz", map), new ResponseCallback<List>() {
            @Override
            public void onSuccess(List list) {
                OrderSiteDetailsActivity.this.showMessage(message);
                OrderSiteDetailsActivity.this.finish();
            }

            @Override
            public void onFailure(Throwable throwable) {
                OrderSiteDetailsActivity.this.showMessage(message);
            }
        });
    }

    private void goToPay() {
        // Both values come from the loaded order; before the detail request succeeds they are
        // still "", so payment is refused with a message.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(payBatchToken)) {
            showMessage("订单支付请求失败！");
            return;
        }
        OrderPayActivity.start(hostActivity, productId,
                payBatchToken, ProductType.cz.getType(),
                null, null);
    }


    /**
     * Each id listed here must have a matching case below, or its click does nothing.
     */
    @OnClick({R.id.ivShare, R.id.tvStatusGo, R.id.tvCallStore, R.id.tvGoAddr, R.id.tvReturn, R.id.tvConfirmComment, R.id.LLClose})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.ivShare://联系客服
                break;
            case R.id.tvStatusGo:
                //待支付
                if (tvStatusGo.getText().toString().equals("去支付")) {
                    goToPay();
                }
                break;
            case R.id.tvCallStore:
                // Opens the venue's details page using the product id cached from the loaded
                // order.
                Intent intent = new Intent(OrderSiteDetailsActivity.this, SiteDetailsActivity.class);
                intent.putExtra("INTENT_DATA", productId);
                startActivity(intent);
                break;
            case R.id.tvGoAddr:
                // Null and empty are checked; the coordinates must also be numeric strings for the
                // parses below.
                if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                    showMessage("场馆位置不存在！");
                    return;
                }
                Intent intent1 = new Intent(OrderSiteDetailsActivity.this, MapShowActivity.class);
                // Double.parseDouble throws NumberFormatException on non-numeric text, which would
                // crash this click.
                double lngDouble = Double.parseDouble(longitude);
                double latDouble = Double.parseDouble(latitude);
                intent1.putExtra("LNG", lngDouble);
                intent1.putExtra("LAT", latDouble);
                intent1.putExtra("ADDRESS", address);
                intent1.putExtra("NAME", siteName);
                startActivity(intent1);
                break;
            case R.id.tvReturn:
                showMessage("请联系管理员");
                break;
            case R.id.LLClose:
                // Hides the tip that refreshStatus shows when a child order is over; it reappears
                // on the next reload if still applicable.
                LLTipMsg.setVisibility(View.GONE);
                break;
            case R.id.tvConfirmComment:
                submitComment();
                break;

        }
    }


    @Override
    public void initialize() {
        // Registered before the first request so a payment result arriving during loading is not
        // missed; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        tvCommonTitle.setText("订单详情");
        // May be null when the extra is absent; initData checks this before any request.
        orderId = getIntent().getStringExtra("order_id");
        this.initData();
    }


    private void initData() {
        // Both maps must exist before requestOrderDetail, because fillOrderDetails reads timerMap
        // and writes ratingMap.
        timerMap = new HashMap<>();
        ratingMap = new HashMap<>();
        // Starts hidden; refreshStatus turns it on only if a child order is over.
        LLTipMsg.setVisibility(View.GONE);
        if (TextUtils.isEmpty(orderId)) {
            showMessage("订单信息不存在！");
            finish();
            return;
        }
        requestOrderDetail();
    }

    /**
     * Reloads the order when a payment for its batch succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // Only a success for this order's own batch reloads; an empty token, which means the order
        // is not loaded yet, never matches.
        if (event.getPayStatus() == PayStatus.STATUS_SUCCESS && !TextUtils.isEmpty(payBatchToken)
                && payBatchToken.equals(event.getPayKey())) {
            requestOrderDetail();
        }
    }

    private void requestOrderDetail() {
        request(HttpRequester.commonApi().getOrderDetail(orderId), new ResponseCallback<SiteOrderModel>() {
            @Override
            public void onSuccess(SiteOrderModel siteOrderModel) {
                // Goes through the static helper to fill the views on the success path.
                updateOrderDetails(OrderSiteDetailsActivity.this, siteOrderModel);
            }

            @Override
            public void onFailure(Throwable throwable) {
                OrderSiteDetailsActivity.this.showMessage(message);
            }
        });
    }

    private void startCountDown() {
        // Empty is treated like the "-1" sentinel, meaning no countdown.
        if (TextUtils.isEmpty(endSeconds)) {
            endSeconds = "-1";
        }
        TextViewTimeCountUtil timer;
        timer = timerMap.get(tvRight);
        if (timer != null) {
            // The old timer is cancelled first so a reload does not leave two timers writing into
            // the same view.
            timer.cancel();
        }
        if (endSeconds.equals("-1")) {
            tvRight.setVisibility(View.GONE);
            ivShare.setVisibility(View.INVISIBLE);
            ivShare.setImageDrawable(getResources().getDrawable(R.drawable.contact));
        } else {
            tvRight.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.GONE);
            // Appending "000" turns seconds into milliseconds: "90" becomes "90000", i.e. a 90 000
            // ms countdown ticking every 1000 ms.
            long l = Long.parseLong(endSeconds + "000");
            timer = new TextViewTimeCountUtil(l, 1000, tvRight, "1", "", "OrderSiteDetailsActivity");
            timer.start();
            // Stored so the next reload or cancelTimers can cancel it.
            timerMap.put(tvRight, timer);
        }
    }


    //取消并清空所有倒计时
    public void cancelTimers() {
        Iterator<Map.Entry<TextView, TextViewTimeCountUtil>> iterator = timerMap.entrySet().iterator();
        while (iterator.hasNext()) {
            try {
                // Each cancel runs in its own try so one failing timer does not stop the rest from
                // being cancelled before the map is cleared.
                Map.Entry<TextView, TextViewTimeCountUtil> next = iterator.next();
                TextViewTimeCountUtil value = next.getValue();
                value.cancel();
            } catch (Exception e) {
                // 不做处理
            }
        }
        timerMap.clear();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_site_details);
        // Views must be bound before initialize, which writes to the title and tip views.
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops countdowns so they no longer tick into this destroyed activity's views.
        cancelTimers();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static entry point used by the detail request callback to fill this activity from a loaded
     * model.
     */
    public static void updateOrderDetails(OrderSiteDetailsActivity activity, SiteOrderModel siteOrderModel) {
        activity.fillOrderDetails(siteOrderModel);
    }

    private void addChildItem(SiteOrderModel.SiteChildOrderModel child, int type) {
        ViewHolder viewHolder = new ViewHolder(OrderSiteDetailsActivity.this, R.layout.item_order_site_details);
        // Type 1 shows start time, time slot and name; type 2 shows start time, name and a
        // play-ticket label; type 3 shows only the name; any other type shows an empty string.
        viewHolder.setText(R.id.tvTime,
                (type == 1 ? RecordFormatter.formatTimestampRow(child.getStart_time()) + "  " + child.getTime() + "  " + child.getName() :
                        type == 2 ? RecordFormatter.formatTimestampRow(child.getStart_time()) + "   " + child.getName() + "   " + "畅玩票" :
                                type == 3 ? child.getName() : ""));
        viewHolder.setText(R.id.tvType, child.getStatusTxt());
        // Status 0 pending payment, 1 ready to use, 2 completed, 3 refunded; -1, 4 and any other
        // value only hide or keep the default code image and status text.
        if (child.getStatus() == 0) {
            viewHolder.setVisible(R.id.ivCode, false);
        } else if (child.getStatus() == 1) {
            viewHolder.setVisible(R.id.ivCode, true);
            // The QR image file is prepared before the row offers it, so the code screen can open
            // it by path.
            generateCode(type, child);
            viewHolder.setText(R.id.tvType, "验证码：" + child.getOrder_son_id());
        } else if (child.getStatus() == 2) {
            viewHolder.setVisible(R.id.ivCode, false);
            viewHolder.setText(R.id.tvType, "消费凭证");
            // Marks the completed voucher text by underlining it.
            strikeThrough((TextView) viewHolder.findView(R.id.tvType));
        } else if (child.getStatus() == 3) {
            viewHolder.setVisible(R.id.ivCode, false);
            TextView view = (TextView) viewHolder.findView(R.id.tvType);
            // Html.fromHtml renders the price in bold after the refunded label, e.g. a price of 30
            // shows the money sign and 30 in bold.
            view.setText(Html.fromHtml("已退款\t\t\t<b>" +
                    getResources().getString(R.string.money) + child.getPrice() + "</b>"));
        } else if (child.getStatus() == -1) {
            viewHolder.setVisible(R.id.ivCode, false);
        } else if (child.getStatus() == 4) {
            viewHolder.setVisible(R.id.ivCode, false);

        }

        viewHolder.setOnClickListener(R.id.ivCode,
                /*对应二维码生成规则*/ new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OrderSiteDetailsActivity.this, MyCodeActivity.class);
                        // Uses the same constant-plus-child-id path that generateCode writes to,
                        // so the two must stay in step.
                        intent.putExtra("filePath",Constants.ORDER_BC_CW_CODE_NAME + child.getOrder_son_id());
                        startActivity(intent);
                    }
                });
        viewHolder.setOnClickListener(R.id.tvType, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (child.getStatus() == 2) {//待评价
                } else {//其他情况

                }
            }
        });
        LLContent.addView(viewHolder.getView());
    }

    /**
     * 画下划线
     */
    private void strikeThrough(TextView v) {
        // setFlags replaces all paint flags, which drops anti-aliasing, so it is turned back on in
        // the next line.
        v.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        v.getPaint().setAntiAlias(true);
    }

    // 生成二维码
    private void generateCode(int type, SiteOrderModel.SiteChildOrderModel m2) {
        // Only types 1 and 2 get a QR file; the file is created once and reused on later loads if
        // it already exists at the path.
        if (type == 1 || type == 2) {
            if (!FileUtil.isFileExists(Constants.ORDER_BC_CW_CODE_NAME + m2.getOrder_son_id())) {
                QrCodeUtil.createCzOrderQr(this, Constants.ORDER_BC_CW_CODE_NAME + m2.getOrder_son_id(),
                        m2.getGoods_son_id(), m2.getPay_batch_token());
            }
        }

    }


    //{"词条id":"评价"}
    private void addEvaluateItem(final OrderEvaluateModel evaluate) {
        final ViewHolder holder = new ViewHolder(OrderSiteDetailsActivity.this, R.layout.view_order_comment);
        holder.setText(R.id.tvLabel, evaluate.getLabel());
        final RatingBar bar = (RatingBar) holder.findView(R.id.rbComment);
        // Seeding every row with 0 is what makes submitComment demand a score for each label.
        ratingMap.put(evaluate, 0f);
        // Half steps keep scores on multiples of 0.5, which the description ranges below rely on.
        bar.setStepSize(RatingBar.StepSize.Half);
        bar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                OrderSiteDetailsActivity.getRatingMap(OrderSiteDetailsActivity.this).put(evaluate, Float.valueOf(RatingCount));
                // Maps the score to a description in pairs of half-steps: 0 to 1 very poor, 1.5 to
                // 2 poor, 2.5 to 3 average, 3.5 to 4 good, 4.5 to 5 very good. Example: 3.5 gives
                // good; a value between ranges, such as 1.2, leaves the text unchanged.
                if (RatingCount >= 0 && RatingCount <= 1.0) {
                    holder.setText(R.id.tvCommentDes, "非常差");
                } else if (RatingCount >= 1.5 && RatingCount <= 2.0) {
                    holder.setText(R.id.tvCommentDes, "差");
                } else if (RatingCount >= 2.5 && RatingCount <= 3.0) {
                    holder.setText(R.id.tvCommentDes, "一般");
                } else if (RatingCount >= 3.5 && RatingCount <= 4.0) {
                    holder.setText(R.id.tvCommentDes, "好");
                } else if (RatingCount >= 4.5 && RatingCount <= 5.0) {
                    holder.setText(R.id.tvCommentDes, "非常好");
                }
            }
        });
        llOrderComment.addView(holder.getView());
    }

    //订单详情刷新
    private void refreshStatus(final SiteOrderModel orderModel) {
        // Cached for the refund-button decision below.
        refundMode = String.valueOf(orderModel.getRefund_mode());
        tvStatus.setText(orderModel.getStatusTxt());
        int payCount = 0;
        int useCount = 0;
        int commentCount = 0;
        String showType = "";
        // A null child list counts as no children.
        for (int i = 0; orderModel.getSonList() != null && i < orderModel.getSonList().size(); i++) {
            if (orderModel.getSonList().get(i).is_over()) {//订单结束
                LLTipMsg.setVisibility(View.VISIBLE);
            }
            if (orderModel.getSonList().get(i).getStatus() == 0) {//待付款0
                payCount++;
            } else if (orderModel.getSonList().get(i).getStatus() == 1) {//待使用1
                useCount++;
            } else if (orderModel.getSonList().get(i).getStatus() == 2) {//已完成2
                commentCount++;
            } else if (orderModel.getSonList().get(i).getStatus() != 3
                    && orderModel.getSonList().get(i).getStatus() != -1) {
                orderModel.getSonList().get(i).getStatus();
            }
        }
        // Priority picks the state: any unpaid child wins, then any unused one, then completed
        // ones if the order is not yet evaluated, else closed. Example: statuses [1, 2] give one
        // unused child, so ready-to-use is shown.
        if (payCount > 0) {
            showType = "待付款";
        } else if (useCount > 0) {
            showType = "待使用";
        } else if (commentCount > 0 && orderModel.getIs_evaluation() == 0) {
            showType = "待评价";
        } else {
            showType = "已关闭";
        }
        if (showType.equals("待使用")) {//待使用
            tvReturn.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatusGo.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);
            tvConfirmComment.setVisibility(View.GONE);
            // Refund is offered only when pay type is neither 0 nor 3 and the refund mode is not
            // "0".
            if (orderModel.getPay_type() == 0 || orderModel.getPay_type() == 3) {
                tvReturn.setVisibility(View.GONE);
            } else {
                if (refundMode.equals("0")) {
                    tvReturn.setVisibility(View.GONE);
                } else {
                    tvReturn.setVisibility(View.VISIBLE);
                }
            }
        } else if (showType.equals("待付款")) {//待付款
            tvReturn.setVisibility(View.GONE);
            tvStatusGo.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.GONE);
            // This text is what doClick checks before starting payment.
            tvStatusGo.setText("去支付");
            llComment.setVisibility(View.GONE);
            tvConfirmComment.setVisibility(View.GONE);
        } else if (showType.equals("已关闭")) {//已关闭
            tvReturn.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatusGo.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);
            tvConfirmComment.setVisibility(View.GONE);
        } else if (showType.equals("待评价")) {//待评价
            tvReturn.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatusGo.setVisibility(View.GONE);
            // Only this state shows the rating area and its submit button, so comments can be sent
            // only for completed, unevaluated orders.
            llComment.setVisibility(View.VISIBLE);
            tvConfirmComment.setVisibility(View.VISIBLE);
        } else {
            tvReturn.setVisibility(View.GONE);
            tvStatus.setVisibility(View.VISIBLE);
            tvStatusGo.setVisibility(View.GONE);
            llComment.setVisibility(View.GONE);
            tvConfirmComment.setVisibility(View.GONE);
        }
    }


}
