/*
 * Handles the response to a request made from SiteOrderActivity. On success it closes the progress
 * dialog and shows the inherited message. It then marks the activity's order as evaluated,
 * reapplies that order's status and refreshes the evaluate controls. On failure it only shows the
 * message and closes the dialog.
 */
package app.date;

import com.wx.lorvotix.core.order.SiteOrderActivity;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.List;

public class SiteOrderCallback extends ResponseCallback<List> {
  public final SiteOrderActivity activity;

  public SiteOrderCallback(SiteOrderActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onSuccess(List list) {
    activity.dismissProgressDialog();
    activity.showMessage(message);
    //设置已评价
    SiteOrderActivity.getOrderModel(activity).setIs_evaluation(1);
    //重置订单状态
    SiteOrderActivity.applyOrderStatus(activity, SiteOrderActivity.getOrderModel(activity).getStatus());
    SiteOrderActivity.refreshEvaluateVisibility(activity);
  }

  @Override
  public void onFailure(Throwable throwable) {
    activity.showMessage(message);
    activity.dismissProgressDialog();
  }
}
