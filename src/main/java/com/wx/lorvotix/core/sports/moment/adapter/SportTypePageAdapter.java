/*
 * Supplies a ViewPager2 with five pages, each a SportsDateFragment for one SportType in the fixed
 * order all, paobu, tubu, qixing, saishihuodong.
 */
package com.wx.lorvotix.core.sports.moment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.sports.moment.SportsDateFragment;

import app.sport.metric.SportType;

/**
 * 运动类型 pager adapter
 */
public class SportTypePageAdapter extends FragmentStateAdapter {

    public SportTypePageAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The cases must cover 0 through getItemCount() - 1; a position outside them gets a blank
        // Fragment.
        switch (position) {
            case 0:
                return SportsDateFragment.newInstance(SportType.all);
            case 1:
                return SportsDateFragment.newInstance(SportType.paobu);
            case 2:
                return SportsDateFragment.newInstance(SportType.tubu);
            case 3:
                return SportsDateFragment.newInstance(SportType.qixing);
            case 4:
                return SportsDateFragment.newInstance(SportType.saishihuodong);
        }
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        // Must match the number of cases in createFragment.
        return 5;
    }
}
