/*
 * Downloads a new APK with ApkDownloader, shows progress in an UpdateProgressDialog and then
 * installs the file. startDownload opens the dialog, picks a timestamped save path in apkPath and
 * starts the download with downloadListener. Progress and errors are forwarded through handler, so
 * dialog changes run on the thread that built the manager. On completion, install permission is
 * checked (and can be requested) before installApk hands apkPath to the installer. With forceFlag
 * "1", the back key and the retry dialog's cancel exit the app instead of only closing.
 */
package app.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.apk.download.ApkDownloader;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.config.ExternalPathConfig;

import java.io.File;

/**
 * 下载新版本APK并安装，显示下载进度对话框
 */
@SuppressLint("HandlerLeak")
public class AppUpdateManager {

    /**
     * Cast to Activity for the permission and install calls, so it must be an Activity.
     */
    public Context context;
    public String downloadUrl = new String();
    /**
     * Only the exact string "1" forces the update; null or any other value counts as optional.
     */
    public String forceFlag = "0";           //强制更新标记, 0 为不强制，1为强制
    public boolean downloading = false;
    public UpdateProgressDialog progressDialog;
    public static final int MSG_PROGRESS = 1;
    public static final int MSG_INSTALL = 2;
    public static final int MSG_ERROR = -1;
    public static final String downloadDir = ExternalPathConfig.getExternalFilePath();
    public static final String apkFile = downloadDir + "/android_verync_easydo.apk";
    public String apkPath;
    /**
     * Percent from 0 to 100, written by onProgress and read when handler processes MSG_PROGRESS.
     * The message carries no payload, so it shows whatever value is latest at handling time.
     */
    public int downloadProgress;
    public Thread downloadThread;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the manager must
     * be built on the main thread for its dialog updates.
     */
    public Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    // For example, a downloadProgress of 42 sets the text to 42% and the bar to
                    // 42.
                    progressDialog.progressText.setText("下载:" + downloadProgress + "%");
                    progressDialog.progressBar.setProgress(downloadProgress);
                    break;
                case MSG_INSTALL:
                    MyApplicationLike.getInstance().showToast("下载完成现在安装！");
                    progressDialog.dismiss();
                    installApk();
                    break;
                case MSG_ERROR:
                    // On error, cancel the download, detach the listener and reset progress, then
                    // offer a retry.
                    dismissProgressDialog();
                    showRetryDialog();
                    break;
            }
        }
    };

    //设置键盘监听
    public DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            // Auto-repeated back events from holding the key are ignored. Returning true consumes
            // the key, so the dialog's default cancel does not run.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {//按下退出键时
                if ("1".equals(forceFlag)) {
                    MyApplicationLike.getInstance().exitApp();
                } else {//强制更新退出应用程序，非强制则关闭对话框返回
                    progressDialog.dismiss();
                }
                return true;
            }
            return false;
        }
    };

    public ApkDownloader.DownloadListener downloadListener = new ApkDownloader.DownloadListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(long total, long current) {
            // Float division avoids integer truncation: 3,000,000 of 12,000,000 bytes gives 0.25 ×
            // 100 = 25.
            int progress = (int) (current / (float) total * 100);
            downloadProgress = progress;
            handler.sendEmptyMessage(MSG_PROGRESS);
        }

        @Override
        public void onComplete(String path) {
            if (null != progressDialog) {
                progressDialog.dismiss();
            }
            // The path argument goes unused; installation uses the apkPath chosen in
            // startDownload.
            ApkDownloader.checkInstallPermission((Activity) context, new ApkDownloader.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            installApk();
                        }

                        @Override
                        public void onDenied() {
                            // If permission is denied, explain why and offer to request it. A
                            // second refusal only shows a toast, so the app keeps running even
                            // under a forced update.
                            new AlertDialog.Builder(context)
                                    .setTitle("温馨提示")
                                    .setMessage("必须授权才能安装APK，请设置允许安装")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ApkDownloader.requestInstallPermission((Activity) context, new ApkDownloader.PermissionCallback() {
                                                @Override
                                                public void onGranted() {
                                                    installApk();
                                                }

                                                @Override
                                                public void onDenied() {
                                                    MyApplicationLike.getInstance().showToast("不允许安装咋搞？强制更新就退出应用程序吧！");
                                                }
                                            });
                                        }
                                    })
                                    .create().show();
                        }

                    }
            );

        }

        @Override
        public void onError(Exception e) {
            MyApplicationLike.getInstance().showToast("下载失败请重新下载！");
            // The dialog teardown and the retry prompt are routed through handler rather than run
            // here.
            handler.sendEmptyMessage(MSG_ERROR);
        }

        @Override
        public void onCancel() {
            MyApplicationLike.getInstance().showToast("已取消下载！");
        }
    };

    /**
     * forceFlag is stored as given, so it may be null; every check compares against "1".
     */
    public AppUpdateManager(Context cxt, String url, String forceFlag) {
        this.context = cxt;
        this.downloadUrl = url;
        this.forceFlag = forceFlag;

    }

    private void installApk() {
        ApkDownloader.install((Activity) context, apkPath, new ApkDownloader.InstallCallback() {
            @Override
            public void onStarted() {
                MyApplicationLike.getInstance().showToast("正在安装程序");
            }

            @Override
            public void onFailed(Exception e) {
                MyApplicationLike.getInstance().showToast("安装失败，建议您卸载后重新安装");
            }
        });
    }

    private void dismissProgressDialog() {
        // Cancels the download and clears the downloader's listener before the dialog closes.
        ApkDownloader.cancel();
        ApkDownloader.setDownloadListener((ApkDownloader.DownloadListener) null);
        downloadProgress = 0;
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void showRetryDialog() {
        Dialog downloadDialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setPositiveButton("重新下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startDownload();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if ("1".equals(forceFlag)) {
                            MyApplicationLike.getInstance().exitApp();
                        }
                    }
                })
                .setMessage("下载失败")
                .setCancelable(false)
                .create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
    }

    public void startDownload() {
        progressDialog = new UpdateProgressDialog(context);
        progressDialog.setOnKeyListener(keyListener);//设置按键监听
        // Only the outside-touch behaviour varies here; keyListener handles the back key in both
        // cases.
        if (forceFlag != null && forceFlag.equals("1")) {//不能在外部点击消失的对话框
            progressDialog.setCanceledOnTouchOutside(false);
        } else {//可以在外部点击消失的对话框
            progressDialog.setCanceledOnTouchOutside(true);
        }
        progressDialog.show();

        File downloadDirFile = new File(downloadDir);
        if (!downloadDirFile.exists()) {
            // mkdir creates only the last directory, so the parent path must already exist.
            downloadDirFile.mkdir();
        }

        // The current millisecond time gives each attempt its own file, so a retry never writes
        // over an earlier partial download.
        apkPath = downloadDir + "/" + System.currentTimeMillis() + ".apk";
        ApkDownloader.with(context)
                .url(downloadUrl)
                .savePath(apkPath)
                .listener(downloadListener)
                .start();
    }
}
