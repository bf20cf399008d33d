/*
 * Runs the share sheet, which callers open with startShare, passing a ShareModel and optionally a
 * CollectModel as intent extras. onCreate binds the views and calls initialize, which reads both
 * extras, strips any token parameter from the link and chooses which optional buttons show; with a
 * collect model present, the current favourite state is then fetched to pick the icon. A platform
 * button goes through doClick to shareTo, which picks YdShare, ImageShare or LinkShare and hands
 * it shareListener. The listener's callbacks end the screen, on success after reportShareCount
 * posts the share count, and onDestroy reports it too if a share started but never finished.
 */
package com.wx.lorvotix.core.common.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.common.webview.model.CollectModel;
import com.wx.lorvotix.core.common.webview.model.MatchCollectStatus;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;

import app.util.MapNavigator;

public class ShareActivity extends BaseActivity {
    /**
     * Intent extra keys that startShare writes and initialize reads for the two models.
     */
    public static final String SHARE_KEY = "key_share";
    public static final String COLLECT_KEY = "key_collect";
    public ShareModel shareData;
    @Nullable
    public CollectModel collectModel;
    @BindView(R.id.rl_share_collect)
    public RelativeLayout ydCollect;
    @BindView(R.id.rl_share_yd)
    public RelativeLayout rl_share_yd;
    @BindView(R.id.share_collect_iv)
    public ImageView collectIv;
    //判断显示易动分享按钮还是占位
    @BindView(R.id.rl_share_yd_placeholder)
    public RelativeLayout ydPlaceholder;
    /**
     * shareStarted is set in onStart and shareFinished in each of the cancel, error and result
     * callbacks; onDestroy uses the pair to detect a share that started without any result.
     */
    public boolean shareStarted = false;
    public boolean shareFinished = false;
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            shareFinished = true;
            showMessage("取消分享！");
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            t.printStackTrace();
            shareFinished = true;
            showMessage("分享失败！");
            finish();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            shareFinished = true;
            showMessage("分享成功！");
            reportShareCount();
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
            showProgressDialog("开始分享");
            shareStarted = true;
        }
    };

    /**
     * Sends the favourite request for the collect model's type and product id. On success the icon
     * shows as collected only when the callback's message equals the exact success text checked
     * below; any other message shows the uncollected icon.
     */
    private void collect() {
        if (collectModel == null) {
            showMessage("参数错误");
            return;
        }
        request(HttpRequester.userApi().collect(collectModel.getType(), collectModel.getProductId()),
                new ResponseCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        showMessage(message);
                        refreshCollectIcon("收藏成功".equals(message));
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        showMessage(message);
                    }
                }
        );
    }

    //校验是否已经收藏
    private void checkCollectStatus() {
        // Queries the favourite state for the product; a failure is ignored and leaves the icon
        // unchanged.
        request(HttpRequester.userApi().isCollected(collectModel != null ? collectModel.getProductId() : ""), new ResponseCallback<MatchCollectStatus>() {
            @Override
            public void onSuccess(MatchCollectStatus data) {
                refreshCollectIcon(data.is_collected);
            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Posts the shared item's dynamic type and product id to the share counter, using empty
     * strings when dynData is absent, and finishes on either outcome. When isSuccessRequest is
     * false it finishes without reporting.
     */
    private void reportShareCount() {
        if (!shareData.isSuccessRequest) {
            finish();
            return;
        }
        String dynamicType = "";
        String product_id = "";
        if (shareData.dynData != null) {
            dynamicType = shareData.dynData.dynamicType;
            product_id = shareData.dynData.product_id;
        }
        HttpRequester.request(HttpRequester.commonApi().shareCount(dynamicType,product_id), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                finish();
            }

            @Override
            public void onFailure(Throwable t) {
                finish();
            }
        });
    }

    @OnClick({R.id.rl_share_yd, R.id.rl_share_collect, R.id.rl_share_wechat, R.id.rl_share_wechat_circle, R.id.rl_share_qq, R.id.rl_share_qqzone, R.id.rl_share_sina, R.id.flBack, R.id.tv_cancle})
    public void doClick(View v) {
        // Each third-party platform first checks that its app is installed and returns with a
        // message otherwise; the in-app share asks for confirmation before sharing with
        // SHARE_MEDIA.MORE.
        switch (v.getId()) {
            case R.id.rl_share_wechat:
                if (!MapNavigator.isWechatInstalled(this)) {
                    showMessage("请安装微信客户端！");
                    return;
                }
                shareTo(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rl_share_wechat_circle:
                if (!MapNavigator.isWechatInstalled(this)) {
                    showMessage("请安装微信客户端！");
                    return;
                }
                shareTo(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.rl_share_qq:
                if (!MapNavigator.isQqInstalled(this)) {
                    showMessage("请安装腾讯QQ客户端！");
                    return;
                }
                shareTo(SHARE_MEDIA.QQ);
                break;
            case R.id.rl_share_qqzone:
                if (!MapNavigator.isQqInstalled(this)) {
                    showMessage("请安装腾讯QQ客户端！");
                    return;
                }
                shareTo(SHARE_MEDIA.QZONE);
                break;
            case R.id.rl_share_sina:
                if (!MapNavigator.isWeiboInstalled(this)) {
                    showMessage("请安装新浪微博客户端！");
                    return;
                }
                shareTo(SHARE_MEDIA.SINA);
                break;
            case R.id.rl_share_collect:
                collect();
                break;
            case R.id.rl_share_yd:
                String dynamicType = "";
                if (shareData.dynData != null)
                    dynamicType = shareData.dynData.dynamicType;
                // The prompt differs only when dynamicType is exactly teamShare; an empty or other
                // type gets the default prompt.
                String yfsu = (!TextUtils.isEmpty(dynamicType) && dynamicType.equals("teamShare")) ? "是否分享到团队动态？" : "是否分享到易动圈？";
                new ConfirmDialog(this, yfsu, (dialog, which) -> {
                    shareTo(SHARE_MEDIA.MORE);
                }).show();
                break;
            case R.id.flBack:
            case R.id.tv_cancle:
                finish();
                // Finishes with the out animation and no enter animation for the screen
                // underneath.
                overridePendingTransition(0, R.anim.out);
                break;
        }
    }

    @Override
    public void initialize() {
        //获取分享的对象
        shareData = getIntent().getParcelableExtra(SHARE_KEY);
        collectModel = getIntent().getParcelableExtra(COLLECT_KEY);
        // Without a share model there is nothing to share, so the screen closes at once.
        if (shareData == null) {
            finish();
            return;
        }

        shareData.link = stripToken(shareData.link);
        if (shareData.isShareYD) {
            rl_share_yd.setVisibility(View.VISIBLE);
            ydPlaceholder.setVisibility(View.GONE);
        } else {
            rl_share_yd.setVisibility(View.GONE);
            ydPlaceholder.setVisibility(View.VISIBLE);
        }
        if (collectModel != null) {
            ydCollect.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the collect button's space in the row when there is
            // no collect model.
            ydCollect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from platform apps back to the share SDK so it can deliver them to
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_share);
        // Views must be bound before initialize sets their visibility, and collectModel is only
        // read in initialize, so the status check has to follow it.
        ButterKnife.bind(this);
        initialize();
        if (collectModel != null)
            checkCollectStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // sharing started but no result callback arrived
        if (shareStarted && !shareFinished) {
            // The count is still reported in that case, so leaving the screen mid-share is counted
            // like a completed share.
            reportShareCount();
        }
        UMShareAPI.get(this).release();
    }

    /**
     * Removes every token=value parameter with the separator after it, then a dangling ? or & at
     * the end. For example, a?x=1&token=abc&y=2 becomes a?x=1&y=2, while a?x=1&token=abc first
     * becomes a?x=1& and then a?x=1. Empty or null links are returned unchanged.
     */
    private String stripToken(String link) {
        return !TextUtils.isEmpty(link) ? link.replaceAll("token=.*?(&|$)", "")
                .replaceAll("([?&])$", "") : link;
    }

    /**
     * Stores the state on the collect model and swaps the icon; does nothing when there is no
     * collect model.
     */
    private void refreshCollectIcon(boolean isCollected) {
        if (collectModel != null) {
            collectModel.setCollect(isCollected);
            if (isCollected) {
                collectIv.setImageResource(R.drawable.webview_collected_icon);
            } else {
                collectIv.setImageResource(R.drawable.webview_collect_icon);
            }
        }
    }

    public static void startShare(Activity activity, ShareModel shareModel) {
        startShare(activity, shareModel, null);
    }

    /**
     * collectModel may be null, in which case initialize hides the collect button.
     */
    public static void startShare(Activity activity, ShareModel shareModel, CollectModel collectModel) {
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra(SHARE_KEY, shareModel);
        intent.putExtra(COLLECT_KEY, collectModel);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Refuses to share until the Umeng SDK has been initialized. The in-app share goes to YdShare;
     * otherwise a shareType of image picks ImageShare, and any other type, including null, picks
     * LinkShare. Exceptions thrown while building or starting the share appear as a failure
     * message, and the screen stays open.
     */
    private void shareTo(SHARE_MEDIA platform) {
        if (!UMConfigure.isInit) {
            showMessage("请同意用户协议再使用分享功能！");
            return;
        }
        try {
            if (SHARE_MEDIA.MORE.equals(platform)) {
                new YdShare(ShareActivity.this, shareData).share(platform, shareListener);
            } else if ("image".equals(shareData.shareType)) {
                new ImageShare(this, shareData).share(platform, shareListener);
            } else {
                new LinkShare(this, shareData).share(platform, shareListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showMessage("分享失败," + e.getMessage());
        }
    }

}
