/*
 * Static entry points that all end in ShareActivity.startShare. The link and image variants first
 * build a ShareModel, setting its shareType and only the fields that type uses. The private
 * constructor keeps the class from being instantiated.
 */
package app.share;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.wx.lorvotix.core.common.share.ShareActivity;
import com.wx.lorvotix.core.common.share.ShareModel;
import com.wx.lorvotix.core.common.webview.model.CollectModel;

/**
 * Opens the share sheet (ShareActivity) for a model, a bare link or an image file.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void shareModel(Activity activity, ShareModel shareModel) {
        ShareActivity.startShare(activity, shareModel);
    }

    public static void shareModelWithCollect(Activity activity, ShareModel shareModel, @Nullable CollectModel collectModel) {
        ShareActivity.startShare(activity, shareModel, collectModel);
    }

    public static void shareLinkWithCollect(Activity activity, String url, String title, @Nullable CollectModel collectModel) {
        ShareModel shareModel = new ShareModel();
        // Only the type, link and title are set; the other ShareModel fields keep whatever a new
        // ShareModel starts with.
        shareModel.shareType = ShareModel.TYPE_LINK;
        shareModel.link = url;
        shareModel.title = title;
        ShareActivity.startShare(activity, shareModel, collectModel);
    }

    public static void shareImage(Activity activity, String imagePath) {
        ShareModel shareModel = new ShareModel();
        shareModel.shareType = ShareModel.TYPE_IMAGE;
        // The image path is passed on as given, and no collect model goes with an image share.
        shareModel.shareImgPath = imagePath;
        ShareActivity.startShare(activity, shareModel);
    }
}
