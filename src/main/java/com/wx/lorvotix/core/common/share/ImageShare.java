/*
 * Shares a local image file through the Umeng share SDK. The file at shareModel.shareImgPath is
 * decoded into a bitmap, which is used both as the shared image and as its thumbnail. The image is
 * sent to the chosen platform, and the caller's listener receives the start, result, error or
 * cancel callbacks.
 */
package com.wx.lorvotix.core.common.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.wx.lorvotix.app.basecontroller.BaseActivity;

import app.share.ShareHandler;

@Keep
public class ImageShare extends ShareHandler {

    public ImageShare(@NonNull BaseActivity activity, @NonNull ShareModel shareModel) {
        super(activity, shareModel);
    }

    @Override
    public void share(SHARE_MEDIA platform, @NonNull final UMShareListener listener) throws Exception {
        Bitmap bitmap = BitmapFactory.decodeFile(shareModel.shareImgPath);
        UMImage image = new UMImage(activity, bitmap);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        image.compressFormat = Bitmap.CompressFormat.PNG;
        image.setThumb(new UMImage(activity, bitmap));
        new ShareAction(activity).setPlatform(platform).setCallback(listener).withMedia(image).share();
    }
}
