// Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served here). Video playback is a
// device's work: the stand-in players show their cover (from the subclass layout) and title, and report
// their play state plainly; no media is decoded.
// Told when the full-screen lock button is clicked, with the new lock state.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
