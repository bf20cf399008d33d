/*
 * Animates banner pages with a zoom-stack effect. The page on each side of the current one is
 * shifted by its width times the ratio it is given and scaled by 1 plus that ratio, then hidden
 * once the ratio nears a full page. The left and right handlers share the same math and differ
 * only in the sign that hides the page, and pages reported as invisible are left unchanged.
 */
package com.wx.lorvotix.weight.bgabanner.transformer;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 放大堆叠
 */
public class ZoomStackPageTransformer extends BGAPageTransformer {
    private static final float MIN_SCALE = 1.0f;


    @Override
    public void handleLeftPage(View view, float ratio) {
        ViewCompat.setTranslationX(view, -view.getWidth() * ratio);
        ViewCompat.setPivotX(view, view.getWidth() * 0.5f);
        ViewCompat.setPivotY(view, view.getHeight() * 0.5f);
        // With a ratio of -0.5 the scale is 0.5, so the left page shrinks as the ratio nears -1
        // and turns fully transparent below -0.95.
        ViewCompat.setScaleX(view, MIN_SCALE + ratio);
        ViewCompat.setScaleY(view, MIN_SCALE + ratio);

        if (ratio < -0.95f) {
            ViewCompat.setAlpha(view, 0);
        } else {
            ViewCompat.setAlpha(view, 1);
        }
    }

    @Override
    public void handleRightPage(View view, float ratio) {
        ViewCompat.setTranslationX(view, -view.getWidth() * ratio);
        ViewCompat.setPivotX(view, view.getWidth() * 0.5f);
        ViewCompat.setPivotY(view, view.getHeight() * 0.5f);
        // With a positive ratio such as 0.5 the scale is 1.5, so this page grows, and past 0.95 it
        // is hidden.
        ViewCompat.setScaleX(view, MIN_SCALE + ratio);
        ViewCompat.setScaleY(view, MIN_SCALE + ratio);
        if (ratio > 0.95f) {
            ViewCompat.setAlpha(view, 0);
        } else {
            ViewCompat.setAlpha(view, 1);
        }
    }

    @Override
    public void handleInvisiblePage(View view, float ratio) {
    }
}
