/*
 * Draws a ring in the view's padded area: first a faint full-circle track, then a round-capped arc
 * that starts at the top and sweeps progress/max of 360 degrees clockwise, and last an optional
 * OnCenterDraw that paints the middle. setProgress, setMax and setOnCenterDraw change the
 * progress, max and onCenterDraw fields and call invalidate, so onDraw reads the new values.
 * onDraw takes its geometry from the current size and padding each time, so the ring follows
 * layout changes without extra calls.
 */
package com.wx.lorvotix.weight.gdview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.wx.lorvotix.weight.DensityUtil;

/**
 * Ring that fills clockwise from the top as progress goes from 0 to max. What the centre shows is
 * drawn by an OnCenterDraw (OnTextCenter writes a text).
 */
public class ArcProgress extends View {

    public static final int TRACK_COLOR = 0x33FFFFFF;
    public static final int PROGRESS_COLOR = 0xFFF85B46;

    public int progress;
    public int max = 100;
    public float strokeWidth;
    public OnCenterDraw onCenterDraw;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke width is 4 dp in pixels and is handed to both paints only here; a later write
        // to the field changes the radius and what OnCenterDraw receives, but not the paints'
        // stroke.
        strokeWidth = DensityUtil.dip2px(context, 4);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(TRACK_COLOR);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        // Round caps give the progress arc rounded ends; the track is a closed circle, so it needs
        // none.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(PROGRESS_COLOR);
    }

    /**
     * Kept within 0..max.
     */
    public void setProgress(int progress) {
        // With max 100, setProgress(150) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * A max below 1 counts as 1; progress above the new max is cut down to it.
     */
    public void setMax(int max) {
        // Keeping max at least 1 keeps the sweep in onDraw from dividing by zero.
        this.max = Math.max(1, max);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public void setOnCenterDraw(OnCenterDraw onCenterDraw) {
        this.onCenterDraw = onCenterDraw;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The diameter is the smaller padded side, so the ring stays round in a non-square view;
        // when padding leaves no room, nothing is drawn.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The stroke is centred on the path, so the radius is pulled in by half a stroke on each
        // side: size 100 px with an 8 px stroke gives a radius of 46, and the stroke's outer edge
        // lands at 50.
        float radius = (size - strokeWidth) / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arcRect, 0, 360, false, trackPaint);
        // -90 degrees is 12 o'clock. Progress 25 of 100 gives 360f * 25 / 100 = 90 degrees, ending
        // at 3 o'clock; the float factor comes first, so 1 of 3 gives 120 rather than 0.
        canvas.drawArc(arcRect, -90, 360f * progress / max, false, progressPaint);
        if (onCenterDraw != null) {
            // This runs after both arcs, so the centre drawing lies on top of them.
            onCenterDraw.draw(canvas, arcRect, cx, cy, strokeWidth, progress);
        }
    }

    /**
     * Draws the centre of the ring: rect is the ring's bounds, (x, y) its centre.
     */
    public interface OnCenterDraw {
        void draw(Canvas canvas, RectF rect, float x, float y, float strokeWidth, int progress);
    }
}
