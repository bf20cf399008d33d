package com.wx.lorvotix.core.common.appupgrate;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.order.view.BottomPopupDialog;

import app.update.AppUpdateManager;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;

/**
 * Update prompt. When status is "1", leaving the dialog without starting the download exits the
 * app.
 */
public class UpdateAppDialog extends AppCompatDialogFragment implements View.OnClickListener {

    public ImageView backgroundIv;
    public ImageView closeIv;
    public TextView versionTv;
    public TextView contentTv;
    public TextView confirmBtn;

    public String apkUrl = "";
    public String updateContent = "";
    public String status = "0";
    public boolean installStarted = false;

    public static UpdateAppDialog newInstance(String url, String data, String status) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("data", data);
        bundle.putString("status", status);
        UpdateAppDialog dialog = new UpdateAppDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only by newInstance. A dialog created another way has null
        // getArguments() here, and a missing key leaves the field null.
        apkUrl = getArguments().getString("url");
        updateContent = getArguments().getString("data");
        status = getArguments().getString("status");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View window = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_update_app, null);
        backgroundIv = window.findViewById(R.id.ivBg);
        closeIv = window.findViewById(R.id.ivColse);
        versionTv = window.findViewById(R.id.tvVersion);
        contentTv = window.findViewById(R.id.tvContent);
        confirmBtn = window.findViewById(R.id.tvRed);

        confirmBtn.setOnClickListener(this);
        closeIv.setOnClickListener(this);

        versionTv.setText("畅行健身 " + "6.1.2" + "升级啦！");
        contentTv.setText(updateContent);
        return new BottomPopupDialog(getActivity()).setView(window).create();
    }

    private void requestStoragePermission() {
        PermissionHelper.requestSinglePermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "App更新需要访问存储卡权限", new PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted) {
                        // A refusal closes the dialog. With status "1" this also exits the app
                        // through onDestroyView.
                        if (allGranted) {
                            startDownload();
                        } else {
                            MyApplicationLike.getInstance().showToast("更新失败，请授权App访问存储卡");
                            UpdateAppDialog.this.dismiss();
                        }
                    }
                });
    }

    private void startDownload() {
        // Without a URL the dialog stays open, so the confirm button can be pressed again.
        if (TextUtils.isEmpty(apkUrl)) {
            MyApplicationLike.getInstance().showToast("服务器异常");
            return;
        }
        AppUpdateManager manager = new AppUpdateManager(getActivity(), apkUrl, status);
        manager.startDownload();
        // This must be set before dismissing. Otherwise onDestroyView treats the dismissal as a
        // cancel and, with status "1", exits the app.
        installStarted = true;
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvRed:
                requestStoragePermission();
                break;
            case R.id.ivColse:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // status is compared null-safely because a missing "status" argument leaves it null.
        if (!installStarted && status != null && status.equals("1")) {
            MyApplicationLike.getInstance().exitApp();
        }
    }
}
