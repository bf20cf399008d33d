/*
 * Supplies the two pages of a ViewPager2: position 0 builds the online-match list and position 1
 * the offline one.
 */
package com.wx.lorvotix.core.home.match;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class MatchesPageAdapter extends FragmentStateAdapter {
    public MatchesPageAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new OnLineMatchesFragment();
        } else if (position == 1) {
            return new OffLineMatchesFragment();
        }
        // Positions other than 0 and 1 are not asked for while getItemCount returns 2; a blank
        // Fragment keeps the @NonNull contract.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
