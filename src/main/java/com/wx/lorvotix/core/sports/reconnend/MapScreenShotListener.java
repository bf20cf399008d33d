/*
 * Gets the AMap screenshot callback and passes the bitmap to a SaveScreenShotTask, keeping the
 * ScreenShotRunnable so later steps reach its activity and track name.
 */
package com.wx.lorvotix.core.sports.reconnend;

import android.graphics.Bitmap;

import com.amap.api.maps.AMap;

public class  MapScreenShotListener implements AMap.OnMapScreenShotListener {
    public final ScreenShotRunnable runnable;


    public MapScreenShotListener(ScreenShotRunnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Left empty; only the two-argument variant saves the bitmap, whatever its status.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap) {
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {
        SaveScreenShotTask task = new SaveScreenShotTask(this);
        task.execute(bitmap);
    }
}
