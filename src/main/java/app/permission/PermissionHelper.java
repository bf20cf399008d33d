/*
 * Starts runtime permission requests and routes the outcome back through one static callback slot.
 * Each public request method builds a fixed permission list and picks its explanation text and an
 * optional settings text. All of them funnel into requestPermissions, which stores the callback.
 * It then either answers at once when the checked permissions are already held, or hands the full
 * list to PermissionsActivity. notifyResult delivers the stored callback and clears it, so only
 * the callback of the most recent request can receive an answer.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.permissions.PermissionsActivity;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 权限助手：负责发起权限请求并缓存回调。
 */
public class PermissionHelper {

    /**
     * Held until the result comes (PermissionsActivity reports on every destroy, which clears it).
     * Only one request is tracked at a time.
     */
    public static PermissionCallback pendingCallback;

    /**
     * 发起权限请求。
     */
    public static void requestPermissions(@NonNull Context context,
                                          String[] permissions,
                                          String tip,
                                          String settingsTip,
                                          PermissionCallback callback) {
        // Stored before the check because the already-granted branch answers through notifyResult,
        // which reads this field; any callback still waiting from an earlier request is replaced
        // here.
        pendingCallback = callback;
        // 后台定位权限不参与“是否已全部授权”的判断
        List<String> newArray = new ArrayList<>();
        // permissions must not be null, since the loop dereferences it. Example:
        // {ACCESS_BACKGROUND_LOCATION, CAMERA} with CAMERA held filters to {CAMERA}, so the
        // callback gets true at once although background location was never granted.
        for (String permission : permissions) {
            if(!Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission))
                newArray.add(permission);
        }

        String[] array2 = new String[newArray.size()];
        newArray.toArray(array2);
        if (!EasyPermissions.hasPermissions(context, array2)) {
            // The activity gets the unfiltered array, background location included, together with
            // tip and settingsTip.
            PermissionsActivity.start(context, permissions, tip, settingsTip);
        } else {
            notifyResult(true);
        }
    }

    /**
     * 拍照/相册相关：相机+写存储。
     */
    public static void requestPhotoPermissions(@NonNull Context context, PermissionCallback callback,
                                               boolean showSettingsTip) {
        List<String> permsList = new ArrayList<>();
        permsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permsList.add(Manifest.permission.CAMERA);
        String[] permsArray = new String[permsList.size()];
        permsList.toArray(permsArray);
        // The settings text is passed as null when showSettingsTip is false.
        requestPermissions(context, permsArray,
                context.getString(R.string.permissions_desc_photo),
                showSettingsTip ? context.getString(R.string.permissions_setting_tips_photo) : null,
                callback
        );
    }

    /**
     * 体育运动相关：读写存储+忽略电池优化+定位（Android 10 起为后台定位+运动识别）。
     */
    public static void requestSportsPermissions(@NonNull Context context, PermissionCallback callback,
                                                boolean showSettingsTip) {
        // Resulting order: below Android 6 {WRITE, READ, FINE_LOCATION}; Android 6 to 9 adds
        // battery optimisation before fine location; Android 10 and up gives {BACKGROUND_LOCATION,
        // WRITE, READ, battery optimisation, FINE_LOCATION, ACTIVITY_RECOGNITION}.
        List<String> permsList = new ArrayList<>();
        permsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permsList.add(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Background location goes first; fine location, which it needs, is asked with it.
            // Background location is skipped by the held check, so that check covers storage,
            // battery optimisation, fine location and activity recognition.
            permsList.add(0, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            permsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permsList.add(Manifest.permission.ACTIVITY_RECOGNITION);
        } else {
            permsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        String[] permsArray = new String[permsList.size()];
        permsList.toArray(permsArray);
        requestPermissions(context, permsArray,
                context.getString(R.string.permissions_desc_sports),
                showSettingsTip ? context.getString(R.string.permissions_setting_tips_sports) : null,
                callback
        );
    }

    public static void requestSinglePermission(@NonNull Context context,
                                               String permission,
                                               String tip,
                                               PermissionCallback callback) {
        // Wraps the one permission in an array and never passes a settings text.
        requestPermissions(context, new String[]{permission}, tip, null, callback);
    }

    /**
     * Asks for storage and fine location with the general texts, always including the settings
     * text; the null callback also discards any callback still pending from an earlier request,
     * since requestPermissions overwrites the slot.
     */
    public static void requestStoragePermissions(@NonNull Context context) {
        List<String> permsList = new ArrayList<>();
        permsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        String[] permsArray = new String[permsList.size()];
        permsList.toArray(permsArray);
        requestPermissions(context, permsArray,
                context.getString(R.string.permissions_desc_all),
                context.getString(R.string.permissions_setting_tips_all),
                null
        );
    }

    /**
     * 拍照/选择图片（身份证）
     */
    public static void requestIdCardPermissions(@NonNull Context context, PermissionCallback callback,
                                               boolean showSettingsTip) {
        // Same permission pair as requestPhotoPermissions, only with the ID card explanation and
        // settings strings.
        List<String> permsList = new ArrayList<>();
        permsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permsList.add(Manifest.permission.CAMERA);
        String[] permsArray = new String[permsList.size()];
        permsList.toArray(permsArray);
        requestPermissions(context, permsArray,
                context.getString(R.string.permissions_desc_idcard),
                showSettingsTip ? context.getString(R.string.permissions_setting_tips_idcard) : null,
                callback
        );
    }

    public static void notifyResult(boolean granted) {
        // Requests made without a callback, such as requestStoragePermissions, arrive here with
        // null and are only cleared.
        if (pendingCallback != null) {
            pendingCallback.onResult(granted);
        }
        // Clearing makes delivery one-shot: a repeated notifyResult after an answer finds null and
        // calls nothing.
        pendingCallback = null;
    }
}
