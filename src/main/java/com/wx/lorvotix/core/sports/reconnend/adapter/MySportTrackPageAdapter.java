/*
 * Supplies a two-page pager of MySportTrackFragment instances, with page titles taken from the
 * titles array. FragmentStatePagerAdapter calls getItem to create each page and may destroy and
 * recreate page state as the user swipes.
 */
package com.wx.lorvotix.core.sports.reconnend.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.wx.lorvotix.core.sports.reconnend.MySportTrackFragment;

public class MySportTrackPageAdapter extends FragmentStatePagerAdapter {

    //每个item的标题
    public static final String[] titles = new String[]{"我的上传轨迹", "我的下载轨迹"};

    public MySportTrackPageAdapter(FragmentManager fm) {
        super(fm);
    }

    //每个item
    @Override
    public Fragment getItem(int position) {
        // The page index is passed unchanged to newInstance.
        return MySportTrackFragment.newInstance(position);
    }

    //每个item的标题
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    //条目的数量
    @Override
    public int getCount() {
        // The page count follows the titles array, so each entry added there adds a page.
        return titles.length;
    }

}
