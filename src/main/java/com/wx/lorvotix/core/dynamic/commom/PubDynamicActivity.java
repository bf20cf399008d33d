/*
 * Lets the user write a short text post, attach optional images and publish it for a team, either
 * as a dynamic or as a notice. onCreate binds the views, then initialize reads the team id and
 * type from the launching intent, which start builds. It also sets up the four-column image grid
 * and the text-length watcher, and switches between the add-photo icon and the grid whenever the
 * image adapter reports a change. Images picked through Matisse come back in onActivityResult and
 * are added to the end of the adapter. Sending either publishes the text directly or first uploads
 * the adapter's paths and publishes with the joined saved names; both routes report through
 * resultCallback.
 */
package com.wx.lorvotix.core.dynamic.commom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.common.CommonImageAdapter;
import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;
import com.wx.lorvotix.weight.listview.FullyGridLayoutManager;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import imageupload.ImageUploader;
import imageupload.UploadCallback;
import app.permission.PermissionHelper;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 俱乐部和动态的发布Activity
 */

public class PubDynamicActivity extends BaseSwipeBackActivity {

    /**
     * Intent extra keys: start writes them and initialize reads them back.
     */
    public static final String KEY_TEAM_ID = "key_team_id";
    public static final String KEY_TYPE = "key_type";
    /**
     * Used when the intent has no type extra. Only TYPE_DYNAMIC goes to publishDynamic; every
     * other value, including this one and TYPE_NOTICE, goes to publishNotice.
     */
    public static final int TYPE_DEFAULT = 1;//俱乐部公告类型
    public static final int TYPE_NOTICE = 2;
    public static final int TYPE_DYNAMIC = 3;//动态发布

    /**
     * Passed to Matisse's forResult and matched in onActivityResult, so results for other request
     * codes are ignored.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 0x0069;
    public static final int MAX_IMAGE_COUNT = 9;// 最大图片数
    /**
     * The watcher trims input to this many characters, and tvCount shows it as the denominator,
     * for example "12/80".
     */
    public static final int MAX_TEXT_LENGTH = 80;  // 最大文字数

    @BindView(R.id.etMsg)
    public EditText etMsg;//文字输入框
    @BindView(R.id.tvCount)
    public TextView tvCount;
    @BindView(R.id.ivPhoto)
    public ImageView ivPhoto;//选择或展示图片
    @BindView(R.id.recycler)
    public RecyclerView recyclerView;//展示图片
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;//头部导航栏

    /**
     * Created in initRecycler before anything else uses it; its data list holds the local image
     * paths that are uploaded on send.
     */
    public CommonImageAdapter imageAdapter;

    /**
     * Null when the launching intent carried no KEY_TEAM_ID extra.
     */
    public String teamId;

    public int type;

    /**
     * Shared by both publish endpoints. On success it closes the progress dialog, shows a toast
     * and posts finish() 100 ms later on the application handler; on failure the screen stays open
     * so the user can retry.
     */
    public ResponseCallback<Void> resultCallback = new ResponseCallback<Void>() {

        @Override
        public void onSuccess(Void var) {
            dismissProgressDialog();
            showToast(message);
            MyApplicationLike.getInstance().getHandler().postDelayed(() -> finish(), 100);
        }

        @Override
        public void onFailure(Throwable e) {
            dismissProgressDialog();
            showToast(message);
        }

    };

    /**
     * Static bridge called by the adapter observer registered in initialize.
     */
    public static void refreshEmptyState(PubDynamicActivity activity) {
        activity.updateEmptyView();
    }

    /**
     * key is null for a text-only post or the comma-joined saved names of the uploaded images; the
     * second request argument is always an empty string.
     */
    private void publishText(@Nullable String key, @NonNull String des) {
        showProgressDialog();
        if (type == TYPE_DYNAMIC)
            request(HttpRequester.dynamicApi().publishDynamic(type, "", des, teamId, key), resultCallback);
        else
            request(HttpRequester.dynamicApi().publishNotice(type, "", des, teamId, key), resultCallback);
    }


    /**
     * Text is required even when images are attached; with images, the upload runs first and the
     * publish happens only in its success callback.
     */
    private void validateInput() {
        String msg = etMsg.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            showToast("请输入动态文字信息！");
            return;
        }
        List<String> list = imageAdapter.getDataList();
        if (!ListUtil.isNullOrEmpty(list)) {
            uploadImagesAndPublish(list, msg);
        } else {
            publishText(null, msg);
        }
    }


    /**
     * 选择图片
     */
    private void pickImages() {
        // Matisse is opened only after photo permissions are granted; otherwise the user is told
        // to grant storage and camera access in system settings.
        PermissionHelper.requestPhotoPermissions(activity, isGranted -> {
            if (isGranted) {
                // Images only, camera capture allowed, and one selection per pick, so each pick
                // adds at most one path to the grid.
                Matisse.from(activity).choose(MimeType.ofImage(), false).capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.wx.lorvotix.fileProvider"))
                        .theme(R.style.Matisse_Dracula).countable(true).maxSelectable(1)
                        .restrictOrientation(1).thumbnailScale(0.85f).forResult(REQUEST_CODE_PICK_IMAGE);
            } else {
                MyApplicationLike.getInstance().showToast("没有权限，请去系统设置里面设置允许访问存储和摄像头权限");
            }
        }, false);

    }

    /**
     * Runs only after the confirm dialog; the explicit updateEmptyView brings the add-photo icon
     * back once the adapter is emptied.
     */
    private void clearInput() {
        etMsg.setText("");
        imageAdapter.update(null);
        updateEmptyView();
    }

    private void initRecycler() {
        // Four columns, vertical, so images wrap into rows of four.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Starts with an empty list, so onCreate's updateEmptyView shows the add-photo icon and
        // hides the grid.
        List<String> blankList = new ArrayList<>();
        imageAdapter = new CommonImageAdapter(this, blankList);
        recyclerView.setAdapter(imageAdapter);
    }

    private void initTextWatcher() {
        etMsg.addTextChangedListener(new TextWatcher() {

            // Set in onTextChanged for each edit, so afterTextChanged compares against the text of
            // the same edit.
            private CharSequence lastText;

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Shown before trimming, so an 81st character briefly gives "81/80"; the
                // re-entered call after setText then writes "80/80".
                tvCount.setText(length + "/" + MAX_TEXT_LENGTH);
                int start = etMsg.getSelectionStart();
                int end = etMsg.getSelectionEnd();
                // Checks the text seen in onTextChanged, which runs before this method. Over 80
                // characters, it removes the excess ending at the cursor; typing the 81st character
                // at the end deletes [80, 81), a paste of 5 too many at the end deletes [80, 85).
                // With fewer characters than the excess before the cursor (setText leaves it at 0),
                // the text is cut at 80. setText re-enters this watcher, and the cursor then moves
                // to the end.
                if (lastText.length() > MAX_TEXT_LENGTH) {
                    int over = lastText.length() - MAX_TEXT_LENGTH;
                    if (start < over) {
                        s.delete(MAX_TEXT_LENGTH, s.length());
                    } else {
                        s.delete(start - over, end);
                    }
                    etMsg.setText(s);
                    etMsg.setSelection(etMsg.length());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
            }
        });
    }


    /**
     * 照片添加控件的状态严格控制
     */
    private void updateEmptyView() {
        // The icon and the grid are never visible together: no images shows the icon, one or more
        // shows the grid.
        if (imageAdapter.getDataCount() == 0) {
            ivPhoto.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            ivPhoto.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Reached through the debounced listeners set in the generated view binding.
     */
    @OnClick({R.id.ivPhoto, R.id.tvClear, R.id.tvSend})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.ivPhoto:
                pickImages();
                break;

            case R.id.tvClear:
                new ConfirmDialog(this, "是否确认清除所有信息？", (dialog, which) -> clearInput()).show();
                break;

            case R.id.tvSend:
                validateInput();
                break;

            default:
                break;
        }
    }


    @Override
    public void initialize() {
        Intent intent = getIntent();
        teamId = intent.getStringExtra(KEY_TEAM_ID);
        // Falls back to TYPE_DEFAULT, which publishes as a notice.
        type = intent.getIntExtra(KEY_TYPE, TYPE_DEFAULT);
        commonNavView.bindActivity(this);
        initRecycler();
        initTextWatcher();
        // Only onChanged is overridden, so only whole-dataset notifications refresh the icon/grid
        // state; item-range notifications such as inserts do not trigger it.
        imageAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                PubDynamicActivity.refreshEmptyState(PubDynamicActivity.this);
            }
        });
        // The add cell inside the grid opens the same picker as ivPhoto.
        imageAdapter.setOnAddClickListener(view -> pickImages());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips cancelled picks, null data and results for other request codes.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            if (imageAdapter != null) {
                // Appends the returned paths after the images already chosen.
                imageAdapter.addToLast(Matisse.obtainPathResult(data));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pub_dynamic);
        // Views must be bound before initialize, which uses etMsg, commonNavView and recyclerView;
        // updateEmptyView then needs the adapter that initialize creates.
        ButterKnife.bind(this);
        initialize();
        updateEmptyView();
    }


    /**
     * path is the comma-joined key string, not a file path; it is passed through as publishText's
     * key.
     */
    public static void publishWithImage(PubDynamicActivity activity, String path, String des) {
        activity.publishText(path, des);
    }


    /**
     * 启动发布页面
     *
     * @param context
     * @param type    发布区分状态码 {@link PubDynamicActivity#TYPE_DEFAULT} 和 {@link PubDynamicActivity#TYPE_NOTICE}
     * @param id      俱乐部id(必传)
     */
    public static void start(final Context context, final int type, String id) {
        // Carries the team id and type that initialize reads back.
        Intent intent = new Intent(context, PubDynamicActivity.class);
        intent.putExtra(KEY_TEAM_ID, id);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }


    private void uploadImagesAndPublish(@NonNull List<String> images, @NonNull String text) {
        showProgressDialog("正在提交图片...");
        // Uploads every path in the adapter; the progress dialog stays open until the upload
        // succeeds or fails.
        ImageUploader.uploadPaths(images, true, new UploadCallback() {
            @Override
            public void onSuccess(List<ImageResourceModel> images) {
                // Dismissed here because publishText opens its own progress dialog right after.
                dismissProgressDialog();
                // Every uploaded image's key is sent, comma-joined. An empty result list
                // publishes nothing.
                if (!images.isEmpty()) {
                    List<String> keys = new ArrayList<>();
                    for (ImageResourceModel image : images) {
                        keys.add(image.getSaveName());
                    }
                    publishWithImage(PubDynamicActivity.this, TextUtils.join(",", keys), text);
                } else {
                    showToast("图片上传失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // On upload failure nothing is published, and the text and images stay in place.
                showToast("上传图片失败");
                dismissProgressDialog();
            }
        });
    }

}
