/*
 * Adds a follow mode and hideable items to the bottom navigation bar. Its own item list mirrors
 * the base list, so initialise can pair item i with tab view i. Hidden tabs become GONE, except
 * that in follow mode the first hidden item whose tab is a FrameLayout keeps its slot and gets an
 * ImageView. selectTab and the wrapped selection listener then swap that image's drawable, and
 * setMode must run before initialise for the slot to be built.
 */
package com.wx.lorvotix.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.wx.lorvotix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页底部导航栏：在 BottomNavigationBar 上加 MODE_FOLLOW 模式（运动项不在栏中显示，
 * 由 follow 图片代表）和可隐藏的导航项（{@link Item#setVisible(boolean)}）。
 * 隐藏项仍占一个位置，selectTab 照常可以选中它。MODE_FOLLOW 下隐藏项的位置画 follow 图片
 * （选中时 followImgNormalRes，未选中时 followImgInActiveRes），点它选中该项。
 */
public class FollowBottomNavigationBar extends BottomNavigationBar {

    /**
     * Never reaches the base class: setMode records it and hands over MODE_FIXED instead.
     */
    public static final int MODE_FOLLOW = 100;

    /**
     * Same order as the base items, so index i is matched to tab view i in initialise.
     */
    private final List<BottomNavigationItem> items = new ArrayList<>();
    private boolean followMode;
    @DrawableRes
    private int followImgNormalRes;
    @DrawableRes
    private int followImgInActiveRes;
    /** follow 图片及其所在项的位置 */
    private ImageView followImage;
    /**
     * Stays -1 while no follow slot exists, and is reset together with followImage at each
     * initialise.
     */
    private int followPosition = -1;

    public FollowBottomNavigationBar(Context context) {
        super(context);
    }

    public FollowBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FollowBottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * MODE_FOLLOW 按固定宽度排布各项；其它模式交给 BottomNavigationBar
     */
    @Override
    public FollowBottomNavigationBar setMode(int mode) {
        // For example, setMode(MODE_FOLLOW) sets followMode and gives the base MODE_FIXED, while
        // any other mode clears followMode and passes through unchanged.
        followMode = mode == MODE_FOLLOW;
        super.setMode(followMode ? MODE_FIXED : mode);
        return this;
    }

    /**
     * 运动（follow）项选中时的图片
     */
    public FollowBottomNavigationBar setFollowImgNormalRes(@DrawableRes int res) {
        followImgNormalRes = res;
        return this;
    }

    /**
     * 运动（follow）项未选中时的图片
     */
    public FollowBottomNavigationBar setFollowImgInActiveRes(@DrawableRes int res) {
        followImgInActiveRes = res;
        return this;
    }

    @Override
    public FollowBottomNavigationBar setActiveColor(@ColorRes int activeColor) {
        super.setActiveColor(activeColor);
        return this;
    }

    @Override
    public FollowBottomNavigationBar setInActiveColor(@ColorRes int inActiveColor) {
        super.setInActiveColor(inActiveColor);
        return this;
    }

    @Override
    public FollowBottomNavigationBar setBarBackgroundColor(@ColorRes int backgroundColor) {
        super.setBarBackgroundColor(backgroundColor);
        return this;
    }

    /**
     * 选中项变化时先换 follow 图片，再交给原监听
     */
    @Override
    public BottomNavigationBar setTabSelectedListener(final OnTabSelectedListener listener) {
        // Only selection touches the image, and it does so before the caller hears of it; unselect
        // and reselect pass straight through.
        return super.setTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                showFollowImage(position);
                listener.onTabSelected(position);
            }

            @Override
            public void onTabUnselected(int position) {
                listener.onTabUnselected(position);
            }

            @Override
            public void onTabReselected(int position) {
                listener.onTabReselected(position);
            }
        });
    }

    @Override
    public void selectTab(int newPosition, boolean callListener) {
        super.selectTab(newPosition, callListener);
        // Needed when callListener is false, because the wrapped listener then stays silent.
        showFollowImage(newPosition);
    }

    private void showFollowImage(int selectedPosition) {
        if (followImage != null) {
            // With followPosition 2, selecting position 2 shows followImgNormalRes and any other
            // position shows followImgInActiveRes; without a follow slot nothing happens.
            followImage.setImageResource(selectedPosition == followPosition ? followImgNormalRes : followImgInActiveRes);
        }
    }

    @Override
    public BottomNavigationBar addItem(BottomNavigationItem item) {
        items.add(item);
        return super.addItem(item);
    }

    @Override
    public BottomNavigationBar removeItem(BottomNavigationItem item) {
        items.remove(item);
        return super.removeItem(item);
    }

    @Override
    public void clearAll() {
        items.clear();
        super.clearAll();
    }

    /**
     * 建好各项的视图后，把隐藏项的视图设为 GONE；MODE_FOLLOW 下隐藏项的内容换成 follow 图片
     */
    @Override
    public void initialise() {
        super.initialise();
        ViewGroup container = findViewById(R.id.bottom_navigation_bar_item_container);
        if (container == null) {
            // Returning here leaves followImage and followPosition from any earlier initialise
            // untouched.
            return;
        }
        followImage = null;
        followPosition = -1;
        // Bounded by both sizes, so a mismatch between items and tabs never indexes past either
        // list.
        for (int i = 0; i < items.size() && i < container.getChildCount(); i++) {
            BottomNavigationItem item = items.get(i);
            boolean visible = !(item instanceof Item) || ((Item) item).visible;
            View tab = container.getChildAt(i);
            // Only the first hidden item becomes the follow slot: with items A, B hidden and C
            // hidden in follow mode, B at position 1 shows the image and C is set GONE.
            if (!visible && followMode && followPosition < 0 && tab instanceof FrameLayout) {
                FrameLayout frame = (FrameLayout) tab;
                for (int c = 0; c < frame.getChildCount(); c++) {
                    // INVISIBLE rather than GONE keeps the original children in layout, so the tab
                    // keeps its space while the image sits centred over them.
                    frame.getChildAt(c).setVisibility(View.INVISIBLE);
                }
                followImage = new ImageView(getContext());
                // The cast holds because only an Item can be hidden, and the title gives the image
                // an accessibility label.
                followImage.setContentDescription(((Item) item).title);
                frame.addView(followImage, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
                followPosition = i;
                continue;
            }
            tab.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Sets the right drawable for the current selection, even when no selection event follows.
        showFollowImage(getCurrentSelectedPosition());
    }

    /**
     * 可隐藏的导航项
     */
    public static class Item extends BottomNavigationItem {

        private boolean visible = true;
        private final String title;

        public Item(@DrawableRes int iconResource, String title) {
            super(iconResource, title);
            this.title = title;
        }

        /**
         * Read only in initialise, so it must be set before the bar is initialised.
         */
        public Item setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }
    }
}
