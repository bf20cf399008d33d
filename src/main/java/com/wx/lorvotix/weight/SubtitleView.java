/*
 * Builds its children in code from every constructor: a horizontal, vertically centred row padded
 * 12dp at the sides and 8dp at top and bottom, holding a 3 by 14dp accent bar placed 8dp before
 * nameTv.
 */
package com.wx.lorvotix.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Section title: a short coloured bar followed by the section name.
 */
public class SubtitleView extends LinearLayout {

    public TextView nameTv;

    public SubtitleView(Context context) {
        super(context);
        init(context);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubtitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors, so XML inflation and direct creation end up with the same
     * bar and text.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtil.dip2px(context, 12);
        setPadding(pad, DensityUtil.dip2px(context, 8), pad, DensityUtil.dip2px(context, 8));
        View bar = new View(context);
        bar.setBackgroundColor(Color.parseColor("#627AFF"));
        LayoutParams barParams = new LayoutParams(DensityUtil.dip2px(context, 3), DensityUtil.dip2px(context, 14));
        barParams.rightMargin = DensityUtil.dip2px(context, 8);
        addView(bar, barParams);
        nameTv = new TextView(context);
        nameTv.setTextColor(Color.parseColor("#2A2733"));
        nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(nameTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * nameTv is always set by the time this runs, since init runs in every constructor.
     */
    public void setName(String name) {
        nameTv.setText(name);
    }
}
