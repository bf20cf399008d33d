/*
 * Downloads one APK at a time with OkHttp to a file, and helps install it. The download state (the
 * current Call, the listener and the cancel flag) is static, so a new start() cancels any earlier
 * download. Every listener call is posted to the main thread and dropped unless its Call is still
 * currentCall, so replies from a replaced download never reach the listener. Installing is
 * separate: call checkInstallPermission or requestInstallPermission first, then install(), which
 * hands the file to the system installer.
 */
package com.apk.download;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载 APK 到指定路径并安装。同一时间只有一个下载；所有回调都在主线程。
 * 用法：ApkDownloader.with(ctx).url(url).savePath(path).listener(l).start()
 */
public class ApkDownloader {

    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    private static final String PERMISSION_FRAGMENT_TAG = "apk_downloader_install_permission";

    /**
     * Every listener call goes through this handler, so currentCall is also checked and cleared on
     * the main thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    /**
     * The download whose callbacks are still delivered; every posted callback compares its Call to
     * this by identity.
     */
    @Nullable
    private static Call currentCall;
    @Nullable
    private static DownloadListener downloadListener;
    /**
     * Set by cancel() so that finish() reports onCancel; cleared at each start().
     */
    private static boolean canceled;

    private final Context context;
    private String url;
    private String savePath;

    private ApkDownloader(Context context) {
        // Only the application context is kept, so a builder does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public static ApkDownloader with(Context context) {
        return new ApkDownloader(context);
    }

    public ApkDownloader url(String url) {
        this.url = url;
        return this;
    }

    public ApkDownloader savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public ApkDownloader listener(DownloadListener listener) {
        // The listener is static and shared, so setting it here also replaces the listener of a
        // download that is already running.
        setDownloadListener(listener);
        return this;
    }

    /**
     * 取消正在进行的下载，再开始新的下载
     */
    public void start() {
        // After the old Call is canceled, its later replies fail the currentCall check and are
        // dropped. The flag is then cleared so the new download is not reported as canceled.
        cancel();
        canceled = false;
        // Copied so the callbacks use this path even if savePath is changed on the builder
        // afterwards.
        final String path = savePath;
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (RuntimeException e) {
            // url 为空或不是 http(s) 地址
            postError(new IllegalArgumentException("bad url: " + url, e));
            return;
        }
        final Call call = getClient().newCall(request);
        currentCall = call;
        post(() -> {
            if (downloadListener != null) {
                downloadListener.onStart();
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                finish(c, e, path);
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                try {
                    save(c, response, path);
                    finish(c, null, path);
                } catch (IOException e) {
                    // Posted before finish(), so it runs while currentCall is still this call; a
                    // newer download that reuses the same path does not get its file deleted.
                    post(() -> {
                        if (currentCall == c) {
                            new File(path).delete();
                        }
                    });
                    finish(c, e, path);
                } finally {
                    // Closed in every case, including when the body was never read because of an
                    // HTTP error.
                    response.close();
                }
            }
        });
    }

    private static void save(Call call, Response response, String path) throws IOException {
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // contentLength() is -1 when the server sends no length, which the total > 0 test below
        // treats as unknown.
        long total = body.contentLength();
        long current = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Checked between chunks so that a cancel stops the writing even when the read
                // itself does not fail.
                if (call.isCanceled()) {
                    throw new IOException("Canceled");
                }
                out.write(buffer, 0, read);
                current += read;
                // 总长未知时不报进度；已知时每变化 1% 报一次
                if (total > 0) {
                    // For example, a total of 200000 bytes and a current of 2000 give 1 percent.
                    // Because only changes are posted, one download sends at most 101 progress
                    // calls.
                    int percent = (int) (current * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        final long t = total;
                        final long cur = current;
                        post(() -> {
                            if (currentCall == call && downloadListener != null) {
                                downloadListener.onProgress(t, cur);
                            }
                        });
                    }
                }
            }
            out.flush();
        }
    }

    private static void finish(Call call, @Nullable Exception error, String path) {
        post(() -> {
            if (currentCall != call) {
                return;
            }
            currentCall = null;
            // The listener is read when the result is delivered, so one set after start() still
            // gets it. With no listener, the outcome is dropped, but currentCall is still cleared.
            DownloadListener listener = downloadListener;
            if (listener == null) {
                return;
            }
            // A canceled call ends either through onFailure or through the Canceled IOException
            // from save(), so canceling is checked before the error and reported as onCancel.
            if (canceled || call.isCanceled()) {
                listener.onCancel();
            } else if (error != null) {
                listener.onError(error);
            } else {
                listener.onComplete(path);
            }
        });
    }

    /**
     * Skips the currentCall check, because a request that could not be built never becomes a Call.
     */
    private static void postError(Exception e) {
        post(() -> {
            if (downloadListener != null) {
                downloadListener.onError(e);
            }
        });
    }

    private static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }

    /**
     * One client, created on first use, is shared by all downloads; synchronized so two threads
     * cannot each create one.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * 取消当前下载；监听器收到 onCancel
     */
    public static void cancel() {
        // Does nothing when no download is current. Otherwise the listener hears onCancel later,
        // through finish(), once OkHttp ends the call.
        Call call = currentCall;
        if (call != null) {
            canceled = true;
            call.cancel();
        }
    }

    public static void setDownloadListener(@Nullable DownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Android 8.0 起安装 APK 需要"安装未知应用"权限
     */
    public static void checkInstallPermission(Activity activity, PermissionCallback callback) {
        if (canInstall(activity)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /**
     * 打开系统的"安装未知应用"设置页，返回后检查是否已允许
     */
    public static void requestInstallPermission(Activity activity, PermissionCallback callback) {
        if (canInstall(activity)) {
            callback.onGranted();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            PermissionFragment fragment = new PermissionFragment();
            fragment.intent = intent;
            fragment.callback = callback;
            // The fragment is added without a view, and commitAllowingStateLoss lets this run even
            // after the activity has saved its state. The fragment opens the settings page in its
            // onCreate.
            fm.beginTransaction().add(fragment, PERMISSION_FRAGMENT_TAG).commitAllowingStateLoss();
        } else {
            // 没有可接收返回结果的宿主：打开设置页，本次按未允许处理
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
            callback.onDenied();
        }
    }

    private static boolean canInstall(Context context) {
        // Before Android 8.0 this permission does not exist, so installing is always allowed
        // there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 用系统安装器安装 path 处的 APK
     */
    public static void install(Activity activity, String path, InstallCallback callback) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                throw new IOException("apk not found: " + path);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, APK_MIME_TYPE);
            activity.startActivity(intent);
            callback.onStarted();
        } catch (Exception e) {
            // Any failure, including a missing file, goes to onFailed instead of being thrown.
            callback.onFailed(e);
        }
    }

    /**
     * 打开设置页并在返回时报告结果的无界面 Fragment
     */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5A1;
        Intent intent;
        PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null || callback == null) {
                // 被系统重建，原来的回调已不存在
                remove();
                return;
            }
            try {
                startActivityForResult(intent, REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                // With no settings page to open, the current permission state is reported at once.
                report();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // The outcome is read from canInstall in report(), not from resultCode.
            if (requestCode == REQUEST_CODE) {
                report();
            }
        }

        private void report() {
            // callback is cleared first so that a second report() calls nothing; the context is
            // taken before remove() detaches the fragment.
            PermissionCallback cb = callback;
            callback = null;
            Context context = getContext();
            remove();
            if (cb != null) {
                if (context != null && canInstall(context)) {
                    cb.onGranted();
                } else {
                    cb.onDenied();
                }
            }
        }

        private void remove() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }

    public interface DownloadListener {
        void onStart();

        void onProgress(long total, long current);

        void onComplete(String path);

        void onError(Exception e);

        void onCancel();
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public interface InstallCallback {
        void onStarted();

        void onFailed(Exception e);
    }
}
