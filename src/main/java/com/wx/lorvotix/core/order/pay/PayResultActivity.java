/*
 * Shows the payment success screen. On creation it reads the product id, pay batch token and order
 * type from the launching intent, shows a loading state and requests the success info. A
 * successful response is stored in payResult and its title and name are shown. The order type then
 * picks the nav title and whether the block of other users appears. For type 1, up to three users
 * are shown, each with a tap handler that opens the shared dialog, whose result calls sayAddTo.
 * The back-order button routes to a detail screen by order type.
 */
package com.wx.lorvotix.core.order.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.find.train.OrderTrainDetailsActivity;
import com.wx.lorvotix.core.order.GreeySbDialog;
import com.wx.lorvotix.core.order.MatchOrderActivity;
import com.wx.lorvotix.core.order.SiteOrderActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;

import java.util.List;

/**
 * <p> 支付完成界面
 */
public class PayResultActivity extends BaseLoadingActivity {

    @BindView(R.id.llUsersJustBookTheSite)
    LinearLayout LLBottom;

    @BindView(R.id.LLOne)
    LinearLayout LLOne;
    @BindView(R.id.LLTwo)
    LinearLayout LLTwo;
    @BindView(R.id.LLThree)
    LinearLayout LLThree;

    @BindView(R.id.ivUserIcon)
    ImageView ivUserIcon;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAdd)
    LinearLayout tvAdd;

    @BindView(R.id.ivUserIcon1)
    ImageView ivUserIcon1;
    @BindView(R.id.tvUserName1)
    TextView tvUserName1;
    @BindView(R.id.tvAdd1)
    LinearLayout tvAdd1;

    @BindView(R.id.ivUserIcon2)
    ImageView ivUserIcon2;
    @BindView(R.id.tvUserName2)
    TextView tvUserName2;
    @BindView(R.id.tvAdd2)
    LinearLayout tvAdd2;

    @BindView(R.id.tvHintUsersJustBookTheSite)
    TextView tvTS;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.common_nav_view)
    CommonNavView commonNavView;

    /**
     * These start as empty strings, but initialize overwrites them with getStringExtra, which
     * yields null when the extra is absent.
     */
    private String productId = "";
    private String payBatchToken = "";
    /**
     * Taken from the intent, not from the response, and 0 when absent; it selects both the title
     * in bindPayInfo and the detail screen in doClick.
     */
    private int orderType;
    /**
     * Null until the first successful load; doClick and sayAddTo read the order id from it.
     */
    private YdPayResultModel payResult;
    /**
     * Created lazily by the user click listeners through setDialog and reused by every slot;
     * sayAddTo dismisses it on success.
     */
    private GreeySbDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result_v3);
        ButterKnife.bind(this);
        // initialize must run before loadSuccessInfo, because the request uses the ids it reads
        // from the intent.
        initialize();

        showLoading();
        loadSuccessInfo();
    }

    @Override
    public void initialize() {
        productId = getIntent().getStringExtra("key_product_id");
        payBatchToken = getIntent().getStringExtra("key_pay_batch_token");
        orderType = getIntent().getIntExtra("key_order_type", 0);


        commonNavView.bindActivity(this);
        // A retry repeats the same loading state and request with the ids already read.
        cardLoadingLayout.setRetryListener(v -> {
            showLoading();
            loadSuccessInfo();
        });
    }

    /**
     * Requests the success info for the current product id and token. On success it stores and
     * binds the result before switching to content; on failure it shows the callback's message and
     * the error state with retry.
     */
    private void loadSuccessInfo() {
        request(HttpRequester.commonApi().showSuccessInfo(productId, payBatchToken), new ResponseCallback<YdPayResultModel>() {

            @Override
            public void onSuccess(YdPayResultModel data) {
                payResult = data;
                bindPayInfo();
                showContent();
            }

            @Override
            public void onFailure(Throwable throwable) {
                showToast(message);
                showError();
            }
        });
    }

    @OnClick({R.id.tvBackOrder, R.id.tvBackHome})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.tvBackOrder: // 跳转到订单详情界面
                // Type 1 opens the site order. Types 2 and 3 open the match order. Types 4 and 7
                // open the training detail, with the type passed as goods_type. Any other value,
                // such as 0, only shows an error toast and keeps this screen.
                if (orderType == 1) {
                    SiteOrderActivity.launch(context, payResult.getOrder_id());
                    finish();
                } else if (orderType == 3 || orderType == 2) {
                    MatchOrderActivity.start(context, payResult.getOrder_id());
                    finish();
                } else if (orderType == 4 || orderType == 7) {
                    Intent intent = new Intent(this, OrderTrainDetailsActivity.class);
                    intent.putExtra("order_id", payResult.getOrder_id());
                    intent.putExtra("goods_type", orderType);
                    startActivity(intent);
                    finish();
                } else
                    showToast("订单类型错误！");
                break;
            case R.id.tvBackHome: // 跳转到首页
                // Unlike the order branch, going home does not finish this screen.
                startActivity(MainActivity.class);
                break;
        }
    }


    private void bindPayInfo() {
        tvDes.setText(payResult.getName());
        tvTitle.setText(payResult.getTitle());
        // Only type 1 shows the other users. Types 2, 3 and 4 get the sign-up title, 7 the booking
        // title and 0 the payment title; any other value leaves the title and the bottom block as
        // they are.
        switch (orderType) {
            case 1:
                commonNavView.setTitle("预约成功");
                LLBottom.setVisibility(View.VISIBLE);
                showUsers(payResult.getUserList());
                break;
            case 2:
                commonNavView.setTitle("报名成功");
                LLBottom.setVisibility(View.GONE);
                break;
            case 3:
                commonNavView.setTitle("报名成功");
                LLBottom.setVisibility(View.GONE);
                break;
            case 7:
                commonNavView.setTitle("预约成功");
                LLBottom.setVisibility(View.GONE);
                break;
            case 4:
                commonNavView.setTitle("报名成功");
                LLBottom.setVisibility(View.GONE);
                break;
            case 0:
                commonNavView.setTitle("支付成功");
                LLBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Fills up to three fixed slots from the list and ignores users past the third. INVISIBLE
     * rather than GONE keeps unused slots' space in the layout; for example, with two users, slots
     * one and two are bound and the third is hidden.
     */
    private void showUsers(List<YdPayResultModel.UserListBean> userList) {
        int size = userList.size();
        // An empty list still shows the block, with a hint that nobody else booked, but hides all
        // three slots.
        if (size == 0) {
            tvTS.setText("没有找到预定这个场馆的其他用户哦！");
            LLBottom.setVisibility(View.VISIBLE);
            LLOne.setVisibility(View.INVISIBLE);
            LLTwo.setVisibility(View.INVISIBLE);
            LLThree.setVisibility(View.INVISIBLE);

        } else {
            tvTS.setText("~ 他们刚刚也预定了这个场馆 ~");
            LLBottom.setVisibility(View.VISIBLE);
            if (size == 1) {
                LLOne.setVisibility(View.VISIBLE);
                LLTwo.setVisibility(View.INVISIBLE);
                LLThree.setVisibility(View.INVISIBLE);
                bindFirstUser(userList.get(0));
            } else if (size == 2) {
                LLOne.setVisibility(View.VISIBLE);
                LLTwo.setVisibility(View.VISIBLE);
                LLThree.setVisibility(View.INVISIBLE);
                bindFirstUser(userList.get(0));
                bindSecondUser(userList.get(1));
            } else {
                LLOne.setVisibility(View.VISIBLE);
                LLTwo.setVisibility(View.VISIBLE);
                LLThree.setVisibility(View.VISIBLE);
                bindFirstUser(userList.get(0));
                bindSecondUser(userList.get(1));
                bindThirdUser(userList.get(2));
            }
        }

    }

    /**
     * Loads the avatar cropped to a circle, sets the nickname and gives the add button a listener
     * holding this user; bindSecondUser and bindThirdUser do the same for their own slots.
     */
    private void bindFirstUser(YdPayResultModel.UserListBean userListBean) {
        Glide.with(this).load(userListBean.getAvatar()).apply(GlideOptionsHelper.circle).into(ivUserIcon);
        tvUserName.setText(userListBean.getNickname());
        tvAdd.setOnClickListener(new FirstUserClickListener(this, userListBean));
    }

    private void bindSecondUser(YdPayResultModel.UserListBean userListBean) {
        Glide.with(this).load(userListBean.getAvatar()).apply(GlideOptionsHelper.circle).into(ivUserIcon1);
        tvUserName1.setText(userListBean.getNickname());
        tvAdd1.setOnClickListener(new SecondUserClickListener(this, userListBean));
    }

    private void bindThirdUser(YdPayResultModel.UserListBean userListBean) {
        Glide.with(this).load(userListBean.getAvatar()).apply(GlideOptionsHelper.circle).into(ivUserIcon2);
        tvUserName2.setText(userListBean.getNickname());
        tvAdd2.setOnClickListener(new ThirdUserClickListener(this, userListBean));
    }

    /**
     * Package-private so the three click listeners can share one dialog.
     */
    GreeySbDialog getDialog() {
        return dialog;
    }

    void setDialog(GreeySbDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Sends the entered content for userId against the loaded order's id. On success it toasts the
     * response message and closes the shared dialog; on failure it only shows the message and
     * leaves the dialog as it is.
     */
    void sayAddTo(String userId, String content) {
        request(HttpRequester.commonApi().sayAdd(payResult.getOrder_id(), userId, content), new ResponseCallback<Void>() {

            @Override
            public void onSuccess(Void data) {
                // message is the response message held by ResponseCallback
                showToast(message);
                if (dialog != null)
                    dialog.dismiss();
            }

            @Override
            public void onFailure(Throwable throwable) {
                showToast(message);
            }
        });
    }

}
