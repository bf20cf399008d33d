package app.share;

import androidx.annotation.NonNull;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.common.share.ShareModel;

/**
 * Base of the share ways (link, image, in-app): holds the sharing screen and what is shared;
 * each way sends it to a platform and reports the outcome to the listener.
 */
public abstract class ShareHandler {

    @NonNull
    protected final BaseActivity activity;
    @NonNull
    protected final ShareModel shareModel;

    public ShareHandler(@NonNull BaseActivity activity, @NonNull ShareModel shareModel) {
        this.activity = activity;
        this.shareModel = shareModel;
    }

    public abstract void share(SHARE_MEDIA platform, @NonNull UMShareListener listener) throws Exception;
}
