// Stand-in for the Umeng share SDK's ShareAction (com.umeng.socialize), which is not served.
// Sharing to the platforms is not available here: share() reports onError to the callback.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener callback;
    private Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    /** Nothing is sent: the callback, if any, gets onError. */
    public void share() {
        if (callback != null) {
            callback.onError(platform,
                    new UnsupportedOperationException("sharing to " + platform + " is not available"));
        }
    }
}
