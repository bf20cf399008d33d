/*
 * Handles the reply to a share request made from a site details screen. Both outcomes first
 * dismiss the activity's progress dialog. On success, the returned ShareModel goes to ShareHelper
 * with the activity from SiteDetailsActivity.getSiteActivity, which starts the share.
 */
package app.find.site;

import com.wx.lorvotix.core.common.share.ShareModel;
import com.wx.lorvotix.core.find.site.SiteDetailsActivity;
import com.wx.lorvotix.http.ResponseCallback;

import app.share.ShareHelper;

public class SiteShareCallback extends ResponseCallback<ShareModel> {
    public final SiteDetailsActivity activity;

    public SiteShareCallback(SiteDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShareModel shareModel) {
        // Dismissing first keeps the progress dialog from staying on screen over the share step.
        activity.dismissProgressDialog();
        ShareHelper.shareModel(SiteDetailsActivity.getSiteActivity(activity), shareModel);
    }

    @Override
    public void onFailure(Throwable throwable) {
        activity.dismissProgressDialog();
        activity.showMessage(message);
    }
}
