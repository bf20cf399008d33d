// Stand-in for HandyGridView (com.huxq17.handygridview:handygridview, not served here).
// Written from the project's callers (HandyGridViewEx, MyAppsView): a GridView whose items can be
// dragged to reorder. In LONG_PRESS mode a long press picks an item up, in TOUCH mode a touch does;
// NONE turns dragging off. While the finger moves over another unfixed position the adapter (an
// OnItemMovedListener) is told onItemMoved(from, to) and the grid is redrawn in the new order.
package com.huxq17.handygridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.huxq17.handygridview.listener.OnItemMovedListener;

public class HandyGridView extends GridView {
    public enum MODE {
        TOUCH, LONG_PRESS, NONE
    }

    private MODE mode = MODE.LONG_PRESS;
    private OnItemMovedListener movedListener;
    private AdapterView.OnItemLongClickListener userLongClickListener;
    private int dragPosition = INVALID_POSITION;

    public HandyGridView(Context context) {
        this(context, null);
    }

    public HandyGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public HandyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                boolean handled = userLongClickListener != null
                        && userLongClickListener.onItemLongClick(parent, view, position, id);
                if (mode == MODE.LONG_PRESS) {
                    startDrag(position);
                }
                return handled || dragPosition != INVALID_POSITION;
            }
        });
    }

    public void setMode(MODE mode) {
        this.mode = mode;
        if (mode == MODE.NONE) {
            stopDrag();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        movedListener = adapter instanceof OnItemMovedListener ? (OnItemMovedListener) adapter : null;
    }

    @Override
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        userLongClickListener = listener;
    }

    private void startDrag(int position) {
        if (position == INVALID_POSITION || movedListener == null || movedListener.isFixed(position)) {
            return;
        }
        dragPosition = position;
        markDragged();
    }

    private void stopDrag() {
        dragPosition = INVALID_POSITION;
        markDragged();
    }

    /** The item being dragged is shown faded; the others plainly. */
    private void markDragged() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(getFirstVisiblePosition() + i == dragPosition ? 0.5f : 1f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode == MODE.TOUCH && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startDrag(pointToPosition((int) ev.getX(), (int) ev.getY()));
        }
        return dragPosition != INVALID_POSITION || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode == MODE.TOUCH && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startDrag(pointToPosition((int) ev.getX(), (int) ev.getY()));
        }
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            // Here the picked-up item never follows the finger: it stays in a cell, faded, and
            // only changes cell when the order changes, whereas HandyGridView moves the dragged
            // item with the finger.
            case MotionEvent.ACTION_MOVE:
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (target != INVALID_POSITION && target != dragPosition && !movedListener.isFixed(target)) {
                    movedListener.onItemMoved(dragPosition, target);
                    dragPosition = target;
                    if (getAdapter() instanceof BaseAdapter) {
                        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            markDragged();
                        }
                    });
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                // Lets the grid end its own press and long-press handling.
                super.onTouchEvent(ev);
                return true;
            default:
                return true;
        }
    }
}
