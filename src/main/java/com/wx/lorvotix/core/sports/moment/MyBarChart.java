/*
 * BarChart subclass that keeps parent views from intercepting touch gestures once the chart holds
 * data. dispatchTouchEvent asks the parent not to intercept on every event while data is present.
 * onTouchEvent records where a press began and asks again during a horizontal move of more than 5
 * px when the view is scaled up.
 */
package com.wx.lorvotix.core.sports.moment;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarChart;

public class MyBarChart extends BarChart {


    public MyBarChart(Context context) {
        super(context);
    }

    public MyBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Position of the last ACTION_DOWN, compared with later moves in onTouchEvent.
     */
    public PointF touchDownPoint = new PointF();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 如果存在DataSet
        if (getData() != null) {
            // 禁止父控件拦截触摸事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getData() != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownPoint.x = event.getX();
                    touchDownPoint.y = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // getScaleX is the View's own scale, not the chart's zoom; the move must be
                    // more than 5 px horizontally from the press point.
                    if (getScaleX() > 1f && Math.abs(event.getX() - touchDownPoint.x) > 5) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
