/*
 * Hands each page to getView together with an earlier removed view of the same type, so subclasses
 * can reuse views instead of inflating new ones. destroyItem puts removed views into the
 * RecycleBin by position and type. instantiateItem asks the bin for one before it calls getView,
 * and the page view itself serves as the page key.
 */
package com.wx.lorvotix.core.sports;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 类似 ListView 的 Adapter，按 view 类型回收并复用页面的 view。
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    public final RecycleBin recycleBin;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    public RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        // This call runs during construction, so a subclass override of getViewTypeCount must not
        // depend on the subclass's own fields, which are not yet assigned.
        recycleBin.setViewTypeCount(getViewTypeCount());
    }

    public int getViewTypeCount() {
        return 1;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    abstract public View getView(int position, View convertView, ViewGroup container);

    @Override
    final public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }

    public static final int INVALID_VIEW_TYPE = -1;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);

        final int viewType = getItemViewType(position);
        // Returning INVALID_VIEW_TYPE from getItemViewType opts a position out: its view is not
        // scrapped, and getView receives null for it.
        if (viewType != INVALID_VIEW_TYPE) {
            recycleBin.addScrapView(view, position, viewType);
        }
    }

    /**
     * 添加了额外的处理逻辑：首先尝试从缓存中取 view，找不到就重新绘制一个
     */
    @Override
    final public Object instantiateItem(ViewGroup container, int position) {
        final int viewType = getItemViewType(position);
        final View scrapView = (viewType != INVALID_VIEW_TYPE ? recycleBin.getScrapView(position, viewType) : null);
        final View view = getView(position, scrapView, container);

        container.addView(view);

        return view;
    }

    /**
     * 将所有 active 的 view 全部刷出去，作为废材。也可以叫做放入到缓存中。
     */
    @Override
    public void notifyDataSetChanged() {
        // The bin is asked to scrap its active views before super runs, so this happens before the
        // pager requests pages again.
        recycleBin.scrapActiveViews();

        super.notifyDataSetChanged();
    }
}
