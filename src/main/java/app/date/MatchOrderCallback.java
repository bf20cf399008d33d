/*
 * Reacts to the response of a request made from a MatchOrderActivity: success closes the progress
 * dialog, shows the inherited message, sets the order's evaluation flag to 1, reapplies its status
 * and refreshes the evaluate view; failure shows the message and closes the dialog.
 */
package app.date;

import com.wx.lorvotix.core.order.MatchOrderActivity;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.List;

public class MatchOrderCallback extends ResponseCallback<List> {

    public final MatchOrderActivity activity;

    public MatchOrderCallback(MatchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List list) {
        activity.dismissProgressDialog();
        activity.showMessage(message);
        MatchOrderActivity.getOrder(activity).setIs_evaluation(1);
        MatchOrderActivity.setStatus(activity, MatchOrderActivity.getOrder(activity).getStatus());
        MatchOrderActivity.refreshEvaluateView(activity);
    }

    @Override
    public void onFailure(Throwable t) {
        activity.showMessage(message);
        activity.dismissProgressDialog();
    }

}
