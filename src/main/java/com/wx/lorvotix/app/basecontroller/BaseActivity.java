package com.wx.lorvotix.app.basecontroller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.HttpResult;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.dialog.LoadingDialog;
import com.wx.lorvotix.weight.statusbar.StatusBarCompat;

import app.lifecycle.ActivityStack;
import io.reactivex.rxjava3.core.Observable;

/**
 * Base of the app's activities. A subclass sets its layout in onCreate, binds its views and then
 * calls initialize() itself. The activity is tracked by ActivityStack while it lives.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * This activity, for use inside listeners and callbacks.
     */
    public BaseActivity hostActivity = this;
    public Context context = this;
    public Activity activity = this;

    @Nullable
    public LoadingDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack stack = getManager(ActivityStack.class);
        if (stack != null) {
            stack.addActivity(this);
        }
        setStatusBar();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        ActivityStack stack = getManager(ActivityStack.class);
        if (stack != null) {
            stack.removeActivity(this);
        }
        super.onDestroy();
    }

    /**
     * Sets up the views once the layout is set and bound. Subclasses call it from onCreate.
     */
    public abstract void initialize();

    /**
     * Styles the status bar when the activity is created; an activity that draws its own may
     * override this with nothing.
     */
    public void setStatusBar() {
        setLightStatusBar(isLightStatusBarEnabled());
    }

    /**
     * True for a white status bar with dark icons, false to keep the theme's bar with light icons.
     */
    public boolean isLightStatusBarEnabled() {
        return true;
    }

    public void setLightStatusBar(boolean light) {
        if (light) {
            StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        } else {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Runs the request; the callback is called on the main thread.
     */
    public <T> void request(Observable<HttpResult<T>> observable, ResponseCallback<T> callback) {
        HttpRequester.request(observable, callback);
    }

    /**
     * The application-wide manager of the given class. Usable from field initialisers, before
     * onCreate.
     */
    public <T> T getManager(@NonNull Class<T> managerClass) {
        return MyApplicationLike.getInstance().getManager(managerClass);
    }

    public void showMessage(String message) {
        showToast(message);
    }

    public void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    /**
     * Shows the loading dialog with the given text, or the dialog's own text when it is null.
     */
    public void showProgressDialog(@Nullable String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setTitleText(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void gotoWebView(String url) {
        WebViewActivity.startWithUrl(this, url);
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void startActivityForResult(Class<?> activityClass, int requestCode) {
        startActivityForResult(new Intent(this, activityClass), requestCode);
    }

    /**
     * Finishes with a fade-out instead of the default transition.
     */
    public void finishWithAnimation() {
        finish();
        overridePendingTransition(0, R.anim.fade_out);
    }
}
