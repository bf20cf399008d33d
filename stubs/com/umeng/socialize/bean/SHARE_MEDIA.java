// Stand-in for the Umeng share SDK's SHARE_MEDIA (com.umeng.socialize.bean), which is not served.
// Only the platforms and the member the app calls.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, SINA, MORE;

    /** The platform's name, used by the app to compare platforms. */
    public String getName() {
        return name();
    }
}
