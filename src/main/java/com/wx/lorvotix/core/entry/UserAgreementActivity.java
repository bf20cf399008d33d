/*
 * Shows a web page in a WebView. start puts the URL in an extra, initialize reads it and installs
 * the clients, and then onCreate loads it. While a page loads, the nav title shows a loading
 * placeholder until the page's own title arrives, and the progress bar follows the load. Links
 * with a tel: scheme go to an external activity instead of the WebView. Back walks the WebView
 * history before it leaves the screen.
 */
package com.wx.lorvotix.core.entry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.weight.CommonNavView;

public class UserAgreementActivity extends BaseSwipeBackActivity {

    public static final String EXTRA_URL = "key_url";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }


    @BindView(R.id.loading_pb)
    public ProgressBar loadingPb;

    @BindView(R.id.content_xwv)
    public WebView contentXwv;

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    @BindView(R.id.content_layout)
    public LinearLayout contentLayout;

    @BindView(R.id.root_layout)
    public FrameLayout rootLayout;

    public String targetUrl;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_activity);
        ButterKnife.bind(this);

        // Must run before loadUrl, so that targetUrl is read and both clients are installed before
        // the first request starts.
        initialize();

        // Resets the bar to 0 before the first progress callback arrives.
        loadingPb.setProgress(0);
        contentXwv.loadUrl(targetUrl);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView's internal resources; it must not be used after this call.
        contentXwv.destroy();
    }

    @Override
    public void onBackPressed() {
        // Back first goes to the previous page in WebView history, and only closes the activity
        // once there is none.
        if (contentXwv != null && contentXwv.canGoBack()) {
            contentXwv.goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        // Null when the activity was started without the extra, since getStringExtra returns null
        // for a missing key.
        targetUrl = getIntent().getStringExtra(EXTRA_URL);
        initWebView();
    }

    private void initWebView() {
        contentXwv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Placeholder title shown until onReceivedTitle supplies the page's real title.
                setNavTitle("正在加载...");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 处理拨打电话事件
                if (handleUrlOverride(UserAgreementActivity.this, url)) {
                    // Returning true tells the WebView that the URL was handled here and must not
                    // be loaded.
                    return true;
                }
                // 其它页面
                setNavTitle("正在加载...");
                // The default implementation returns false, so the WebView loads every non-tel URL
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

        });


        contentXwv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setNavTitle(title);
            }

        });
    }

    public void setNavTitle(String title) {
        commonNavView.setTitle(title);
    }

    public void updateProgress(int newProgress) {
        loadingPb.setProgress(newProgress);
        // The bar is hidden once a load reaches 100, and shown again while later pages load.
        if (newProgress == 100) {
            loadingPb.setVisibility(View.GONE);
        } else {
            loadingPb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理拨号点击事件,同时当前页面不要停留在error page
     */
    public static boolean handleUrlOverride(UserAgreementActivity cordova, String url) {
        if (cordova.handleTelUrl(url)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 处理拨号事件,同时当前页面不要停留在error page
     */
    private boolean handleTelUrl(String url) {
        boolean ret = false;
        try {
            // A null url, or any exception thrown while opening the external view, is caught here.
            // A tel: URL still returns true, so the WebView never loads it itself.
            if(url.startsWith("tel:")){
                ret=true;
                openUriExternally(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private void openUriExternally(String url){
        // Keeps the text after the last slash: tel:12345 has no slash, so lastIndexOf gives -1 and
        // substring(0) keeps the whole URL.
        url = url.substring(url.lastIndexOf("/") + 1);
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no activity can handle the URI, startActivity throws, and handleTelUrl catches the
        // exception.
        startActivity(intent);
    }
}
