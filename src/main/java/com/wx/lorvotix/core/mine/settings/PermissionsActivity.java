/*
 * Helps the user keep the app running in the background. It shows whether battery optimization is
 * ignored, displays brand-specific guide images, and offers buttons that open the device's own
 * startup or security manager. onCreate calls initViews once to set the battery button and guide
 * images, and onActivityResult refreshes the battery button after the system dialog returns. Brand
 * detection uses the is-helpers in one fixed order, and updateGuideImages and jumpToVendorSettings
 * follow the same order so the images match the screen that opens. Each vendor jump tries one or
 * more package or component names and shows a toast only when all of them fail.
 */
package com.wx.lorvotix.core.mine.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.weight.CommonNavView;

import app.permission.PermissionHelper;
import app.sports.switchtype.util.SportPermissionHelper;
import speech.log.Logger;

public  class PermissionsActivity extends BaseSwipeBackActivity{
    @BindView(R.id.tv_battery)
    public TextView tv_battery;
    @BindView(R.id.img_one)
    public ImageView img_one;
    @BindView(R.id.img_two)
    public ImageView img_two;
    @BindView(R.id.img_three)
    public ImageView img_three;
    @BindView(R.id.img_fore)
    public ImageView img_fore;
    @BindView(R.id.ll_oppo)
    public LinearLayout ll_oppo;
    @BindView(R.id.tv_infos)
    public TextView tv_infos;
    @BindView(R.id.scrollview_img)
    public HorizontalScrollView scrollview_img;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.miui_setting_layout)
    public LinearLayout miuiSettingLayout;

    /**
     * Tags the battery request so onActivityResult can recognise its result, while any other
     * request code is ignored there.
     */
    public final static int REQUEST_CODE_BATTERY_OPTIMIZATION = 1002;

    public void initViews(){
        // Uses the same check as onActivityResult: an app already exempt gets a gray, unclickable
        // button, and otherwise the button is yellow and clickable.
        boolean isunused = SportPermissionHelper.isIgnoringBatteryOptimizations(this);
        if (isunused){
            tv_battery.setText("已设置");
            tv_battery.setClickable(false);
            tv_battery.setBackgroundResource(R.drawable.app_background_gray_corners);
        }else {
            tv_battery.setText("快速设置");
            tv_battery.setClickable(true);
            tv_battery.setBackgroundResource(R.drawable.app_background_yellow_corners);
        }
        // The text note starts hidden, and only the updateGuideImages branches that need it show
        // it again.
        tv_infos.setVisibility(View.GONE);
        updateGuideImages();
        // 仅 Xiaomi 显示小米隐藏后台应用设置入口
        if (Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
            // This test reads Build.MANUFACTURER while the is-helpers read Build.BRAND, so on some
            // devices the two checks can give different answers.
            miuiSettingLayout.setVisibility(View.VISIBLE);
        } else {
            miuiSettingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Lower-cases BRAND and accepts either of two brand strings, returning false when BRAND is
     * null. Each static helper below works the same way with a single string.
     */
    public boolean isHuawei() {
        if (Build.BRAND == null) {
            return false;
        } else {
            return Build.BRAND.toLowerCase().equals("huawei") || Build.BRAND.toLowerCase().equals("honor");
        }
    }

    public static boolean isXiaomi() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("xiaomi");
    }

    public static boolean isOppo() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("oppo");
    }

    public static boolean isVivo() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("vivo");
    }

    public static boolean isMeizu() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("meizu");
    }

    public static boolean isSamsung() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("samsung");
    }

    public static boolean isLetv() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("letv");
    }

    public static boolean isSmartisan() {
        return Build.BRAND != null && Build.BRAND.toLowerCase().equals("smartisan");
    }


    /**
     * First resets the fourth image to hidden and the image strip to visible, so each branch only
     * changes what differs, and the first matching brand wins. For example, a device matching no
     * helper falls to the last branch, which hides the strip and shows the text note instead.
     */
    public void updateGuideImages() {
        img_fore.setVisibility(View.GONE);
        scrollview_img.setVisibility(View.VISIBLE);
        if (isHuawei()) {
            img_one.setImageResource(R.drawable.huawei_one);
            img_two.setImageResource(R.drawable.huawei_two);
            img_three.setImageResource(R.drawable.huawei_three);
        } else if (isXiaomi()) {
            img_one.setImageResource(R.drawable.xiaomi_one);
            img_two.setImageResource(R.drawable.xiaomi_two);
            img_three.setImageResource(R.drawable.xiaomi_three);
        } else if (isOppo()) {
            // ll_oppo is set only in this branch and the next one, so for every other brand it
            // keeps the visibility from the layout.
            ll_oppo.setVisibility(View.GONE);
            img_one.setImageResource(R.drawable.oppo_one);
            img_two.setImageResource(R.drawable.oppo_two);
            img_three.setImageResource(R.drawable.oppo_three);
        } else if (isVivo()) {
            ll_oppo.setVisibility(View.VISIBLE);
            img_one.setImageResource(R.drawable.vivo_one);
            img_two.setImageResource(R.drawable.vivo_two);
            img_three.setImageResource(R.drawable.vivo_three);
        } else if (isMeizu()) {
            img_fore.setVisibility(View.VISIBLE);
            img_one.setImageResource(R.drawable.meizu_one);
            img_two.setImageResource(R.drawable.meizu_two);
            img_three.setImageResource(R.drawable.meizu_three);
            img_fore.setImageResource(R.drawable.meizu_fore);
        } else if (isSamsung()) {
            scrollview_img.setVisibility(View.VISIBLE);
            tv_infos.setVisibility(View.VISIBLE);
            // This branch uses only two guide images, so it hides the third and fourth and adds
            // the text note.
            img_three.setVisibility(View.GONE);
            img_fore.setVisibility(View.GONE);
            img_one.setImageResource(R.drawable.sanxing_one);
            img_two.setImageResource(R.drawable.sanxiang_two);
        } else if (isLetv()) {
            scrollview_img.setVisibility(View.GONE);
            tv_infos.setVisibility(View.VISIBLE);
        } else if (isSmartisan()) {
            scrollview_img.setVisibility(View.GONE);
            tv_infos.setVisibility(View.VISIBLE);
        } else {
            scrollview_img.setVisibility(View.GONE);
            tv_infos.setVisibility(View.VISIBLE);
        }
    }

    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            if (intent == null) {
                Logger.log("setting", "intent is null");
                return false;
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Opens the package's launch entry, and any exception, such as one for a package that is not
     * installed, propagates to the caller's fallback chain.
     */
    private void launchPackage(@NonNull String packageName) {
        startActivity(getPackageManager().getLaunchIntentForPackage(packageName));
    }

    /**
     * Targets an exact activity by class name, with NEW_TASK set here but not in launchPackage.
     * Exceptions, such as the class being absent on this firmware, go to the caller.
     */
    private void launchComponent(@NonNull String packageName, @NonNull String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, className));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The brand order matches updateGuideImages so the guide images describe the screen opened
     * here, and unmatched brands only get a toast.
     */
    public void jumpToVendorSettings() {
        if (isHuawei()) {
            jumpHuaweiStartup();
        } else if (isXiaomi()) {
            jumpXiaomiAutostart();
        } else if (isOppo()) {
            jumpOppoSafe();
        } else if (isVivo()) {
            jumpVivoSecurity();
        } else if (isMeizu()) {
            jumpMeizuSafe();
        } else if (isSamsung()) {
            jumpSamsungManager();
        } else if (isLetv()) {
            jumpLetvAutoboot();
        } else if (isSmartisan()) {
            jumpSmartisanSecurity();
        } else {
            showMessage("暂不支持此设置");
        }
    }


    /**
     * The second component is tried only if launching the first one throws.
     */
    private void jumpHuaweiStartup() {
        try {
            launchComponent("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } catch (Exception e) {
            try {
                launchComponent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
            } catch (Exception ex) {
                ex.printStackTrace();
                showMessage("跳转失败，请自行打开系统管理App进行设置");
            }
        }
    }

    private void jumpXiaomiAutostart() {
        try {
            launchComponent("com.miui.securitycenter",  "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("跳转失败，请自行打开系统管理App进行设置");
        }
    }

    /**
     * Four package names are tried in order, each only after the previous launch throws, and the
     * toast appears only when all four fail.
     */
    private void jumpOppoSafe() {
        try {
            launchPackage("com.coloros.phonemanager");
        } catch (Exception e) {
            try {
                launchPackage("com.oppo.safe");
            } catch (Exception ex) {
                try {
                    launchPackage("com.coloros.oppoguardelf");
                } catch (Exception exx) {
                    try {
                        launchPackage("com.coloros.safecenter");
                    } catch (Exception exxx) {
                        exxx.printStackTrace();
                        showMessage("跳转失败，请自行打开系统管理App进行设置");
                    }
                }
            }
        }
    }

    private void jumpVivoSecurity() {
        try {
            launchPackage("com.iqoo.secure");
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("跳转失败，请自行打开系统管理App进行设置");
        }
    }

    private void jumpMeizuSafe() {
        try {
            launchPackage("com.meizu.safe");
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("跳转失败，请自行打开系统管理App进行设置");
        }
    }

    /**
     * Tries two package names, the second only if the first launch throws.
     */
    private void jumpSamsungManager() {
        try {
            launchPackage("com.samsung.android.sm_cn");
        } catch (Exception e) {
            try {
                launchPackage("com.samsung.android.sm");
            } catch (Exception ex) {
                ex.printStackTrace();
                showMessage("跳转失败，请自行打开系统管理App进行设置");
            }
        }
    }

    private void jumpLetvAutoboot() {
        try {
            launchComponent("com.letv.android.letvsafe",  "com.letv.android.letvsafe.AutobootManageActivity");
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("跳转失败，请自行打开系统管理App进行设置");
        }
    }

    private void jumpSmartisanSecurity() {
        try {
            launchPackage("com.smartisanos.security");
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("跳转失败，请自行打开系统管理App进行设置");
        }
    }

    /**
     * 申请忽略电池优化
     */
    private void requestIgnoreBatteryOptimization() {
        // This is the same check initViews uses, so a click after the setting is already
        // granted just shows a toast.
        boolean isunused = SportPermissionHelper.isIgnoringBatteryOptimizations(this);
        if (!isunused){
            // Below API level 23 this settings action does not exist, so nothing happens and no
            // toast is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                try{
                    Intent intent = new Intent();
                    String packageName = getPackageName();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    // The data URI names this app's own package, so the system dialog asks about
                    // this app only.
                    intent.setData(Uri.parse("package:" + packageName));
                    // Starting for a result with the request code lets onActivityResult refresh
                    // the button once the dialog closes.
                    startActivityForResult(intent, REQUEST_CODE_BATTERY_OPTIMIZATION);
                }catch(Exception e){
                    e.printStackTrace();
                    showMessage("暂不支持此设置");
                }
            }
        }else {
            showMessage("已设置电池优化");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result refreshes the button, so a cancelled dialog leaves it as it was. The
        // check repeats the logic in initViews, and the two must be kept in step.
        if (resultCode== Activity.RESULT_OK){
            switch (requestCode){
                case REQUEST_CODE_BATTERY_OPTIMIZATION:
                    boolean isunused = SportPermissionHelper.isIgnoringBatteryOptimizations(this);
                    if (isunused){
                        tv_battery.setText("已设置");
                        tv_battery.setClickable(false);
                        tv_battery.setBackgroundResource(R.drawable.app_background_gray_corners);
                    }else {
                        tv_battery.setText("快速设置");
                        tv_battery.setClickable(true);
                        tv_battery.setBackgroundResource(R.drawable.app_background_yellow_corners);
                    }
                    break;
            }
        }
    }

    // MIUI设置(后台应用隐藏)
    private static final String PACKAGE_NAME = "package_name";
    private static final String PACKAGE_LABEL = "package_label";

    private void jumpMiuiHiddenApps() {
        Intent intent = new Intent();
        // Targets a fixed settings activity and passes this app's package name and display label
        // as extras under the two keys above.
        intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
        intent.putExtra(PACKAGE_NAME, "com.wx.lorvotix");
        intent.putExtra(PACKAGE_LABEL, "健身助手");
        try {
            startActivity(intent);
        } catch (Exception e) {
            // Unlike the vendor jumps, a failure here is only printed and the user sees no toast.
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_battery, R.id.tv_gao, R.id.miui_setting_tv})
    public void onClick(View view) {
        // tv_back and tv_gao both open the vendor settings screen.
        switch (view.getId()) {
            case R.id.tv_back:
                jumpToVendorSettings();
                break;
            case R.id.tv_battery:
                requestIgnoreBatteryOptimization();
                break;
            case R.id.tv_gao:
                jumpToVendorSettings();
                break;
            case R.id.miui_setting_tv:
                jumpMiuiHiddenApps();
                break;
        }
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_activity_permissions_setting);
        // Binding must run before bindActivity and initViews, which read the bound fields.
        ButterKnife.bind(this);

        commonNavView.bindActivity(this);
        initViews();
        // Requests the sports permissions on each creation of the activity, and the callback
        // ignores whether they were granted.
        PermissionHelper.requestSportsPermissions(activity, granted -> {
        }, true);
    }
}
