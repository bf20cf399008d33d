/*
 * Supplies the two pages of the follows screen: the titles array sets both the page count and the
 * tab labels, and createFragment builds a new fragment for each position.
 */
package com.wx.lorvotix.core.mine.follow;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class MyFollowsPagerAdapter extends FragmentStateAdapter {
    public static final String[] titles = {"比赛", "活动"};

    public MyFollowsPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public String getTitle(int position) {
        return titles[position];
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 gets the matches list, labelled by titles[0]; any other position gets the
        // activities list.
        return position == 0 ? new MyFollowMatchesFragment() : new MyFollowActivitiesFragment();
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
