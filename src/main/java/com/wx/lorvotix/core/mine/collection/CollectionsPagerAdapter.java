/*
 * Supplies one CollectionsFragment page per sport category to a ViewPager2. Page ids are the
 * categories' motion ids, so after update replaces the list, FragmentStateAdapter uses getItemId
 * and containsItem to decide which existing fragments to keep and which to drop.
 */
package com.wx.lorvotix.core.mine.collection;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;

import java.util.List;

/**
 * 收藏viewpager适配器
 */
public class CollectionsPagerAdapter extends FragmentStateAdapter {

    /**
     * The constructor keeps the caller's list itself, not a copy, so update's clear and addAll
     * also change that list.
     */
    @NonNull
    public List<SportCategoryModel> categories;

    public CollectionsPagerAdapter(@NonNull FragmentActivity fragmentActivity, @NonNull List<SportCategoryModel> data) {
        super(fragmentActivity);
        this.categories = data;
    }

    public String getPageTitle(int index) {
        // Returns the category name as the tab title; an index outside the list throws.
        return this.getItem(index).getName();
    }

    @Override
    public boolean containsItem(long itemId) {
        return SportCategoryModel.containsMotion(categories, itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        SportCategoryModel category = getItem(position);
        return CollectionsFragment.newInstance(category);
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
     * Null or empty input leaves zero pages; any other input becomes the new page list, in the
     * given order.
     */
    public void update(List<SportCategoryModel> data) {
        categories.clear();
        if (data != null && !data.isEmpty()) {
            categories.addAll(data);
        }
        notifyDataSetChanged();
    }
}
