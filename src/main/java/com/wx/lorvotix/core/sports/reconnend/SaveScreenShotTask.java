/*
 * Saves the map screenshot through the base save task. Then, on the UI callback, it closes the
 * progress dialog and either starts the image upload with the saved path or shows a failure toast.
 */
package com.wx.lorvotix.core.sports.reconnend;

import android.text.TextUtils;

import app.sports.screenshot.ScreenShotSaveTask;

public class SaveScreenShotTask extends ScreenShotSaveTask {
    public final MapScreenShotListener listener;

    public SaveScreenShotTask(MapScreenShotListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        listener.runnable.activity.dismissProgressDialog();
        // A null or empty path means the save failed, so no upload is started.
        if(!TextUtils.isEmpty(result)) {
            UploadSportTrackActivity.uploadTrackImage(listener.runnable.activity, listener.runnable.trackName, result);
        } else {
            listener.runnable.activity.showToast("生成运动图片失败");
        }
    }
}
