/*
 * Declares a touch-gesture detector that reports scaling and dragging state and passes motion
 * events on to a registered listener.
 */
package com.wx.lorvotix.weight.photoview.gestures;

import android.view.MotionEvent;

/** 点击缩放图片手势接口 */
public interface GestureDetector {

    boolean isScaling();

    boolean isDragging();

    void setOnGestureListener(OnGestureListener listener);

    boolean onTouchEvent(MotionEvent ev);
}
