/*
 * Snaps a horizontal RecyclerView so that one item lines up with the padded start edge, and limits
 * a fling to at most one page of items. attachToRecyclerView adds a scroll listener that stores
 * the latest horizontal direction in scrollingForward. findCurrentSnapView reads that flag to
 * choose between the first visible item and the one after it. findTargetSnapPosition turns fling
 * velocity into a position jump, using the average child width from computeDistancePerChild. The
 * smooth scroller from createSnapScroller then moves by the offset that
 * calculateDistanceToFinalSnap reports.
 */
package com.wx.lorvotix.core.home.util;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class GallerySnapHelper extends SnapHelper {
    /**
     * Numerator of the speed per pixel, in milliseconds per inch: at 480 dpi the speed is 40 / 480
     * ≈ 0.083 ms per pixel, so a 1200 px snap is timed from about 100 ms of linear travel.
     */
    private static final float MILLISECONDS_PER_INCH_NUMERATOR = 40f;
    /**
     * Fallback pixel width per child when none can be measured; with 1 px the fling estimate
     * equals the raw fling distance, and findTargetSnapPosition then caps it at one page.
     */
    private static final float DEFAULT_DISTANCE_PER_CHILD = 1f;

    /**
     * Written on every onScrolled callback; it is true only when the last dx was positive, so a
     * callback with dx of 0 sets it to false.
     */
    private boolean scrollingForward;

    /**
     * Supplies the Context and the current layout manager to the snap scroller; it is null after
     * detaching.
     */
    private RecyclerView recyclerView;

    private RecyclerView.OnScrollListener scrollListener;

    /**
     * Created on first use and kept for the life of this helper, so it stays tied to the layout
     * manager passed on that first call.
     */
    private OrientationHelper horizontalHelper;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // Removes the listener from the previous view before a new one is made, so a detached list
        // can no longer change scrollingForward.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView == null) {
            super.attachToRecyclerView(null);
            return;
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Positive dx means the list moved toward later items; findCurrentSnapView uses
                // this to choose the snap item.
                scrollingForward = dx > 0;
            }
        };
        this.recyclerView.addOnScrollListener(scrollListener);
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * The offset is the target's decorated start minus the start padding, so scrolling by it puts
     * the item flush with the padded start. out[1] keeps its default 0, and out[0] is 0 when the
     * layout cannot scroll horizontally.
     */
    @Override
    @NonNull
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        return out;
    }

    @Override
    @Nullable
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Without a ScrollVectorProvider the target position cannot be turned into a direction, so
        // no scroller is made.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH_NUMERATOR / displayMetrics.densityDpi;
            }

            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                // Runs once the target view is laid out. The remaining offset is measured again
                // here, and the time comes from the longer axis. An offset whose time is 0 issues
                // no update.
                int[] snapDistances = calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }
        };
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Returning null means no snap after scrolling stops, for example when the last item is
        // fully visible.
        return findCurrentSnapView(layoutManager, getHorizontalHelper(layoutManager));
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        final View currentView = findSnapView(layoutManager);
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        final int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        // The vector toward the last item gives the layout direction; a negative x means positions
        // grow leftward, so the jump sign is flipped below.
        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vectorForEnd == null) {
            return RecyclerView.NO_POSITION;
        }

        int vDeltaJump, hDeltaJump;
        // Items per page is the RecyclerView width divided by the current item's decorated width,
        // using integer division: a width of 1080 and items of 300 px give 3.
        int onePageItems = layoutManager.getWidth() / getHorizontalHelper(layoutManager).getDecoratedMeasurement(currentView);
        if (layoutManager.canScrollHorizontally()) {
            hDeltaJump = estimateNextPositionDiffForFling(layoutManager,
                    getHorizontalHelper(layoutManager), velocityX, 0);
            // Caps the jump at one page in either direction: an estimate of 7 becomes 3, and -5
            // becomes -3.
            if (hDeltaJump > onePageItems) hDeltaJump = onePageItems;
            if (hDeltaJump < -onePageItems) hDeltaJump = -onePageItems; // 限制fling最多翻一页
            if (vectorForEnd.x < 0) {
                hDeltaJump = -hDeltaJump;
            }
        } else {
            hDeltaJump = 0;
        }

        vDeltaJump = 0; // 不考虑竖直滑动
        // A zero jump yields NO_POSITION, so this fling produces no snap target.
        if (hDeltaJump == 0 && vDeltaJump == 0) {
            return RecyclerView.NO_POSITION;
        }

        int deltaJump = hDeltaJump + vDeltaJump;
        // Example: current position 5 plus a jump of 3 gives 8. The result is then clamped to 0 …
        // itemCount-1.
        int targetPos = currentPosition + deltaJump;

        // 若跳转后的位置小于0，则跳转到0
        if (targetPos < 0)
            targetPos = 0;
        // 若跳转后的位置大于条目数，则跳转到最后一个条目
        if (targetPos >= itemCount)
            targetPos = itemCount - 1;
        return targetPos;
    }

    /**
     * 获取View距离父布局Start的距离，为0时说明View处于起始位置
     */
    private int distanceToStart(View targetView, OrientationHelper helper) {
        // Both values include decorations and padding. A decorated start of 130 with 16 px of
        // padding gives 114; an item that is partly off the left edge gives a negative value.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    /**
     * Works only for LinearLayoutManager; any other layout manager gets null, so no snap happens.
     */
    private View findCurrentSnapView (RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            int position = manager.findFirstVisibleItemPosition();
            if (position == RecyclerView.NO_POSITION) {
                return null;
            }
            // Once the last item is fully visible no snap view is returned, so the list can rest
            // at its end instead of being pulled back.
            if (manager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                return null;
            }

            // 按滑动方向决定首个可见条目需露出多少才作为吸附目标
            float rate;
            // Scrolling forward, the first item must still show 80% of its width to be kept;
            // scrolling back, 20% is enough.
            if (scrollingForward) {
                rate = 0.8F;
            } else {
                rate = 0.2F;
            }
            View anchor = layoutManager.findViewByPosition(position);
            // The decorated end is also the visible width of a partly hidden first item. With 300
            // px items moving forward, an end of 240 or more keeps the anchor and an end of 200
            // picks position + 1; moving back, the threshold is 60.
            if (helper.getDecoratedEnd(anchor) >= helper.getDecoratedMeasurement(anchor) * rate &&
                    helper.getDecoratedEnd(anchor) > 0) {
                return anchor;
            } else
                return layoutManager.findViewByPosition(position + 1);

        }
        return null;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private int estimateNextPositionDiffForFling(RecyclerView.LayoutManager layoutManager,
                                                 OrientationHelper helper, int velocityX, int velocityY) {
        // Only the x component of the fling distance is used. Floor for positive values and ceil
        // for negative ones truncate toward zero: 1000 px over 300 px items gives 3, and -1000
        // gives -3. A non-positive per-child width gives 0.
        int[] distances = calculateScrollDistance(velocityX, velocityY);
        float distancePerChild = computeDistancePerChild(layoutManager, helper);
        if (distancePerChild <= 0) {
            return 0;
        }
        int distance = distances[0];
        int next = distance > 0 ? (int) Math.floor(distance / distancePerChild)
                : (int) Math.ceil(distance / distancePerChild);
        return next;
    }

    /**
     * Averages the width over the attached children. It takes the span from the lowest-position
     * child to the highest-position child, then divides by the number of positions between them.
     * Children without a position are skipped.
     */
    private float computeDistancePerChild(RecyclerView.LayoutManager layoutManager,
                                          OrientationHelper helper) {
        View minPosView = null;
        View maxPosView = null;
        int minPos = Integer.MAX_VALUE;
        int maxPos = Integer.MIN_VALUE;
        int vChildCount = layoutManager.getChildCount();
        if (vChildCount == 0) {
            return DEFAULT_DISTANCE_PER_CHILD;
        }

        for (int i = 0; i < vChildCount; i++) {
            View child = layoutManager.getChildAt(i);
            int pos = layoutManager.getPosition(child);
            if (pos == RecyclerView.NO_POSITION) {
                continue;
            }
            if (pos < minPos) {
                minPos = pos;
                minPosView = child;
            }
            if (pos > maxPos) {
                maxPos = pos;
                maxPosView = child;
            }
        }
        if (minPosView == null || maxPosView == null) {
            return DEFAULT_DISTANCE_PER_CHILD;
        }
        int start = Math.min(helper.getDecoratedStart(minPosView),
                helper.getDecoratedStart(maxPosView));
        int end = Math.max(helper.getDecoratedEnd(minPosView),
                helper.getDecoratedEnd(maxPosView));
        int distance = end - start;
        if (distance == 0) {
            return DEFAULT_DISTANCE_PER_CHILD;
        }
        // Example: the lowest position is 4 with a start of -100, the highest is 7 with an end of
        // 1100, so 1200 / 4 = 300 px.
        return 1f * distance / (maxPos - minPos + 1);
    }
}
