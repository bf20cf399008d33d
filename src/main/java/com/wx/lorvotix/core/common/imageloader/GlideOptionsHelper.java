/*
 * Shared Glide RequestOptions built in static fields: placeholder sets that show one drawable both
 * while loading and on error, center-crop with rounded corners in several radii, and a circular
 * crop. The fields are built when the class is first used. The rounded options convert their dp
 * radius through MyApplicationLike.getInstance(), so that instance must exist before this class is
 * touched.
 */
package com.wx.lorvotix.core.common.imageloader;

import androidx.annotation.Keep;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.weight.DensityUtil;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

@Keep
public class GlideOptionsHelper {

    // 占位图片
    public static RequestOptions bannerHolder = new RequestOptions()
            .placeholder(R.drawable.default_icon)
            .error(R.drawable.default_icon);
    public static RequestOptions siteHolder = new RequestOptions()
            .placeholder(R.drawable.site_icon)
            .error(R.drawable.site_icon);
    public static RequestOptions matchHolder = new RequestOptions()
            .placeholder(R.drawable.match_icon)
            .error(R.drawable.match_icon);
    /**
     * avatarHolder is also the app-wide default in CustomGlideModule, so any request without its
     * own placeholder shows this drawable.
     */
    public static RequestOptions avatarHolder = new RequestOptions()
            .placeholder(R.drawable.avatar_circle_icon)
            .error(R.drawable.avatar_circle_icon);
    public static RequestOptions avatarRoundHolder = new RequestOptions()
            .placeholder(R.drawable.avatar_round_icon)
            .error(R.drawable.avatar_round_icon);

    // 圆角
    public static RequestOptions rounded5dp = new RequestOptions()
            .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(
                    DensityUtil.dip2px(MyApplicationLike.getInstance(), 5.0F))});
    /**
     * In each rounded option, CenterCrop runs before RoundedCorners, so the image is first cropped
     * to fill the target and the corners are then cut from the cropped bitmap.
     */
    public static RequestOptions rounded8dp = new RequestOptions()
            .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(
                    DensityUtil.dip2px(MyApplicationLike.getInstance(), 8.0F))});
    public static RequestOptions rounded12dp = new RequestOptions()
            .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(
                    DensityUtil.dip2px(MyApplicationLike.getInstance(), 12.0F))});
    public static RequestOptions rounded20dp = new RequestOptions()
            .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(
                    DensityUtil.dip2px(MyApplicationLike.getInstance(), 20.0F))});

    // 圆形
    public static RequestOptions circle = RequestOptions.bitmapTransform(new CircleCrop());
}
