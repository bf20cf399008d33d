/*
 * Renders each child order of a site order as one list row. onBindViewHolder builds the row title
 * from the item type, then uses the mapped OrderStatus to choose which of the status tag, QR-code
 * image and voucher link to show. For paid orders it first makes sure a QR-code file exists for
 * that child order. Tapping the voucher link opens ConsumeUserBCResultActivity with the child
 * order id in the "order_son_id" extra, which that screen reads to load the redemption record.
 * Views are bound once per holder, in the ChildOrdersViewHolder constructor.
 */
package com.wx.lorvotix.core.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.config.Constants;
import com.wx.lorvotix.core.order.consume.ConsumeUserBCResultActivity;
import com.wx.lorvotix.core.order.model.SiteOrderModel;
import com.wx.lorvotix.weight.TagView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;
import com.lorvotix.library.util.FileUtil;

import app.qrcode.QrCodeUtil;
import app.date.RecordFormatter;
import app.order.status.OrderStatus;

import java.util.List;

public class SiteChildOrdersAdapter extends BaseRecyclerAdapter<SiteChildOrdersAdapter.ChildOrdersViewHolder, SiteOrderModel.SiteChildOrderModel> {

    public SiteChildOrdersAdapter(@NonNull Context context, @NonNull List<SiteOrderModel.SiteChildOrderModel> beans) {
        super(context, beans);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.order_list_item_site_childorder;
    }

    @Override
    public void onBindViewHolder(@NonNull final SiteChildOrdersAdapter.ChildOrdersViewHolder holder, int position) {
        SiteOrderModel.SiteChildOrderModel model = getItem(position);

        String oderName;
        // Type 1 titles join the formatted start date, the time slot and the name. Type 2 titles
        // join the start date, the name and a fixed label. Any other type shows the name alone.
        switch (model.getItem_type()) {
            case 1:
                oderName = RecordFormatter.formatTimestampRow(model.getStart_time()) + "  " + model.getTime() + "  " + model.getName();
                break;
            case 2:
                oderName = RecordFormatter.formatTimestampRow(model.getStart_time()) + "   " + model.getName() + "   畅玩票";
                break;
            default:
                oderName = model.getName();
                break;
        }

        holder.orderNameTv.setText(oderName);

        OrderStatus orderStatus = OrderStatus.createByStatus(model.getStatus());

        // Every branch sets the visibility of all three views because holders are recycled, so a
        // row must not keep what an earlier order left on it.
        switch (orderStatus) {
            case 已支付:
                holder.orderQrcodeIv.setVisibility(View.VISIBLE);
                // Paid rows get their QR-code file created here, and the status tag shows the
                // child order id as the verification code.
                ensureOrderQrcode(model);
                holder.orderStatusTv.setName("验证码：" + model.getOrder_son_id());
                holder.orderStatusTv.setVisibility(View.VISIBLE);
                holder.consumerVouchersTv.setVisibility(View.GONE);
                break;
            // Used orders show only the voucher link, which leads to the redemption record screen.
            case 已使用:
                holder.orderQrcodeIv.setVisibility(View.GONE);
                holder.orderStatusTv.setVisibility(View.GONE);
                holder.consumerVouchersTv.setVisibility(View.VISIBLE);
                break;
            default:
                holder.orderQrcodeIv.setVisibility(View.GONE);
                holder.orderStatusTv.setName(model.getStatusTxt());
                holder.orderStatusTv.setVisibility(View.VISIBLE);
                holder.consumerVouchersTv.setVisibility(View.GONE);
                break;
        }

        // The listener looks the item up by the holder's layout position at click time rather than
        // the bound position, so it follows the row if items have moved since binding.
        holder.consumerVouchersTv.setOnClickListener(view -> {
            SiteOrderModel.SiteChildOrderModel item = getItem(holder.getLayoutPosition());

            Intent intent = new Intent(context, ConsumeUserBCResultActivity.class);
            intent.putExtra("order_son_id", item.getOrder_son_id());
            context.startActivity(intent);
        });
    }

    /**
     * 创建子订单二维码
     */
    private void ensureOrderQrcode(SiteOrderModel.SiteChildOrderModel model) {
        // Only item types 1 and 2 get a code. The file name is a constant prefix plus the child
        // order id, and creation is skipped when that file already exists, so binding the same
        // paid row again does not rebuild it.
        int itemType = model.getItem_type();
        if (itemType == 1 || itemType == 2) {
            if (!FileUtil.isFileExists(Constants.ORDER_BC_CW_CODE_NAME + model.getOrder_son_id()))
                QrCodeUtil.createCzOrderQr(context, Constants.ORDER_BC_CW_CODE_NAME + model.getOrder_son_id(),
                        model.getGoods_son_id(), model.getPay_batch_token());
        }
    }

    @NonNull
    @Override
    public ChildOrdersViewHolder onNewViewHolder(View itemView, int viewType) {
        return new ChildOrdersViewHolder(itemView);
    }

    /**
     * Fields are public so the binding class can assign them directly.
     */
    public static class ChildOrdersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_name_tv)
        public TextView orderNameTv;
        @BindView(R.id.order_status_tv)
        public TagView orderStatusTv;

        @BindView(R.id.order_consumer_vouchers_tv)
        public TextView consumerVouchersTv;
        @BindView(R.id.order_qrcode_iv)
        public ImageView orderQrcodeIv;

        public ChildOrdersViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView, once per holder rather than on every
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
