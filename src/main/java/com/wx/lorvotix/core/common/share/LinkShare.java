/*
 * Shares a web link through the Umeng share SDK. It builds a web card from the share model's link,
 * title, description and logo thumbnail and sends it to the chosen platform, reporting progress
 * and outcome to the caller's listener.
 */
package com.wx.lorvotix.core.common.share;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.wx.lorvotix.app.basecontroller.BaseActivity;

import app.share.ShareHandler;

@Keep
public class LinkShare extends ShareHandler {

    public LinkShare(@NonNull BaseActivity activity, @NonNull ShareModel shareModel) {
        super(activity, shareModel);
    }

    @Override
    public void share(SHARE_MEDIA platform, @NonNull final UMShareListener listener) throws Exception {
        // The logo is wrapped as an image and used as the card's thumbnail.
        UMImage image = new UMImage(activity, shareModel.logo);
        UMWeb web = new UMWeb(shareModel.link);

        web.setTitle(shareModel.title);
        web.setThumb(image);
        web.setDescription(shareModel.description);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }
}
