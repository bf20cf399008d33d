/*
 * Supplies the picker's two pages, date at position 0 and time at position 1. Each created
 * fragment is recorded in a map keyed by position so that the dialog can read values back. Entries
 * are removed when the pager destroys a page, so lookups return null for pages that are not alive.
 */
package com.wx.lorvotix.weight.datetimepicker;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.Map;

public class DatetimeViewPagerAdapter extends FragmentStatePagerAdapter {
    public final static String[] TITLES = new String[]{"日期", "时间"};
    public Map<Integer, BaseDatetimeFragment> fragmentMap;

    public DatetimeViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentMap = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        BaseDatetimeFragment fragment = null;
        switch (position) {
            case 0:
                fragment = DateFragment.getInstance();
                break;
            case 1:
                fragment = TimeFragment.getInstance();
                break;
        }
        // Any position other than 0 or 1 would store and return null, but getCount limits
        // positions to the two titles.
        fragmentMap.put(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Removing the entry keeps the map from holding fragments that the pager has released.
        fragmentMap.remove(position);
    }

    /**
     * 获取Fragment
     */
    public BaseDatetimeFragment getFragment(int position) {
        return fragmentMap.get(position);
    }
}
