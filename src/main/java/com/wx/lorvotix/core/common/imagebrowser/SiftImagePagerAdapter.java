/*
 * Supplies one SiftImageFragment for each URL in the held list, and reads the list's size on every
 * getCount call.
 */
package com.wx.lorvotix.core.common.imagebrowser;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SiftImagePagerAdapter extends FragmentPagerAdapter {

    @NonNull
    public List<String> images;

    public SiftImagePagerAdapter(FragmentManager fm, @NonNull List<String> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Fragment getItem(int position) {
        return SiftImageFragment.newInstance(images.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and re-instantiate every page whenever
        // notifyDataSetChanged is called, instead of keeping the existing pages in place.
        return POSITION_NONE;
    }

}
