/*
 * Supplies the two pages of MySignedActivity. TITLES sets both the page count and the tab titles,
 * and createFragment builds the matches list for position 0 and the activities list for any other
 * position.
 */
package com.wx.lorvotix.core.mine.signup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class MySignedPagerAdapter extends FragmentStateAdapter {


    public static final String[] TITLES = {"比赛", "活动"};

    public MySignedPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public String getPageTitle(int position) {
        // The pager and the mediator ask only for positions below getItemCount, which keeps the
        // array index in range.
        return TITLES[position];
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {

        // Must stay in step with TITLES: position 0 is the first title, and every other position
        // gets the activities fragment.
        if (position == 0) {
            return new MySignedMatchesFragment();
        }
        return new MySignedActivitiesFragment();
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }
}
