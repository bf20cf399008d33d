package com.wx.lorvotix.weight.listview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager whose RecyclerView, when wrap_content, measures every row and so shows the
 * whole grid inside a scrolling parent (GridLayoutManager's auto-measure does the measuring).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
