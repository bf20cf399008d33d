/*
 * Handles the response of a details-screen request that returns no body: success reloads the
 * screen through its refresh layout, and failure shows the error text.
 */
package app.dynamic.company;

import com.wx.lorvotix.core.dynamic.mate.MateDetailsActivity;
import com.wx.lorvotix.http.ResponseCallback;

public class MateDetailsCallback extends ResponseCallback<Void> {
    public final MateDetailsActivity.Holder holder;

    public MateDetailsCallback(MateDetailsActivity.Holder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Void data) {
        // The layout may be null, so it is checked before refreshing.
        if (holder.activity.refreshLayout != null) {
            holder.activity.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        holder.activity.showMessage(t.getMessage());
    }
}
