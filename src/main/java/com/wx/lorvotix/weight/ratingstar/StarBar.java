/*
 * Draws a row of five stars: each star is painted grey, then the same star shape is painted again
 * in the fill colour, clipped to the share of that star the mark covers. setStarMark clamps the
 * mark, updates the content description and asks for a redraw, which onDraw reads. getStarSize
 * picks a star side that fits both the height and the width available inside the padding.
 * onMeasure asks for 14dp stars when the parent leaves the size open.
 */
package com.wx.lorvotix.weight.ratingstar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.wx.lorvotix.weight.DensityUtil;

/**
 * Row of STAR_COUNT stars filled up to the star mark (0 to 5; 3.5 fills three and a half).
 */
public class StarBar extends View {

    public static final int STAR_COUNT = 5;
    public static final int EMPTY_COLOR = 0xFFDDDDDD;
    public static final int FILL_COLOR = 0xFFFFB400;

    /**
     * Writing this field directly skips the clamp, the content description and the redraw that
     * setStarMark does.
     */
    public float starMark;
    public int starSpacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 3dp converted to pixels for the current screen density.
        starSpacing = DensityUtil.dip2px(context, 3);
        setContentDescription("0.0");
    }

    /**
     * Sets the mark, kept within 0..STAR_COUNT.
     */
    public void setStarMark(float mark) {
        // Example: 7 becomes 5 and -1 becomes 0; 3.5 is kept.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        setContentDescription(String.valueOf(starMark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    /** Side of one star in pixels. */
    protected int getStarSize() {
        int byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: width 100 with no padding and spacing 6 gives (100 - 24) / 5 = 15; integer
        // division drops the 0.2.
        int byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - starSpacing * (STAR_COUNT - 1)) / STAR_COUNT;
        // The smaller side keeps the star square inside both limits; padding larger than the view
        // gives a negative size, clamped to 0, and onDraw then draws nothing.
        return Math.max(0, Math.min(byHeight, byWidth));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultStar = DensityUtil.dip2px(getContext(), 14);
        int wantedWidth = defaultStar * STAR_COUNT + starSpacing * (STAR_COUNT - 1) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = defaultStar + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps an exact parent size and caps the wanted size at an at-most size.
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = getStarSize();
        if (size <= 0) {
            return;
        }
        // Centres the star square vertically when the height left inside the padding is taller
        // than the star.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            buildStar(left, top, size);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            // Share of star i that the mark covers, e.g. mark 3.5: stars 0 to 2 get 1, star 3 gets
            // 0.5 (left half), star 4 gets 0 and stays grey.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // save and restore keep this clip from applying to the next star.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(FILL_COLOR);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /** Five-pointed star inside the square at (left, top). */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f, cy = top + size / 2f;
        // An inner radius of 0.4 times the outer one sets how deep the notches between the points
        // are.
        float outer = size / 2f, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36 degrees apart starting straight up, alternating outer and inner
            // radius, give five points.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            // Subtracted because canvas y grows downward, so positive sine goes up.
            float y = (float) (cy - r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
