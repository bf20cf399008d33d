// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.socialize), which is not served.
// Third-party sign-in is not available here: getPlatformInfo reports an error to its listener,
// never a signed-in user. The other calls have nothing to do.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Asks the platform for the user's profile: always ends in onError, since sign-in is not available. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onError(platform, 0,
                    new UnsupportedOperationException("sign-in with " + platform + " is not available"));
        }
    }

    /** No platform app is ever started, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
