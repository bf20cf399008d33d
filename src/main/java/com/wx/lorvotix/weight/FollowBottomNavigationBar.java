package com.wx.lorvotix.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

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
 * 隐藏项仍占一个位置，selectTab 照常可以选中它。follow 图片只记下，本栏不单独绘制运动项。
 */
public class FollowBottomNavigationBar extends BottomNavigationBar {

    public static final int MODE_FOLLOW = 100;

    private final List<BottomNavigationItem> items = new ArrayList<>();
    private boolean followMode;
    @DrawableRes
    private int followImgNormalRes;
    @DrawableRes
    private int followImgInActiveRes;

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
     * 建好各项的视图后，把隐藏项的视图设为 GONE
     */
    @Override
    public void initialise() {
        super.initialise();
        ViewGroup container = findViewById(R.id.bottom_navigation_bar_item_container);
        if (container == null) {
            return;
        }
        for (int i = 0; i < items.size() && i < container.getChildCount(); i++) {
            BottomNavigationItem item = items.get(i);
            boolean visible = !(item instanceof Item) || ((Item) item).visible;
            container.getChildAt(i).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 可隐藏的导航项
     */
    public static class Item extends BottomNavigationItem {

        private boolean visible = true;

        public Item(@DrawableRes int iconResource, String title) {
            super(iconResource, title);
        }

        public Item setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }
    }
}
