/*
 * Feeds a ViewPager2 one FamousFragment per famous category, keeping the given list by reference.
 * The page count follows the list size, and the category at a position also gives that page's
 * title.
 */
package com.wx.lorvotix.core.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.home.FamousFragment;
import com.wx.lorvotix.core.home.model.FamousCategory;

import java.util.List;

public class FamousTabsAdapter extends FragmentStateAdapter {

    public List<FamousCategory> categories;

    public FamousTabsAdapter(FragmentActivity fragmentActivity, @NonNull List<FamousCategory> list) {
        super(fragmentActivity);
        this.categories = list;
    }

    /**
     * Checks bounds, so positions such as -1 or size return null. createFragment and getPageTitle
     * index directly and throw instead.
     */
    public FamousCategory getCategory(int position) {
        if (position >= 0 && position < categories.size()) return categories.get(position);
        return null;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return FamousFragment.newInstance(categories.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return categories != null ? categories.size() : 0;
    }

    public CharSequence getPageTitle(int position) {
        return categories.get(position).getTitle();
    }

}
