/*
 * Shows the adapter's views spread over a sphere that turns on its own and follows drags.
 * buildTags makes one unit point per adapter item and one child view, both at the same index, and
 * resizes depths and drawOrder to match. onLayout centres every child; placeTags then moves each
 * by translation to its projected point, scales it by depth and hands the adapter a colour by
 * popularity. While attached, run is posted every 16ms and turns the points by speedX and speedY;
 * a drag turns them directly and leaves its last step as the new speed. getChildDrawingOrder sorts
 * children by depth so nearer tags are drawn last.
 */
package com.wx.lorvotix.weight.tagcloudview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags spread evenly over a slowly turning ball. Each tag is scaled and faded by its depth (the
 * adapter gets the alpha, and a colour from light to dark by popularity) and front tags are drawn
 * over back ones. Dragging turns the ball; a tap still reaches the tag under the finger.
 */
public class TagCloudView extends ViewGroup implements Runnable {

    /**
     * Colour for the least popular tag; DARK_COLOR is used for the most popular.
     */
    public static final int LIGHT_COLOR = 0xFFBBBBBB;
    public static final int DARK_COLOR = 0xFF333333;
    /** Turn per frame while idle, in radians. */
    private static final double IDLE_SPEED = 0.004;
    /** Time between frames of the turn, in ms. */
    private static final int FRAME_DELAY = 16;

    public TagsAdapter adapter;
    /**
     * One unit vector x, y, z per tag, same index as its child; rotate overwrites them in place.
     */
    public final List<float[]> points = new ArrayList<>();
    /** Current depth of each tag, -1 (back) to 1 (front). */
    private float[] depths = new float[0];
    /**
     * Reused index array that getChildDrawingOrder sorts by depth.
     */
    private Integer[] drawOrder = new Integer[0];
    /**
     * Turn per frame in radians about the x and y axes; a drag overwrites them and run eases them
     * back toward IDLE_SPEED.
     */
    private double speedX = IDLE_SPEED;
    private double speedY = IDLE_SPEED;
    private float lastX, lastY, downX, downY;
    private boolean dragging;
    /**
     * Distance a finger must move before a touch becomes a drag.
     */
    private final int touchSlop;
    /**
     * True only while attached; run stops reposting itself when false.
     */
    private boolean running;

    public TagCloudView(Context context) {
        this(context, null);
    }

    public TagCloudView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagCloudView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Makes the framework ask getChildDrawingOrder for the order in which children are drawn.
        setChildrenDrawingOrderEnabled(true);
    }

    public void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        // The adapter must be non-null; any data change rebuilds every view and point.
        adapter.setOnDataSetChangeListener(this::buildTags);
        buildTags();
    }

    private void buildTags() {
        removeAllViews();
        points.clear();
        // A count of 0 leaves no views, no points and empty arrays.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Even spread over the ball (golden-angle spiral).
            double phi = Math.acos(-1 + (2.0 * i + 1) / count);
            // The azimuth grows with the polar angle, so the points wind around the sphere as they
            // go from one pole to the other.
            double theta = Math.sqrt(count * Math.PI) * phi;
            // Spherical to Cartesian coordinates, giving a vector of length 1.
            points.add(new float[]{(float) (Math.cos(theta) * Math.sin(phi)),
                    (float) (Math.sin(theta) * Math.sin(phi)), (float) Math.cos(phi)});
            View view = adapter.getView(getContext(), i, this);
            LayoutParams params = view.getLayoutParams();
            addView(view, params != null ? params : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Arrays sized to count so getChildDrawingOrder sees a matching length.
        depths = new float[count];
        drawOrder = new Integer[count];
        requestLayout();
        // Before layout the width is 0, so the radius is 0 and tags sit at the centre until
        // onLayout places them again.
        placeTags();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With an open height the view becomes square.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        }
        // Each child may be at most as large as the view.
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every child is laid out centred here; its place on the sphere comes only from its
        // translation.
        int cx = (r - l) / 2, cy = (b - t) / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            child.layout(cx - w / 2, cy - h / 2, cx - w / 2 + w, cy - h / 2 + h);
        }
        placeTags();
    }

    /** Turns the ball by the given angles (radians) about the x and y axes. */
    private void rotate(double ax, double ay) {
        double sinX = Math.sin(ax), cosX = Math.cos(ax), sinY = Math.sin(ay), cosY = Math.cos(ay);
        for (float[] p : points) {
            // Rotation about the x axis first, then about the y axis using the new z.
            double y1 = p[1] * cosX - p[2] * sinX;
            double z1 = p[1] * sinX + p[2] * cosX;
            double x2 = p[0] * cosY + z1 * sinY;
            double z2 = -p[0] * sinY + z1 * cosY;
            p[0] = (float) x2;
            p[1] = (float) y1;
            p[2] = (float) z2;
        }
    }

    private void placeTags() {
        // The smaller count guards against points and children differing in number.
        int count = Math.min(points.size(), getChildCount());
        // The sphere radius is 40% of the smaller side.
        float radius = Math.min(getWidth(), getHeight()) * 0.4f;
        // Starting at 1 keeps the division below from being by 0; when every popularity is 0 each
        // share is 0 and every tag gets LIGHT_COLOR.
        int maxPopularity = 1;
        for (int i = 0; i < count; i++) {
            maxPopularity = Math.max(maxPopularity, adapter.getPopularity(i));
        }
        for (int i = 0; i < count; i++) {
            float[] p = points.get(i);
            View child = getChildAt(i);
            // Depth to size: z = 1 (front) gives 1, z = 0 gives 2/3, z = -1 (back) gives 1/3.
            float scale = (p[2] + 2) / 3f;
            child.setTranslationX(p[0] * radius);
            child.setTranslationY(p[1] * radius);
            child.setScaleX(scale);
            child.setScaleY(scale);
            depths[i] = p[2];
            // Example: popularity 5 against a maximum of 10 gives 0.5, a colour half way from
            // light to dark.
            float share = Math.max(0, Math.min(1, adapter.getPopularity(i) / (float) maxPopularity));
            // The third argument is the depth scale, 1/3 at the back to 1 at the front.
            adapter.onThemeColorChanged(child, blend(LIGHT_COLOR, DARK_COLOR, share), scale);
        }
        invalidate();
    }

    private static int blend(int from, int to, float share) {
        int a = 0xFF;
        // Each channel moves the share of the way from one colour to the other, truncated: 0xBB
        // (187) to 0x33 (51) at 0.5 gives 119, or 0x77.
        int r = (int) (((from >> 16) & 0xFF) + (((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * share);
        int g = (int) (((from >> 8) & 0xFF) + (((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * share);
        int b = (int) ((from & 0xFF) + ((to & 0xFF) - (from & 0xFF)) * share);
        // The result is always fully opaque.
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        // While the arrays and the child count differ, children draw in their natural order.
        if (drawOrder.length != childCount) {
            return drawingPosition;
        }
        for (int i = 0; i < childCount; i++) {
            drawOrder[i] = i;
        }
        // Ascending depth, so back tags are drawn first and front tags cover them; the sort is
        // redone on every call, once per drawn child.
        java.util.Arrays.sort(drawOrder, (a, b) -> Float.compare(depths[a], depths[b]));
        return drawOrder[drawingPosition];
    }

    @Override
    public void run() {
        // A callback still queued after detach ends here without reposting.
        if (!running) {
            return;
        }
        // No automatic turn while a finger is dragging; the loop keeps running.
        if (!dragging && !points.isEmpty()) {
            rotate(speedX, speedY);
            placeTags();
            // A fling slows down to the idle turn.
            speedX = speedX * 0.95 + Math.signum(speedX) * IDLE_SPEED * 0.05;
            speedY = speedY * 0.95 + Math.signum(speedY) * IDLE_SPEED * 0.05;
        }
        // Reposts itself every frame while running, even when dragging or empty.
        postDelayed(this, FRAME_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        // Starts the frame loop when the view joins a window.
        postDelayed(this, FRAME_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        // Drops the pending frame so nothing runs after detach.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    private void dragBy(float dx, float dy) {
        // At least 1 so the division below works before layout.
        float radius = Math.max(1, Math.min(getWidth(), getHeight()) * 0.4f);
        // Vertical finger motion turns the sphere about the x axis and horizontal motion about the
        // y axis: a 20px move at radius 200 turns 0.1 rad.
        double ax = -dy / radius, ay = dx / radius;
        rotate(ax, ay);
        placeTags();
        // A zero step keeps the previous speed, so the last real movement carries on as a fling
        // after release.
        if (ax != 0 || ay != 0) {
            speedX = ax;
            speedY = ay;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is recorded here because a tap on a child never reaches
                // onTouchEvent.
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                // Not intercepting the down lets a child receive the tap.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Past the touch slop the gesture is taken from the children and the parent is
                // told not to intercept it.
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                // Claiming the down keeps the following move events coming here when no child took
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                // The step is measured from the last event; after an intercept the first step
                // starts at the down point.
                dragBy(ev.getX() - lastX, ev.getY() - lastY);
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release run resumes turning at the speed the last move left.
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
