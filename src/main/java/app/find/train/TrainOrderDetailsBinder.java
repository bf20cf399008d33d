/*
 * Fills the views of a training order details screen from an OrderTrainDetailsBean. The caller
 * must run bindViews and setOrder before refreshStatus or startCountdown, because those read the
 * bound views and the order without null checks. refreshStatus branches on orderType. Type 7
 * derives a status from the child orders and rebuilds one row per child. Type 4 uses the order's
 * own status and rebuilds the enrollment fields, and any other type only shows a toast. Missing QR
 * code files are created under Constants.ORDER_TRAIN_CODE_NAME plus a child order id. Countdown
 * timers are kept in a map so they can be cancelled later.
 */
package app.find.train;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.config.Constants;
import com.wx.lorvotix.core.common.imagebrowser.SiftImageviewActivity;
import com.wx.lorvotix.core.common.qrcode.MyCodeActivity;
import com.wx.lorvotix.core.find.train.OrderTrainDetailsBean;
import com.wx.lorvotix.core.order.model.EnrollAttachmentModel;
import com.wx.lorvotix.core.order.model.EnrollFieldModel;
import com.wx.lorvotix.core.order.model.SiteOrderModel;
import com.wx.lorvotix.weight.TextViewTimeCountUtil;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;
import com.lorvotix.library.util.FileUtil;

import app.date.RecordFormatter;
import app.find.site.ViewHolder;
import app.qrcode.QrCodeUtil;
import app.util.ListUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TrainOrderDetailsBinder {
    public Context context;
    public int orderType;
    public LinearLayout infoLayout;
    public LinearLayout sonContainer;
    public LinearLayout fieldContainer;
    public TextView statusView;
    public TextView payButton;
    public TextView evaluateButton;
    public LinearLayout evaluateLayout;
    public ImageView codeView;
    public TextView countdownView;
    public ImageView countdownIcon;
    /**
     * Holds one timer per TextView. startCountdown uses it to cancel a running timer before
     * replacing it, and cancelCountdowns uses it to stop them all.
     */
    public Map<TextView, TextViewTimeCountUtil> countdownTimers;
    /**
     * Seconds left, stored as text; "-1" means no countdown. setOrder fills it from the order.
     */
    public String endSeconds = "-1";
    public OrderTrainDetailsBean order;

    public TrainOrderDetailsBinder(Context context, int orderType) {
        this.context = context;
        this.orderType = orderType;
        countdownTimers = new HashMap<TextView, TextViewTimeCountUtil>();
    }

    public void refreshStatus() {
        // Only the values 7 and 4 are handled; any other orderType shows an error toast and
        // changes no views.
        if (orderType == 7) {
            refreshSiteStatus();
        } else if (orderType == 4) {
            updateStatusText();
        } else {
            MyApplicationLike.getInstance().showToast("培训订单错误");
        }
    }

    public void refreshSiteStatus() {
        int unpaid = 0;
        int valid = 0;
        int confirmed = 0;
        // The null check runs on every pass; a null child list leaves all three counters at zero.
        for (int i = 0; order.getSonList() != null && i < order.getSonList().size(); i++) {
            // Child statuses other than 0, 1 and 2 are not counted in any of the three counters.
            if (order.getSonList().get(i).getStatus() == 0) {
                unpaid++;
            } else if (order.getSonList().get(i).getStatus() == 1) {
                valid++;
            } else if (order.getSonList().get(i).getStatus() == 2) {
                confirmed++;
            }
        }

        // Earlier checks win: any unpaid child gives "待付款", then any child with status 1 gives
        // "待使用", then a confirmed child with is_evaluation 0 gives "待评价". For example, statuses
        // [2, 1, 0] give "待付款". Statuses [2, 2] with is_evaluation 1 keep "已关闭".
        String status = "已关闭";
        if (unpaid > 0) {
            status = "待付款";
        } else if (valid > 0) {
            status = "待使用";
        } else if (confirmed > 0 && order.getIs_evaluation() == 0) {
            status = "待评价";
        }

        applyStatusText(status);
    }

    private void updateStatusText() {
        // Status 0 maps to "待付款" and 1 to "待使用". Status 2 maps to "待评价" only while is_evaluation
        // is 0; status 2 otherwise, and any other status, stays "已关闭".
        int status = order.getStatus();
        String text = "已关闭";
        if (status == 0) {
            text = "待付款";
        } else if (order.getStatus() == 1) {
            text = "待使用";
        } else if (order.getStatus() == 2) {
            if (order.getIs_evaluation() == 0) {
                text = "待评价";
            }
        }

        applyStatus(text);
    }

    private void applyStatus(String status) {
        codeView.setVisibility(View.GONE);
        // The label always shows the order's own status text; the derived string only decides
        // which views are visible.
        statusView.setText(order.getStatusTxt());
        // updateStatusText yields only four strings, so the code image appears only for "待使用".
        if (!status.equals("待付款") && !status.equals("已关闭") && !status.equals("待评价")) {
            codeView.setVisibility(View.VISIBLE);
            // The QR file is written only when it doesn't exist yet, so repeated refreshes reuse
            // it.
            if (!FileUtil.isFileExists(Constants.ORDER_TRAIN_CODE_NAME + order.getOrder_son_id())) {
                QrCodeUtil.createTrainOrderQr(context, Constants.ORDER_TRAIN_CODE_NAME + order.getOrder_son_id(), order.getOrder_son_id(), order.getGoods_son_id(), order.getPay_batch_token(), order.getView_link(), String.valueOf(orderType));
            }
        }

        if (status.equals("待付款")) {
            payButton.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            payButton.setText("去支付");
            evaluateButton.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.GONE);
        } else if (status.equals("待使用")) {
            statusView.setVisibility(View.VISIBLE);
            payButton.setVisibility(View.GONE);
            evaluateButton.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.GONE);
        } else if (status.equals("待评价")) {
            statusView.setVisibility(View.VISIBLE);
            payButton.setVisibility(View.GONE);
            evaluateButton.setVisibility(View.VISIBLE);
            evaluateLayout.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            payButton.setVisibility(View.GONE);
            evaluateButton.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.GONE);
        }

        // Clearing first keeps a second refresh from adding duplicate field rows.
        fieldContainer.removeAllViews();
        if (order.getEnroll_info() != null && order.getEnroll_info().size() > 0) {
            infoLayout.setVisibility(View.VISIBLE);

            for (int j = 0; j < order.getEnroll_info().size(); j++) {
                // A type other than "txt", "img" or "file" adds no row.
                if (order.getEnroll_info().get(j).getType().equals("txt")) {
                    addTextField(order.getEnroll_info().get(j));
                } else if (order.getEnroll_info().get(j).getType().equals("img")) {
                    addImageField(order.getEnroll_info().get(j));
                } else if (order.getEnroll_info().get(j).getType().equals("file")) {
                    addFileField(order.getEnroll_info().get(j));
                }
            }
        } else {
            infoLayout.setVisibility(View.GONE);
        }
    }

    private void applyStatusText(String status) {
        // As in applyStatus, the label shows getStatusTxt, and the derived string only sets which
        // views are visible.
        statusView.setText(order.getStatusTxt());

        if (status.equals("待使用")) {
            statusView.setVisibility(View.VISIBLE);
            payButton.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.GONE);
            evaluateButton.setVisibility(View.GONE);
        } else if (status.equals("待付款")) {
            payButton.setVisibility(View.VISIBLE);
            statusView.setVisibility(View.GONE);
            payButton.setText("去支付");
            evaluateLayout.setVisibility(View.GONE);
            evaluateButton.setVisibility(View.GONE);
        } else if (status.equals("已关闭")) {
            statusView.setVisibility(View.VISIBLE);
            payButton.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.GONE);
            evaluateButton.setVisibility(View.GONE);
        } else if (status.equals("待评价")) {
            statusView.setVisibility(View.VISIBLE);
            payButton.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.VISIBLE);
            evaluateButton.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.VISIBLE);
            payButton.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.GONE);
            evaluateButton.setVisibility(View.GONE);
        }

        // This path rebuilds the child order rows, not the enrollment fields.
        refreshSons();
    }

    public void refreshSons() {
        // Old rows are removed so each call shows the current child list only once.
        sonContainer.removeAllViews();

        if (order.getSonList() != null && order.getSonList().size() > 0) {
            for (int i = 0; i < order.getSonList().size(); i++) {
                addSonItem(order.getSonList().get(i));
            }
        }
    }

    private void addSonItem(final SiteOrderModel.SiteChildOrderModel son) {
        ViewHolder viewHolder = new ViewHolder(context, R.layout.item_order_site_details);
        // The row text is the formatted start time, the time and the name, with two spaces between
        // each.
        viewHolder.setText(R.id.tvTime, RecordFormatter.formatTimestampRow(son.getStart_time()) + "  " + son.getTime() + "  " + son.getName());
        viewHolder.setText(R.id.tvType, son.getStatusTxt());

        // Only status 1 shows the code icon and replaces the type text with "验证码：" plus the child
        // order id. Status 3 shows "已退款" followed by the money string and price in bold. Every
        // other status keeps the child's status text.
        if (son.getStatus() == 0) {
            viewHolder.setVisible(R.id.ivCode, false);
        } else if (son.getStatus() == 1) {
            viewHolder.setVisible(R.id.ivCode, true);

            ensureCodeFile(son);

            viewHolder.setText(R.id.tvType, "验证码：" + son.getOrder_son_id());
        } else if (son.getStatus() == 2) {
            viewHolder.setVisible(R.id.ivCode, false);
        } else if (son.getStatus() == 3) {
            viewHolder.setVisible(R.id.ivCode, false);
            TextView textView = viewHolder.findView(R.id.tvType);
            textView.setText(Html.fromHtml("已退款\t\t\t<b>" + context.getResources().getString(R.string.money) + son.getPrice() + "</b>"));
        } else if (son.getStatus() == -1) {
            viewHolder.setVisible(R.id.ivCode, false);
        } else if (son.getStatus() == 4) {
            viewHolder.setVisible(R.id.ivCode, false);
        }

        // The listener is attached for every status, but the icon is visible only for status 1.
        // The path it passes is the one ensureCodeFile writes.
        viewHolder.setOnClickListener(R.id.ivCode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(TrainOrderDetailsBinder.this), MyCodeActivity.class);
                intent.putExtra("filePath", Constants.ORDER_TRAIN_CODE_NAME + son.getOrder_son_id());
                getContext(TrainOrderDetailsBinder.this).startActivity(intent);
            }
        });

        sonContainer.addView(viewHolder.getView());
    }

    /**
     * Uses the child's ids and pay token but the parent order's view link. The file is created
     * only if it is missing.
     */
    private void ensureCodeFile(SiteOrderModel.SiteChildOrderModel son) {
        String codePath = Constants.ORDER_TRAIN_CODE_NAME + son.getOrder_son_id();
        if (!FileUtil.isFileExists(codePath)) {
            QrCodeUtil.createTrainOrderQr(context, Constants.ORDER_TRAIN_CODE_NAME + son.getOrder_son_id(), son.getOrder_son_id(), son.getGoods_son_id(), son.getPay_batch_token(), order.getView_link(), String.valueOf(orderType));
        }
    }

    public void startCountdown() {
        // TextUtils.isEmpty is also true for null, so null is treated as "-1" as well.
        if (TextUtils.isEmpty(endSeconds)) {
            endSeconds = "-1";
        }

        // Cancels any timer already running on this view, so repeated calls never leave two timers
        // ticking on it.
        TextViewTimeCountUtil countDownTimer = countdownTimers.get(countdownView);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (endSeconds.equals("-1")) {
            countdownView.setVisibility(View.GONE);
            countdownIcon.setVisibility(View.INVISIBLE);
            countdownIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.contact));
        } else {
            countdownView.setVisibility(View.VISIBLE);
            countdownIcon.setVisibility(View.GONE);

            // Appending "000" turns seconds into milliseconds as text; for example "90" becomes
            // 90000. Text that is not a whole number throws NumberFormatException.
            long second = Long.parseLong(endSeconds + "000");
            // Ticks every 1000 ms over the remaining time.
            countDownTimer = new TextViewTimeCountUtil(second, 1000, countdownView, "1", "", "OrderTrainDetailsActivity");
            countDownTimer.start();
            // Replaces the map entry, so the map holds at most one timer for countdownView.
            countdownTimers.put(countdownView, countDownTimer);
        }
    }

    public void setOrder(OrderTrainDetailsBean order) {
        this.order = order;
        endSeconds = String.valueOf(order.getEnd_seconds());
    }

    public void bindViews(TextView status, TextView pay, TextView evaluate, LinearLayout evaluateLayout, ImageView qr, LinearLayout fields, LinearLayout sons, TextView countdown, ImageView countdownIcon, LinearLayout info) {
        this.statusView = status;
        this.payButton = pay;
        this.evaluateButton = evaluate;
        this.evaluateLayout = evaluateLayout;
        this.codeView = qr;
        this.fieldContainer = fields;
        this.sonContainer = sons;
        this.countdownView = countdown;
        this.countdownIcon = countdownIcon;
        this.infoLayout = info;
    }

    public void cancelCountdowns() {
        // Each cancel runs in its own try, so an exception from one timer doesn't stop the others
        // from being cancelled before the map is cleared.
        Iterator<Map.Entry<TextView, TextViewTimeCountUtil>> iterator = countdownTimers.entrySet().iterator();
        while (iterator.hasNext()) {
            try {
                Map.Entry<TextView, TextViewTimeCountUtil> entry = iterator.next();
                entry.getValue().cancel();
            } catch (Exception e) {
            }
        }
        countdownTimers.clear();
    }

    public void addTextField(EnrollFieldModel model) {
        ViewHolder viewHolder = new ViewHolder(context, R.layout.view_order_match_detail_item_txt);
        StringBuilder builder = new StringBuilder();
        // An empty value shows as the label plus "：暂无"; for example, label "姓名" with no value
        // gives "姓名：暂无".
        if (TextUtils.isEmpty(model.getValue())) {
            builder.append(model.getLabel());
            builder.append("：暂无");
        } else {
            builder.append(model.getLabel());
            builder.append("：");
            builder.append(model.getValue());
        }
        viewHolder.setText(R.id.tvData, builder);
        fieldContainer.addView(viewHolder.getView());
    }

    public void addImageField(final EnrollFieldModel model) {
        ViewHolder viewHolder = new ViewHolder(context, R.layout.view_order_match_detail_item_img);
        // A null label is shown as "暂无：".
        viewHolder.setText(R.id.tvLabel, model.getLabel() == null ? "暂无：" : model.getLabel() + "：");

        LinearLayout photosLayout = (LinearLayout) viewHolder.findView(R.id.llContent);
        if (model.getList() != null && model.getList().size() > 0) {
            for (int i = 0; i < model.getList().size(); i++) {
                // pos keeps each image's own index, so a tap opens the viewer at that image within
                // the full path list.
                final int pos = i;
                ViewHolder imageHolder = new ViewHolder(context, R.layout.item_order_img);
                imageHolder.loadBannerImage(R.id.ivImg, model.getList().get(i).getFilepath());
                imageHolder.setOnClickListener(R.id.ivImg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ListUtil.extractEnrollFilePaths turns the field's entries into the path
                        // list, and pos selects the tapped image in it.
                        SiftImageviewActivity.startWithImages(getContext(TrainOrderDetailsBinder.this), ListUtil.extractEnrollFilePaths(model.getList()), pos);
                    }
                });
                photosLayout.addView(imageHolder.getView());
            }
        }

        fieldContainer.addView(viewHolder.getView());
    }

    /**
     * The status label replaces the pay button, and confirming the dialog finishes the screen.
     */
    public void showPayTimeout() {
        statusView.setVisibility(View.VISIBLE);
        payButton.setVisibility(View.GONE);
        statusView.setText("支付超时");

        new ConfirmDialog(context, "支付超时，请重新下单", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) getContext(TrainOrderDetailsBinder.this)).finish();
            }
        }).show();
    }

    /**
     * Gives the anonymous listeners the binder's stored context.
     */
    public static Context getContext(TrainOrderDetailsBinder trainOrderDetailsActivity) {
        return trainOrderDetailsActivity.context;
    }

    public void addFileField(final EnrollFieldModel model) {
        ViewHolder viewHolder = new ViewHolder(context, R.layout.view_order_match_detail_item_file);
        viewHolder.setText(R.id.tvLabel, model.getLabel() == null ? "暂无：" : model.getLabel() + "：");

        LinearLayout filesLayout = (LinearLayout) viewHolder.findView(R.id.llContent);
        if (model.getList() != null && model.getList().size() > 0) {
            for (int i = 0; i < model.getList().size(); i++) {
                final int pos = i;
                ViewHolder fileHolder = new ViewHolder(context, R.layout.item_order_file);
                fileHolder.setText(R.id.tvFile, model.getList().get(i).getFilename());
                TextView textView = (TextView) fileHolder.findView(R.id.tvFile);
                // Underlines the file name so it reads as a link.
                textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                fileHolder.setOnClickListener(R.id.tvFile, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.getList().get(pos).getFilepath().startsWith("http://") || model.getList().get(pos).getFilepath().startsWith("https://")) {

                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(model.getList().get(pos).getFilepath()));
                            getContext(TrainOrderDetailsBinder.this).startActivity(intent);
                        } else {
                            MyApplicationLike.getInstance().showToast("无效的文件路径！");
                        }
                    }
                });
                filesLayout.addView(fileHolder.getView());
            }
        }

        fieldContainer.addView(viewHolder.getView());
    }
}
