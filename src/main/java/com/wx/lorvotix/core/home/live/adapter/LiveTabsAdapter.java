/*
 * Supplies the pages of a tab pager. Position 0 builds a CommentsFragment and any other position a
 * ShortVideosFragment, both through BaseLiveFragment.create with the same live model and callback.
 * Page count and titles both come from TITLES, so a new page needs both a title and a branch in
 * getItem.
 */
package com.wx.lorvotix.core.home.live.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.wx.lorvotix.core.home.live.BaseLiveFragment;
import com.wx.lorvotix.core.home.live.CommentsFragment;
import com.wx.lorvotix.core.home.live.ShortVideosFragment;
import com.wx.lorvotix.core.home.live.model.LiveModel;

import app.home.autoplay.LevelType;

public class LiveTabsAdapter extends FragmentStatePagerAdapter {

    public LiveModel liveModel;
    public LevelType callback;

    public static final String[] TITLES = {"聊天互动","精彩回放"};

    public LiveTabsAdapter(FragmentManager fm, LiveModel liveModel, LevelType callback) {
        super(fm);
        this.liveModel = liveModel;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // Two titles give two pages, so positions passed to getItem and getPageTitle run from 0 to
        // 1.
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 falls through to the short-video page.
        if (position == 0) {
            return BaseLiveFragment.create(CommentsFragment.class, liveModel, callback);
        } else {
            return BaseLiveFragment.create(ShortVideosFragment.class, liveModel, callback);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
