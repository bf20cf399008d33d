// Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served here). Video playback is a
// device's work: the stand-in players show their cover (from the subclass layout) and title, and report
// their play state plainly; no media is decoded.
// The standard player: the base player with the app's own layout (getLayoutId) under the controls.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
