// Stand-in for GSYVideoPlayer (io.github.carguo:gsyvideoplayer, not served here). Video playback is a
// device's work: the stand-in players show their cover (from the subclass layout) and title, and report
// their play state plainly; no media is decoded.
// Whether any network is connected.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
