/*
 * Uploads images to the server as one multipart request: path or URI lists become File lists, are
 * optionally compressed with Luban on a background scheduler, then are sent by uploadFiles.
 * Results and errors reach the caller only through UploadCallback, and every entry point tolerates
 * a null callback. Empty input is reported as a NullPointerException passed to onFailure rather
 * than thrown.
 */
package imageupload;

import android.net.Uri;
import android.text.TextUtils;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.config.ExternalPathConfig;
import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.lorvotix.library.util.FileUtil;
import com.lorvotix.library.util.UriUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.CompressionPredicate;

/**
 * 图片上传帮助类
 */

public class ImageUploader {

    public static void uploadPaths(List<String> images, boolean compress, final UploadCallback callback) {
        if (images == null || images.isEmpty()) {
            if (callback != null) callback.onFailure(new NullPointerException("没有要上传的图片文件！"));
            return;
        }
        List<File> files = new ArrayList<>();
        // Blank strings are dropped silently; with compress false, a list holding only blank
        // strings ends in uploadFiles reporting failure.
        for (String imageString : images) {
            if (!TextUtils.isEmpty(imageString)) files.add(new File(imageString));
        }
        if (compress) {
            compressAndUpload(files, callback);
        } else {
            uploadFiles(files, callback);
        }
    }

    public static void uploadUris(List<Uri> uris, boolean compress, final UploadCallback callback) {
        if (uris == null || uris.isEmpty()) {
            if (callback != null) callback.onFailure(new NullPointerException("没有要上传的图片文件！"));
            return;
        }
        List<File> files = new ArrayList<>();
        for (Uri uri : uris) {
            // URIs that cannot be resolved to a file path through the application context are
            // dropped rather than failing the whole upload.
            String path = UriUtils.getFilePathByUri(
                    MyApplicationLike.getInstance(), uri);
            if (!TextUtils.isEmpty(path)) files.add(new File(path));
        }
        if (compress) {
            compressAndUpload(files, callback);
        } else {
            uploadFiles(files, callback);
        }
    }

    /**
     * Shorthand for uploadPaths with compression on; uploadCompressedUris does the same for URIs.
     */
    public static void uploadCompressedPaths(List<String> paths, UploadCallback callback) {
        uploadPaths(paths, true, callback);
    }

    public static void uploadCompressedUris(List<Uri> uris, UploadCallback callback) {
        uploadUris(uris, true, callback);
    }

    /**
     * Compression runs on the computation scheduler because Luban's get returns the compressed
     * files directly, and the result moves to the main thread before uploadFiles starts the
     * request.
     */
    public static void compressAndUpload(List<File> files, final UploadCallback callback) {
        Flowable.just(files)
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .map(sourceFiles -> top.zibin.luban.Luban.with(MyApplicationLike.getInstance())
                        .load(sourceFiles)
                        .setTargetDir(ExternalPathConfig.getExternalImagePath())
                        .filter((CompressionPredicate) path -> !TextUtils.isEmpty(path))
                        .get())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<List>) compressedFiles -> uploadFiles(compressedFiles, callback),
                        (Consumer<Throwable>) e -> {
                            // Any compression error is printed and forwarded to onFailure; nothing
                            // is uploaded in that case.
                            e.printStackTrace();
                            if (callback != null) callback.onFailure(e);
                        });
    }

    /**
     * 具体上传方法
     */
    public static void uploadFiles(List<File> files, final UploadCallback callback) {
        if (files == null || files.isEmpty()) {
            if (callback != null) callback.onFailure(new NullPointerException("没有要上传的图片文件！"));
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // A fixed isSameKey=yes form field is always sent first, ahead of the file parts.
        parts.add(MultipartBody.Part.createFormData("isSameKey", "yes"));
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            // Each part's content type comes from the file's MIME type, looked up by its absolute
            // path.
            RequestBody requestBody = RequestBody.create(MediaType.parse(FileUtil.getMimeType(file.getAbsolutePath())), file);
            // Parts are named by position, so three files are sent as dynamic_0, dynamic_1 and
            // dynamic_2, each with its own file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("dynamic_" + i, file.getName(), requestBody);
            parts.add(part);
        }
        // The server's list of image resources is handed unchanged to the caller's callback.
        HttpRequester.request(HttpRequester.commonApi().submitImages(parts),
                new ResponseCallback<List<ImageResourceModel>>() {
                    @Override
                    public void onSuccess(List<ImageResourceModel> imageResources) {
                        if (callback != null) callback.onSuccess(imageResources);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (callback != null) callback.onFailure(e);
                    }
                });
    }

    /**
     * Uploads one path directly without compression; an empty or null string fails before any File
     * is made.
     */
    public static void uploadPath(String imageString, UploadCallback callback) {
        if (TextUtils.isEmpty(imageString)) {
            if (callback != null) {
                callback.onFailure(new NullPointerException("没有要上传的图片文件！"));
            }
            return;
        }
        List<File> files = new ArrayList<>();
        files.add(new File(imageString));
        uploadFiles(files, callback);
    }

}
