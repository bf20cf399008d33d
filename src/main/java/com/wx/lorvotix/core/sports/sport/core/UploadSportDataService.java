/*
 * Uploads finished sports one at a time. Each start intent carries a SportInfoModel and a flag; a
 * model whose ID is already queued or uploading is dropped, and any other is wrapped in an
 * UploadSportDataModel and queued. An upload first exports the sport to a file with
 * SportDataExportTask, then posts it as multipart data to endSport; success or failure both move
 * on to the next queued entry. The service stops itself when the queue empties. Each status change
 * (0 queued, 1 uploading, 2 uploaded, -1 failed) is broadcast as an UploadSportDataEvent.
 */
package com.wx.lorvotix.core.sports.sport.core;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.bugly.crashreport.CrashReport;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.sports.sport.event.UploadSportDataEvent;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;
import com.wx.lorvotix.core.sports.sport.model.SportResultModel;
import com.wx.lorvotix.core.sports.sport.model.UploadSportDataModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.lorvotix.library.util.FileUtil;

import app.sports.switchtype.util.SportDataExportTask;
import user.session.UserManager;
import speech.log.Logger;

import java.io.File;
import java.util.LinkedList;
import java.util.Queue;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 用来上传运动数据
 */
public class UploadSportDataService extends Service {

    private static final String TAG = "UploadSportDataService";

    /**
     * Holds only waiting entries; the entry being uploaded has been polled out and sits in
     * currentModel.
     */
    private Queue<UploadSportDataModel> pendingQueue = new LinkedList<>();

    /**
     * Non-null while an export or upload is running, and used as the busy flag by enqueueModel.
     */
    private UploadSportDataModel currentModel;

    private static final String EXTRA_DATA_KEY = "key_data";
    private static final String EXTRA_EVENT_KEY = "key_event";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            SportInfoModel sportInfo = intent.getParcelableExtra(EXTRA_DATA_KEY);
            // A missing flag defaults to 0 and is stored on the upload model unchanged.
            int flag = intent.getIntExtra(EXTRA_EVENT_KEY, 0);
            if (sportInfo != null) {
                // Waiting entries and the entry in currentModel, which has already left
                // pendingQueue, are both checked.
                if (isInQueue(sportInfo)) {
                    Logger.w(TAG, "队列中已经存在该运动实体Id=" + sportInfo.getId());
                } else {
                    enqueueModel(sportInfo, flag);
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void enqueueModel(@NonNull SportInfoModel sportInfoModel, int flag) {
        UploadSportDataModel model = new UploadSportDataModel();
        model.sportInfoModel = sportInfoModel;
        model.flag = flag;
        model.uploadStatus = 0;

        pendingQueue.offer(model);

        // Posted before the upload may start, so listeners see status 0 and then 1.
        postUploadEvent(model);

        if (currentModel == null) {
            // currentModel is null only when the queue has been drained, so the head polled here
            // is the model just offered.
            startUpload(pendingQueue.poll());
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void startUpload(@Nullable final UploadSportDataModel uploadModel) {
        if (uploadModel == null) {
            Logger.w(TAG, "要上传的运动实体为null");
            return;
        }
        Logger.w(TAG, "开始上传");
        // Set before the asynchronous export so that intents arriving meanwhile queue behind this
        // entry.
        currentModel = uploadModel;
        ////开始上传
        uploadModel.uploadStatus = 1;
        postUploadEvent(uploadModel);

        //////第一部分：导出数据////////////////
        new SportDataExportTask() {
            @Override
            public void onPostExecute(String resultPath) {
                super.onPostExecute(resultPath);
                // A null or empty path means the export failed; the entry is marked -1 and the
                // next one starts.
                if (!TextUtils.isEmpty(resultPath)) {
                    //第二部分：上传数据////////////////
                    uploadFile(uploadModel, resultPath);
                } else {
                    //导出失败
                    uploadModel.uploadStatus = -1;
                    postUploadEvent(uploadModel);
                    onUploadFinished(uploadModel);
                }
            }
        }.execute(uploadModel.sportInfoModel);
    }

    /**
     * 上传导出的数据文件到服务器
     *
     * @param zipDataFilePath 数据文件路径
     */
    private void uploadFile(@NonNull final UploadSportDataModel uploadModel, String zipDataFilePath) {
        File file = null;
        try {
            // Any exception while building the File is reported to the crash reporter and handled
            // as a failed upload.
            file = new File(zipDataFilePath);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        if (file == null) {
            uploadModel.uploadStatus = -1;
            postUploadEvent(uploadModel);
            onUploadFinished(uploadModel);
            return;
        }


        //封装请求参数
        RequestBody fileBody = RequestBody.create(MediaType.parse(FileUtil.getMimeType(file.getAbsolutePath())),
                file);
        MultipartBody.Part requestFile = MultipartBody.Part.createFormData("data", file.getName(), fileBody);

        HttpRequester.request(HttpRequester.sportsApi().endSport(requestFile), new ResponseCallback<SportResultModel>() {
            @Override
            public void onSuccess(SportResultModel sportsWebUrlResp) {
                if (sportsWebUrlResp != null) {
                    // The server ID is copied onto the sport model so later code can refer to the
                    // uploaded record.
                    uploadModel.sportInfoModel.setServerId(sportsWebUrlResp.id);

                    String url = uploadModel.sportInfoModel.getResultUrl();
                    if (!TextUtils.isEmpty(url)) {
                        // With a result URL of "result" and server ID 42, this gives
                        // "result?id=42&token=" followed by the current auth token.
                        sportsWebUrlResp.resultUrl = url + "?id=" + sportsWebUrlResp.id + "&token=" +
                                MyApplicationLike.getInstance().getManager(UserManager.class).getAuthToken();
                    }
                }

                // The response is stored and status 2 is set even when the response is null.
                uploadModel.sportsWebUrlResp = sportsWebUrlResp;
                uploadModel.uploadStatus = 2;
                postUploadEvent(uploadModel);
                onUploadFinished(uploadModel);
            }

            @Override
            public void onFailure(Throwable e) {
                uploadModel.uploadStatus = -1;
                postUploadEvent(uploadModel);
                onUploadFinished(uploadModel);
            }
        });
    }

    private void onUploadFinished(@NonNull UploadSportDataModel uploadModel) {
        // currentModel is cleared before polling so that startUpload can claim the next entry; a
        // later enqueueUpload starts the service again after stopSelf.
        currentModel = null;
        if (!pendingQueue.isEmpty()) {
            startUpload(pendingQueue.poll());
        } else {
            //上传后，自动停止
            stopSelf();
        }
    }

    private void postUploadEvent(@NonNull UploadSportDataModel uploadModel) {
        EventBus.getDefault().post(new UploadSportDataEvent(uploadModel));
    }

    /**
     * 判断运动是否已经再上传队列之中
     *
     * @param sportInfoModel 检查的运动实体
     * @return true表示队列中已经存在该运动，不需要入队。false则入队
     */
    private boolean isInQueue(SportInfoModel sportInfoModel) {
        if (sportInfoModel == null) {
            return false;
        }
        boolean result = false;
        // A model with a null ID never matches any entry, so it is always queued.
        if (currentModel != null && currentModel.sportInfoModel.getId() != null
                && currentModel.sportInfoModel.getId().equals(sportInfoModel.getId())) {
            return true;
        }
        for (UploadSportDataModel item : pendingQueue) {
            if (item.sportInfoModel.getId() != null && item.sportInfoModel.getId().equals(sportInfoModel.getId())) {
                result = true;
                break;
            }
        }
        return result;
    }

    ////////////////////////////公用方法/////////////////////////

    /**
     * 上传运动数据服务
     *
     * @param context context
     */
    public static void enqueueUpload(@NonNull Context context, SportInfoModel sportInfoModel, int flag) {
        if (sportInfoModel == null) {
            return;
        }
        // Called on the caller's model before it is put into the intent.
        sportInfoModel.resetMPointList();

        Intent intent = new Intent(context, UploadSportDataService.class);
        intent.putExtra(EXTRA_DATA_KEY, sportInfoModel);
        intent.putExtra(EXTRA_EVENT_KEY, flag);
        try {
            // Any exception from startService is printed and swallowed, so the caller is not told
            // that nothing was queued.
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
