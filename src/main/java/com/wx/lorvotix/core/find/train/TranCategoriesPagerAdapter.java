/*
 * Supplies the two pages of the train categories pager: position 0 creates a TrainsFragment,
 * position 1 a CoachCategoriesFragment, and TITLES gives each tab its label in the same order.
 */
package com.wx.lorvotix.core.find.train;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.find.train.coach.CoachCategoriesFragment;

public class TranCategoriesPagerAdapter extends FragmentStateAdapter {

    /**
     * The order must match the switch in createFragment, since both the tab text and the page
     * content are chosen by position.
     */
    public static final String[] TITLES = new String[]{
            "视频培训",
            "教练",
    };

    /**
     * An index outside TITLES throws ArrayIndexOutOfBoundsException.
     */
    public String getTitle(int position) {
        return TITLES[position];
    }

    public TranCategoriesPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;

        switch (position) {

            case 0:
                fragment = TrainsFragment.getInstance();
                break;
            case 1:
                fragment = CoachCategoriesFragment.getInstance();
                break;
            // Not reached through getItemCount, which limits positions to TITLES.length; any other
            // position gets an empty Fragment.
            default:
                fragment = new Fragment();
        }

        return fragment;
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }
}
