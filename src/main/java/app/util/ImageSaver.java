/*
 * Puts images into the device gallery through three entry points that all end in
 * saveFileToGallery. downloadImage lets Glide fetch a path or URL into a local File.
 * saveBase64Image decodes a data string on an IO thread, writes it under the app's external image
 * directory, and passes the path to saveImage on the main thread. saveFileToGallery then writes
 * through MediaStore into DCIM on Android Q and later, or copies into the external image directory
 * and runs the media scanner on older versions. Each outcome is reported with a toast.
 */
package app.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.config.ExternalPathConfig;
import com.lorvotix.library.util.FileUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片保存到本地相册工具
 */

public class ImageSaver {

    /**
     * 直接保存图片文件链接到本地相册
     */
    public static void downloadImage(@NonNull String filePath) {
        // asFile() makes Glide download the source into its cache and return that File; submit()
        // starts the request with no view target, so only the listener sees the result.
        Glide.with(MyApplicationLike.getInstance())
                .asFile()
                .load(filePath)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        MyApplicationLike.getInstance().showToast("下载失败");
                        // Returning false lets Glide go on with its own failure handling after the
                        // toast.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        // A null title picks the ".jpg"/image/jpg branch of saveFileToGallery,
                        // since a Glide cache file may have no extension.
                        saveFileToGallery(resource, null);
                        return false;
                    }
                })
                .submit();
    }


    /**
     * 保存Base64编码图片文件到本地相册
     */
    public static void saveBase64Image(@NonNull String base64File) {
        Observable.<String>create(emitter -> {
            // Expects a data string such as "data:image/png;base64,<data>", and only the part
            // after the first comma is decoded. Input with no comma throws, and the error consumer
            // shows the failure toast.
            byte[] bytes = Base64.decode(base64File.split(",")[1], Base64.DEFAULT);
            // The name is always the current time in milliseconds plus ".jpg", whatever format was
            // decoded.
            String imageFileName = System.currentTimeMillis() + ".jpg";
            String absolutePath = FileUtil.saveFile(bytes, ExternalPathConfig.getExternalImagePath(), imageFileName).getAbsolutePath();
            // subscribeOn(Schedulers.io()) runs this decode-and-write block off the main thread,
            // and observeOn(mainThread()) hands the path to saveImage on the main thread.
            emitter.onNext(absolutePath);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(filePath -> ImageSaver.saveImage(filePath, null),
                        throwable -> MyApplicationLike.getInstance().showToast("保存失败"));
    }


    /**
     * 存储图片文件到本地相册
     */
    public static void saveImage(String filePath, @Nullable String originalTitle) {
        saveFileToGallery(new File(filePath), originalTitle);
    }

    /**
     * 保存图片对象或其他任意类型文件
     */
    public static void saveFileToGallery(File srcFile, @Nullable String originalTitle) {
        // A null or missing source file stops here with a failure toast.
        if (srcFile == null || !srcFile.exists()) {
            MyApplicationLike.getInstance().showToast("保存失败");
            return;
        }
        String contentType;
        String displayName;
        // Only the emptiness of originalTitle is used. When it is empty, the name gets ".jpg"
        // appended and the MIME type is fixed, so cache file "abc" is saved as "abc.jpg".
        if (!TextUtils.isEmpty(originalTitle)) {
            contentType = FileUtil.getMimeType(srcFile);
            displayName = srcFile.getName();
        } else {
            displayName = srcFile.getName() + ".jpg";
            contentType = "image/jpg";
        }
        // On Android Q and later, the image is written through a MediaStore entry under DCIM
        // rather than to a file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName);
            // 设置媒体的类型(如image/jpg / video / audio)
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, contentType);
            String externalImagePath = Environment.DIRECTORY_DCIM;
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, externalImagePath); //设置路径
            final ContentResolver resolver = MyApplicationLike.getInstance().getContentResolver();
            // insert creates an empty gallery entry and returns its Uri, and the bytes are
            // streamed into it below. Null means the provider refused the entry.
            Uri insertedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insertedUri == null) {
                MyApplicationLike.getInstance().showToast("保存失败");
                return;
            }
            try (OutputStream os = resolver.openOutputStream(insertedUri);
                 FileInputStream is = new FileInputStream(srcFile)) {
                // Streams are closed whether or not the copy succeeds.
                FileUtils.copy(is, os);
                // android.os.FileUtils.copy exists only from Q onward, which this branch
                // guarantees.
                MyApplicationLike.getInstance().showToast("已保存到相册");
            } catch (IOException e) {
                e.printStackTrace();
                MyApplicationLike.getInstance().showToast("保存失败");
            }
        } else {
            // The directory and name are joined by plain concatenation, so getExternalImagePath
            // must end with a separator.
            String renamedFile = ExternalPathConfig.getExternalImagePath() + displayName;
            boolean result = FileUtil.copyFile(srcFile, renamedFile);
            // The media scanner calls back off the main thread, so the success toast is posted
            // through the app handler.
            if (result) {
                // 其次把文件插入到系统图库
                MediaScannerConnection.scanFile(MyApplicationLike.getInstance(),
                        new String[]{renamedFile}, new String[]{contentType},
                        (path, uri) -> MyApplicationLike.getInstance().getHandler().post(()
                                -> MyApplicationLike.getInstance().showToast("已保存到相册")));
            } else {
                MyApplicationLike.getInstance().showToast("保存失败");
            }
        }
    }

}
