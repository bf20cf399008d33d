/*
 * Collects a feedback report with a description and one or more attached images, and submits it.
 * onCreate binds views, initialize wires the attachment grid and the image picker, and
 * fillDeviceInfo prefills brand-model, OS release and a fixed app version. On submit,
 * validateInput checks the description, uploadImages sends the picked paths and turns the returned
 * URLs into a JSON string, and postFeedback sends the report. postFeedback reads device values
 * from DeviceInfoHelper again rather than from the edit fields. A successful post opens
 * FeedbackHistoryActivity and finishes this screen.
 */
package com.wx.lorvotix.core.mine.feedback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;
import com.wx.lorvotix.core.mine.feedback.adapter.AttachmentListAdapter;
import com.wx.lorvotix.core.mine.feedback.bean.FeedbackContent;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.listview.FixedGridView;

import imageupload.ImageUploader;
import imageupload.UploadCallback;
import app.permission.PermissionHelper;
import ext.app.base.core.util.device.DeviceInfoHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseSwipeBackActivity {
    /**
     * Ties the picker launched with forResult to the branch that handles it in onActivityResult.
     */
    public static final int REQUEST_PICK_IMAGE = 1212;

    @BindView(R.id.feedback_deviceModel_et)
    public EditText feedbackDeviceModelEt;
    @BindView(R.id.feedback_osVersion_et)
    public EditText feedbackOsVersionEt;
    @BindView(R.id.feedback_appVersion_et)
    public EditText feedbackAppVersionEt;
    @BindView(R.id.feedback_description_et)
    public EditText feedbackDescriptionEt;
    @BindView(R.id.feedback_screenshots_fgv)
    public FixedGridView feedbackScreenshotsFgv;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    /**
     * Holds the picked image paths. Its getDataList() is the only input to the upload.
     */
    public AttachmentListAdapter attachmentAdapter;

    @SuppressLint("SetTextI18n")
    private void fillDeviceInfo() {
        // Brand and model are joined with a hyphen, so brand "B" and model "M" give "B-M".
        String deviceModel = DeviceInfoHelper.getBrand() + "-" + DeviceInfoHelper.getModel();
        feedbackDeviceModelEt.setText(deviceModel);

        String osVersionStr = DeviceInfoHelper.getOsRelease();
        // No space is inserted, so a release of "13" shows "Android13".
        feedbackOsVersionEt.setText("Android" + osVersionStr);

        // The same literal is sent again in postFeedback, so both places must change together.
        feedbackAppVersionEt.setText("6.1.2");

        feedbackDescriptionEt.requestFocus();
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);

        // 初始化反馈附件列表
        attachmentAdapter = new AttachmentListAdapter(this, new ArrayList<>());
        feedbackScreenshotsFgv.setAdapter(attachmentAdapter);

        // 绑定删除附件事件
        attachmentAdapter.setOnDeleteAttachmentListener(pos -> {
            if (attachmentAdapter != null) {
                attachmentAdapter.remove(pos);
            }
        });

        // 拾取图片
        feedbackScreenshotsFgv.setOnItemClickListener((parent, view, pos, id) -> {
            // Only a click on the grid's last position opens the picker; other positions do
            // nothing here.
            if (pos == attachmentAdapter.getCount() - 1) {
                // The picker opens only if the photo permissions are granted; a refusal shows a
                // toast telling the user to allow storage and camera access in system settings.
                PermissionHelper.requestPhotoPermissions(activity, result -> {
                    if (result) {
                        // 开启图片拾取界面
                        Matisse.from(activity)
                                .choose(MimeType.ofImage(), false)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(
                                        true,
                        /*Authority provider*/"com.wx.lorvotix.fileProvider"))
                                .theme(R.style.Matisse_Dracula)
                                .countable(true)
                                .maxSelectable(1)
                                .restrictOrientation(1)
                                .thumbnailScale(0.85f) // 缩略图的缩放
                                .forResult(REQUEST_PICK_IMAGE);
                    } else {
                        MyApplicationLike.getInstance().showToast("没有权限，请去系统设置里面设置允许访问存储和摄像头权限");
                    }
                }, false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for this request code appends paths. A cancel or any other code leaves
        // the attachments unchanged.
        if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> list = Matisse.obtainPathResult(data);
                if (attachmentAdapter != null) {
                    attachmentAdapter.addToLast(list);
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        ButterKnife.bind(this);
        initialize();

        // 填充设备信息
        fillDeviceInfo();
    }

    @OnClick({R.id.feedback_submit_btn, R.id.feedback_record_tv})
    public void onViewClicked(View view) {
        // A single handler serves both buttons, dispatching on the clicked view's id.
        switch (view.getId()) {
            case R.id.feedback_submit_btn:
                validateInput();
                break;
            case R.id.feedback_record_tv:
                startActivity(FeedbackHistoryActivity.class);
                break;
        }
    }


    /**
     * The description is trimmed before checks, so surrounding spaces count toward neither
     * emptiness nor length. For example, 255 characters pass and 256 show the length error.
     */
    private void validateInput() {
        FeedbackContent content = new FeedbackContent();
        String description = feedbackDescriptionEt.getText().toString().trim();
        View vErrorView = null;
        if (TextUtils.isEmpty(description)) {
            feedbackDescriptionEt.setError("请填写您遇到的问题");
            vErrorView = feedbackDescriptionEt;
        } else if (description.length() > 255) {
            feedbackDescriptionEt.setError("不能超过255个字符");
            vErrorView = feedbackDescriptionEt;
        } else {
            content.setContent(description);
        }
        // Returning here after focusing the field means no upload or request starts while the
        // description is invalid.
        if (vErrorView != null) {
            // 显式地请求焦点
            vErrorView.requestFocus();
            return;
        }

        List<String> imgPaths = attachmentAdapter.getDataList();
        // At least one image is required: with none, only a toast is shown and nothing is sent.
        if (imgPaths != null && !imgPaths.isEmpty()) {
            // 先上传图片
            uploadImages(content, imgPaths);
        } else {
            showToast("请上传图片");
        }
    }


    private void uploadImages(@NonNull final FeedbackContent content,
                              @NonNull List<String> imgPaths) {
        // The dialog is dismissed in both upload callbacks, so it never stays up past the upload.
        showProgressDialog("正在上传图片…");
        ImageUploader.uploadCompressedPaths(imgPaths, new UploadCallback() {
            @Override
            public void onSuccess(List<ImageResourceModel> images) {
                dismissProgressDialog();
                // Each uploaded image becomes FeedbackAttachment(1, url), and the list is
                // serialized with fastjson into the content's img field. An empty result is
                // reported as an upload failure, and nothing is posted.
                if (!images.isEmpty()) {
                    List<FeedbackAttachment> attaches = new ArrayList<>();
                    for (ImageResourceModel image : images) {
                        attaches.add(new FeedbackAttachment(1, image.getImgUrl()));
                    }
                    String attachmentsStr = JSON.toJSONString(attaches);
                    content.setImg(attachmentsStr);
                    postFeedback(content);
                } else {
                    showToast("上传失败");
                }
            }

            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                showToast("上传失败");
            }
        });
    }

    private void postFeedback(FeedbackContent content) {
        // Guard against a null content, which returns before any dialog or request is started.
        if (content == null) {
            return;
        }

        showProgressDialog("正在提交数据…");

        // Brand, model and OS release come straight from DeviceInfoHelper, so edits the user made
        // in the device fields are not sent.
        request(HttpRequester.userApi().feedback(
                DeviceInfoHelper.getBrand(),
                DeviceInfoHelper.getModel(),
                DeviceInfoHelper.getOsRelease(),
                "6.1.2",
                content.getContent(),
                content.getImg()), new ResponseCallback<List>() {

            @Override
            public void onSuccess(List list) {
                // On success the history screen opens and this one finishes, so going back does
                // not return to the filled form.
                showToast("提交成功");
                startActivity(FeedbackHistoryActivity.class);
                finish();
            }

            @Override
            public void onFailure(Throwable error) {
                // On failure the form and attachments stay in place, so the user can submit again.
                showToast("提交数据失败");
            }
        });
    }
}
