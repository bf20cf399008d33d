/*
 * Lays out a row whose last child is the surface, shifted left by surfaceOffset, while every
 * earlier child is pinned to the right edge underneath it. A ViewDragHelper, driven by the touch
 * overrides and DragCallback, moves only the surface and writes its position back into
 * surfaceOffset. onLayout reapplies and clamps that offset, so a later layout pass keeps the
 * surface where it is. open() and close() go through slideTo: once the view is laid out they
 * animate through the helper and computeScroll; otherwise they store the offset and request a
 * layout.
 */
package com.lorvotix.library.weight.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row that slides sideways. Its last child is the surface; the children before it lie under the
 * surface against the right edge (a delete button, say). Dragging the surface to the left uncovers
 * them up to the width of the first child; letting go past half of that opens the row, otherwise
 * it closes again.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * Created in the constructor with DragCallback; computeScroll advances its settling
     * animations.
     */
    public ViewDragHelper dragHelper;
    /**
     * Read by the touch overrides and tryCaptureView; assigning it directly skips the instant
     * close that setSwipeEnabled(false) performs.
     */
    public boolean swipeEnabled = true;
    /**
     * How far the surface is moved left, from 0 (closed) to the drag distance (open).
     */
    public int surfaceOffset;

    public SwipeLayout(@NonNull Context context) {
        this(context, null);
    }

    public SwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
        if (!enabled) {
            // Closes without animation, so the row is shut at once even before it has been laid
            // out.
            close(false);
        }
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public boolean isOpen() {
        // The distance check keeps a row with no under-view from counting as open, since 0 >= 0
        // would otherwise hold.
        return getDragDistance() > 0 && surfaceOffset >= getDragDistance();
    }

    public void open() {
        // Before measuring, the first child's width is 0, so this slides to 0.
        slideTo(getDragDistance(), true);
    }

    /**
     * Slides the surface back over the hidden views.
     */
    public void close() {
        close(true);
    }

    public void close(boolean smooth) {
        slideTo(0, smooth);
    }

    @Nullable
    public View getSurfaceView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    public int getDragDistance() {
        // With fewer than two children nothing lies under the surface; otherwise a 120px-wide
        // first child gives a distance of 120.
        return getChildCount() > 1 ? getChildAt(0).getMeasuredWidth() : 0;
    }

    private void slideTo(int offset, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            surfaceOffset = 0;
            return;
        }
        // smoothSlideViewTo needs real child positions, so before the first layout the offset is
        // stored and onLayout places the surface.
        if (smooth && ViewCompat.isLaidOut(this)) {
            // Target left is paddingLeft minus offset: padding 0 and offset 120 give -120. A true
            // result means motion remains, and the invalidate keeps computeScroll running.
            if (dragHelper.smoothSlideViewTo(surface, getPaddingLeft() - offset, surface.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // Stops any running settle so that it cannot later overwrite the offset stored here.
            dragHelper.abort();
            surfaceOffset = offset;
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = getChildCount();
        int parentLeft = getPaddingLeft();
        int parentRight = right - left - getPaddingRight();
        int parentTop = getPaddingTop();
        // Keeps the offset within [0, drag distance] after a re-measure: an offset of 150 with a
        // distance of 120 becomes 120.
        surfaceOffset = Math.max(0, Math.min(surfaceOffset, getDragDistance()));
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            if (i == count - 1) {
                // Top is aligned to the top padding only; no gravity is applied.
                int childLeft = parentLeft - surfaceOffset;
                child.layout(childLeft, parentTop, childLeft + width, parentTop + height);
            } else {
                // Every under-view shares the same right edge, so they overlap, and only the first
                // child's width sets how far the row opens.
                child.layout(parentRight - width, parentTop, parentRight, parentTop + height);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves touches to the children when there is nothing to uncover.
        if (!swipeEnabled || getChildCount() < 2) {
            return false;
        }
        // Intercepts only once the helper detects a drag on the surface.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || getChildCount() < 2) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the later events of the same gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each call moves the settle one step and posts the next frame until
        // it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Under-views are never captured, so they stay fixed while the surface moves.
            return swipeEnabled && child == getSurfaceView();
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            // The list must not scroll while a row is being dragged sideways.
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return getDragDistance();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // With padding 0 and distance 120, left is kept within [-120, 0], so dragging right
            // past closed stops at 0.
            int min = getPaddingLeft() - getDragDistance();
            return Math.max(min, Math.min(left, getPaddingLeft()));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Vertical movement is ignored by returning the current top.
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Left -60 with padding 0 gives an offset of 60; storing it lets a later layout keep
            // the dragged position.
            surfaceOffset = getPaddingLeft() - left;
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int distance = getDragDistance();
            // Any leftward fling opens and any rightward fling closes. Only with zero velocity
            // does position decide: with distance 120, an offset of 61 opens, and 60 closes (60 >
            // 120/2 is false).
            boolean open = xvel < 0 || (xvel == 0 && surfaceOffset > distance / 2);
            if (dragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? distance : 0), releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        }
    }
}
