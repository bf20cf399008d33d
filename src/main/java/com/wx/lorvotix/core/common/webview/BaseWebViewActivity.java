/*
 * Connects a web page's chrome-client events to an activity. JavaScript alert, confirm and prompt
 * calls become native dialogs, while load progress and page titles go to the abstract
 * updateProgress and setPageTitle hooks. File-picker requests start a system chooser. The inner
 * JsChromeClient stores the page's pending upload callback in one of two activity fields, and
 * onActivityResult later hands the picked file or files to that callback and clears the field. A
 * picker request therefore completes only when the result comes back to this activity's
 * onActivityResult under the matching request code.
 */
package com.wx.lorvotix.core.common.webview;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;

public abstract class BaseWebViewActivity extends BaseSwipeBackActivity {
    /**
     * Pending single-Uri callback from openFileChooser. It is set before the content chooser
     * starts and nulled once onActivityResult has handed it a value, so this activity answers it
     * only once.
     */
    public ValueCallback<Uri> uploadMessage;
    public static final String appFolderName = "/EasyDo";
    /**
     * Request codes that route onActivityResult: 105 answers fileUploadCallback and 104 answers
     * uploadMessage, so the two values must stay different.
     */
    public static final int REQUEST_FILE_CHOOSER = 105;
    public static final int REQUEST_CONTENT_CHOOSER = 104;
    /**
     * Pending callback from onShowFileChooser, which expects an array of Uris, or null for no
     * selection.
     */
    public ValueCallback<Uri[]> fileUploadCallback;

    /**
     * Called from JsChromeClient.onProgressChanged on each load-progress update the WebView
     * reports.
     */
    public abstract void updateProgress(int newProgress);

    /**
     * Called from JsChromeClient.onReceivedTitle with each title the page reports.
     */
    public abstract void setPageTitle(String title);


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_FILE_CHOOSER) {
            // With no pending callback there is nothing to answer. The return also skips the
            // content-chooser branch, which this request code cannot match anyway.
            if (fileUploadCallback == null) return;
            // A null intent gives the page null. Otherwise FileChooserParams.parseResult decodes
            // the result code and the returned intent into the Uri array.
            fileUploadCallback.onReceiveValue(intent == null ? null : WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            // Cleared so that a later result with the same code cannot answer a request that has
            // already completed.
            fileUploadCallback = null;
        }
        if (requestCode == REQUEST_CONTENT_CHOOSER) {
            if (null == uploadMessage) {
                return;
            }
            // Only the intent's single data Uri is passed on; it is null when no intent came back.
            Uri result = intent == null ? null : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }


    /**
     * Chrome client to install on the activity's WebView. As an inner class it reaches the
     * activity's hooks, upload fields and startActivityForResult.
     */
    public class JsChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
            // Returning true claims the alert. Dismissing the dialog in any way cancels the
            // JsResult, which releases the page's waiting alert call.
            new AlertDialog.Builder(getAlertHost(BaseWebViewActivity.this))
                    .setMessage(message).setOnDismissListener(dialog -> {
                result.cancel();
            }).show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView webView, String url, String message, final JsResult result) {
            // The positive button confirms, while the negative button or a cancel both call
            // cancel. The page's confirm() therefore gets true or false on each of these paths.
            new android.app.AlertDialog.Builder(getConfirmHost(BaseWebViewActivity.this))
                    .setMessage(message)
                    .setPositiveButton("确定", (dialog1, which) -> result.confirm())
                    .setNegativeButton("取消", (dialog12, which) -> result.cancel())
                    .setOnCancelListener(dialog13 -> result.cancel()).show();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView webView,
                                  String url,
                                  String message, String defaultValue,
                                  final JsPromptResult result) {
            // The view is cast to X5WebView so that its promptListener gets first chance at the
            // message.
            X5WebView X5WebView = (X5WebView) webView;
            // If the listener handles the message, the prompt returns "do" to the page without a
            // dialog. Otherwise the dialog returns "true" on the positive button, or cancels.
            if (X5WebView.promptListener.onJsPrompt(X5WebView, message)) {
                result.confirm("do");
                return true;
            }
            new AlertDialog.Builder(getPromptHost(BaseWebViewActivity.this)).setMessage(message)
                    .setPositiveButton("确定", (dialog, which) -> result.confirm("true"))
                    .setNegativeButton("取消", (dialog, which) -> result.cancel())
                    .setOnCancelListener(dialog -> result.cancel())
                    .show();
            return true;

        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            // Forwards the progress value unchanged to the subclass hook.
            updateProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            setPageTitle(title);
        }

        @Override
        @TargetApi(21)
        public boolean onShowFileChooser(WebView mWebView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // A callback still pending from an earlier chooser is first answered with null, so
            // that request completes before the new callback replaces it.
            if (getFileUploadCallback(BaseWebViewActivity.this) != null) {
                getFileUploadCallback(BaseWebViewActivity.this).onReceiveValue(null);
                setFileUploadCallback(BaseWebViewActivity.this, null);
            }
            setFileUploadCallback(BaseWebViewActivity.this, filePathCallback);
            // createIntent builds the picker intent from the options the page passed in
            // fileChooserParams.
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, REQUEST_FILE_CHOOSER);
            } catch (ActivityNotFoundException e) {
                // When no app can handle the intent, the stored callback is dropped and false is
                // returned, reporting that this client did not take the request.
                setFileUploadCallback(BaseWebViewActivity.this, null);
                showMessage("不能打开文件选择器");
                return false;
            }
            return true;
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            // The accept type and capture arguments are not used: any file type is offered through
            // a system chooser, and the result returns under REQUEST_CONTENT_CHOOSER.
            setUploadMessage(BaseWebViewActivity.this, valueCallback);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResult(Intent.createChooser(intent, "文件选择"),
                    REQUEST_CONTENT_CHOOSER);
        }
    }


    /**
     * Static accessors that JsChromeClient uses to write and read the activity's upload callbacks.
     * Each setter returns the value it stored.
     */
    public static ValueCallback setUploadMessage(BaseWebViewActivity webViewActivity, ValueCallback valueCallback) {
        return webViewActivity.uploadMessage =valueCallback ;
    }

    public static ValueCallback setFileUploadCallback(BaseWebViewActivity webViewActivity, ValueCallback valueCallback) {
        return webViewActivity.fileUploadCallback =valueCallback ;
    }
    public static ValueCallback getFileUploadCallback(BaseWebViewActivity webViewActivity) {
        return webViewActivity.fileUploadCallback ;
    }

    /**
     * All three dialog-host getters return the same hostActivity field, so alert, confirm and
     * prompt dialogs are all built on that activity.
     */
    public static BaseActivity getAlertHost(BaseWebViewActivity webViewActivity) {
        return webViewActivity.hostActivity ;
    }

    public static BaseActivity getConfirmHost(BaseWebViewActivity webViewActivity) {
        return webViewActivity.hostActivity ;
    }

    public static BaseActivity getPromptHost(BaseWebViewActivity webViewActivity) {
        return webViewActivity.hostActivity ;
    }

}
