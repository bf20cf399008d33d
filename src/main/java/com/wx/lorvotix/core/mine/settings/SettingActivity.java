/*
 * Settings screen that sends each row tap to another screen, a help web page, a cache clear, an
 * update check, a permissions screen or a logout. onCreate sets the layout and binds the views,
 * and then initialize fills in the cache size and the version label. doClick is the one handler
 * that the binding class attaches to all eight clickable ids, and it picks an action by the view
 * id. Reading and clearing the cache both run asynchronously through ExternalPathConfig, and each
 * reports a byte count that FileUtil formats into tvData. The user manager is fetched once at
 * construction and is used only for logout.
 */
package com.wx.lorvotix.core.mine.settings;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.config.ExternalPathConfig;
import com.wx.lorvotix.core.common.appupgrate.AppVersionBean;
import com.wx.lorvotix.core.common.appupgrate.UpdateAppDialog;
import com.wx.lorvotix.core.mine.feedback.SuggestActivity;
import com.wx.lorvotix.core.user.EditPwdActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;
import com.lorvotix.library.util.FileUtil;

import app.launch.MainPageLauncher;
import user.session.UserManager;

public class SettingActivity extends BaseSwipeBackActivity {

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.tvData)
    public TextView tvData;
    @BindView(R.id.tvVersion)
    public TextView tvVersion;

    /**
     * The help row opens this page through gotoWebView.
     */
    public static final String HELP_URL = "http://api.sports.example/dist/index.html#/helpOrFeedback";

    /**
     * Fetched in the constructor through getManager, so it exists before any click; only
     * logoutAndOpenHome uses it.
     */
    public UserManager settingPresenter;

    public SettingActivity() {
        settingPresenter = getManager(UserManager.class);
    }

    /**
     * The ids listed here and the cases in the switch below must match; a listed id without a case
     * falls to default and does nothing.
     */
    @OnClick({R.id.rlEditPwd, R.id.rlHelp, R.id.rlFeed, R.id.rlAbout, R.id.rlClean, R.id.rlUpdate, R.id.tvGrey, R.id.rl_setting})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.rlEditPwd:
                startActivity(new Intent(this, EditPwdActivity.class));
                break;
            case R.id.rlHelp:
                gotoWebView(HELP_URL);
                break;
            case R.id.rlFeed:
                startActivity(new Intent(this, SuggestActivity.class));
                break;
            case R.id.rlAbout:
                startActivity(new Intent(this, AboutYDActivity.class));
                break;
            case R.id.rlClean:
                // Nothing is cleared until the user confirms. On confirm a progress dialog shows,
                // and the clear callback dismisses it and writes the size it reports into tvData.
                ConfirmDialog dialog = new ConfirmDialog(this, "是否确认清除缓存？", (dialog1, which) -> {
                    showProgressDialog("正在清理缓存");
                    ExternalPathConfig.asyncClearExternalCache(fileSize -> {
                        dismissProgressDialog();
                        tvData.setText(FileUtil.byte2FitMemorySize(fileSize));
                    });
                });
                dialog.show();

                break;
            case R.id.rlUpdate:
                // The server's version_code is parsed as an int and compared with 641. For
                // example, "640" or "641" shows the up-to-date toast, and "642" opens
                // UpdateAppDialog.
                request(HttpRequester.commonApi().getAppVersion(), new ResponseCallback<AppVersionBean>() {
                    @Override
                    public void onSuccess(AppVersionBean appVersionBean) {
                        // 641 is the version code of this build
                        if (641 >= Integer.parseInt(appVersionBean.getVersion_code()))
                            showToast("当前已经是最新版本！");
                        else {
                            // The download path, description and update status from the response
                            // go to the dialog unchanged.
                            UpdateAppDialog dialogup = UpdateAppDialog.newInstance(appVersionBean.getPath(), appVersionBean.getDes(), appVersionBean.getUpdate_status());
                            dialogup.show(getSupportFragmentManager(), null);
                        }
                    }

                    // A failed check tells the user the check could not be completed.
                    @Override
                    public void onFailure(Throwable e) {
                        showToast("检查更新失败，请稍后重试");
                    }
                });
                break;
            case R.id.rl_setting:
                startActivity(new Intent(this, PermissionsActivity.class));
                break;
            case R.id.tvGrey:
                // Logout runs only from the confirm callback, so closing the dialog leaves the
                // session as it was.
                ConfirmDialog dialog2 = new ConfirmDialog(this, "您确定要退出登录吗?", (dialog1, which) -> {
                    logoutAndOpenHome();
                });
                dialog2.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before binding, and binding must finish before initialize(), which
        // uses the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initialize();
    }

    // Logs the user out and opens the home page.
    private void logoutAndOpenHome() {
        // Logout is requested before the home tab is opened.
        settingPresenter.logout();
        MainPageLauncher.openHomeTab(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        // The size arrives in a callback, so tvData keeps its layout text until the read finishes.
        ExternalPathConfig.asyncGetExternalCacheSize(baseSize -> tvData.setText(FileUtil.byte2FitMemorySize(baseSize)));
        tvVersion.setText("当前版本：6.1.2");
    }
}
