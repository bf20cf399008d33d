// Stand-in for the Baidu OCR UI's CameraNativeHelper (com.baidu.ocr.ui.camera), which is not served.
// The local quality-control model needs a licence, and none is held here: init always reports
// the licence (token) failure, code 11, to the callback; release does nothing.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallbacks {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallbacks callbacks) {
        if (callbacks != null) {
            callbacks.onError(11, new IllegalStateException("no licence for the local quality-control model"));
        }
    }

    public static void release() {
    }
}
