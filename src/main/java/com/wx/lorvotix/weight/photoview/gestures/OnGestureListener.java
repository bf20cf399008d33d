/*
 * Receives drag deltas, fling start points with velocities, and scale factors around a focus
 * point.
 */
package com.wx.lorvotix.weight.photoview.gestures;

/** 点击手势处理 */
public interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(
            float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
