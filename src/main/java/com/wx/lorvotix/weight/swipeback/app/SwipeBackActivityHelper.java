package com.wx.lorvotix.weight.swipeback.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.wx.lorvotix.weight.swipeback.SwipeBackLayout;

/**
 * Gives an activity a SwipeBackLayout: made in onActivityCreate, put around the content in
 * onPostCreate (once setContentView has run).
 */
public class SwipeBackActivityHelper {

    public Activity activity;
    public SwipeBackLayout swipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public void onActivityCreate() {
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    /**
     * The window background moves onto the content first, then the window turns see-through so
     * the activity below shows while this one slides.
     */
    public void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Looks the id up inside the swipe layout; null before the layout exists.
     */
    public View findViewById(int id) {
        if (swipeBackLayout != null) {
            return swipeBackLayout.findViewById(id);
        }
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
