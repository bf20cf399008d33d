/*
 * Starts the map capture for a named track: it shows a progress dialog, asks the activity's AMap
 * for a screenshot, and registers a listener that carries this runnable's activity and name
 * forward.
 */
package com.wx.lorvotix.core.sports.reconnend;

import com.amap.api.maps.AMap;

public class ScreenShotRunnable implements Runnable {
    public final UploadSportTrackActivity activity;
    public final String trackName;

    public ScreenShotRunnable(UploadSportTrackActivity activity, String trackName) {
        this.activity = activity;
        this.trackName = trackName;
    }

    @Override
    public void run() {
        activity.showProgressDialog("正在生成运动图片…");
        AMap map = UploadSportTrackActivity.getMap(activity);
        MapScreenShotListener listener = new MapScreenShotListener(this);
        map.getMapScreenShot(listener);
    }
}
