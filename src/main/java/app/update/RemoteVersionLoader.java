/*
 * Fetches the latest app version from the server through the given activity's request call and
 * keeps the result in remoteVersion for hasUpdate to read. start does nothing, so
 * requestRemoteVersion must be called explicitly.
 */
package app.update;

import com.wx.lorvotix.app.basecontroller.BaseActivity;
import app.lifecycle.LifecycleBase;
import com.wx.lorvotix.core.common.appupgrate.RemoteAppVerModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

/**
 * 从服务器读取app version版本信息
 *
 */

public class RemoteVersionLoader extends LifecycleBase {
    public static final String VERSION_KEY = "key_app_version";

    public RemoteAppVerModel remoteVersion;

    @Override
    public void start() {
    }

    public boolean hasUpdate() {

        // False until a successful response arrives, and also when the model reports it is the
        // target version.
        return remoteVersion != null && !remoteVersion.isTargetVersion();
    }

    /**
     * 在需要的时候进行远程请求，获取APP最新的版本号信息
     */
    public void requestRemoteVersion(BaseActivity activity) {

        activity.request(HttpRequester.commonApi().getRemoteAppVer(),
                new ResponseCallback<RemoteAppVerModel>() {
                    @Override
                    public void onSuccess(RemoteAppVerModel model) {
                        remoteVersion = model;
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failure leaves any earlier remoteVersion unchanged.
                        e.printStackTrace();
                    }
                });
    }
}
