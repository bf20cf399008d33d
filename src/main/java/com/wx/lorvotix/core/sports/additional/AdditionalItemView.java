/*
 * A LinearLayout subclass with no behaviour of its own. Each of its three constructors passes its
 * arguments straight to LinearLayout, and onFinishInflate only calls the superclass.
 */
package com.wx.lorvotix.core.sports.additional;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class AdditionalItemView extends LinearLayout {

    public AdditionalItemView(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public AdditionalItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdditionalItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
