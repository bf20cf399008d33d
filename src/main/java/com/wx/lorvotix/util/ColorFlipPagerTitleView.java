/*
 * Pager title view that flips its text between the selected and normal colours at a single
 * threshold instead of blending them. The indicator passes the scroll fraction to onLeave for the
 * outgoing title and to onEnter for the incoming one, and both compare it with changePercent.
 * onSelected and onDeselected are empty, so colours change only through those two callbacks.
 */
package com.wx.lorvotix.util;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 标题颜色在滑动比例超过 changePercent 时于选中色与普通色之间切换
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    /**
     * Fraction in 0..1 at which the colour flips; set to 0.3, an entering title turns selected
     * once leavePercent reaches 0.3.
     */
    public float changePercent = 0.5f;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }


    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Inclusive threshold: with the default 0.5, a leavePercent of exactly 0.5 already
        // switches to the normal colour.
        if (leavePercent >= changePercent) {
            this.setTextColor(mNormalColor);
        } else {
            this.setTextColor(mSelectedColor);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Same threshold as onLeave, with the two colours swapped.
        if (leavePercent >= changePercent) {
            this.setTextColor(mSelectedColor);
        } else {
            this.setTextColor(mNormalColor);
        }
    }


    public float getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
