/*
 * Moves an activity's content into a FrameLayout and lets a ViewDragHelper slide that content
 * right from the left edge. attachToActivity must run first: until contentView is set, touch
 * handling returns false and nothing can be captured. Touch events go through the helper, whose
 * callback stores the new left edge in contentLeft and scrollPercent; onLayout places the content
 * at contentLeft so a layout pass keeps the offset, and drawChild darkens the uncovered strip.
 * After release the helper settles the content, driven frame by frame from computeScroll, and the
 * activity finishes once the content reaches the full width.
 */
package com.wx.lorvotix.weight.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Wraps an activity's content. A drag that starts at the left edge moves the content with the
 * finger; released past a third of the width (or flung right) it slides out and the activity
 * finishes, otherwise it springs back.
 */
public class SwipeBackLayout extends FrameLayout {

    /** Share of the width past which a release finishes the activity. */
    public static final float FINISH_THRESHOLD = 0.3f;
    /**
     * Only the alpha byte is used, scaled by 1 - scrollPercent: 0x99 is 153, so at half way the
     * scrim alpha is 76.
     */
    private static final int SCRIM_COLOR = 0x99000000;

    /**
     * Set by attachToActivity; finishActivity does nothing while it is null.
     */
    public Activity activity;
    public View contentView;
    /**
     * Checked on intercept, on touch, on capture and for the drag range, so turning it off stops
     * new drags.
     */
    public boolean enableGesture = true;
    public ViewDragHelper dragHelper;
    /** How far the content has been dragged, 0 (in place) to 1 (off screen). */
    public float scrollPercent;
    /**
     * Left edge from the last drag step; onLayout reuses it so a layout during a drag does not
     * snap the content back to 0.
     */
    public int contentLeft;
    /**
     * True only inside onLayout, where requestLayout is suppressed.
     */
    private boolean inLayout;
    /**
     * Makes finishActivity act once, whether it is reached from a full slide or from
     * scrollToFinishActivity.
     */
    private boolean finishing;

    public SwipeBackLayout(Context context) {
        this(context, null);
    }

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        // Captures only gestures that begin at the left edge of this layout.
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
        float density = context.getResources().getDisplayMetrics().density;
        // 400dp/s in pixels, e.g. 1200 px/s at density 3; onViewReleased compares the release
        // speed against it.
        dragHelper.setMinVelocity(400 * density);
    }

    public void setEnableGesture(boolean enable) {
        this.enableGesture = enable;
    }

    /**
     * Moves the activity's content view into this layout and puts the layout in its place in the
     * window's decor view. The window background moves onto the content, so the window itself
     * can become see-through while the content slides away.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // No decor child means there is nothing to wrap.
        if (decor.getChildCount() == 0) {
            return;
        }
        ViewGroup decorChild = (ViewGroup) decor.getChildAt(0);
        // Already attached, so a second call leaves the views as they are.
        if (decorChild == this) {
            return;
        }
        Drawable windowBackground = decor.getBackground();
        // The window background is copied only when the content has no background of its own.
        if (decorChild.getBackground() == null && windowBackground != null) {
            decorChild.setBackground(windowBackground);
        }
        // The content must leave the decor before addView, as a view may have only one parent.
        decor.removeView(decorChild);
        addView(decorChild, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView = decorChild;
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Slides the content out to the right and finishes the activity when it is gone.
     */
    public void scrollToFinishActivity() {
        // Before layout there is no width to slide across, so the activity finishes at once.
        if (contentView == null || getWidth() == 0) {
            finishActivity();
            return;
        }
        // smoothSlideViewTo returns false when the content is already at the target; otherwise
        // computeScroll carries the slide until onViewPositionChanged sees it at full width.
        if (dragHelper.smoothSlideViewTo(contentView, getWidth(), 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            finishActivity();
        }
    }

    private void finishActivity() {
        if (finishing || activity == null) {
            return;
        }
        finishing = true;
        if (!activity.isFinishing()) {
            activity.finish();
            // No window animation, since the slide already played.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableGesture || contentView == null) {
            return false;
        }
        // An ArrayIndexOutOfBoundsException from the helper's pointer handling is treated as not
        // intercepting.
        try {
            return dragHelper.shouldInterceptTouchEvent(event);
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableGesture || contentView == null) {
            return false;
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        inLayout = true;
        if (contentView != null) {
            // The content sits at the dragged offset; every other child is placed at the top left.
            contentView.layout(contentLeft, 0, contentLeft + contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != contentView) {
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
        inLayout = false;
    }

    @Override
    public void requestLayout() {
        // Skipping the request during onLayout keeps child layout calls from scheduling another
        // pass.
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // The scrim is drawn only while the content is dragged or settling and has moved right.
        if (child == contentView && scrollPercent > 0 && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE) {
            int alpha = (int) (((SCRIM_COLOR & 0xff000000) >>> 24) * (1 - scrollPercent));
            canvas.save();
            // Clipped to the strip the content has uncovered on its left.
            canvas.clipRect(0, 0, child.getLeft(), getHeight());
            // Shifting the alpha into the top byte gives black at that alpha.
            canvas.drawColor(alpha << 24);
            canvas.restore();
        }
        return result;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle; true means more frames are needed.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the content view is captured, and only when the pointer touched the left edge.
            return enableGesture && child == contentView
                    && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // Any positive range lets the helper treat horizontal movement as a drag; 0 stops it.
            return enableGesture ? 1 : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // The content moves only between 0 and the full width, never left of its home.
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Vertical movement is held at 0.
            return 0;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Called when a drag starts, before the content has moved.
            if (state == ViewDragHelper.STATE_DRAGGING && activity != null) {
                // The activity below shows through while the content follows the finger.
                Utils.convertActivityToTranslucent(activity);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            contentLeft = left;
            // Example: left 540 in a 1080-wide layout gives 0.5.
            scrollPercent = getWidth() == 0 ? 0 : Math.abs((float) left / getWidth());
            invalidate();
            // Reaching the full width, by drag or settle, ends the activity.
            if (scrollPercent >= 1) {
                finishActivity();
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = getWidth();
            // Out when flung right faster than the minimum, or when not moving left and past 0.3
            // of the width: at width 1000 a still release at left 350 goes out, at 250 it springs
            // back, and any leftward speed springs back.
            boolean out = xvel > dragHelper.getMinVelocity() || (xvel >= 0 && scrollPercent > FINISH_THRESHOLD);
            dragHelper.settleCapturedViewAt(out ? width : 0, 0);
            // The redraw starts computeScroll, which drives the settle.
            invalidate();
        }
    }
}
