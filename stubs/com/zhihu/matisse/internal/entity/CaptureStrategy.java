// Stand-in for Matisse's CaptureStrategy (com.zhihu.matisse.internal.entity), which is not served.
// Where a photo taken from the picker would be stored. The stand-in picker hands the pick to the
// system's picker, which offers no camera of its own, so this is only held.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    private final boolean isPublic;
    private final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
