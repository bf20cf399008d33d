// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart, JitPack only, not served here).
// Written from the project's callers (BarChartManager, StatisticsChart, MyBarChart): a view that holds
// a BarData and draws it plainly in onDraw: the bars of each set, their values, the x axis below and
// the left/right axes beside them with labels written by the axes' formatters, limit lines, the
// legend and the description. Without data it writes the no-data text. Zoom comes only from
// getViewPortHandler().refresh(matrix, ...); a zoomed chart scrolls sideways by dragging.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the BarData directly in onDraw. Each frame works out the x and y ranges, reserves room for
 * labels, legend and offsets, then paints the grid, bars, limit lines, axes, labels, legend and
 * description in that order. Unlike MPAndroidChart, where Chart extends ViewGroup and separate
 * renderers do the drawing, this stub is a plain View that does all of it itself. Zoom comes only
 * from the ViewPortHandler, and onTouchEvent can only scroll a chart that is already zoomed.
 */
public class BarChart extends View {
    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mDrawGridBackground = false;
    private int mGridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean mDrawBorders = false;
    private int mBorderColor = Color.BLACK;
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    /**
     * Of the touch settings below, only mTouchEnabled and mDragEnabled are ever read. The scale,
     * pinch-zoom, double-tap, highlight and deceleration flags are stored and ignored, as are
     * markers and logging. In MPAndroidChart, by contrast, pinch and double tap zoom the chart,
     * tapped bars are highlighted with markers, and drags fling.
     */
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mHighlightPerDragEnabled = true;
    private boolean mDragDecelerationEnabled = true;
    private boolean mDrawMarkers = true;
    private boolean mLogEnabled = false;
    private float mExtraBottomOffset = 0f;
    private float mMinOffset = 15f;

    private float mPhaseX = 1f;
    private float mPhaseY = 1f;
    private float mLastTouchX;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private final RectF mBar = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // ---- data ----

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    // ---- parts ----

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** The chart's horizontal zoom (1 = the whole range fits). */
    @Override
    public float getScaleX() {
        return mViewPortHandler.getScaleX();
    }

    // ---- animation ----

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void animateY(int durationMillis) {
        animateY(durationMillis, Easing.Linear);
    }

    // ---- settings ----

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setDrawMarkerViews(boolean enabled) {
        setDrawMarkers(enabled);
    }

    public void setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    /** In dp: the least space kept on every side of the bars. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    // ---- touch: a zoomed chart scrolls sideways ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled && mViewPortHandler.getScaleX() > 1f) {
                    mViewPortHandler.scrollBy(event.getX() - mLastTouchX, mContent.width());
                    invalidate();
                }
                mLastTouchX = event.getX();
                break;
            default:
                break;
        }
        return true;
    }

    // ---- drawing ----

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private static String plain(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.valueOf(Math.round(value * 10f) / 10f);
    }

    private static String label(AxisBase axis, float value) {
        ValueFormatter formatter = axis.getValueFormatter();
        return formatter != null ? formatter.getFormattedValue(value) : plain(value);
    }

    /** The values an axis labels between min and max: a forced count, or a plain step. */
    private static List<Float> axisValues(AxisBase axis, float min, float max) {
        List<Float> values = new ArrayList<>();
        float range = max - min;
        int count = axis.getLabelCount();
        if (range <= 0 || Float.isInfinite(range) || Float.isNaN(range)) {
            values.add(min);
            return values;
        }
        if (axis.isForceLabelsEnabled()) {
            float step = range / (count - 1);
            for (int i = 0; i < count; i++) {
                values.add(min + i * step);
            }
            return values;
        }
        double interval = range / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        if (interval <= 0) {
            values.add(min);
            return values;
        }
        double first = Math.ceil(min / interval) * interval;
        for (double v = first; v <= max + interval * 1e-4 && values.size() < 100; v += interval) {
            values.add((float) v);
        }
        return values;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (mNoDataText != null && mNoDataText.length() > 0) {
                mTextPaint.setColor(mNoDataTextColor);
                mTextPaint.setTextSize(dp(12f));
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }

        // Ranges.
        float barWidth = mData.getBarWidth();
        float xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : mData.getXMin() - barWidth / 2f;
        float xMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : mData.getXMax() + barWidth / 2f;
        float dataYMin = Math.min(0f, mData.getYMin());
        float dataYMax = mData.getYMax();
        float space = (dataYMax - dataYMin) * 0.1f;
        // Both y axes share the left axis's range and label values here. The right axis's own
        // minimum, maximum and label count are never read; only its formatter, colours and text
        // size are used. MPAndroidChart instead gives each YAxis its own range.
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : dataYMin;
        float yMax = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : dataYMax + (space > 0 ? space : 1f);
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }

        List<Float> yValues = axisValues(mAxisLeft, yMin, yMax);
        List<Float> xValues = axisValues(mXAxis, xMin, xMax);

        // Content area: room for the labels, the legend and the offsets.
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float left = 0f;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()
                && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            for (float v : yValues) {
                left = Math.max(left, mTextPaint.measureText(label(mAxisLeft, v)) + dp(5f));
            }
        }
        float right = 0f;
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()
                && mAxisRight.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            mTextPaint.setTextSize(dp(mAxisRight.getTextSize()));
            for (float v : yValues) {
                right = Math.max(right, mTextPaint.measureText(label(mAxisRight, v)) + dp(5f));
            }
        }
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        float xLabelHeight = 0f;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            xLabelHeight = dp(mXAxis.getTextSize()) + dp(5f);
        }
        float legendHeight = 0f;
        if (mLegend.isEnabled()) {
            legendHeight = Math.max(dp(mLegend.getTextSize()), dp(mLegend.getFormSize())) + dp(6f);
        }
        float minOffset = dp(mMinOffset);
        float top = Math.max(minOffset, xTop ? xLabelHeight : 0f);
        float bottom = Math.max(minOffset, (xBottom ? xLabelHeight : 0f) + legendHeight + dp(mExtraBottomOffset));
        mContent.set(getPaddingLeft() + Math.max(minOffset, left), getPaddingTop() + top,
                getWidth() - getPaddingRight() - Math.max(minOffset, right), getHeight() - getPaddingBottom() - bottom);
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        mViewPortHandler.scrollBy(0f, mContent.width());

        float scaleX = mViewPortHandler.getScaleX();
        float transX = mViewPortHandler.getTransX();
        float pxPerX = mContent.width() * scaleX / (xMax - xMin);
        float pxPerY = mContent.height() / (yMax - yMin);

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(mContent, mPaint);
        }

        // Grid lines.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mPaint.setColor(mXAxis.getGridColor());
            for (float v : xValues) {
                float px = mContent.left + transX + (v - xMin) * pxPerX;
                if (px >= mContent.left && px <= mContent.right) {
                    canvas.drawLine(px, mContent.top, px, mContent.bottom, mPaint);
                }
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setColor(mAxisLeft.getGridColor());
            for (float v : yValues) {
                float py = mContent.bottom - (v - yMin) * pxPerY;
                canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            }
        }

        // Bars and their values.
        canvas.save();
        canvas.clipRect(mContent.left, 0, mContent.right, getHeight());
        float baseline = mContent.bottom - (Math.max(yMin, Math.min(0f, yMax)) - yMin) * pxPerY;
        for (IBarDataSet set : mData.getDataSets()) {
            int shown = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float barLeft = mContent.left + transX + (e.getX() - barWidth / 2f - xMin) * pxPerX;
                float barRight = barLeft + barWidth * pxPerX;
                float py = mContent.bottom - (e.getY() * mPhaseY - yMin) * pxPerY;
                // The shadow is always this fixed grey, where the library takes the data set's bar
                // shadow colour.
                if (mDrawBarShadow) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(barLeft, mContent.top, barRight, mContent.bottom, mPaint);
                }
                mBar.set(barLeft, Math.min(py, baseline), barRight, Math.max(py, baseline));
                mPaint.setStyle(Paint.Style.FILL);
                // Each bar in a set gets the set's single colour. The library colours each bar
                // from the set's colour list, cycling through it by entry index.
                mPaint.setColor(set.getColor());
                canvas.drawRect(mBar, mPaint);
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    mTextPaint.setColor(set.getValueTextColor());
                    float ty = mDrawValueAboveBar ? mBar.top - dp(4f) : mBar.top + mTextPaint.getTextSize() + dp(2f);
                    // Values are always written by plain(), never by the data set's value
                    // formatter as in the library. For example, 12.34 shows as 12.3 and 5.0 shows
                    // as 5.
                    canvas.drawText(plain(e.getY()), mBar.centerX(), ty, mTextPaint);
                }
            }
        }
        canvas.restore();

        // Limit lines across the chart.
        for (LimitLine line : mAxisLeft.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float py = mContent.bottom - (line.getLimit() - yMin) * pxPerY;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(dp(line.getLineWidth()));
            canvas.drawLine(mContent.left, py, mContent.right, py, mPaint);
            if (line.getLabel() != null) {
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                mTextPaint.setTextSize(dp(line.getTextSize()));
                mTextPaint.setColor(line.getTextColor());
                canvas.drawText(line.getLabel(), mContent.right - dp(4f), py - dp(line.getLineWidth()) - dp(2f), mTextPaint);
            }
        }

        // Axis lines.
        mPaint.setStyle(Paint.Style.STROKE);
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            if (xBottom) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            }
            if (xTop) {
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mPaint.setColor(mAxisRight.getAxisLineColor());
            mPaint.setStrokeWidth(dp(mAxisRight.getAxisLineWidth()));
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
        }

        // Axis labels, written by the axes' formatters.
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
            mTextPaint.setColor(mXAxis.getTextColor());
            for (float v : xValues) {
                float px = mContent.left + transX + (v - xMin) * pxPerX;
                if (px < mContent.left - 1f || px > mContent.right + 1f) {
                    continue;
                }
                String text = label(mXAxis, v);
                if (xBottom) {
                    canvas.drawText(text, px, mContent.bottom + dp(4f) + mTextPaint.getTextSize(), mTextPaint);
                }
                if (xTop) {
                    canvas.drawText(text, px, mContent.top - dp(4f), mTextPaint);
                }
            }
        }
        drawYLabels(canvas, mAxisLeft, yValues, yMin, pxPerY, true);
        drawYLabels(canvas, mAxisRight, yValues, yMin, pxPerY, false);

        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(mBorderColor);
            mPaint.setStrokeWidth(dp(1f));
            canvas.drawRect(mContent, mPaint);
        }

        // Legend: a form and a label per set, under the chart.
        if (mLegend.isEnabled()) {
            float formSize = dp(mLegend.getFormSize());
            float x = mContent.left;
            float y = getHeight() - getPaddingBottom() - dp(mExtraBottomOffset) - legendHeight / 2f;
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            mTextPaint.setTextSize(dp(mLegend.getTextSize()));
            mTextPaint.setColor(mLegend.getTextColor());
            for (IBarDataSet set : mData.getDataSets()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                    canvas.drawCircle(x + formSize / 2f, y, formSize / 2f, mPaint);
                } else if (mLegend.getForm() != Legend.LegendForm.NONE && mLegend.getForm() != Legend.LegendForm.EMPTY) {
                    canvas.drawRect(x, y - formSize / 2f, x + formSize, y + formSize / 2f, mPaint);
                }
                x += formSize + dp(4f);
                String text = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(text, x, y + mTextPaint.getTextSize() / 3f, mTextPaint);
                x += mTextPaint.measureText(text) + dp(8f);
            }
        }

        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null
                && mDescription.getText().length() > 0) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setColor(mDescription.getTextColor());
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(15f),
                    getHeight() - getPaddingBottom() - dp(15f), mTextPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, List<Float> values, float yMin, float pxPerY, boolean leftSide) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        float x;
        if (leftSide) {
            mTextPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mContent.left - dp(5f) : mContent.left + dp(5f);
        } else {
            mTextPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mContent.right + dp(5f) : mContent.right - dp(5f);
        }
        for (float v : values) {
            float py = mContent.bottom - (v - yMin) * pxPerY;
            canvas.drawText(label(axis, v), x, py + mTextPaint.getTextSize() / 3f, mTextPaint);
        }
    }
}
