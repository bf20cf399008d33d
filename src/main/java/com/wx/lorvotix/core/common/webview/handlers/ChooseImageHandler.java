/*
 * Lets web page script pick images and get back uploaded image data. handler keeps the JS callback
 * and opens the Matisse picker with a request code, and the host activity's result is then passed
 * to handleActivityResult, which uploads the chosen paths and answers the kept callback with JSON.
 * The activity and callBack fields are shared across these steps, so handler must run before the
 * result arrives. onDestroy clears both fields, so later upload callbacks only skip their work.
 */
package com.wx.lorvotix.core.common.webview.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;
import imageupload.ImageUploader;
import imageupload.UploadCallback;
import com.wx.lorvotix.core.common.webview.jsbridge.BridgeHandler;
import com.wx.lorvotix.core.common.webview.jsbridge.CallBackFunction;
import app.util.ListUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

/**
 * Function: 选择图片
 * <br/>
 */
public class ChooseImageHandler extends BridgeHandler {

    /**
     * Tags the picker launch so handleActivityResult can tell its own result from other results
     * the activity passes on.
     */
    public static final int REQUEST_CODE_CHOOSE_IMAGE = 1231;

    public BaseActivity activity;
    public CallBackFunction callBack;

    public ChooseImageHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activity != null) {
            activity.dismissProgressDialog();
            activity = null;
        }
        callBack = null;
    }

    @Override
    public void handler(Context context, String data, CallBackFunction callBack) {
        // Kept because the reply comes later from handleActivityResult; a second call before that
        // result replaces it, so only the latest caller is answered.
        this.callBack = callBack;
        // With data {"maxCount":3}, up to three images can be picked; a null parse result falls
        // back to the default of one.
        ChooseOptions options = JSON.parseObject(data, ChooseOptions.class);
        if (options == null) {
            options = new ChooseOptions();
        }

        // The context must be an Activity or this cast throws; camera capture saves through the
        // given file provider authority.
        Matisse.from((Activity) context)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .captureStrategy(new CaptureStrategy(true, "com.wx.lorvotix.fileProvider"))
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .maxSelectable(options.getMaxCount())
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .forResult(REQUEST_CODE_CHOOSE_IMAGE);// 设置作为标记的请求码
    }


    @Override
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled picks, other request codes and a null intent return without calling back.
        if (requestCode == REQUEST_CODE_CHOOSE_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            List<String> imgSrcList = Matisse.obtainPathResult(data);
            // An empty selection uploads nothing and leaves the JS caller unanswered.
            if (!ListUtil.isNullOrEmpty(imgSrcList)) {
                if (activity != null) {
                    activity.showProgressDialog("正在上传图片…");
                }
                ImageUploader.uploadCompressedPaths(imgSrcList, new UploadCallback() {
                    @Override
                    public void onSuccess(List<ImageResourceModel> imageResourceModels) {
                        // Fields may already be null if onDestroy ran while the upload was in
                        // progress.
                        if (activity != null) {
                            activity.dismissProgressDialog();
                        }
                        if (callBack != null) {
                            // The caller receives the upload results as a JSON array.
                            callBack.onCallBack(JSON.toJSONString(imageResourceModels));
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // On failure only a message is shown; the JS callback is not invoked.
                        if (activity != null) {
                            activity.dismissProgressDialog();
                            activity.showMessage("图片上传失败！");
                        }
                    }
                });
            }
        }
    }

    @Keep
    public static class ChooseOptions {
        public int maxCount = 1;// 最大选择数

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }
    }
}
