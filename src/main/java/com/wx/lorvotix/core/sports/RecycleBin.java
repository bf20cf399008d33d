package com.wx.lorvotix.core.sports;

import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pool of page views for {@link RecyclingPagerAdapter}, one pool per view type. A view removed
 * from the pager is kept here and handed back for a later page of the same type, preferably the
 * page it showed before.
 */
public class RecycleBin {
    private List<SparseArray<View>> scrapViews = new ArrayList<>();
    private int viewTypeCount;

    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        List<SparseArray<View>> pools = new ArrayList<>(viewTypeCount);
        for (int i = 0; i < viewTypeCount; i++) {
            pools.add(new SparseArray<View>());
        }
        this.viewTypeCount = viewTypeCount;
        this.scrapViews = pools;
    }

    /**
     * Keeps a view that left the pager at this position.
     */
    public void addScrapView(View scrap, int position, int viewType) {
        SparseArray<View> pool = pool(viewType);
        if (pool != null && scrap != null) {
            pool.put(position, scrap);
        }
    }

    /**
     * Takes a pooled view of this type out of the pool: the one last shown at this position if
     * there is one, else any; null when the pool is empty.
     */
    public View getScrapView(int position, int viewType) {
        SparseArray<View> pool = pool(viewType);
        if (pool == null || pool.size() == 0) {
            return null;
        }
        int index = pool.indexOfKey(position);
        if (index < 0) {
            index = pool.size() - 1;
        }
        View view = pool.valueAt(index);
        pool.removeAt(index);
        return view;
    }

    /**
     * Called when the data changed: the positions pooled views were kept under no longer mean
     * the same pages, so every pooled view is re-keyed to be reused for any position.
     */
    public void scrapActiveViews() {
        for (SparseArray<View> pool : scrapViews) {
            List<View> views = new ArrayList<>(pool.size());
            for (int i = 0; i < pool.size(); i++) {
                views.add(pool.valueAt(i));
            }
            pool.clear();
            for (int i = 0; i < views.size(); i++) {
                // negative keys match no real position
                pool.put(-1 - i, views.get(i));
            }
        }
    }

    private SparseArray<View> pool(int viewType) {
        if (viewType < 0 || viewType >= viewTypeCount) {
            return null;
        }
        return scrapViews.get(viewType);
    }
}
