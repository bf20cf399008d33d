/*
 * Toggle button whose checked state can be locked off. While mCheckEnable is false, every
 * setChecked call is ignored and the button is forced unchecked.
 */
package com.wx.lorvotix.weight.tagview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

public class TagView extends AppCompatToggleButton {
    public boolean mCheckEnable = true;

    public TagView(Context context) {
        super(context);
        init();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        init();
    }

    private void init() {
        // A ToggleButton swaps in textOn or textOff when its state changes; null leaves the text
        // alone, so the label stays whatever setText gave.
        setTextOn(null);
        setTextOff(null);
        setText("");
    }

    public void setCheckEnable(boolean mCheckEnable) {
        this.mCheckEnable = mCheckEnable;
        if (!mCheckEnable) {
            super.setChecked(false);
        }
    }

    /**
     * A tap toggles through setChecked, so when checking is disabled user taps cannot check the
     * button either.
     */
    @Override
    public void setChecked(boolean isChecked) {
        if (mCheckEnable) {
            super.setChecked(isChecked);
        }
    }
}
