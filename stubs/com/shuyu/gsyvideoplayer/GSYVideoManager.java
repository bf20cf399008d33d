// Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served here). Video playback is a
// device's work: the stand-in players show their cover (from the subclass layout) and title, and report
// their play state plainly; no media is decoded.
// Tracks the player playing last: pauses, resumes and releases it, and takes a full-screen player
// back to its place on back press.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    /** The view id of a full-screen player in its activity. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static WeakReference<GSYVideoView> sCurrent = new WeakReference<>(null);

    public static void setCurrentPlayer(GSYVideoView player) {
        sCurrent = new WeakReference<>(player);
    }

    public static boolean isCurrentPlayer(GSYVideoView player) {
        return sCurrent.get() == player;
    }

    public static void clearCurrentPlayer(GSYVideoView player) {
        if (sCurrent.get() == player) {
            sCurrent = new WeakReference<>(null);
        }
    }

    /** Leaves full screen if a full-screen player is shown in the activity; true if it did. */
    public static boolean backFromWindowFull(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        View full = ((Activity) context).findViewById(android.R.id.content).findViewById(FULLSCREEN_ID);
        if (!(full instanceof GSYBaseVideoPlayer)) {
            return false;
        }
        GSYBaseVideoPlayer origin = ((GSYBaseVideoPlayer) full).getOriginPlayer();
        if (origin == null) {
            return false;
        }
        origin.clearFullscreenLayout();
        return true;
    }

    public static void onPause() {
        GSYVideoView player = sCurrent.get();
        if (player != null) {
            player.onVideoPause();
        }
    }

    public static void onResume() {
        GSYVideoView player = sCurrent.get();
        if (player != null) {
            player.onVideoResume(false);
        }
    }

    public static void releaseAllVideos() {
        GSYVideoView player = sCurrent.get();
        if (player != null) {
            player.release();
        }
        sCurrent = new WeakReference<>(null);
    }
}
