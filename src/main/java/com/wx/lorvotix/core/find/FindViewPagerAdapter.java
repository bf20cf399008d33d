/*
 * Creates the fragment for each page of the find tab on request, and takes the page count from
 * FindFragment.tabTitles. Pages 3 and 4 come from their getInstance() factories, while the other
 * pages are built new each time.
 */
package com.wx.lorvotix.core.find;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.find.activity.ActivityCategoriesFragment;
import com.wx.lorvotix.core.find.match.MatchCategoriesFragment;
import com.wx.lorvotix.core.find.onlinematch.OnlineSportsFragment;
import com.wx.lorvotix.core.find.site.SiteCategoriesFragment;
import com.wx.lorvotix.core.find.train.TrainsFragment;
import com.wx.lorvotix.core.find.train.coach.CoachCategoriesFragment;

/**
 * The find tab's pages, one per entry of FindFragment.tabTitles and in that order: online matches,
 * offline matches, activities, video trainings, coaches, sites.
 */
public class FindViewPagerAdapter extends FragmentStateAdapter {

    public FindViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new OnlineSportsFragment();
            case 1:
                return new MatchCategoriesFragment();
            case 2:
                return new ActivityCategoriesFragment();
            case 3:
                return TrainsFragment.getInstance();
            case 4:
                return CoachCategoriesFragment.getInstance();
            // Position 5 and any higher position get the sites page, so extra titles would show
            // that page again.
            default:
                return new SiteCategoriesFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Positions run from 0 to tabTitles.length - 1. The switch names 0 to 4 and sends every
        // other position to the default case.
        return FindFragment.tabTitles.length;
    }
}
