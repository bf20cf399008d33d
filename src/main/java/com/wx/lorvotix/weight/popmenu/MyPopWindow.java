/*
 * Both showAsDropDown overloads run fitBelow before showing, so the height is settled before the
 * popup is placed.
 */
package com.wx.lorvotix.weight.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow that, shown below an anchor, fills only the space under it: a MATCH_PARENT height
 * otherwise covers the whole screen on Android 7 and later, hiding the anchor.
 */
public class MyPopWindow extends PopupWindow {

    public MyPopWindow(Activity activity) {
        super(activity);
    }

    public MyPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor) {
        fitBelow(anchor);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    private void fitBelow(View anchor) {
        // Only a MATCH_PARENT height on Android 7 and later is changed; other heights pass through
        // as they are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            Context context = anchor.getContext();
            int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
            // The height left below the anchor's visible bottom: on a 1920-pixel screen with the
            // anchor ending at 400, the popup gets 1520. setHeight replaces MATCH_PARENT, so later
            // shows keep that height.
            int below = screenHeight - visible.bottom;
            if (below > 0) {
                setHeight(below);
            }
        }
    }
}
