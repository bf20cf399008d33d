/*
 * Builds a new fragment for each of the three pages of the dynamic tab when the pager asks for it.
 * The page count comes from DynamicFragment.TAB_TITLES, so the titles array and the switch must
 * change together.
 */
package com.wx.lorvotix.core.dynamic;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.dynamic.mate.MateFragment;
import com.wx.lorvotix.core.dynamic.team.TeamDynamicsFragment;
import com.wx.lorvotix.core.dynamic.ydmoments.YdMomentsFragment;

/**
 * Supplies the three pages of the dynamic tab by position, in the order of
 * {@link DynamicFragment#TAB_TITLES}: teams, moments, mates.
 */
public class DynamicViewPagerAdapter extends FragmentStateAdapter {

    public DynamicViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemCount() {
        // A fourth title would add a page that gets an empty Fragment from the default case.
        return DynamicFragment.TAB_TITLES.length;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new TeamDynamicsFragment();
            case 1:
                return new YdMomentsFragment();
            case 2:
                return new MateFragment();
            default:
                return new Fragment();
        }
    }
}
