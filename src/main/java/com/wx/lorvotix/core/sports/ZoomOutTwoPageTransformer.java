package com.wx.lorvotix.core.sports;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer for the target picker, where the pages beside the chosen one stay visible:
 * the centred page is full size and opaque, and a page shrinks and fades with its distance from
 * the centre, down to {@link #MIN_SCALE} and {@link #MIN_ALPHA} one page away and beyond.
 */
public class ZoomOutTwoPageTransformer implements ViewPager.PageTransformer {
    static final float MIN_SCALE = 0.7f;
    static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        float alpha = 1f - (1f - MIN_ALPHA) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(alpha);
    }
}
