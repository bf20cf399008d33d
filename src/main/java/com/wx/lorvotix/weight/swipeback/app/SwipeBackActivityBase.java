package com.wx.lorvotix.weight.swipeback.app;

import com.wx.lorvotix.weight.swipeback.SwipeBackLayout;

/**
 * An activity that can be swiped away from its left edge.
 */
public interface SwipeBackActivityBase {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    /**
     * Slides the activity out and finishes it.
     */
    void scrollToFinishActivity();
}
