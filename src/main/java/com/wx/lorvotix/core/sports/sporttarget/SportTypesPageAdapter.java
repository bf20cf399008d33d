package com.wx.lorvotix.core.sports.sporttarget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.sports.SportHomeDataModel;

import app.sport.metric.SportType;

/**
 * One SportTargetFragment per sport type that can be started from the target screen, titled
 * with the type's name: running, hiking, cycling (the three types the home data has totals for).
 */
public class SportTypesPageAdapter extends FragmentStateAdapter {
    public static final SportType[] SPORT_TYPES = {SportType.paobu, SportType.tubu, SportType.qixing};

    private final SportHomeDataModel homeData;

    public SportTypesPageAdapter(@NonNull FragmentActivity activity, SportHomeDataModel homeData) {
        super(activity);
        this.homeData = homeData;
    }

    public String getTitle(int position) {
        return SPORT_TYPES[position].getName();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return SportTargetFragment.newInstance(SPORT_TYPES[position], homeData);
    }

    @Override
    public int getItemCount() {
        return SPORT_TYPES.length;
    }
}
