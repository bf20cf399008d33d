/*
 * Supplies the five fragments shown by MainActivity's pager, one per bottom-navigation position,
 * creating each fragment on demand through FragmentStateAdapter.
 */
package com.wx.lorvotix.core;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.dynamic.DynamicFragment;
import com.wx.lorvotix.core.find.FindFragment;
import com.wx.lorvotix.core.home.HomeFragment;
import com.wx.lorvotix.core.mine.MineFragment;
import com.wx.lorvotix.core.sports.SportsFragment;

public class MainViewPagerAdapter extends FragmentStateAdapter {

    /**
     * Taking the activity ties the fragments to its fragment manager and lifecycle.
     */
    public MainViewPagerAdapter(FragmentActivity context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Must equal the five items added to the bottom bar; positions 0 to 4 are the only ones
        // the tab listener selects.
        return 5;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Order must match the navigation items: home, find, sports, mine, dynamic.
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new FindFragment();
            case 2:
                return new SportsFragment();
            case 3:
                return new MineFragment();
            case 4:
                return new DynamicFragment();
            default:
                // Positions outside 0 to 4 get an empty Fragment instead of throwing.
                return new Fragment();
        }
    }
}
