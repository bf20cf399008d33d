/*
 * Extends HandyGridView with two changes. When disallowParentIntercept is set, it asks its parent
 * not to take over touch events. It is also measured at the full height of its content, so it can
 * sit inside a scrolling parent.
 */
package com.wx.lorvotix.core.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.huxq17.handygridview.HandyGridView;

public class HandyGridViewEx extends HandyGridView {
    public boolean disallowParentIntercept = false;

    public HandyGridViewEx(Context context) {
        super(context);
    }

    public HandyGridViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Checked on every intercept pass; while true, the parent is told not to intercept this
        // gesture.
        if (disallowParentIntercept) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按全部内容展开，以便嵌套在可滚动的父布局中
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        // The size is shifted right by 2 because MeasureSpec keeps its mode in the top two bits,
        // so the largest size must fit in the remaining 30.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
