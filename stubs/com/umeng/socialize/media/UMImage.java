// Stand-in for the Umeng share SDK's UMImage (com.umeng.socialize.media), which is not served.
// Holds the image given to it and the options the app sets; nothing is uploaded.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    /** How the image is made smaller before sending. */
    public enum CompressStyle {
        QUALITY
    }

    public CompressStyle compressStyle;
    public Bitmap.CompressFormat compressFormat;

    private final Bitmap bitmap;
    private final String url;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.url = null;
    }

    public UMImage(Context context, String url) {
        this.bitmap = null;
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
