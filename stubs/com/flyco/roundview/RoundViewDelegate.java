// Stand-in for FlycoRoundView (com.flyco.roundview:FlycoRoundView_Lib), which no Maven repository here serves.
// Written from the project's callers: a delegate that paints a view's background as a rounded
// rectangle with a stroke, with colours for the normal and pressed states, read from the rv_* attrs
// declared in res/values/stub_attrs.xml.
package com.flyco.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

/**
 * The library's delegate also has public setters for each colour, radius and stroke, and a ripple
 * option. This stub reads the attrs once and afterwards changes only the corner radius.
 */
public class RoundViewDelegate {
    private static final String[] ATTRS = {
            "rv_backgroundColor", "rv_backgroundPressColor", "rv_cornerRadius", "rv_strokeWidth",
            "rv_strokeColor", "rv_strokePressColor", "rv_textPressColor", "rv_isRadiusHalfHeight",
            "rv_isWidthHeightEqual", "rv_cornerRadius_TL", "rv_cornerRadius_TR", "rv_cornerRadius_BL",
            "rv_cornerRadius_BR"};

    private final View view;
    private int backgroundColor;
    private int backgroundPressColor = Integer.MAX_VALUE;
    private int cornerRadius;
    private int cornerRadiusTL, cornerRadiusTR, cornerRadiusBL, cornerRadiusBR;
    private int strokeWidth;
    private int strokeColor;
    private int strokePressColor = Integer.MAX_VALUE;
    private int textPressColor = Integer.MAX_VALUE;
    private boolean isRadiusHalfHeight;
    private boolean isWidthHeightEqual;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) {
            return;
        }
        // The library reads these attrs through its generated styleable arrays. This stub looks up
        // each id by name instead, and obtainStyledAttributes needs the ids in ascending order,
        // which is why index maps each one back into the sorted array.
        String pkg = context.getPackageName();
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTRS[i], "attr", pkg);
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        TypedArray ta = context.obtainStyledAttributes(attrs, sorted);
        try {
            backgroundColor = ta.getColor(index(sorted, ids[0]), 0);
            backgroundPressColor = ta.getColor(index(sorted, ids[1]), Integer.MAX_VALUE);
            cornerRadius = ta.getDimensionPixelSize(index(sorted, ids[2]), 0);
            strokeWidth = ta.getDimensionPixelSize(index(sorted, ids[3]), 0);
            strokeColor = ta.getColor(index(sorted, ids[4]), 0);
            strokePressColor = ta.getColor(index(sorted, ids[5]), Integer.MAX_VALUE);
            textPressColor = ta.getColor(index(sorted, ids[6]), Integer.MAX_VALUE);
            isRadiusHalfHeight = ta.getBoolean(index(sorted, ids[7]), false);
            isWidthHeightEqual = ta.getBoolean(index(sorted, ids[8]), false);
            cornerRadiusTL = ta.getDimensionPixelSize(index(sorted, ids[9]), 0);
            cornerRadiusTR = ta.getDimensionPixelSize(index(sorted, ids[10]), 0);
            cornerRadiusBL = ta.getDimensionPixelSize(index(sorted, ids[11]), 0);
            cornerRadiusBR = ta.getDimensionPixelSize(index(sorted, ids[12]), 0);
        } finally {
            ta.recycle();
        }
    }

    /** Position of an attr id in the sorted array; an attr that is not declared reads as absent. */
    private static int index(int[] sorted, int id) {
        return id == 0 ? -1 : Arrays.binarySearch(sorted, id);
    }

    boolean isRadiusHalfHeight() {
        return isRadiusHalfHeight;
    }

    boolean isWidthHeightEqual() {
        return isWidthHeightEqual;
    }

    void setCornerRadius(int cornerRadius) {
        if (this.cornerRadius == cornerRadius) {
            return;
        }
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    private GradientDrawable shape(int color, int stroke) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(color);
        if (cornerRadiusTL > 0 || cornerRadiusTR > 0 || cornerRadiusBR > 0 || cornerRadiusBL > 0) {
            gd.setCornerRadii(new float[]{cornerRadiusTL, cornerRadiusTL, cornerRadiusTR, cornerRadiusTR,
                    cornerRadiusBR, cornerRadiusBR, cornerRadiusBL, cornerRadiusBL});
        } else {
            gd.setCornerRadius(cornerRadius);
        }
        gd.setStroke(strokeWidth, stroke);
        return gd;
    }

    /** Paints the background: pressed colours where given, else the normal ones. */
    public void setBgSelector() {
        StateListDrawable bg = new StateListDrawable();
        if (backgroundPressColor != Integer.MAX_VALUE || strokePressColor != Integer.MAX_VALUE) {
            bg.addState(new int[]{android.R.attr.state_pressed}, shape(
                    backgroundPressColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressColor,
                    strokePressColor == Integer.MAX_VALUE ? strokeColor : strokePressColor));
        }
        bg.addState(new int[]{}, shape(backgroundColor, strokeColor));
        view.setBackground(bg);

        if (view instanceof TextView && textPressColor != Integer.MAX_VALUE) {
            int normal = ((TextView) view).getTextColors().getDefaultColor();
            ((TextView) view).setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{textPressColor, normal}));
        }
    }
}
