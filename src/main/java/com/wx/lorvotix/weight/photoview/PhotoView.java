/*
 * Draws the picture through a base matrix that fits the drawable into the padded view, followed by
 * a supplementary matrix that holds zoom and pan. ScaleDragDetector turns raw touches into
 * onScale, onDrag and onFling calls on this view, while a platform GestureDetector handles taps,
 * double taps and long presses; both see every event while a drawable is set. Each change to the
 * supplementary matrix passes through applyMatrix, which pulls the picture back within bounds
 * before it is drawn. A new drawable or a changed frame resets the zoom.
 */
package com.wx.lorvotix.weight.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.appcompat.widget.AppCompatImageView;

import com.wx.lorvotix.weight.photoview.gestures.GestureDetector;
import com.wx.lorvotix.weight.photoview.gestures.OnGestureListener;
import com.wx.lorvotix.weight.photoview.log.Logger;
import com.wx.lorvotix.weight.photoview.log.LoggerDefault;

/**
 * Zoomable image. The picture starts fitted and centred; pinch zooms (1x to MAX_SCALE), a drag
 * pans a zoomed picture (flings glide on), a double tap toggles MID_SCALE and back, a tap on the
 * picture reports where it landed, and a long press goes to the OnLongClickListener.
 */
public class PhotoView extends AppCompatImageView implements OnGestureListener {

    /**
     * Bounds for the clamp in onScale, and the two stops a double tap switches between.
     */
    public static final float MIN_SCALE = 1.0f;
    public static final float MID_SCALE = 2.5f;
    public static final float MAX_SCALE = 4.0f;
    private static final String TAG = "PhotoView";
    private static final Logger LOG = new LoggerDefault();

    /** Fits the drawable into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan on top of the base. */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch objects reused on every call; getDrawMatrix and getDisplayRect return these shared
     * instances, so their contents change on the next call.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];

    public OnPhotoTapListener photoTapListener;
    private GestureDetector scaleDragDetector;
    private android.view.GestureDetector tapDetector;
    /**
     * The running fling, kept so a new touch or a new fling can stop it.
     */
    private FlingRunnable currentFling;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Calls the superclass directly because this class's setScaleType ignores every value;
        // MATRIX makes ImageView draw through setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        // ScaleDragDetector reports back to this view's onScale, onDrag and onFling.
        scaleDragDetector = new ScaleDragDetector(context);
        scaleDragDetector.setOnGestureListener(this);
        tapDetector = new android.view.GestureDetector(context, new android.view.GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener != null) {
                    RectF rect = getDisplayRect();
                    if (rect != null && rect.contains(e.getX(), e.getY())) {
                        // The tap as a share of the drawn picture: with the picture drawn from x
                        // 100 to 500, a tap at x 300 gives (300 - 100) / 400 = 0.5.
                        float xResult = (e.getX() - rect.left) / rect.width();
                        float yResult = (e.getY() - rect.top) / rect.height();
                        photoTapListener.onPhotoTap(PhotoView.this, xResult, yResult);
                        return true;
                    }
                }
                // A tap outside the picture, or with no listener set, becomes an ordinary click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Below MID_SCALE the target is MID_SCALE, otherwise back to 1: at scale 1 the
                // factor is 2.5, and at 2.5 it is 1 / 2.5 = 0.4. onScale clamps the result and
                // centres the change on the tap point.
                float target = scale < MID_SCALE ? MID_SCALE : MIN_SCALE;
                onScale(target / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The view always draws through its own matrix.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // The superclass sets the drawable first, so updateBaseMatrix measures the new one.
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // Only a real change of size or position resets the matrix, which drops any zoom; a
        // relayout to the same frame keeps it.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    /** Current zoom: 1 is the fitted picture. */
    public float getScale() {
        // Reads the X scale of the supplementary matrix. That matrix only ever receives uniform
        // scales and translations here, so the X and Y scales match.
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    private void resetMatrix() {
        if (suppMatrix == null) {
            // Called from the ImageView constructor, before this view's fields exist.
            return;
        }
        suppMatrix.reset();
        // Zoom is cleared before the base is rebuilt, and applyMatrix then centres the result.
        updateBaseMatrix();
        applyMatrix();
    }

    private void updateBaseMatrix() {
        baseMatrix.reset();
        Drawable d = getDrawable();
        // Sizes without padding. Before the first layout these are zero or less, and the base
        // stays identity.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || viewWidth <= 0 || viewHeight <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + viewWidth, getPaddingTop() + viewHeight);
        // CENTER keeps the aspect ratio, fits the whole picture inside and centres it: a 1000x500
        // drawable in a 500x500 area scales by 0.5 to 500x250 and shifts down 125.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        // postConcat applies the supplementary matrix after the base, so its scales and
        // translations act in view pixels on the already fitted picture.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** Where the picture is drawn now, in view coordinates; null without a drawable. */
    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) {
            return null;
        }
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Maps the drawable's own bounds through the base and supplementary matrices into view
        // coordinates.
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    /**
     * Keeps the picture on screen: a side smaller than the view is centred, a larger one may not
     * leave a gap at its edges.
     */
    private void checkBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        float height = rect.height(), width = rect.width();
        float deltaX = 0, deltaY = 0;
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (height <= viewHeight) {
            // A short side is centred: a 250-high picture with its top at 0, in a 500-high area
            // with no padding, moves down (500 - 250) / 2 - 0 = 125.
            deltaY = (viewHeight - height) / 2 - rect.top + getPaddingTop();
        } else if (rect.top > getPaddingTop()) {
            // A taller picture is pulled up if a gap shows above it, or down if a gap shows below
            // it.
            deltaY = getPaddingTop() - rect.top;
        } else if (rect.bottom < getPaddingTop() + viewHeight) {
            deltaY = getPaddingTop() + viewHeight - rect.bottom;
        }
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left + getPaddingLeft();
        } else if (rect.left > getPaddingLeft()) {
            deltaX = getPaddingLeft() - rect.left;
        } else if (rect.right < getPaddingLeft() + viewWidth) {
            deltaX = getPaddingLeft() + viewWidth - rect.right;
        }
        // The correction goes into the supplementary matrix, so later gestures start from the
        // bounded position.
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    private void applyMatrix() {
        // Bounds are corrected before the matrix reaches the view, so no out-of-bounds frame is
        // drawn.
        checkBounds();
        setImageMatrix(getDrawMatrix());
    }

    @Override
    public void onDrag(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
        // A zoomed picture keeps the drag; at its edge (or unzoomed) a pager above may take it.
        RectF rect = getDisplayRect();
        // The width test uses the whole view width, padding included. The edge tests follow the
        // drag direction: with the left edge reached, a rightward drag counts as at the edge while
        // a leftward one does not.
        boolean atEdge = rect == null || rect.width() <= getWidth()
                || (dx > 0 && rect.left >= getPaddingLeft()) || (dx < 0 && rect.right <= getWidth() - getPaddingRight());
        if (getParent() != null) {
            // Lets the parent intercept again only at an edge; onTouchEvent disallowed
            // interception on ACTION_DOWN.
            getParent().requestDisallowInterceptTouchEvent(!atEdge);
        }
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        // Any running fling stops first, so two flings never move the picture at once.
        cancelFling();
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        currentFling = new FlingRunnable(getContext());
        currentFling.fling(rect, getWidth(), getHeight(), (int) velocityX, (int) velocityY);
        // Runs on the next animation frame, and FlingRunnable then reposts itself each frame.
        postOnAnimation(currentFling);
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // The target is clamped to MIN_SCALE..MAX_SCALE: at 3.5 with a factor of 2 the target is
        // 4, so the applied factor is 4 / 3.5. Already at a limit, the target equals the scale and
        // nothing changes.
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
        if (target != scale) {
            suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
            applyMatrix();
        }
    }

    private void cancelFling() {
        if (currentFling != null) {
            // forceFinished makes a run that still fires return at once; removeCallbacks drops a
            // pending post.
            currentFling.scroller.forceFinished(true);
            removeCallbacks(currentFling);
            currentFling = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A new finger stops any fling and claims the gesture from the parent until onDrag
            // finds an edge.
            cancelFling();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // ScaleDragDetector returns true for every event, so with a drawable set
        // super.onTouchEvent is never reached; clicks arrive through performClick from the tap
        // detector instead.
        boolean handled = scaleDragDetector.onTouchEvent(event);
        // The tap detector is called whatever the first detector returned, so both detectors see
        // every event.
        handled |= tapDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    /**
     * Called with the view and the tapped point as a share (0..1) of the picture's width and
     * height.
     */
    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }

    /**
     * Pinch and one-finger drag (with fling on release), told to the OnGestureListener.
     */
    private static class ScaleDragDetector implements GestureDetector {
        private final ScaleGestureDetector scaleDetector;
        private final float touchSlop;
        private final float minimumVelocity;
        private OnGestureListener listener;
        private VelocityTracker velocityTracker;
        /**
         * Last focal point used for drag deltas; it only advances when a drag is delivered or a
         * pointer is added or lifted.
         */
        private float lastX, lastY;
        private boolean dragging;

        ScaleDragDetector(Context context) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            minimumVelocity = configuration.getScaledMinimumFlingVelocity();
            scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float factor = detector.getScaleFactor();
                    // A non-finite factor is dropped rather than passed to onScale.
                    if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                        return false;
                    }
                    listener.onScale(factor, detector.getFocusX(), detector.getFocusY());
                    return true;
                }
            });
        }

        @Override
        public boolean isScaling() {
            return scaleDetector.isInProgress();
        }

        @Override
        public boolean isDragging() {
            return dragging;
        }

        @Override
        public void setOnGestureListener(OnGestureListener listener) {
            this.listener = listener;
        }

        private float averageX(MotionEvent ev) {
            float sum = 0;
            // On ACTION_POINTER_UP the lifting pointer is still in the event, so it is left out
            // and the average matches the fingers that remain: fingers at x 100 and 300 with the
            // second lifting give 100, not 200.
            int skip = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
            for (int i = 0; i < ev.getPointerCount(); i++) {
                if (i != skip) {
                    sum += ev.getX(i);
                }
            }
            return sum / (skip < 0 ? ev.getPointerCount() : ev.getPointerCount() - 1);
        }

        private float averageY(MotionEvent ev) {
            float sum = 0;
            int skip = ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? ev.getActionIndex() : -1;
            for (int i = 0; i < ev.getPointerCount(); i++) {
                if (i != skip) {
                    sum += ev.getY(i);
                }
            }
            return sum / (skip < 0 ? ev.getPointerCount() : ev.getPointerCount() - 1);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // An IllegalArgumentException from the scale detector is logged, and the event still
            // goes through the drag handling below.
            try {
                scaleDetector.onTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                LOG.w(TAG, "scale gesture dropped", e);
            }
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);
                    lastX = averageX(ev);
                    lastY = averageY(ev);
                    dragging = false;
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_UP:
                    // Resetting the focal point when a finger is added or lifted keeps the next
                    // move from jumping by the change in the average.
                    lastX = averageX(ev);
                    lastY = averageY(ev);
                    break;
                case MotionEvent.ACTION_MOVE: {
                    float x = averageX(ev), y = averageY(ev);
                    float dx = x - lastX, dy = y - lastY;
                    if (!dragging) {
                        // Dragging starts once the focal point is touchSlop away from where it was
                        // last set, so the first delta includes the slop distance. The flag then
                        // stays set until ACTION_UP, ACTION_CANCEL or the next ACTION_DOWN.
                        dragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                    }
                    // While a pinch is in progress, moves are not sent as drags and the last point
                    // stays where it was.
                    if (dragging && !scaleDetector.isInProgress()) {
                        listener.onDrag(dx, dy);
                        lastX = x;
                        lastY = y;
                    }
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                    if (dragging && velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                        // Velocity in pixels per second.
                        velocityTracker.computeCurrentVelocity(1000);
                        float vx = velocityTracker.getXVelocity(), vy = velocityTracker.getYVelocity();
                        if (Math.max(Math.abs(vx), Math.abs(vy)) >= minimumVelocity) {
                            // Velocities are negated because FlingRunnable scrolls an offset that
                            // grows as the picture moves left or up, opposite to the finger.
                            listener.onFling(lastX, lastY, -vx, -vy);
                        }
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    // ACTION_UP falls through to here, so the tracker is recycled on both endings.
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                        velocityTracker = null;
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
            // Always true, so the view keeps receiving the rest of the gesture.
            return true;
        }
    }

    /**
     * Moves the zoomed picture on after a fling until the scroller stops or an edge is reached.
     */
    private class FlingRunnable implements Runnable {
        final OverScroller scroller;
        int currentX, currentY;

        FlingRunnable(Context context) {
            scroller = new OverScroller(context);
        }

        void fling(RectF rect, int viewWidth, int viewHeight, int velocityX, int velocityY) {
            // The scroll position is the negated picture edge: a picture whose left is at -200 is
            // scrolled 200 in. maxX is how far it can scroll, so 1500 wide in a 1000-wide view
            // gives 500.
            int startX = Math.round(-rect.left);
            int startY = Math.round(-rect.top);
            int maxX = Math.max(0, Math.round(rect.width() - viewWidth));
            int maxY = Math.max(0, Math.round(rect.height() - viewHeight));
            currentX = startX;
            currentY = startY;
            // The scroller is not started when the start already equals the maximum on both axes.
            if (startX != maxX || startY != maxY) {
                scroller.fling(startX, startY, velocityX, velocityY, 0, maxX, 0, maxY, 0, 0);
            }
        }

        @Override
        public void run() {
            if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                return;
            }
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // A growing offset moves the picture the other way: going from 200 to 260 translates
            // by -60, and applyMatrix clamps the result at the edges.
            suppMatrix.postTranslate(currentX - newX, currentY - newY);
            applyMatrix();
            currentX = newX;
            currentY = newY;
            // Reposts itself until the scroller finishes or cancelFling stops it.
            postOnAnimation(this);
        }
    }
}
