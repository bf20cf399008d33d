/*
 * Gives ViewPager2 one CoachesFragment per SportCategoryModel, keyed by the category's motion id.
 * Titles, item count and page creation all read the same categories list, so its order is the tab
 * order. Because getItemId is overridden, FragmentStateAdapter requires containsItem to agree with
 * it. That lets the pager decide whether a kept page still matches a category after the list
 * changes.
 */
package com.wx.lorvotix.core.find.train.coach;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;

import java.util.List;

public class CoachCategoriesPagerAdapter extends FragmentStateAdapter {
    @NonNull
    public List<SportCategoryModel> categories;

    public CoachCategoriesPagerAdapter(@NonNull Fragment fragment, @NonNull List<SportCategoryModel> categories) {
        super(fragment);
        this.categories = categories;
    }

    public String getPageTitle(int position) {
        return getItem(position).getName();
    }

    /**
     * True only for ids of categories currently in the list.
     */
    @Override
    public boolean containsItem(long itemId) {
        return SportCategoryModel.containsMotion(categories, itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        SportCategoryModel model = getItem(position);
        return CoachesFragment.newInstance(model);
    }

    public SportCategoryModel getItem(int position) {
        return categories.get(position);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getMotion_id();
    }

    /**
     * Clears the list, then refills it. A null or empty argument leaves the pager with no pages,
     * and notifyDataSetChanged then makes ViewPager2 recheck its page ids through containsItem.
     */
    public void update(List<SportCategoryModel> categories) {
        this.categories.clear();
        if (categories != null && !categories.isEmpty()) {
            this.categories.addAll(categories);
        }
        this.notifyDataSetChanged();
    }
}
