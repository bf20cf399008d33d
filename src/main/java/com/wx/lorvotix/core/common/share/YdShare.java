/*
 * Performs a share inside the app by posting the nested ShareDynModel to the dynamic API instead
 * of to an outside platform. share() routes on dynamicType: team shares become a team notice and
 * activity shares become a dynamic post. Each path reports start, success or failure through the
 * same UMShareListener that outside platforms use. Both requests go through the hosting activity
 * and carry the model as JSON text.
 */
package com.wx.lorvotix.core.common.share;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.share.ShareHandler;

/**
 * 描述:应用内分享
 */

@Keep
public class YdShare extends ShareHandler {

    public YdShare(@NonNull BaseActivity activity, @NonNull ShareModel shareModel) {
        super(activity, shareModel);
    }

    /**
     * The post body is the full model serialized to JSON by fastjson, so every public field of
     * ShareDynModel ends up in the content.
     */
    private String buildShareContent(ShareDynModel dynModel) {
        return JSON.toJSONString(dynModel);
    }

    /**
     * 发布动态
     *
     * @param media    平台
     * @param dynModel 实体
     */
    private void publishDynamic(SHARE_MEDIA media, ShareDynModel dynModel, @NonNull UMShareListener listener) {
        // onStart fires before the request is sent, and onResult or onError follows later from the
        // response callback.
        listener.onStart(media);
        activity.request(HttpRequester.dynamicApi()
                        .publishDynamic(3, dynModel.title, buildShareContent(dynModel), "", ""),
                new ResponseCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        listener.onResult(media);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        listener.onError(media, t);
                    }
                });
    }

    /**
     * 发布团队通知
     *
     * @param media    平台
     * @param dynModel 实体
     */
    private void publishNotice(SHARE_MEDIA media, ShareDynModel dynModel, @NonNull UMShareListener listener) {
        listener.onStart(media);
        // Unlike a dynamic post, a notice also carries the team id from the model, so teamID has
        // to be set for team shares.
        activity.request(HttpRequester.dynamicApi()
                        .publishNotice(2, dynModel.title, buildShareContent(dynModel), dynModel.teamID, ""),
                new ResponseCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        listener.onResult(media);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        listener.onError(media, t);
                    }
                });
    }

    @Override
    public void share(SHARE_MEDIA media, @NonNull UMShareListener listener) throws Exception {

        // shareModel.dynData must be non-null here, since its dynamicType is read right away.
        final ShareDynModel shareDynModel = shareModel.dynData;
        if (ShareDynModel.TYPE_TEAM.equals(shareDynModel.dynamicType)) {
            publishNotice(media, shareDynModel, listener);
        } else if (ShareDynModel.TYPE_ACTIVITY.equals(shareDynModel.dynamicType)) {
            publishDynamic(media, shareDynModel, listener);
        } else {
            // An unknown or null type ends in onError with no onStart call and no request.
            listener.onError(media, new IllegalArgumentException("未知的类型"+shareDynModel.dynamicType));
        }
    }

}
