/*
 * Feeds ViewPager2 one ActivitiesFragment per sport category. Each page is keyed by the category's
 * motion id rather than its position, so pages follow their category when the list changes.
 */
package com.wx.lorvotix.core.find.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;

import java.util.List;

public class ActivityCategoriesPagerAdapter extends FragmentStateAdapter {
    public @NonNull List<SportCategoryModel> categories;

    public ActivityCategoriesPagerAdapter(@NonNull Fragment fragment, @NonNull List<SportCategoryModel> categories) {
        // Tying the adapter to the host fragment scopes the page fragments to that fragment's
        // lifecycle.
        super(fragment);
        this.categories = categories;
    }

    public String getPageTitle(int position) {
        return getItem(position).getName();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId. ViewPager2 uses it after data changes to decide which saved
        // page fragments are still valid and which to remove.
        return SportCategoryModel.containsMotion(categories, itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        SportCategoryModel category = getItem(position);
        return ActivitiesFragment.newInstance(category);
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
        // Using motion ids as stable ids means two categories with the same id would share one
        // page fragment.
        return getItem(position).getMotion_id();
    }

    public void update(List<SportCategoryModel> data) {
        // Clears first, then refills only with non-empty data, so a null or empty list leaves the
        // pager with no pages.
        categories.clear();
        if (data != null && !data.isEmpty())
            categories.addAll(data);

        notifyDataSetChanged();
    }
}
