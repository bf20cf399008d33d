// Stand-in for the Umeng share SDK's WXCallbackActivity (com.umeng.socialize.weixin.view), which is
// not served. WeChat sign-in and sharing are not available here, so there is no response to
// handle: the activity closes as soon as it is opened.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onResp(BaseResp resp) {
    }
}
