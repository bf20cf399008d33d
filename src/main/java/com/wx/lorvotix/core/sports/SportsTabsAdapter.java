package com.wx.lorvotix.core.sports;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.sports.onlinematch.MyOnLineMatchFragment;
import com.wx.lorvotix.core.sports.reconnend.RecommendFragment;

/**
 * The three pages of the sports tab, in the order of {@link SportsFragment#tabTitles}:
 * free training, my online matches, the step ranking.
 */
public class SportsTabsAdapter extends FragmentStateAdapter {

    public SportsTabsAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new RecommendFragment();
            case 1:
                return new MyOnLineMatchFragment();
            default:
                return new StepRankingListFragment();
        }
    }

    @Override
    public int getItemCount() {
        return SportsFragment.tabTitles.length;
    }
}
