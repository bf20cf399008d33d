package com.wx.lorvotix.weight;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ZoomOutPageTransformer implements ViewPager2.PageTransformer {
    public static final float MIN_SCALE = 0.95f;
    public static final float MIN_ALPHA = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0f);
        } else if (position <= 1) { // a页滑动至b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0
            // scaleFactor is clamped at 0.95, so alpha goes from 1 at position 0 to MIN_ALPHA once
            // |position| reaches 0.05. For example, position 0.02 gives scaleFactor 0.98 and alpha
            // 0.92.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));  //position为当前滑动到页面的位置比例 0~1
            //设置透明度
            page.setAlpha((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA) + MIN_ALPHA);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0f);
        }
    }
}
