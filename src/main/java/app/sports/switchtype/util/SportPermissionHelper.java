/*
 * Static helpers that check whether the app is exempt from battery optimization and show
 * confirmation dialogs that send the user to system or vendor settings pages needed for background
 * location. The auto-start dialog and the battery-strategy dialog share the flag stored under
 * KEY_OPEN_GOD_MODE: the negative button of either sets it, and the auto-start dialog is shown
 * only while it is false. showManufacturerPermissionDialog routes one manufacturer to the
 * auto-start dialog. Every dialog is non-cancelable and is not shown when the activity is
 * finishing.
 */
package app.sports.switchtype.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.weight.dialog.ConfirmRouteDialog;

public class SportPermissionHelper {

    /**
     * Below API 23 the platform has no per-app battery optimization exemption, and the method
     * reports false there.
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        boolean isIgnoring = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = context.getPackageName();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName);
        }
        return isIgnoring;
    }

    /**
     * Preference key in the app settings store; true stops the auto-start prompt from being shown
     * again.
     */
    public static final String KEY_OPEN_GOD_MODE = "key_open_god_mode";

    /**
     * 提示用户到华为手机管家设置省电策略
     */
    public static void showBatteryOptimizationDialog(@NonNull final Activity activity) {
        AlertDialog.Builder builder = new ConfirmRouteDialog(activity, "提示",
                "为保证易动体育在后台正常定位，请您设置手机省电策略为无限制，若已设置请忽略该提示！", "去设置", "忽略",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The intent names an explicit component of a vendor settings app and is
                        // started in a new task only if the package manager resolves it, so on
                        // devices without that app the tap does nothing.
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ComponentName cn = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                        intent.setComponent(cn);
                        if (activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                            activity.startActivity(intent);
                        }
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Ignoring this dialog also suppresses the auto-start dialog later,
                        // because both use the same key.
                        MyApplicationLike.getInstance().getSettingsMaster().putBoolean(KEY_OPEN_GOD_MODE, true);
                    }
                });
        builder.setCancelable(false);
        if (!activity.isFinishing()) {
            builder.show();
        }

    }

    /**
     * MIUI 省电策略设置提示（Android 7.0 及以上）
     */
    public static void showMiuiAutoStartDialog(@NonNull final Activity activity) {
        // The comparison is strictly greater than M, so API 23 devices are excluded.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !MyApplicationLike.getInstance().getSettingsMaster().getBoolean(KEY_OPEN_GOD_MODE, false)) {
            AlertDialog.Builder builder = new ConfirmRouteDialog(activity, "提示",
                    "为保证易动体育在后台正常定位，请您设置手机省电策略为无限制，若已设置请忽略该提示！", "去设置", "不再提示",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            // There is no resolve check here; a missing component throws when the
                            // activity is started, and the catch below absorbs it.
                            intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
                            // The extras identify this app to the target settings screen.
                            intent.putExtra("package_name", "com.wx.lorvotix");
                            intent.putExtra("package_label", "易动体育");
                            try {
                                activity.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            MyApplicationLike.getInstance().getSettingsMaster().putBoolean(KEY_OPEN_GOD_MODE, true);
                        }
                    });
            builder.setCancelable(false);
            if (!activity.isFinishing()) {
                builder.show();
            }
        }
    }

    //悬浮窗权限
    public static void showOverlayPermissionDialog(final Activity activity) {
        // Overlay permission is a runtime setting only from API 23, so earlier devices never see
        // this dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                !Settings.canDrawOverlays(activity)) {
            AlertDialog.Builder builder = new ConfirmRouteDialog(activity, "提示",
                    "为保证易动体育在后台正常定位，请您设置悬浮窗权限!", "去设置", "忽略", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + MyApplicationLike.getInstance().getPackageName()));
                    // The result returns to the activity's onActivityResult under request code
                    // 10234, where the permission can be checked again with
                    // Settings.canDrawOverlays.
                    activity.startActivityForResult(intent, 10234);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Nothing is stored here, so the dialog appears again on the next call while
                    // the permission is still missing.
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);
            if (activity != null && !activity.isFinishing()) {
                builder.show();
            }
        }

    }

    /**
     * 部分手机需要的Dialog
     */
    public static void showManufacturerPermissionDialog(final Activity activity) {
        // A null activity returns early because every dialog needs it to build and show.
        if (activity == null) {
            return;
        }
        // The manufacturer string is compared ignoring case; for any other manufacturer this
        // method shows no dialog.
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            showMiuiAutoStartDialog(activity);
        } else {
            Build.MANUFACTURER.equalsIgnoreCase("huawei");
        }
    }
}
