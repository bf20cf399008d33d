// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only, not served here).
// The chart's horizontal zoom and scroll. The zoom never goes below 1 (the whole range fits).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private float mScaleX = 1f;
    private float mTransX = 0f;

    /** Takes the zoom and scroll from the matrix, and redraws the chart if asked. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        float[] values = new float[9];
        newMatrix.getValues(values);
        mScaleX = Math.max(1f, values[Matrix.MSCALE_X]);
        mTransX = Math.min(0f, values[Matrix.MTRANS_X]);
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getTransX() {
        return mTransX;
    }

    /** Scrolls by dx pixels, staying within the zoomed content of the given width. */
    public void scrollBy(float dx, float contentWidth) {
        float minTrans = -contentWidth * (mScaleX - 1f);
        mTransX = Math.max(minTrans, Math.min(0f, mTransX + dx));
    }
}
