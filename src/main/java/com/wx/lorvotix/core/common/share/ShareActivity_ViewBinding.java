/*
 * Connects ShareActivity to its layout. It assigns the four view fields the activity reads and
 * routes clicks on the nine buttons listed in doClick's @OnClick to that method through debouncing
 * listeners. Each clickable view is also kept in a field so unbind can detach its listener. unbind
 * clears the activity's fields and listeners and may run once; a second call throws.
 */
package com.wx.lorvotix.core.common.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null to detect a repeated call.
     */
    public ShareActivity target;

    /**
     * Kept only so unbind can remove the listeners set in the constructor.
     */
    public View viewYd;
    public View viewCollect;
    public View viewWechat;
    public View viewWechatCircle;
    public View viewQq;
    public View viewQqZone;
    public View viewSina;
    public View viewBack;
    public View viewCancel;

    @UiThread
    public ShareActivity_ViewBinding(ShareActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole content set by
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, naming the field and method in the
        // message; castView then checks the view's type.
        view = Utils.findRequiredView(source, R.id.rl_share_yd, "field 'rl_share_yd' and method 'doClick'");
        target.rl_share_yd = Utils.castView(view, R.id.rl_share_yd, "field 'rl_share_yd'", RelativeLayout.class);
        viewYd = view;
        // DebouncingOnClickListener drops any click, on any debounced view, that follows another
        // before the main thread runs its posted re-enable step, so a double tap does not start
        // two shares or two collect requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        target.ydPlaceholder = Utils.findRequiredViewAsType(source, R.id.rl_share_yd_placeholder, "field 'ydPlaceholder'", RelativeLayout.class);
        // The collect row is both a field, used to show or hide it, and a click target.
        view = Utils.findRequiredView(source, R.id.rl_share_collect, "field 'ydCollect' and method 'doClick'");
        target.ydCollect = Utils.castView(view, R.id.rl_share_collect, "field 'ydCollect'", RelativeLayout.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        target.collectIv = Utils.findRequiredViewAsType(source, R.id.share_collect_iv, "field 'collectIv'", ImageView.class);
        // The platform rows have no field; they are reached only through doClick, which tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.rl_share_wechat, "method 'doClick'");
        viewWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share_wechat_circle, "method 'doClick'");
        viewWechatCircle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_share_qq, "method 'doClick'");
        viewQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_share_qqzone, "method 'doClick'");
        viewQqZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_share_sina, "method 'doClick'");
        viewSina = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });

        // Back and cancel share the same branch in doClick.
        view = Utils.findRequiredView(source, R.id.flBack, "method 'doClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'doClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Only the four fields assigned in the constructor are cleared on the activity.
        target.rl_share_yd = null;
        target.ydPlaceholder = null;
        target.ydCollect = null;
        target.collectIv = null;

        // Detaching the listeners removes the views' references to the anonymous classes that hold
        // the activity.
        viewYd.setOnClickListener(null);
        viewYd = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewWechatCircle.setOnClickListener(null);
        viewWechatCircle = null;
        viewQq.setOnClickListener(null);
        viewQq = null;
        viewQqZone.setOnClickListener(null);
        viewQqZone = null;
        viewSina.setOnClickListener(null);
        viewSina = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
