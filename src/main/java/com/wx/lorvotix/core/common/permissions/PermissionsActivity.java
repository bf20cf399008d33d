/*
 * Shows a one-time permission request screen: start() packs the permissions, an optional
 * explanation text and optional settings tips into the Intent, and initialize() reads them back.
 * It then asks for the permissions through EasyPermissions, first behind a non-cancelable
 * explanation dialog when a description is given. The EasyPermissions callbacks decide when the
 * screen closes. A permanently denied permission with settings tips leads to the app settings
 * dialog instead, and the return from that dialog also closes the screen. However the screen
 * closes, onDestroy reports to PermissionHelper whether every requested permission other than
 * background location is now held.
 */
package com.wx.lorvotix.core.common.permissions;

import static android.Manifest.permission.ACCESS_BACKGROUND_LOCATION;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.weight.dialog.CustomDialog;

import speech.log.Logger;

import app.permission.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.PermissionRequest;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 请求权限
 */
public class PermissionsActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    public static final String TAG = "PermissionsActivity";

    /**
     * Intent extra keys shared by start() and initialize(); the permissions extra is a String
     * array, and the other two are plain strings that may be absent.
     */
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_PERMISSIONS_DESC = "key_permissions_desc";
    public static final String EXTRA_SETTING_TIPS = "key_setting_tips";

    public String[] permissions;
    public String permissionsDesc;
    public String settingTips;

    public static void start(Context context, String[] permissions, String permissionsDesc, String settingTips) {
        Intent intent = new Intent(context, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_PERMISSIONS_DESC, permissionsDesc);
        intent.putExtra(EXTRA_SETTING_TIPS, settingTips);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    @Override
    public void initialize() {
        permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        permissionsDesc = getIntent().getStringExtra(EXTRA_PERMISSIONS_DESC);
        settingTips = getIntent().getStringExtra(EXTRA_SETTING_TIPS);

        // A null or empty permissions array closes the screen without asking for anything.
        if (permissions == null || permissions.length <= 0) {
            finish();
        } else {
            // With a description, the system request waits until the user taps the agree button;
            // without one, it is made at once.
            if (!TextUtils.isEmpty(permissionsDesc)) {
                View view = LayoutInflater.from(hostActivity).inflate(R.layout.permissions_dialog_tips, null);
                final CustomDialog customDialog = new CustomDialog.Builder(hostActivity)
                        .setContentView(view)
                        .setDimAmount(0.5f)
                        .setWidth(WRAP_CONTENT)
                        .setHeight(WRAP_CONTENT)
                        .setGravity(Gravity.CENTER)
                        .setThemeResId(R.style.dialog_style)
                        .build();
                TextView permissionsTipsTv = view.findViewById(R.id.permissions_tips_tv);
                permissionsTipsTv.setText(permissionsDesc);
                view.findViewById(R.id.user_agree_tv).setOnClickListener(v -> {
                    customDialog.dismiss();
                    // The dialog is dismissed before the request is made. Both request paths use
                    // request code 1000 and the same rationale and button texts.
                    EasyPermissions.requestPermissions(new PermissionRequest.Builder(PermissionsActivity.this, 1000, permissions)
                            .setPositiveButtonText(R.string.common_continue)
                            .setRationale(R.string.permissions_rationale)
                            .build());
                });
                // The dialog cannot be cancelled by back or by a touch outside it, so the agree
                // button is the only way forward from it.
                customDialog.setCancelable(false);
                customDialog.setCanceledOnTouchOutside(false);
                customDialog.init();
                customDialog.show();
            } else {
                EasyPermissions.requestPermissions(new PermissionRequest.Builder(PermissionsActivity.this, 1000, permissions)
                        .setPositiveButtonText(R.string.common_continue)
                        .setRationale(R.string.permissions_rationale)
                        .build());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which splits the permissions into granted
        // and denied lists and calls onPermissionsGranted and onPermissionsDenied on this
        // activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from the app settings screen opened by AppSettingsDialog closes the
        // activity here; other results are ignored.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            Logger.log(TAG, "app权限设置返回");
            finish();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Logger.log(TAG, "有权限已授权" + perms.toString());
        // Finishes only when every requested permission was granted. With a partial grant, e.g. 2
        // of 3, this does nothing and onPermissionsDenied decides whether to close.
        if (perms.size() == permissions.length) {
            finish();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        Logger.log(TAG, "有权限未授权" + list.toString());
        // A denial of background location alone, e.g. list = [ACCESS_BACKGROUND_LOCATION], closes
        // the screen without the settings dialog, even if that denial is permanent.
        if (list.size() == 1 && list.contains(ACCESS_BACKGROUND_LOCATION)) {
            finish();
            return;
        }
        // Only a permanent denial with settings tips keeps the screen open, showing the settings
        // dialog with settingTips as its text; every other denial closes the screen.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            if (!TextUtils.isEmpty(settingTips)) {
                new AppSettingsDialog.Builder(this)
                        .setTitle("权限申请")
                        .setPositiveButton("去设置")
                        .setNegativeButton("稍后")
                        .setRationale(settingTips)
                        .build()
                        .show();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        List<String> needRequestPermission = new ArrayList<>();
        // Started without permissions (closed at once in initialize), nothing was asked for.
        for (String permission : permissions != null ? permissions : new String[0]) {
            if (!ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                needRequestPermission.add(permission);
            }
        }
        String[] needRequestPermissionArray = new String[needRequestPermission.size()];
        needRequestPermission.toArray(needRequestPermissionArray);
        // Checks the current permission state rather than the callback lists, so permissions
        // granted on the settings screen count too.
        boolean status = EasyPermissions.hasPermissions(this, needRequestPermissionArray);
        PermissionHelper.notifyResult(status);
    }
}
