/*
 * Shows the redemption record of one child order. onCreate sets the layout and binds the views,
 * then reads the "order_son_id" extra. An empty id ends with a message. Otherwise the record is
 * requested over HTTP; on success it is kept in resultBean and written into the six text views by
 * showOrderInfo, and on failure a popup is shown.
 */
package com.wx.lorvotix.core.order.consume;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.PpwHelper;

import app.date.RecordFormatter;

public class ConsumeUserBCResultActivity extends BaseSwipeBackActivity {

    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvUseTime)
    public TextView tvUseTime;
    @BindView(R.id.tvSiteName)
    public TextView tvSiteName;
    @BindView(R.id.tvConfirmUserName)
    public TextView tvConfirmUserName;
    @BindView(R.id.tvConfirmTime)
    public TextView tvConfirmTime;
    @BindView(R.id.tvOrderNumber)
    public TextView tvOrderNumber;

    /**
     * 是订单子id
     */
    private String orderSonId;
    private ConsumeUserResultBean resultBean;

    @Override
    public void initialize() {

    }

    public void readExtrasAndLoad() {
        Intent data = getIntent();

        // A missing extra leaves orderSonId null, which the TextUtils.isEmpty check in
        // loadOrderRecord treats the same as an empty string.
        orderSonId = data.getStringExtra("order_son_id");

        loadOrderRecord();
    }

    private void loadOrderRecord() {
        if (TextUtils.isEmpty(orderSonId)) {
            showMessage("订单不存在！");
            return;
        }

        // The callback stores the bean before calling showOrderInfo, because showOrderInfo reads
        // resultBean rather than taking a parameter.
        request(HttpRequester.commonApi().getOrderRecord(orderSonId), new ResponseCallback<ConsumeUserResultBean>() {
            @Override
            public void onSuccess(ConsumeUserResultBean bean) {
                resultBean = bean;
                showOrderInfo();
            }

            @Override
            public void onFailure(Throwable e) {
                PpwHelper.showPopWindow(ConsumeUserBCResultActivity.this, message);
            }
        });
    }

    private void showOrderInfo() {
        // Nothing is drawn until a record has arrived.
        if (resultBean == null) {
            return;
        }

        //订单编号
        tvOrderNumber.setText("订单编号：" + orderSonId);

        //场馆名称
        tvName.setText("场馆：" + resultBean.getGoods_name());

        //使用时间
        String day = RecordFormatter.formatTimestampRow(resultBean.getDay());
        String start = resultBean.getStart();
        String end = resultBean.getEnd();
        tvUseTime.setText("时间：" + day + "   " + start + " ~ " + end);

        //场地名称
        tvSiteName.setText("场地：" + resultBean.getGoods_son_name());

        //核销人
        if (TextUtils.isEmpty(resultBean.getManager_name())) {
            // An empty verifier name is replaced in the bean itself by a fixed placeholder before
            // it is shown.
            resultBean.setManager_name("示例用户");
        }
        tvConfirmUserName.setText("核销员：" + resultBean.getManager_name());

        //核销时间
        String createTime = resultBean.getCreate_time();
        // Splitting on a space gives the date and time parts. Only index 1, the text after the
        // first space, is shown next to the formatted full value, so create_time must contain a
        // space.
        String[] strings = createTime.split(" ");
        tvConfirmTime.setText("核销时间：" + RecordFormatter.formatTimestampRow(resultBean.getCreate_time()) + "   " + strings[1]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consume_user_bc_result);
        ButterKnife.bind(this);
        // Loading starts only after ButterKnife.bind, because showOrderInfo writes into the bound
        // text views.
        readExtrasAndLoad();
    }
}
