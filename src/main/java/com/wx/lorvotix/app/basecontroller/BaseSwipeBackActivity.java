/*
 * Activity base that adds swipe-to-close through a SwipeBackActivityHelper, which is created in
 * onCreate and completed in onPostCreate. View lookup falls back to the helper. The swipe methods
 * delegate to the helper's SwipeBackLayout, so they need onCreate to have run.
 */
package com.wx.lorvotix.app.basecontroller;

import android.os.Bundle;
import android.view.View;

import com.wx.lorvotix.weight.swipeback.SwipeBackLayout;
import com.wx.lorvotix.weight.swipeback.Utils;
import com.wx.lorvotix.weight.swipeback.app.SwipeBackActivityBase;
import com.wx.lorvotix.weight.swipeback.app.SwipeBackActivityHelper;

public abstract class BaseSwipeBackActivity extends BaseActivity implements SwipeBackActivityBase {

    public SwipeBackActivityHelper swipeBackHelper;

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // The null check covers lookups made before onCreate creates the helper.
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper.findViewById(id);
        }
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, so anything the superclass does in onCreate runs without
        // the helper.
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate();
    }

    @Override
    public void scrollToFinishActivity() {
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }
}
