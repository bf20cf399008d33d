/*
 * Shows the screen after an order is paid. onCreate sets the layout, binds the views, runs
 * initialize to read the order id and pay type from the Intent and give the avatar grid an empty
 * adapter, then shows the loading state and requests the group order detail. On success
 * bindGroupOrder stores the model in groupOrder and fills the avatar grid, member count, price and
 * goods card; on failure the error state and a toast appear, and the retry listener repeats the
 * request. Both click actions read groupOrder, so they do nothing until a detail has loaded.
 */
package com.wx.lorvotix.core.order.pay;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity;
import com.wx.lorvotix.core.common.share.ShareModel;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.order.model.GroupOrderModel;
import com.wx.lorvotix.core.order.model.HeadPhotoUrlModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.listview.FixedGridView;

import app.share.ShareHelper;
import speech.log.Logger;
import com.bumptech.glide.Glide;
import user.session.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功界面
 */
public class OrderSuccessActivity extends BaseLoadingActivity {
    /**
     * Chooses the amount label: 1 gives the payment-amount wording, any other value the
     * actually-paid wording.
     */
    public int payType = 1;
    public String orderId;
    /**
     * Avatar list shown in the grid; bindGroupOrder replaces it with the server list and pads it
     * with placeholders.
     */
    public List<HeadPhotoUrlModel> headPhotoUrls;
    @BindView(R.id.gridView)
    public FixedGridView gridView;
    @BindView(R.id.tv_moneyTip)
    public TextView tv_moneyTip;
    @BindView(R.id.tv_money)
    public TextView tv_money;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_des)
    public TextView tv_des;
    @BindView(R.id.tv_num)
    public TextView tv_num;
    @BindView(R.id.ll_view)
    public ScrollView ll_view;
    @BindView(R.id.image_match)
    public ImageView image_match;

    /**
     * Last loaded order detail; stays null until the first successful request, and the click
     * handlers return early while it is null.
     */
    public GroupOrderModel groupOrder;
    public String moneyLabel;
    public OrderTuanAdapter tuanAdapter;
    public final String personalFormUrl = "https://h5.sportsapp.example/dist/#/PersonalForm";
    /**
     * Supplies the auth token appended to the goods page link.
     */
    public UserManager tokenHolder = getManager(UserManager.class);

    @Override
    public void initialize() {
        moneyLabel = getResources().getString(R.string.money);
        orderId = getIntent().getStringExtra("orderId");
        // A missing extra defaults to 2, so the label below falls through to the actually-paid
        // wording.
        payType = getIntent().getIntExtra("isType", 2);
        headPhotoUrls = new ArrayList<>();
        // The grid gets an adapter on an empty list before the request returns; bindGroupOrder
        // later passes the real list in through update.
        tuanAdapter = new OrderTuanAdapter(this, new ArrayList<>());
        gridView.setAdapter(tuanAdapter);
        tuanAdapter.notifyDataSetChanged();
        if (payType == 1) {
            tv_moneyTip.setText("支付金额");
        } else {
            tv_moneyTip.setText("实付金额");
        }
        // Retrying after a failed load shows the loading state again and repeats the request for
        // the same orderId.
        cardLoadingLayout.setRetryListener(view -> {
            showLoading();
            requestOrderDetail();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before initialize,
        // which uses gridView and tv_moneyTip.
        setContentView(R.layout.activity_order_success);
        ButterKnife.bind(this);
        initialize();
        showLoading();
        requestOrderDetail();
    }

    private void requestOrderDetail() {
        // Fetches the group order detail for orderId; the callback replaces the loading state with
        // either the content or the error state.
        request(HttpRequester.commonApi().getOrganizeTeamDetail(orderId), new ResponseCallback<GroupOrderModel>() {
            @Override
            public void onSuccess(GroupOrderModel groupOrderModel) {
                bindGroupOrder(groupOrderModel);
                showContent();
            }

            @Override
            public void onFailure(Throwable failure) {
                String message = failure.getMessage();
                showError();
                showToast(message);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindGroupOrder(GroupOrderModel groupOrder) {
        this.groupOrder = groupOrder;
        // Padding only happens when the server sends a head photo list; otherwise the list from
        // initialize or from an earlier load is kept.
        if (groupOrder.getHead_photo_url()!=null){
            headPhotoUrls = groupOrder.getHead_photo_url();
            // result is the team's count, or 0 when there is no team. One placeholder with an
            // empty URL is appended per unit, so 2 server photos and a result of 3 give 5 grid
            // cells, the last 3 drawn with the default icon.
            int result = groupOrder.getNewspaper_team() == null ? 0 : groupOrder.getNewspaper_team().getResult();
            for (int i = 0; i < result; i++) {
                HeadPhotoUrlModel headPhotoUrlModel = new HeadPhotoUrlModel();
                headPhotoUrlModel.setHead_photo_url("");
                headPhotoUrls.add(headPhotoUrlModel);
            }
        }

        if (groupOrder.getNewspaper_team()!=null) {
            // Prefixing an empty string turns the int into text; passing a bare int to setText
            // would be read as a resource id.
            tv_num.setText("" + groupOrder.getNewspaper_team().getResult());
        }
        tuanAdapter.update(headPhotoUrls);
        tuanAdapter.notifyDataSetChanged();
        // A null or empty price is shown as the money label followed by 0.00.
        if (!TextUtils.isEmpty(groupOrder.getPrice())) {
            tv_money.setText(moneyLabel + groupOrder.getPrice());
        }else {
            tv_money.setText(moneyLabel + "0.00");
        }
        if (groupOrder.getGoods() != null) {
            // The goods card is filled only when goods are present; otherwise its views keep their
            // layout defaults.
            Glide.with(this).load(groupOrder.getGoods().getCover_url()).into(image_match);
            tv_name.setText(groupOrder.getGoods().getName());
            tv_des.setText("开始时间：" + groupOrder.getGoods().getStart_time());
        }
    }


    @OnClick({R.id.tv_share, R.id.ll_match})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_match:
                //点击跳转H5
                if (groupOrder == null || groupOrder.getGoods() == null) {
                    return;
                }
                String type = groupOrder.getGoods().getType();
                // Opens the goods page in the in-app web view, adding "&token=" and the current
                // auth token to the end of the view link.
                WebViewActivity.start(context, groupOrder.getGoods().getView_link()+"&token="+tokenHolder.getAuthToken(),
                        groupOrder.getGoods().getProduct_id(), type);

                break;
            case R.id.tv_share:
                //分享点击事件
                if (groupOrder == null) {
                    return;
                }
                if (groupOrder.getWechat() == null) {
                    return;
                }
                // Sharing needs the share texts, the goods and a product id; if any of them is
                // missing the click is ignored.
                if (groupOrder.getGoods() == null || groupOrder.getGoods().getProduct_id() == null) {
                    return;
                }
                // The share link is the personal form page with query parameters for the product,
                // the team's goods_son_id (empty when there is no team), the goods type and the
                // team id.
                String sharePath = personalFormUrl + "?product_id=" + groupOrder.getGoods().getProduct_id() +
                        "&goods_son_id=" + (groupOrder.getNewspaper_team() == null ? "" : groupOrder.getNewspaper_team().getGoods_son_id()) + "&type=" + groupOrder.getGoods().getType() +
                        "&S=1&yyc=1&&newspaper_team_id=" + groupOrder.getNewspaper_team_id() + "&active=2&iflogin=1";
                ShareModel model = new ShareModel();
                model.link = sharePath;
                model.title = groupOrder.getWechat().getTitle();
                model.description = groupOrder.getWechat().getSummary();
                model.logo = groupOrder.getWechat().getUrl_img();
                model.shareType = "link";
                model.isShareYD = false;
                model.dynData = null;
                // Shares a plain link using the order's share title, summary and image, then logs
                // the link.
                ShareHelper.shareModel(this, model);
                Logger.log("share_link", sharePath);

                break;
        }
    }
}
