/*
 * Draws a rounded track, a hint that fades as the knob moves, and a white round knob whose
 * diameter is the padded height and whose left edge sits knobOffset past the left padding. Touches
 * drive knobOffset: a drag has to start on the knob, each move clamps the offset to
 * 0..getTravel(), and on release the knob snaps either to the end, which sets unlocked, or back to
 * 0. The listener then hears which one happened. While unlocked, touches are ignored until reset()
 * clears the offset, the unlocked flag and the dragging flag.
 */
package com.wx.lorvotix.weight.gdview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-unlock track. The round knob starts at the left; dragged to the right end
 * (UNLOCK_SHARE of the way or more) it stays there and the listener hears true; let go earlier it
 * goes back and the listener hears false. reset() puts the knob back at the start.
 */
public class SlideUnlockView extends View {

    /** Share of the travel the knob must reach to unlock. */
    public static final float UNLOCK_SHARE = 0.9f;
    public static final String HINT = "滑动解锁";

    public OnUnLockListener onUnLockListener;
    /** Knob offset from its start, 0..travel. */
    public float knobOffset;
    public boolean unlocked;
    private boolean dragging;
    private float downOffset;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SlideUnlockView(Context context) {
        this(context, null);
    }

    public SlideUnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideUnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0x66000000);
        knobPaint.setColor(0xFFFFFFFF);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        // The hint text also serves as the view's accessibility description.
        setContentDescription(HINT);
    }

    public void setOnUnLockListener(OnUnLockListener listener) {
        this.onUnLockListener = listener;
    }

    /**
     * Knob back to the start, locked again.
     */
    public void reset() {
        knobOffset = 0;
        unlocked = false;
        dragging = false;
        invalidate();
    }

    private float knobSize() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** How far the knob can travel. */
    public float getTravel() {
        // Travel is the padded width minus the knob's diameter, floored at 0: 300 px wide and 60
        // px tall with no padding gives 240; a view narrower than its knob gets 0 rather than a
        // negative value.
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - knobSize());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default is 50 dp tall and four times that wide; resolveSize keeps these under
        // wrap_content and gives way to an exact or smaller size from the parent.
        int defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        int width = resolveSize(Math.max(getSuggestedMinimumWidth(), defaultHeight * 4), widthMeasureSpec);
        int height = resolveSize(defaultHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = knobSize();
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop();
        rect.set(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + size);
        canvas.drawRoundRect(rect, size / 2, size / 2, trackPaint);
        // The hint fades with the knob: at half travel alpha is (int) (255 * 0.5) = 127. With zero
        // travel it stays opaque, which also avoids dividing by zero.
        float textAlpha = getTravel() == 0 ? 1 : 1 - knobOffset / getTravel();
        textPaint.setAlpha((int) (255 * Math.max(0, textAlpha)));
        canvas.drawText(HINT, rect.centerX(), rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float cx = getPaddingLeft() + knobOffset + size / 2;
        // The radius is 2 px short of half the knob size, which leaves a thin band of track
        // visible around the knob.
        canvas.drawCircle(cx, top + size / 2, size / 2 - 2, knobPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here consumes nothing, so an unlocked knob stays at the end until
        // reset().
        if (!isEnabled() || unlocked) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float knobLeft = getPaddingLeft() + knobOffset;
                // Only a down inside the knob's horizontal span starts a drag; returning false for
                // any other down means the rest of that gesture is not delivered here.
                dragging = x >= knobLeft && x <= knobLeft + knobSize();
                // The grip point is kept: down at x 30 with offset 0 stores 30, and a move to x
                // 130 then sets the offset to 100.
                downOffset = x - knobOffset;
                if (dragging && getParent() != null) {
                    // This stops a scrolling parent from taking over the drag partway through.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    knobOffset = Math.max(0, Math.min(getTravel(), x - downOffset));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                // A cancel never unlocks. An UP unlocks at 90% of travel or more, e.g. 216 px of
                // 240; the travel > 0 test stops a zero-width track from unlocking at offset 0.
                boolean reached = event.getActionMasked() == MotionEvent.ACTION_UP
                        && getTravel() > 0 && knobOffset >= getTravel() * UNLOCK_SHARE;
                if (reached) {
                    knobOffset = getTravel();
                    unlocked = true;
                } else {
                    knobOffset = 0;
                }
                invalidate();
                if (onUnLockListener != null) {
                    // The listener is called at the end of every drag, with true or false, after
                    // the knob's final position has been set.
                    onUnLockListener.setUnLocked(reached);
                }
                return true;
            default:
                return dragging;
        }
    }

    public interface OnUnLockListener {
        /**
         * True once the knob reached the end, false when it was let go short of it.
         */
        void setUnLocked(boolean unlocked);
    }
}
