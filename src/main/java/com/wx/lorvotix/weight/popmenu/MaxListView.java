/*
 * A ListView whose measured height is capped with an AT_MOST spec. When listViewHeight is 0 or
 * more it is the cap; when it is negative, the list grows to fit all rows. An unset field is 0,
 * which passes the test on the first branch, so callers set a negative value to get the
 * full-content mode.
 */
package com.wx.lorvotix.weight.popmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * listViewHeight 不小于0时以其为最大高度，否则按内容全部展开
 */
public class MaxListView extends ListView {
    public int listViewHeight;

    /**
     * @param listViewHeight the listViewHeight to set
     */
    public void setListViewHeight(int listViewHeight) {
        this.listViewHeight = listViewHeight;
    }

    /**
     * @return the listViewHeight
     */
    public int getListViewHeight() {
        return listViewHeight;
    }

    public MaxListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxListView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (listViewHeight > -1) {
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(listViewHeight, MeasureSpec.AT_MOST));
        } else {
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }

}
