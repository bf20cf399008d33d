// Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served here). Video playback is a
// device's work: the stand-in players show their cover (from the subclass layout) and title, and report
// their play state plainly; no media is decoded.
// The player's callback: told when a video is prepared (starts) and when full screen is left.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
