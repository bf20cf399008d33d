/*
 * Supplies a pager with four ranking pages for a team, one per time span. Each page is a
 * TeamSportsRankingListFragment built from a span key and the team id, and takes its tab title
 * from titles at the same index.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.wx.lorvotix.core.dynamic.team.TeamSportsRankingListFragment;

/**
 * 适配器
 */
public class TeamSportsRankListPageAdapter extends FragmentStatePagerAdapter {

    public static final String[] titles = {"日", "周", "月", "年"};

    public String teamId;

    public TeamSportsRankListPageAdapter(@NonNull FragmentManager fm, String teamId) {
        super(fm);
        this.teamId = teamId;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        String type = "month";
        // Positions 0 to 3 map to day, week, month and year, in the same order as titles; the
        // month default covers any other position.
        switch (position) {
            case 0:
                type = "day";
                break;
            case 1:
                type = "week";
                break;
            case 2:
                type = "month";
                break;
            case 3:
                type = "year";
                break;
        }
        return TeamSportsRankingListFragment.newInstance(type, teamId);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
