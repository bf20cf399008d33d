package com.wx.lorvotix.weight.ratingstar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Star row the user rates on: a touch at a star sets the rating up to that point, rounded up to
 * the step (whole or half stars), and tells the listener when the value changes.
 */
public class RatingBar extends StarBar {

    public enum StepSize {
        Half(0.5f), Full(1f);

        public final float step;

        StepSize(float step) {
            this.step = step;
        }
    }

    public StepSize stepSize = StepSize.Full;
    public OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    /**
     * Rating for a touch at x: stars fully left of x count whole, the touched star counts by the
     * touched share rounded up to the step; 0 before the first star.
     */
    public float ratingAt(float x) {
        int size = getStarSize();
        if (size <= 0) {
            return 0;
        }
        float pos = x - getPaddingLeft();
        if (pos <= 0) {
            return 0;
        }
        int index = (int) (pos / (size + starSpacing));
        if (index >= STAR_COUNT) {
            return STAR_COUNT;
        }
        float within = Math.min(1f, (pos - index * (size + starSpacing)) / size);
        float step = stepSize.step;
        float part = (float) Math.ceil(within / step) * step;
        return Math.min(STAR_COUNT, index + part);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float rating = ratingAt(event.getX());
                if (rating != starMark) {
                    setStarMark(rating);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(starMark);
                    }
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
