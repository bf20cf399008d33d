/*
 * Supplies ViewPager2 with one SitesFragment per sport category, keyed by each category's motion
 * id rather than by its position. getItemId and containsItem together let FragmentStateAdapter
 * keep or drop page fragments by id when the list changes.
 */
package com.wx.lorvotix.core.find.site;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;

import java.util.List;

public class SiteCategoriesPagerAdapter extends FragmentStateAdapter {
    @NonNull
    public List<SportCategoryModel> categories;//运动大类模型集合

    public SiteCategoriesPagerAdapter(@NonNull Fragment fragment, @NonNull List<SportCategoryModel> categories) {
        super(fragment);
        this.categories = categories;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public SportCategoryModel getItem(int position) {
        return categories.get(position);
    }

    /* 获取运动大类名称
     * getPageTitle(int position)
     * 作用: 获取运动大类名称
     * @param position : tab索引
     * @return 大类名称
     */
    public String getPageTitle(int position) {
        return getItem(position).getName();
    }

    /**
     * Must agree with getItemId, because the adapter uses it to decide whether a kept fragment's
     * id still exists. For example, with motion ids 3 and 7, getItemId(1) is 7 and containsItem(7)
     * is true, so that page's fragment survives a refresh.
     */
    @Override
    public boolean containsItem(long itemId) {
        return SportCategoryModel.containsMotion(categories, itemId);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getMotion_id();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        SportCategoryModel category = getItem(position);
        return SitesFragment.newInstance(category);
    }


    /**
     * Replaces the contents of the existing list in place rather than swapping the reference. Null
     * or empty data leaves zero pages.
     */
    public void update(List<SportCategoryModel> data) {
        this.categories.clear();
        if (data != null && !data.isEmpty()) {
            this.categories.addAll(data);
        }
        notifyDataSetChanged();
    }


}
