/*
 * Resolves the app's folders for images, downloads, web view data and temporary files under the
 * app-specific external files directory, creating each one on demand. The cache helpers gather the
 * image, download and web view folders into one list, measure or empty them on the shared thread
 * pool, and post the resulting byte count to the application's handler. The temp and web view
 * folders can also be emptied on their own, without a callback.
 */
package com.wx.lorvotix.config;

import androidx.annotation.Keep;

import com.wx.lorvotix.app.MyApplicationLike;
import com.lorvotix.library.util.CommonThreadPool;
import com.lorvotix.library.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@Keep
public class ExternalPathConfig {
    /**
     * @return 获取图片的缓存路径
     */
    public static String getExternalImagePath() {
        // Returns null when getExternalFilesDir gives null, for example when shared storage is
        // unavailable. Otherwise it returns a path ending in a slash, such as the files directory
        // followed by /images/. The directory is created on each call that finds it missing.
        String imagePath = null;
        File file = MyApplicationLike.getInstance().getExternalFilesDir(null);
        if (file != null) {
            imagePath = file.getAbsolutePath() + "/images/";
            File mfile = new File(imagePath);
            if (!mfile.exists()) {    //判断文件目录是否存在
                mfile.mkdirs();
            }
        }
        return imagePath;
    }

    /**
     * @return 获取下载文件的缓存路径
     */
    public static String getExternalFilePath() {
        String filePath = null;
        File file = MyApplicationLike.getInstance().getExternalFilesDir(null);
        if (file != null) {
            filePath = file.getAbsolutePath() + "/files/";
            File mfile = new File(filePath);
            if (!mfile.exists()) {    //判断文件目录是否存在
                mfile.mkdirs();
            }
        }
        return filePath;
    }

    /**
     * @return 获取Webview的缓存路径
     */
    public static String getExternalWvPath() {
        String filePath = null;
        File file = MyApplicationLike.getInstance().getExternalFilesDir(null);
        if (file != null) {
            filePath = file.getAbsolutePath() + "/webview/";
            File mfile = new File(filePath);
            if (!mfile.exists()) {    //判断文件目录是否存在
                mfile.mkdirs();
            }
        }
        return filePath;
    }

    /**
     * @return 获取临时文件的缓存路径
     */
    public static String getExternalTempFilePath() {
        String filePath = null;
        File file = MyApplicationLike.getInstance().getExternalFilesDir(null);
        if (file != null) {
            filePath = file.getAbsolutePath() + "/temp/";
            File mfile = new File(filePath);
            if (!mfile.exists()) {    //判断文件目录是否存在
                mfile.mkdirs();
            }
        }
        return filePath;
    }

    /**
     * The size is computed off the calling thread. The callback must be non-null because result
     * invokes it without a check.
     */
    public static void asyncGetExternalCacheSize(CacheSizeCallback callback) {
        CommonThreadPool.getThreadPool().submit(() -> {
            result(callback, getExternalCacheSize());
        });
    }

    public interface CacheSizeCallback {
        void onResult(long size);
    }

    public static void result(CacheSizeCallback callback, long size) {
        // Posting hands the callback to the handler's thread, so onResult never runs on the pool
        // thread.
        MyApplicationLike.getInstance().getHandler().post(() -> {
            callback.onResult(size);
        });
    }

    /**
     * 获取外部缓存路径长度
     */
    public static long getExternalCacheSize() {
        // Sums FileUtil.getDirLength over the image, download and web view folders. When external
        // storage is unavailable the list is empty and the sum is 0.
        long size = 0;
        List<File> cacheCirList = getExternalCacheDirs();
        for (File file : cacheCirList) {
            size += FileUtil.getDirLength(file);
        }
        return size;
    }

    /**
     * 获取外部缓存路径列表
     */
    public static List<File> getExternalCacheDirs() {
        // The temp folder is left out, so cache size and cache clearing never include it.
        List<File> cacheDirList = new ArrayList<>();

        String imagePath = getExternalImagePath();
        if (imagePath != null) {
            File fileImgCir = new File(imagePath);
            cacheDirList.add(fileImgCir);
        }

        String filePath = getExternalFilePath();
        if (filePath != null) {
            File fileCir = new File(filePath);
            cacheDirList.add(fileCir);
        }

        String wvPath = getExternalWvPath();
        if (wvPath != null) {
            File fileWvCir = new File(wvPath);
            cacheDirList.add(fileWvCir);
        }

        return cacheDirList;
    }

    /**
     * 异步清除外部缓存路径
     */
    public static void asyncClearExternalCache(CacheSizeCallback callback) {
        CommonThreadPool.getThreadPool().submit(() -> {
            List<File> cacheCirList = getExternalCacheDirs();
            for (File file : cacheCirList) {
                FileUtil.deleteFilesInDir(file);
            }
            // Reports the size measured after deletion, so a full clear reports 0 and anything
            // left behind is counted.
            result(callback, getExternalCacheSize());
        });
    }

    /**
     * 异步清除临时文件夹
     */
    public static void asyncClearExternalTempFile() {
        CommonThreadPool.getThreadPool().submit(() -> FileUtil.deleteFilesInDir(ExternalPathConfig.getExternalTempFilePath()));
    }

    /**
     * 异步清除Web的缓存文件
     */
    public static void asyncClearExternalWvCache() {
        CommonThreadPool.getThreadPool().submit(() -> FileUtil.deleteFilesInDir(ExternalPathConfig.getExternalWvPath()));
    }

}
