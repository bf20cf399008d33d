/*
 * Runs the launch screen, where the user must accept the agreement dialog before anything else
 * happens. After that, the first run goes to the guide, and later runs show a three-second
 * countdown with an optional advert. onCreate binds views and registers agreementListener, which
 * calls initialize once agreement is given. initialize starts JumpCountDownTimer and loadAdvert.
 * The timer's end and a tap on the skip text both call routeLaunchIntent, which opens the main
 * screen or forwards the deep-link data, then finishes; onDestroy cancels the timer and removes
 * the listener.
 */
package com.wx.lorvotix.core.entry;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.dialog.CustomDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.launch.MainPageLauncher;
import app.settings.UserAgreementListener;
import app.settings.UserAgreementManager;
import location.LocationManager;
import app.lifecycle.PrefStore;
import speech.log.Logger;

import java.util.List;

public class EntryActivity extends BaseActivity {

    public static final String TAG = "EntryActivity";

    public static final String FIRST_FLAG_KEY = "first_flag";

    @BindView(R.id.entry_adv_iv)
    public ImageView entryAdvIv;
    @BindView(R.id.entry_jump_tv)
    public TextView entryJumpTv;

    /**
     * Set only when the first returned advert passes the type checks; until then a tap on the
     * image does nothing.
     */
    public EntryAdvertBean advert;

    /**
     * Null until initialize gets past the first-launch branch, and reset to null in onDestroy.
     */
    public JumpCountDownTimer jumpTimer;

    @Override
    public void initialize() {
        // The first start after agreeing shows the guide once; its last page comes back here with the
        // launch intent's data and extras, for routeLaunchIntent.
        PrefStore settings = MyApplicationLike.getInstance().getSettingsMaster();
        // The flag defaults to true and is written false before leaving, so the guide appears only
        // on the first launch after agreeing.
        if (settings.getBoolean(FIRST_FLAG_KEY, true)) {
            settings.putBoolean(FIRST_FLAG_KEY, false);
            startActivity(new Intent(this, GuideActivity.class).setData(getIntent().getData()).putExtras(getIntent()));
            finish();
            return;
        }
        // With 3050 ms and 1000 ms ticks the label reads 3, 2, 1, because the first tick at about
        // 3050 ms left gives 3050 / 1000 = 3. The extra 50 ms keeps integer division from starting
        // at 2 once a few milliseconds have passed.
        jumpTimer = new JumpCountDownTimer(3050,1000);
        jumpTimer.start();

        loadAdvert();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entry_activity);
        ButterKnife.bind(this);
        // Registered before the agreement check so that a later acceptance in the dialog reaches
        // agreementListener and starts initialize.
        UserAgreementManager.getInstance().addOnUserAgreementChangeListener(agreementListener);
        if (UserAgreementManager.getInstance().isAgreed()) {
            initialize();
        } else {
            showUserAgreement();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from routing a second time after the activity has
        // finished, for example after the skip text was tapped.
        if(jumpTimer != null) {
            jumpTimer.cancel();
            jumpTimer = null;
        }
        UserAgreementManager.getInstance().removeOnUserAgreementChangeListener(agreementListener);
    }

    /**
     * A refusal (false) does nothing here, so the user stays on this screen.
     */
    public UserAgreementListener agreementListener = agree -> {
        if (agree) {
            initialize();
        }
    };

    @OnClick({R.id.entry_adv_iv, R.id.entry_jump_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.entry_adv_iv:
                // The advert image opens a web page only after an advert with a non-empty url has
                // been loaded.
                if (advert != null && !TextUtils.isEmpty(advert.getUrl())) {
                    WebViewActivity.startWithUrl(this, advert.getUrl());
                }
                break;
            case R.id.entry_jump_tv:
                routeLaunchIntent();
                break;
        }
    }

    public class JumpCountDownTimer extends CountDownTimer {

        public JumpCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The view field may be null once the bindings are cleared, so it is checked before
            // setting text.
            if(entryJumpTv != null) {
                entryJumpTv.setText("正在跳转");
            }
            routeLaunchIntent();
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            if(entryJumpTv != null) {
                // Whole seconds left, rounded down; a last tick under one second shows the
                // redirect text instead of a zero.
                long backTime = millisUntilFinished / 1000;
                if(backTime <= 0) {
                    entryJumpTv.setText("正在跳转");
                } else {
                    entryJumpTv.setText("跳过" + backTime);
                }
            }
        }
    }

    private void showUserAgreement() {
        View contentView = LayoutInflater.from(hostActivity).inflate(R.layout.entry_dialog_user_agreement,null);
        CustomDialog mCustomNotifyDialog = new CustomDialog.Builder(hostActivity)
                .setContentView(contentView)
                .setDimAmount(0.5f)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.CENTER)
                .setThemeResId(R.style.dialog_style)
                .build();
        contentView.findViewById(R.id.user_agree_tv).setOnClickListener((view)->{
            mCustomNotifyDialog.dismiss();
            UserAgreementManager.getInstance().setAgreed(true);
        });
        contentView.findViewById(R.id.user_disagree_tv).setOnClickListener((view)->{
            mCustomNotifyDialog.dismiss();
            UserAgreementManager.getInstance().setAgreed(false);
        });
        contentView.findViewById(R.id.user_policy_tv).setOnClickListener((view)->{
            UserAgreementActivity.start(this,"http://legal.example/privacy_policy.html");
        });
        contentView.findViewById(R.id.user_agreement_tv).setOnClickListener((view)->{
            UserAgreementActivity.start(this,"http://legal.example/user_agreement.html");
        });
        // Back presses and outside touches can't close the dialog, so the user must choose agree
        // or disagree.
        mCustomNotifyDialog.setCancelable(false);
        mCustomNotifyDialog.setCanceledOnTouchOutside(false);
        mCustomNotifyDialog.init();
        mCustomNotifyDialog.show();
    }

    /**
     * 加载启动页广告
     */
    private void loadAdvert() {
        // Passes 1, an empty string and the current longitude and latitude as they stand.
        this.request(HttpRequester.commonApi().getAdvertList(1,"", LocationManager.getInstance().getLongitude(),
                LocationManager.getInstance().getLatitude()),
                new ResponseCallback<List<EntryAdvertBean>>() {

                    @Override
                    public void onSuccess(List<EntryAdvertBean> entryAdvertBeans) {
                        // Only the first entry is checked; it is used when its type is 1 and its
                        // types is 5, and otherwise no advert is shown.
                        if (entryAdvertBeans != null && entryAdvertBeans.size() > 0
                                && entryAdvertBeans.get(0).getType() == 1
                                && entryAdvertBeans.get(0).getTypes() == 5) {
                            setAdvert(entryAdvertBeans.get(0));
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showMessage(message);
                    }
                });
    }

    private void routeLaunchIntent() {
        Intent intent = getIntent();
        Uri uri = intent.getData();
        Bundle data = intent.getBundleExtra("intent_data");
        // With neither a data URI nor an "intent_data" bundle this is a plain launch to
        // MainActivity; if either is present, both go to MainPageLauncher, even if one of them is
        // null.
        if(uri == null && data == null) {
            Logger.log(TAG, "正常启动");
            startActivity(MainActivity.class);
        } else {
            MainPageLauncher.openWithIntent(this, uri, data);
        }
        // Finishing here leads to onDestroy, which cancels the timer so the activity doesn't route
        // again.
        finish();
    }

    private void setAdvert(EntryAdvertBean advert) {
        this.advert = advert;
        // An advert without a photo url is still stored, so its link stays tappable over the empty
        // image view.
        if(advert != null && !TextUtils.isEmpty(advert.getPhoto_url())) {
            Glide.with(this).load(advert.getPhoto_url()).into(advertImageTarget);
        }
    }

    /**
     * Sets the loaded image as the advert view's background, not its source, and skips it if the
     * bindings have been cleared.
     */
    public SimpleTarget<Drawable> advertImageTarget = new SimpleTarget<Drawable>() {
        @Override
        public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
            if (entryAdvIv != null) {
                entryAdvIv.setBackground(resource);
            }
        }
    };
}
