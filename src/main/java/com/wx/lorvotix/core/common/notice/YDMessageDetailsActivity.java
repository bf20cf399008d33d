/*
 * Shows one notification message passed in through the launching intent and lets the user jump
 * from it to a related screen. onCreate inflates the layout and binds the views with ButterKnife.
 * It then calls initialize, which reads the parcelled YDMsgBean stored under the "ydMessage" extra
 * and wires the go button. The activity finishes at once when no message arrived. Otherwise
 * bindMessageView fills the content and title and uses the message type to decide whether the
 * button shows. A click runs openMessageTarget, which picks the destination from the same type and
 * from fields of the nested extra data.
 */
package com.wx.lorvotix.core.common.notice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.common.notice.model.YDMsgBean;
import com.wx.lorvotix.core.dynamic.frend.NewFriendActivity;
import com.wx.lorvotix.core.dynamic.team.TeamDetailsActivity;
import com.wx.lorvotix.core.find.train.OrderTrainDetailsActivity;
import com.wx.lorvotix.core.mine.order.OrderListActivity;
import com.wx.lorvotix.core.order.MatchOrderActivity;
import com.wx.lorvotix.core.order.SiteOrderActivity;
import com.wx.lorvotix.weight.CommonNavView;

/**
 * hostActivity, showMessage, gotoWebView and the Class-taking startActivity used below are not
 * declared here, so they come from BaseSwipeBackActivity or its ancestors.
 */
public class YDMessageDetailsActivity extends BaseSwipeBackActivity {
    /**
     * These view fields are public so that YDMessageDetailsActivity_ViewBinding can assign them
     * directly, and they stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tvContent)
    public TextView tvContent;
    @BindView(R.id.tvGo)
    public TextView tvGo;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    /**
     * Set once in initialize from the intent extra; when it is null, onCreate finishes before
     * bindMessageView can read it.
     */
    public YDMsgBean message;

    /**
     * The types that make tvGo visible must match the types handled in openMessageTarget. Any
     * other type hides the button. getType() must be non-null, since equals is called on it here
     * outside any catch.
     */
    private void bindMessageView() {
        if (message == null) return;
        tvContent.setText(message.getContent());
        // Example: the title "Pay" becomes "【Pay】", a title already starting with "【" is kept
        // unchanged, and a null or empty title leaves this empty so the fixed fallback title is
        // used.
        String title = "";
        if (!TextUtils.isEmpty(message.getTitle())) {
            if (message.getTitle().startsWith("【")) {
                title = message.getTitle();
            } else {
                title = "【" + message.getTitle() + "】";
            }
        }
        if (!TextUtils.isEmpty(title))
            commonNavView.setTitle(title);
        else
            commonNavView.setTitle("消息详情");
        tvGo.setText("查看详情");
        // This button label stays the same for every type; only the visibility below depends on
        // the type, and each visible branch pairs with a dispatch branch of the same type set in
        // openMessageTarget.
        if (message.getType().equals(YDMsgBean.PUSH_CZ_PAY_BEEN)
                || message.getType().equals(YDMsgBean.PUSH_SS_PAY_BEEN)
                || message.getType().equals(YDMsgBean.PUSH_HD_PAY_BEEN)
                || message.getType().equals(YDMsgBean.PUSH_PXKC_PAY_BEEN)
                || message.getType().equals(YDMsgBean.PUSH_PXKS_PAY_BEEN)) {
            tvGo.setVisibility(View.VISIBLE);
        } else if (message.getType().equals(YDMsgBean.PUSH_SS_PROCESS)
                || message.getType().equals(YDMsgBean.PUSH_SS_NOTICE)
                || message.getType().equals(YDMsgBean.PUSH_SS_FOCUS)) {
            tvGo.setVisibility(View.VISIBLE);
        } else if (message.getType().equals(YDMsgBean.PUSH_HD_PROCESS)
                || message.getType().equals(YDMsgBean.PUSH_HD_NOTICE)
                || message.getType().equals(YDMsgBean.PUSH_HD_FOCUS)) {
            tvGo.setVisibility(View.VISIBLE);
        } else if (message.getType().equals(YDMsgBean.USER_ADD_FRIEND)) {
            tvGo.setVisibility(View.VISIBLE);
        } else if (message.getType().equals(YDMsgBean.USER_JOIN_TEAM_APPLY)) {
            tvGo.setVisibility(View.VISIBLE);
        } else if (message.getType().equals(YDMsgBean.PUSH_GREET_SB)) {
            tvGo.setVisibility(View.VISIBLE);
        } else if (message.getType().equals(YDMsgBean.USER_OUT_DATE_ORDER)
                || message.getType().equals(YDMsgBean.USER_SCAN_QR_ENTER)) {
            tvGo.setVisibility(View.VISIBLE);
        } else if (message.getType().equals(YDMsgBean.PUSH_REMINDER)
                || message.getType().equals(YDMsgBean.PUSH_SCAN_MATCH_ENTER)) {
            tvGo.setVisibility(View.VISIBLE);
        } else if (message.getType().equals(YDMsgBean.PUSH_VENUE)) {
            tvGo.setVisibility(View.VISIBLE);
        } else if (message.getType().equals(YDMsgBean.PUSH_RESULT)) {
            tvGo.setVisibility(View.VISIBLE);
        } else if (message.getType().equals(YDMsgBean.PUSH_PXKC_REMINER)
                || message.getType().equals(YDMsgBean.PUSH_PXKS_REMINER)) {
            tvGo.setVisibility(View.VISIBLE);
        } else {
            // Unknown types hide the button, so the error branch at the end of openMessageTarget
            // cannot be reached through a visible button.
            tvGo.setVisibility(View.GONE);
        }
    }

    // Opens the screen that matches the message type.
    private void openMessageTarget() {
        if (message == null) return;
        String goodstype;
        // Reading goodstype needs both extra_data and its data to be non-null, and this runs
        // before any type check. For every type, a missing payload throws here, and the click
        // listener in initialize catches it.
        if (!TextUtils.isEmpty(message.getExtra_data().getData().getGoodstype())) {
            goodstype = message.getExtra_data().getData().getGoodstype();
        } else {
            // An empty or null goodstype becomes "0", which matches none of the order cases below,
            // so those two types then open nothing.
            goodstype = "0";
        }
        if (message.getType().equals(YDMsgBean.PUSH_CZ_PAY_BEEN)
                || message.getType().equals(YDMsgBean.PUSH_SS_PAY_BEEN)
                || message.getType().equals(YDMsgBean.PUSH_HD_PAY_BEEN)
                || message.getType().equals(YDMsgBean.PUSH_PXKC_PAY_BEEN)
                || message.getType().equals(YDMsgBean.PUSH_PXKS_PAY_BEEN)) {
            // Every payment type opens the same order list with showPage 0, regardless of which
            // kind of order was paid.
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("showPage", 0);
            startActivity(intent);
        } else if (message.getType().equals(YDMsgBean.PUSH_SS_PROCESS)
                || message.getType().equals(YDMsgBean.PUSH_SS_NOTICE)
                || message.getType().equals(YDMsgBean.PUSH_SS_FOCUS)) {
            // Both the SS and the HD groups, and PUSH_RESULT further down, open the url carried in
            // the extra data in a web view.
            gotoWebView(message.getExtra_data().getData().getUrl());
        } else if (message.getType().equals(YDMsgBean.PUSH_HD_PROCESS)
                || message.getType().equals(YDMsgBean.PUSH_HD_NOTICE)
                || message.getType().equals(YDMsgBean.PUSH_HD_FOCUS)) {
            gotoWebView(message.getExtra_data().getData().getUrl());
        } else if (message.getType().equals(YDMsgBean.USER_ADD_FRIEND)) {
            startActivity(NewFriendActivity.class);
        } else if (message.getType().equals(YDMsgBean.USER_JOIN_TEAM_APPLY)) {
            Intent intent = new Intent(this, TeamDetailsActivity.class);
            // The team screen gets both the team id and the captain id as string extras taken from
            // the message payload.
            intent.putExtra("teamID", message.getExtra_data().getData().getTeam_id());
            intent.putExtra("captainID", message.getExtra_data().getData().getCaptainID());
            startActivity(intent);
        } else if (message.getType().equals(YDMsgBean.PUSH_GREET_SB)) {
            // For greetings only a notice is shown and no screen opens.
            showMessage("你们还不是好友");
        } else if (message.getType().equals(YDMsgBean.USER_OUT_DATE_ORDER)
                || message.getType().equals(YDMsgBean.USER_SCAN_QR_ENTER)) {
            // goodstype selects the order screen. For example, "2" or "3" opens
            // MatchOrderActivity, "1" opens SiteOrderActivity, and "4" or "7" opens
            // OrderTrainDetailsActivity with that number as goods_type. Any other number does
            // nothing, and a non-numeric value throws NumberFormatException, which the listener
            // catches.
            if (Integer.parseInt(goodstype) == 2 || Integer.parseInt(goodstype) == 3) {
                MatchOrderActivity.start(hostActivity, message.getExtra_data().getData().getOrder_id());
            } else if (Integer.parseInt(goodstype) == 1) {
                SiteOrderActivity.launch(hostActivity, message.getExtra_data().getData().getOrder_id());
            } else if (Integer.parseInt(goodstype) == 4 || Integer.parseInt(goodstype) == 7) {
                Intent intent = new Intent(this, OrderTrainDetailsActivity.class);
                intent.putExtra("order_id",message.getExtra_data().getData().getOrder_id());
                intent.putExtra("goods_type", Integer.parseInt(goodstype));
                startActivity(intent);
            }
        } else if (message.getType().equals(YDMsgBean.PUSH_REMINDER)
                || message.getType().equals(YDMsgBean.PUSH_SCAN_MATCH_ENTER)) {
            MatchOrderActivity.start(hostActivity, message.getExtra_data().getData().getOrder_id());
        } else if (message.getType().equals(YDMsgBean.PUSH_VENUE)) {
            SiteOrderActivity.launch(hostActivity, message.getExtra_data().getData().getOrder_id());
        } else if (message.getType().equals(YDMsgBean.PUSH_RESULT)) {
            gotoWebView(message.getExtra_data().getData().getUrl());
        } else if (message.getType().equals(YDMsgBean.PUSH_PXKC_REMINER)
                || message.getType().equals(YDMsgBean.PUSH_PXKS_REMINER)) {
            Intent intent = new Intent(this, OrderTrainDetailsActivity.class);
            intent.putExtra("order_id",message.getExtra_data().getData().getOrder_id());
            // This parses the raw goodstype rather than the defaulted local value, so an empty
            // value throws here and the listener's catch reports it.
            intent.putExtra("goods_type", Integer.parseInt(message.getExtra_data().getData().getGoodstype()));
            startActivity(intent);
        }else {
            showMessage("错误的类型！");
        }
    }

    @Override
    public void initialize() {
        // The extra is rebuilt through YDMsgBean.CREATOR, which reads its fields back in the order
        // they were written.
        message = getIntent().getParcelableExtra("ydMessage");
        commonNavView.bindActivity(this);
        // Every exception from openMessageTarget is caught here, including missing payload fields
        // and unparsable goodstype values, and the user sees a failure notice instead of a crash.
        tvGo.setOnClickListener(v -> {
            try {
                openMessageTarget();
            } catch (Exception e) {
                e.printStackTrace();
                showMessage("跳转失败!");
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ydmsg_details);
        // Binding must come before initialize, because initialize calls methods on commonNavView
        // and tvGo.
        ButterKnife.bind(this);
        initialize();
        // The check comes after initialize, because initialize is what reads the extra;
        // bindMessageView dereferences fields of the message, so the activity closes here when the
        // extra is absent.
        if (message == null) {
            finish();
            return;
        }
        bindMessageView();
    }
}
