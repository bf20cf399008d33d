package com.wx.lorvotix.core.common.imageloader;

import androidx.annotation.Keep;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.weight.DensityUtil;

import e.h.a.q.Transformation;
import e.h.a.q.r.d.CircleCrop;
import e.h.a.q.r.d.RoundedCorners;
import e.h.a.q.r.d.l_2;
import e.h.a.u.RequestOptions;

@Keep
public class GlideOptionsHelper {

    // 占位图片
    public static RequestOptions bannerHolder = new RequestOptions()
            .e(R.drawable.default_icon)
            .b(R.drawable.default_icon);
    public static RequestOptions siteHolder = new RequestOptions()
            .e(R.drawable.site_icon)
            .b(R.drawable.site_icon);
    public static RequestOptions matchHolder = new RequestOptions()
            .e(R.drawable.match_icon)
            .b(R.drawable.match_icon);
    public static RequestOptions avatarHolder = new RequestOptions()
            .e(R.drawable.avatar_circle_icon)
            .b(R.drawable.avatar_circle_icon);
    public static RequestOptions avatarRoundHolder = new RequestOptions()
            .e(R.drawable.avatar_round_icon)
            .b(R.drawable.avatar_round_icon);

    // 圆角
    public static RequestOptions rounded5dp = new RequestOptions()
            .a(new Transformation[]{new l_2(), new RoundedCorners(
                    DensityUtil.dip2px(MyApplicationLike.getInstance(), 5.0F))});
    public static RequestOptions rounded8dp = new RequestOptions()
            .a(new Transformation[]{new l_2(), new RoundedCorners(
                    DensityUtil.dip2px(MyApplicationLike.getInstance(), 8.0F))});
    public static RequestOptions rounded12dp = new RequestOptions()
            .a(new Transformation[]{new l_2(), new RoundedCorners(
                    DensityUtil.dip2px(MyApplicationLike.getInstance(), 8.0F))});
    public static RequestOptions rounded20dp = new RequestOptions()
            .a(new Transformation[]{new l_2(), new RoundedCorners(
                    DensityUtil.dip2px(MyApplicationLike.getInstance(), 20.0F))});

    // 圆形
    public static RequestOptions circle = RequestOptions.bitmapTransform(new CircleCrop());
}
