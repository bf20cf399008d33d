/*
 * A ViewPager whose touch handling catches any exception thrown by the base pager, so a failure
 * inside the pager's gesture code does not escape touch dispatch.
 */
package com.wx.lorvotix.core.common.imagebrowser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScaleViewPager extends ViewPager {

    public ScaleViewPager(Context context) {
        super(context);
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // If an exception is caught, the event is not intercepted and is left to the child
            // page.
            return false;
        }
    }

    // Events are still passed to the pager, but are never reported as consumed
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            super.onTouchEvent(ev);
        } catch (Exception e) {
        }
        return false;
    }

}
