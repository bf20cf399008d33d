/*
 * Manages a team: its logo, promotion, members, notices and disbanding. onCreate inflates the
 * layout and binds views, then initialize reads the intent extras and shows the title and a
 * circular logo. Changing the logo goes from the permission check to the image picker, then to
 * onActivityResult, a compressed upload and a teamEdit request with the upload's saved name. The
 * progress dialog covers both the upload and the edit and is dismissed on every path that ends
 * them. Disbanding asks for confirmation, deletes the team, and finishes with RESULT_OK.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;

import app.permission.PermissionHelper;
import imageupload.ImageUploader;
import imageupload.UploadCallback;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

/**
 * 团管理
 * Team management
 */
public class TeamManagerActivity extends BaseSwipeBackActivity {

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.ivUserIcon)
    public ImageView ivUserIcon;
    /**
     * These defaults are replaced in readExtras by the intent extras, which are null when
     * an extra is absent.
     */
    public String teamId = "";
    public String title = "";
    public String logoPath = "";
    /**
     * Static, so every instance shares it and it holds the value from the most recently read
     * intent.
     */
    public static boolean isPromoted = false;
    /**
     * Matched in onActivityResult to recognize the picker's result.
     */
    public static final int REQUEST_PICK_IMAGE = 102;
    /**
     * Set from the upload result and shown in the icon only after the server accepts the new logo.
     */
    public String logoUrl = "";
    /**
     * Reused by each navigation click; a new Intent is created every time.
     */
    public Intent intent;

    @Override
    public void initialize() {
        // readExtras must run before setTitle and the image load, because both read values from
        // the extras.
        commonNavView.bindActivity(this);
        readExtras();
        commonNavView.setTitle(title);
        com.bumptech.glide.Glide.with(this)
                .load(logoPath)
                .apply(GlideOptionsHelper.circle)
                .into(ivUserIcon);
    }

    public void readExtras() {
        teamId = getIntent().getStringExtra("teamID");
        title = getIntent().getStringExtra("title");
        logoPath = getIntent().getStringExtra("logo_path");
        // The flag is false when the isPromote extra is absent.
        isPromoted = getIntent().getBooleanExtra("isPromote", false);
    }

    @OnClick({R.id.llLogo, R.id.llPromote, R.id.rlMember, R.id.rlNotice, R.id.tvDelTeam})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLogo:
                // The picker opens only when the permission result is true; otherwise a toast
                // tells the user to grant storage and camera access.
                PermissionHelper.requestPhotoPermissions(hostActivity, isSuccess -> {
                    if (isSuccess) {
                        // Configures the picker for images only, with camera capture through the
                        // given file provider authority and a single selection; the result returns
                        // under REQUEST_PICK_IMAGE.
                        Matisse.from(hostActivity).choose(MimeType.ofImage(), false)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.wx.lorvotix.fileProvider"))
                                .theme(R.style.Matisse_Dracula)
                                .countable(true)
                                .maxSelectable(1)
                                .restrictOrientation(1)
                                .thumbnailScale(0.85f)
                                .forResult(REQUEST_PICK_IMAGE);
                    } else {
                        MyApplicationLike.getInstance().showToast("没有权限，请去系统设置里面设置允许访问存储和摄像头权限");
                    }
                }, false);
                break;
            case R.id.llPromote:
                // An already promoted team gets a message and no navigation.
                if (isPromoted) {
                    showMessage("该团队已经升级！");
                    return;
                }
                intent = new Intent(TeamManagerActivity.this, PromoteTeamActivity.class);
                intent.putExtra("team_id", teamId);
                startActivity(intent);
                break;
            case R.id.rlMember:
                intent = new Intent(TeamManagerActivity.this, TeamMemberActivity.class);
                intent.putExtra("team_id", teamId);
                startActivity(intent);
                break;
            case R.id.rlNotice:
                intent = new Intent(TeamManagerActivity.this, MoreNoticeActivity.class);
                intent.putExtra("team_id", teamId);
                intent.putExtra("isCaption", true);//是否是团长，true是，false否
                startActivity(intent);
                break;
            case R.id.tvDelTeam:
                // deleteTeam runs only when the dialog is confirmed.
                new ConfirmDialog(this, "是否确认解散该团队？", (dialog, which) -> deleteTeam()).show();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or a cancelled pick, are ignored.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            uploadImages(Matisse.obtainPathResult(data));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_manager);
        ButterKnife.bind(this);
        initialize();

    }

    private void uploadImages(List<String> paths) {
        // A null path list shows a message and returns before any dialog is shown.
        if (paths == null) {
            showMessage("文件不存在，请重新选择上传文件");
            return;
        }
        showProgressDialog();
        ImageUploader.uploadCompressedPaths(paths, new UploadCallback() {
            @Override
            public void onSuccess(List<ImageResourceModel> data) {
                // Only the first uploaded image is used: its URL is kept for display and its save
                // name is sent to the server.
                if (!data.isEmpty()) {
                    logoUrl = data.get(0).getImgUrl();
                    submitTeamLogo(data.get(0).getSaveName());
                } else {
                    dismissProgressDialog();
                    showMessage("上传失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                showMessage("上传失败");
                dismissProgressDialog();
            }
        });
    }

    private void submitTeamLogo(String saveName) {
        request(HttpRequester.dynamicApi().teamEdit(teamId, saveName), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void o) {
                com.bumptech.glide.Glide.with(hostActivity).load(logoUrl).into(ivUserIcon);
                dismissProgressDialog();
                // Tells the caller the logo changed, while the screen stays open.
                setResult(RESULT_OK);
            }

            @Override
            public void onFailure(Throwable throwable) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }

    private void deleteTeam() {
        // An empty or null team id returns silently, with no dialog and no request.
        if (TextUtils.isEmpty(teamId)) {
            return;
        }
        showProgressDialog();
        request(HttpRequester.dynamicApi().teamDelete(teamId), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                dismissProgressDialog();
                showMessage(message);
                // The caller receives RESULT_OK, and this screen then closes.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(Throwable throwable) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }
}
