/*
 * Passes each launch or new intent to a DeepLinkHandler. The work is posted on the app handler, so
 * it runs later rather than inside the lifecycle callback.
 */
package com.wx.lorvotix.core.deeplink;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import app.deeplink.DeepLinkHandler;

public class DeepLinkActivity extends BaseActivity {

    public DeepLinkHandler deepLinkHandler;

    @Override
    public void initialize() {
        deepLinkHandler = new DeepLinkHandler(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the handler before the post below, which uses it.
        initialize();
        MyApplicationLike.getInstance().getHandler().post(() -> deepLinkHandler.handleIntent(getIntent()));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Uses the intent passed in, because getIntent still returns the original one unless
        // setIntent is called.
        MyApplicationLike.getInstance().getHandler().post(() -> deepLinkHandler.handleIntent(intent));
    }
}
