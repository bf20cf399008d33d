/*
 * Supplies ViewPager2 with one MatchesFragment per SportCategoryModel in the held list, and uses
 * each category's motion id as the page's stable id. getItemId and containsItem together let
 * FragmentStateAdapter decide which page fragments to keep or discard after the list changes.
 * update refills the list in place and redraws.
 */
package com.wx.lorvotix.core.find.match;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;

import java.util.List;

public class MatchCategoriesPagerAdapter extends FragmentStateAdapter {

    @NonNull
    public List<SportCategoryModel> items;

    public MatchCategoriesPagerAdapter(@NonNull Fragment fragment, @NonNull List<SportCategoryModel> items) {
        super(fragment);
        this.items = items;
    }

    public String getItemName(int pos){
        SportCategoryModel model = getItem(pos);
        return model.getName();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Must agree with getItemId: an id that getItemId returns but this method rejects would
        // cause the adapter to discard that page's fragment even though the item is still listed.
        return SportCategoryModel.containsMotion(items, itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        SportCategoryModel category = getItem(position);
        return MatchesFragment.newInstance(category);
    }

    public SportCategoryModel getItem(int index) {
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getMotion_id();
    }

    /**
     * 更新列表
     * @param newCategories 最新的列表数据
     */
    public void update(List<SportCategoryModel> newCategories){
        // Empties the list object passed to the constructor rather than replacing it; a null or
        // empty newCategories leaves zero pages.
        items.clear();
        if(newCategories!=null&&!newCategories.isEmpty())items.addAll(newCategories);
        notifyDataSetChanged();
    }
}
