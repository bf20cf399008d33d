/*
 * Supplies a ViewPager2 with one SportMomentNumFragment per month of the current year. Item ids
 * are not positions: after each data change the observer moves the id range past every id used
 * before, and containsItem accepts only the current range, so FragmentStateAdapter drops fragments
 * built for an earlier year instead of reusing them.
 */
package com.wx.lorvotix.core.sports.moment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.sports.moment.SportMomentNumFragment;
import com.wx.lorvotix.core.sports.moment.model.SportMonthModel;
import com.wx.lorvotix.core.sports.moment.model.SportYearModel;

import app.sport.metric.SportType;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class SportsMonthsPagerAdapter extends FragmentStateAdapter {

    @NonNull
    public List<SportMonthModel> months = new ArrayList<>();
    public long firstItemId = 0;
    public long accumulatedCount;
    public SportType sportType;
    public SportYearModel year;

    public SportsMonthsPagerAdapter(@NonNull Fragment fragment, @NonNull List<SportMonthModel> months, SportType sportType) {
        super(fragment);
        this.months.addAll(months);
        this.accumulatedCount = this.months.size();
        this.sportType = sportType;
        // Example: built with 12 months, ids are 0..11 and accumulatedCount is 12; setYear with 6
        // months then sets firstItemId to 12 and accumulatedCount to 18, giving ids 12..17.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                firstItemId = accumulatedCount;
                accumulatedCount += getItemCount();
            }
        });
    }

    /**
     * Only ids of the current data set are valid, so stale fragments get recreated.
     */
    @Override
    public boolean containsItem(long itemId) {
        return itemId >= firstItemId && itemId < firstItemId + getItemCount();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // year is whatever setYear last stored, null if it has not been called yet.
        return SportMomentNumFragment.newInstance(sportType, year, months.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position + firstItemId;
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    /**
     * pagertab title
     */
    public String getPageTitle(int position) {
        return months.get(position).getValue() + "月";
    }

    public void setYear(SportYearModel year) {
        this.year = year;
        months.clear();
        // The months are copied into this adapter's own list; notifyDataSetChanged must follow so
        // the observer renumbers the ids.
        if (!ListUtil.isNullOrEmpty(year.getMonth())) {
            months.addAll(year.getMonth());
        }
        notifyDataSetChanged();
    }
}
