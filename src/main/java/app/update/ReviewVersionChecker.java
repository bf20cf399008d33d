/*
 * Tracks the server's review version and persists it in settings under "ver641". start loads the
 * stored value (0 if absent) and then requests the server's value. Only a differing response
 * replaces version, saves it and calls the listener. The listener must be set before start for the
 * first change to be seen.
 */
package app.update;

import com.wx.lorvotix.app.MyApplicationLike;
import app.lifecycle.LifecycleBase;
import com.wx.lorvotix.core.home.ReviewVerModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

/**
 * 获取审核版本号，版本号变化时保存到本地并通知监听者
 */
public class ReviewVersionChecker extends LifecycleBase {

    public int version = 0;   // 服务器上的审核版本号

    public ReviewVersionListener listener;


    public int getCurrentVersion() {
        return version;
    }

    // 请求版本
    public void requestReviewVersion() {
        HttpRequester.request(HttpRequester.commonApi().getAppReviewVer(), new ResponseCallback<ReviewVerModel>() {
            @Override
            public void onSuccess(ReviewVerModel model) {
                // An unchanged version triggers no write and no callback. For example, with 3
                // stored, a server value of 4 saves 4 and notifies with 4.
                if (version != model.getVersion()) {
                    version = model.getVersion();
                    MyApplicationLike.getInstance().getSettingsMaster()
                            .putInt("ver641",version);

                    // 执行回调
                    if (listener != null) {
                        listener.onVersionChanged(version);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    public void setOnReviewVerChangeListener(ReviewVersionListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        // 取出本地存储的配置版本号
        version = MyApplicationLike.getInstance().getSettingsMaster()
                .getInt("ver641",0);
        requestReviewVersion();
    }

    public interface ReviewVersionListener {
        void onVersionChanged(int version);
    }
}
