package com.wx.lorvotix.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.wx.lorvotix.weight.tagview.FlowLayout;

/**
 * Row of views that wraps onto the next line when the width runs out (the flow layout of the tag
 * views).
 */
public class AutoNextLineLinearlayout extends FlowLayout {

    public AutoNextLineLinearlayout(Context context) {
        super(context);
    }

    public AutoNextLineLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoNextLineLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
