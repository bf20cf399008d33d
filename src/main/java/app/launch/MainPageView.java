package app.launch;

import android.content.Intent;

import androidx.annotation.Nullable;

/**
 * 主页面（MainActivity）对外的操作，由 MainPageProxy 按 MainPageLauncher 放入 Intent 的动作调用
 */
public interface MainPageView {

    /**
     * 打开登录页，带入手机号和密码
     */
    void login(@Nullable String phone, @Nullable String password);

    /**
     * 刷新主页面
     */
    void refresh();

    /**
     * 处理外部链接（data Uri）或内部链接（"intent_data" Bundle）
     */
    void handleIntent(Intent intent);

    /**
     * 切换到底部导航的第 itemIndex 项
     */
    void switchTab(int itemIndex);
}
