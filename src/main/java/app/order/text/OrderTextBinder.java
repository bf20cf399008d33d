/*
 * Fills an order's summary TextView from its sub-orders, choosing the layout from the order type
 * and from type fields on the first sub-order. For order type 1, the item type chooses between a
 * multi-session listing and a ticket summary. For any other order type, the sub-order type chooses
 * a name, a labelled date, or a multi-session listing. The public helpers read getSonList().get(0)
 * without checking, so a caller must pass at least one sub-order; bindOrderText makes that check
 * itself. Unmatched type codes leave the view's text unchanged.
 */
package app.order.text;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.wx.lorvotix.core.mine.order.model.OrderListBean;
import com.wx.lorvotix.core.mine.order.model.OrderSonBean;

import app.date.RecordFormatter;

@SuppressLint("SetTextI18n")
public class OrderTextBinder {

    public static void bindOrderText(TextView orderTextTv, OrderListBean orderListBean) {
        if (orderListBean.getSonList() != null && orderListBean.getSonList().size() > 0) {
            OrderSonBean orderSonBean = orderListBean.getSonList().get(0);

            // For example, order type 1 whose first item_type is 2 shows the ticket summary, and
            // order type 0 whose first sub-order type is 6 shows its name.
            if (orderListBean.getType() == 1) {
                if (orderSonBean.getItem_type() == 1) {
                    // 多时段明细
                    bindMultiSessionDetails(orderTextTv, orderListBean);
                } else if (orderSonBean.getItem_type() == 2) {
                    // 畅玩票摘要
                    bindTicketSummary(orderTextTv, orderListBean);
                }
            } else {
                if (orderSonBean.getType() == 5 || orderSonBean.getType() == 6) {
                    // 名称
                    bindSingleItemName(orderTextTv, orderListBean);
                } else if (orderSonBean.getType() == 3) {
                    // 比赛时间
                    bindMatchTime(orderTextTv, orderListBean);
                } else if (orderSonBean.getType() == 2) {
                    // 活动时间
                    bindActivityTime(orderTextTv, orderListBean);
                } else if (orderSonBean.getType() == 4) {
                    // 开课时间
                    bindOpenTime(orderTextTv, orderListBean);
                } else if (orderSonBean.getType() == 7) {
                    // 多时段明细
                    bindMultiSessionDetailsAlt(orderTextTv, orderListBean);
                }
            }
        }
    }

    public static void bindSingleItemName(TextView orderTextTv, OrderListBean orderListBean) {
        OrderSonBean orderSonBean = orderListBean.getSonList().get(0);
        // A null name becomes an empty string rather than the text null.
        String itemName = orderSonBean.getName() == null ? "" : orderSonBean.getName().toString().trim();
        orderTextTv.setText(itemName);
    }

    public static void bindActivityTime(TextView orderTextTv, OrderListBean orderListBean) {
        OrderSonBean orderSonBean = orderListBean.getSonList().get(0);
        // The single-date labels format start_time with formatDateRow, while the session listings
        // use formatTimestampRow.
        orderTextTv.setText("活动时间：" + RecordFormatter.formatDateRow(orderSonBean.getStart_time()));
    }

    public static void bindMatchTime(TextView orderTextTv, OrderListBean orderListBean) {
        OrderSonBean orderSonBean = orderListBean.getSonList().get(0);
        orderTextTv.setText("比赛时间：" + RecordFormatter.formatDateRow(orderSonBean.getStart_time()));
    }

    /**
     * Builds one line per sub-order: start time, two spaces, time, six spaces, name. Inside the
     * loop i never equals the size, so every line gets a newline, and trim removes the final one.
     * Two sub-orders therefore give "S1  T1      N1\nS2  T2      N2".
     */
    public static void bindMultiSessionDetails(TextView orderTextTv, OrderListBean orderListBean) {
        StringBuilder sonStrB = new StringBuilder();
        for (int i = 0; i < orderListBean.getSonList().size(); i++) {
            sonStrB.append(RecordFormatter.formatTimestampRow(orderListBean.getSonList().get(i).getStart_time()) + "  "
                    + orderListBean.getSonList().get(i).getTime() + "      "
                    + orderListBean.getSonList().get(i).getName());

            if (i != orderListBean.getSonList().size()) {
                sonStrB.append("\n");
            }
        }
        orderTextTv.setText(sonStrB.toString().trim());
    }

    public static void bindTicketSummary(TextView orderTextTv, OrderListBean orderListBean) {
        OrderSonBean sonBean = orderListBean.getSonList().get(0);
        String startTimeStr = RecordFormatter.formatTimestampRow(sonBean.getStart_time());
        String name = sonBean.getName();
        // For example, item_total 3 gives 3张, shown after the start time, the name and the 畅玩票
        // label. A null name appears as the text null.
        String ticket = orderListBean.getItem_total() + "张";
        orderTextTv.setText((startTimeStr + "   " + name + "    畅玩票  " + ticket).trim());
    }

    /**
     * Builds the same text as bindMultiSessionDetails, and is the path for sub-order type 7 when
     * the order type is not 1.
     */
    public static void bindMultiSessionDetailsAlt(TextView orderTextTv, OrderListBean orderListBean) {
        StringBuilder sonStrB = new StringBuilder();
        for (int i = 0; i < orderListBean.getSonList().size(); i++) {
            sonStrB.append(RecordFormatter.formatTimestampRow(orderListBean.getSonList().get(i).getStart_time()) + "  "
                    + orderListBean.getSonList().get(i).getTime() + "      "
                    + orderListBean.getSonList().get(i).getName());

            if (i != orderListBean.getSonList().size()) {
                sonStrB.append("\n");
            }
        }
        orderTextTv.setText(sonStrB.toString().trim());
    }

    public static void bindOpenTime(TextView orderTextTv, OrderListBean orderListBean) {
        OrderSonBean orderSonBean = orderListBean.getSonList().get(0);
        orderTextTv.setText("开课时间：" + RecordFormatter.formatDateRow(orderSonBean.getStart_time()));
    }
}
