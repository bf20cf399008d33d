/*
 * Reserves and paints a divider after every item of a RecyclerView except the last adapter item.
 * getItemOffsets adds dividerSize below each item (VERTICAL) or to its right (HORIZONTAL), and
 * onDraw fills the same gap beneath the children. Both use isLast, so the space reserved and the
 * space painted always match.
 */
package com.wx.lorvotix.weight.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One-pixel divider between the rows (VERTICAL) or columns (HORIZONTAL) of a list; none after the
 * last item.
 */
public class DividerItemDecorationEx extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private static final int DIVIDER_COLOR = 0xFFEEEEEE;

    public final int orientation;
    public final int dividerSize;
    private final Paint paint = new Paint();

    public DividerItemDecorationEx(Context context, int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation: " + orientation);
        }
        this.orientation = orientation;
        // The size is half a dp rounded, with at least 1 px: density 3 gives round(1.5) = 2 px,
        // while density 2 gives round(1.0) = 1 px.
        this.dividerSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density * 0.5f));
        paint.setColor(DIVIDER_COLOR);
    }

    private boolean isLast(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A missing adapter or an unbound child (NO_POSITION) counts as last, so it gets no space
        // and no paint; so does any position at or past the final index.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            // The Rect is reused between calls, so it is cleared explicitly rather than left with
            // an earlier offset.
            outRect.setEmpty();
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                // The bottom margin and translation are added so the divider sits right under the
                // child and follows it during item animations.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerSize, paint);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                canvas.drawRect(left, parent.getPaddingTop(), left + dividerSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
