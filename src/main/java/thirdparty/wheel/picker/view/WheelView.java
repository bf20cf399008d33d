/*
 * One wheel column whose state is scrollOffset, measured in pixels. Drags change it directly.
 * Flings, settles after a drag, taps and accessibility scrolls all end in onScrollFinished, which
 * snaps the offset to a whole item, updates selectedIndex and calls the listener only when the
 * index changed. setItems and setCurrentItem set the offset and index directly and never call the
 * listener. onDraw turns the offset into the items visible around the centre line.
 */
package thirdparty.wheel.picker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * One wheel column: a vertical list of texts that is dragged or flung and always comes to rest with
 * one item in the middle band between the dividers, the selected one. Items near the middle are
 * drawn in the centre colour, the rest in the outer colour. A cyclic wheel runs round; otherwise it
 * stops at its first and last item.
 */
public class WheelView extends View {

    public enum DividerType {
        /** Divider lines across the whole width. */
        FILL,
        /** Divider lines as wide as the selected text. */
        WRAP
    }

    public final List<String> items = new ArrayList<>();
    /**
     * Kept within 0..size-1 whenever items is non-empty, and 0 when it is empty.
     */
    public int selectedIndex;
    public int itemsVisible = 7;
    public float lineSpacingMultiplier = 1.6f;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public DividerType dividerType = DividerType.FILL;
    public boolean cyclic;
    /** Unit shown after the text, e.g. "年". */
    public String label;
    /** true: the unit is shown once, beside the middle item; false: after every item. */
    public boolean centerLabel = true;
    public OnItemSelectedListener onItemSelectedListener;

    /** Scroll in pixels; item i is in the middle when scrollOffset == i * itemHeight. */
    private float scrollOffset;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final Rect textBounds = new Rect();
    private final OverScroller scroller;
    /**
     * Obtained on the first touch event and recycled on up or cancel, so one tracker covers one
     * gesture.
     */
    private VelocityTracker velocityTracker;
    private float lastY;
    private final int touchSlop;
    private final int minFlingVelocity;
    /**
     * Becomes true only after the finger moves more than touchSlop from downY, so a small jitter
     * still counts as a tap.
     */
    private boolean dragging;
    private float downY;
    /** The frame callback of the running smooth scroll; removed when the scroll is stopped. */
    private Runnable scrollFrame;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        setTextSize(18);
        outPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        // Both paints get the same pixel size, because getItemHeight reads centerPaint and the
        // layout depends on it.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        outPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    public void setItems(List<String> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // The old index is kept if it still fits; otherwise it is clamped to the last item. For
        // example, index 30 with 28 new items becomes 27.
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(items.size() - 1, selectedIndex));
        // Stops any running animation so that a pending frame cannot overwrite the offset set on
        // the next line.
        stopScroll();
        scrollOffset = selectedIndex * getItemHeight();
        updateDescription();
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return selectedIndex;
    }

    /** Selects the item without telling the listener. */
    public void setCurrentItem(int index) {
        if (items.isEmpty()) {
            return;
        }
        stopScroll();
        // Out-of-range indexes are clamped: -3 becomes 0, and 40 with 12 items becomes 11.
        selectedIndex = Math.max(0, Math.min(items.size() - 1, index));
        scrollOffset = selectedIndex * getItemHeight();
        updateDescription();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setItemsVisible(int count) {
        // An odd count keeps one item exactly in the middle.
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public float getItemHeight() {
        Paint.FontMetrics fm = centerPaint.getFontMetrics();
        // The line height of the font times the spacing: descent 10 and ascent -40 give 50 × 1.6 =
        // 80 px. The minimum of 1 keeps the many divisions by this value finite.
        return Math.max(1f, (fm.descent - fm.ascent) * lineSpacingMultiplier);
    }

    private void updateDescription() {
        if (!items.isEmpty()) {
            String text = items.get(selectedIndex);
            setContentDescription(label != null ? text + label : text);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxText = 0;
        for (String item : items) {
            maxText = Math.max(maxText, (int) centerPaint.measureText(label != null ? item + label : item));
        }
        // One extra item height is added to the widest text plus its label as horizontal margin.
        int wantedWidth = maxText + getPaddingLeft() + getPaddingRight() + (int) getItemHeight();
        // Tall enough for itemsVisible rows of itemHeight, plus vertical padding.
        int wantedHeight = (int) (getItemHeight() * itemsVisible) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = items.size();
        if (count == 0) {
            return;
        }
        outPaint.setColor(textColorOut);
        centerPaint.setColor(textColorCenter);
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float bandTop = centerY - itemHeight / 2;
        float bandBottom = centerY + itemHeight / 2;
        // Index of the item whose slot is nearest the centre. An offset of 170 with item height 80
        // gives 2.
        int middle = Math.round(scrollOffset / itemHeight);
        // One more than half the visible rows, so partly visible rows at the edges are also drawn.
        // With 7 visible rows, 9 slots are drawn, from middle-4 to middle+4.
        int half = itemsVisible / 2 + 1;
        for (int k = middle - half; k <= middle + half; k++) {
            int index = k;
            if (cyclic) {
                // Positive modulo wraps any slot into the list: k = -1 with 12 items gives 11, and
                // k = 13 gives 1.
                index = ((k % count) + count) % count;
            } else if (k < 0 || k >= count) {
                continue;
            }
            // Slot k sits k item heights below the top item, shifted up by the scroll. When the
            // offset equals k × itemHeight, the item lands exactly on centerY.
            float y = centerY + (k * itemHeight - scrollOffset);
            String text = items.get(index);
            // Only the slot whose centre lies within half an item of the centre line takes the
            // centre colour and, with centerLabel, the unit.
            boolean inBand = Math.abs(y - centerY) < itemHeight / 2;
            String shown = (label != null && (!centerLabel || inBand)) ? text + label : text;
            Paint paint = inBand ? centerPaint : outPaint;
            paint.getTextBounds(shown, 0, shown.length(), textBounds);
            // Adding half the text's bounds height to the slot centre places the glyphs vertically
            // centred on it.
            canvas.drawText(shown, centerX, y + textBounds.height() / 2f, paint);
        }
        dividerPaint.setColor(dividerColor);
        float left = 0, right = getWidth();
        if (dividerType == DividerType.WRAP) {
            // The index is clamped again so a WRAP divider never reads outside the list.
            String text = items.get(Math.max(0, Math.min(count - 1, selectedIndex)));
            float w = centerPaint.measureText(label != null ? text + label : text) + itemHeight / 2;
            left = centerX - w / 2;
            right = centerX + w / 2;
        }
        canvas.drawLine(left, bandTop, right, bandTop, dividerPaint);
        canvas.drawLine(left, bandBottom, right, bandBottom, dividerPaint);
    }

    private void stopScroll() {
        removeCallbacks(scrollFrame);
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
    }

    private float minOffset() {
        // For a cyclic wheel, a quarter of the float range stands in for no limit, which leaves
        // room for the offset arithmetic without reaching infinity.
        return cyclic ? -Float.MAX_VALUE / 4 : 0;
    }

    private float maxOffset() {
        // The last item's offset. With one item or none, the offset range is just 0.
        return cyclic ? Float.MAX_VALUE / 4 : Math.max(0, (items.size() - 1) * getItemHeight());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty() || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                lastY = downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    // Asks the parent not to intercept the rest of the gesture, so a scrolling
                    // parent does not take over vertical drags.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving up (y falling) raises the offset and brings later items to
                    // the centre. The result is clamped to the wheel's ends.
                    scrollOffset = Math.max(minOffset(), Math.min(maxOffset(), scrollOffset + (lastY - y)));
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity in pixels per second. It is negated on the next lines because the
                    // offset moves opposite to the finger.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        fling(-velocity);
                    } else {
                        settle();
                    }
                } else {
                    // A tap above or below the middle moves that many items.
                    float itemHeight = getItemHeight();
                    // Rounded count of whole items between the tap and the centre: a tap 2.2 item
                    // heights below the centre gives 2, and a tap above it gives a negative count.
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    smoothScrollTo((Math.round(scrollOffset / itemHeight) + steps) * itemHeight);
                }
                releaseTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle();
                releaseTracker();
                return true;
            default:
                return true;
        }
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void fling(float velocity) {
        float itemHeight = getItemHeight();
        // Predict where the fling stops and land it on an item.
        scroller.fling(0, (int) scrollOffset, 0, (int) velocity, 0, 0, Integer.MIN_VALUE / 4, Integer.MAX_VALUE / 4);
        float end = scroller.getFinalY();
        scroller.forceFinished(true);
        // Snaps the predicted end to the nearest item: an end of 530 px with 80 px items gives 7 ×
        // 80 = 560.
        float target = Math.round(end / itemHeight) * itemHeight;
        smoothScrollTo(target);
    }

    private void settle() {
        float itemHeight = getItemHeight();
        smoothScrollTo(Math.round(scrollOffset / itemHeight) * itemHeight);
    }

    private void smoothScrollTo(float target) {
        // Clamping here means a fling or tap past either end of a non-cyclic wheel stops on its
        // first or last item.
        target = Math.max(minOffset(), Math.min(maxOffset(), target));
        stopScroll();
        int start = (int) scrollOffset;
        // A 250 ms animation over whole pixels. The final frame still snaps to an item in
        // onScrollFinished.
        scroller.startScroll(0, start, 0, (int) target - start, 250);
        scrollFrame = new Runnable() {
            @Override
            public void run() {
                if (scroller.computeScrollOffset()) {
                    scrollOffset = scroller.getCurrY();
                    invalidate();
                    // Posts itself again for each animation frame while the scroller is still
                    // moving.
                    postOnAnimation(this);
                } else {
                    scrollOffset = scroller.getFinalY();
                    onScrollFinished();
                }
            }
        };
        postOnAnimation(scrollFrame);
        // A view with no window token is not attached, so the posted frame would not run until it
        // is attached. The offset and selection are set immediately instead.
        if (getWindowToken() == null) {
            // Not on screen: no animation frames will come, so land at once.
            scroller.forceFinished(true);
            scrollOffset = target;
            onScrollFinished();
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (items.isEmpty()) {
            return false;
        }
        // Positive directions mean later items. This reports whether the offset still has room in
        // that direction, which is always true for a cyclic wheel that has items.
        return direction > 0 ? scrollOffset < maxOffset() : direction < 0 && scrollOffset > minOffset();
    }

    /** A scroll by y pixels turns the wheel by as many items (at least one), as a drag would. */
    @Override
    public void scrollBy(int x, int y) {
        if (y == 0 || items.isEmpty()) {
            return;
        }
        float itemHeight = getItemHeight();
        // Converts pixels to items, with at least one step in the scroll's sign: y = 30 with 80 px
        // items rounds to 0, so the wheel still moves one item down.
        int by = Math.round(y / itemHeight);
        stopScroll();
        scrollOffset = Math.max(minOffset(), Math.min(maxOffset(), (Math.round(scrollOffset / itemHeight) + (by != 0 ? by : Integer.signum(y))) * itemHeight));
        onScrollFinished();
    }

    private void onScrollFinished() {
        int count = items.size();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        int k = Math.round(scrollOffset / itemHeight);
        // A cyclic wheel wraps the slot into the list; otherwise it is clamped. For example, k =
        // -2 with 10 items gives 8 on a cyclic wheel and 0 on a non-cyclic one.
        int index = cyclic ? ((k % count) + count) % count : Math.max(0, Math.min(count - 1, k));
        // Cyclic wheels are folded back to the first lap so the offset never grows without end.
        scrollOffset = index * itemHeight;
        // The listener is called only when the landed item differs from the one selected before
        // the scroll.
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        updateDescription();
        invalidate();
        if (changed && onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
