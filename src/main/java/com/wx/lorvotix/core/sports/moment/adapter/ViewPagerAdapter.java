/*
 * Supplies a ViewPager with pages from a caller-held list of prebuilt views. Each page's key
 * object is the View itself: it is added to the container when instantiated, removed when
 * destroyed, and matched back by identity.
 */
package com.wx.lorvotix.core.sports.moment.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    public List<View> pageViews;

    public ViewPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object view) {
        parent.removeView((View) view);
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages, so the pager never calls instantiateItem on a
        // null list.
        if (pageViews != null && pageViews.size() > 0){
            return pageViews.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        // The same instance is added and returned so that isViewFromObject, which compares by
        // reference, recognises it as this page's view.
        parent.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes notifyDataSetChanged destroy and
        // re-create all pages rather than keep existing ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
