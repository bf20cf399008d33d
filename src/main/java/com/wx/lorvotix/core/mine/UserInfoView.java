/*
 * Shows a user's profile header, made up of an avatar, a display name, a followed-ball line, team,
 * collection and attention counts and a coin balance, and forwards taps on its parts to one
 * listener. Its children come from the XML it is inflated with, and onFinishInflate binds them, so
 * any method that touches a view must run after inflation. One setUserInfo overload fills the
 * header from a UserHomeInfoModel and keeps that model. The other fills it from a UserInfo, clears
 * the model and shows zeros. addCoins updates the kept model, getMedicalReportUrl reads it, and
 * each click passes it to the listener, possibly as null.
 */
package com.wx.lorvotix.core.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.user.model.UserInfo;

import com.bumptech.glide.Glide;
import user.session.DisplayNames;
import app.util.ListUtil;

import java.util.List;

public class UserInfoView extends LinearLayout {
    @BindView(R.id.userinfo_avatar_riv)
    public ImageView userinfoAvatarRiv;
    @BindView(R.id.ivUserCode)
    public ImageView ivUserCode;
    @BindView(R.id.tvUserName)
    public TextView tvUserName;
    @BindView(R.id.tvEdit)
    public TextView tvEdit;
    @BindView(R.id.image_getcoins)
    public TextView imageGetcoins;
    @BindView(R.id.tvTeamNum)
    public TextView tvTeamNum;
    @BindView(R.id.tvCollectNum)
    public TextView tvCollectNum;
    @BindView(R.id.tvAttentionNum)
    public TextView tvAttentionNum;
    @BindView(R.id.tv_coins)
    public TextView tvCoins;

    /**
     * Null until the model overload of setUserInfo runs, and reset to null by the UserInfo
     * overload.
     */
    public UserHomeInfoModel userInfoModel;
    public UserInfoView(Context context) {
        super(context);
    }

    public UserInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // bind(this) resolves ids among this view's own children, which exist only once inflation
        // has finished, so binding is done here and not in a constructor.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {

    }

    @SuppressLint("SetTextI18n")
    public void setUserInfo(@Nullable UserHomeInfoModel userInfo) {
        // The model is stored even when null, but the views are refreshed only for a non-null one,
        // so passing null keeps the old screen content while clicks and addCoins lose their model.
        this.userInfoModel = userInfo;
        if (userInfo != null) {
            Glide.with(getContext())
                    .load(userInfo.getHeadImgUrl())
                    .apply(GlideOptionsHelper.rounded20dp)
                    .into(userinfoAvatarRiv);
            String name = userInfo.getName();
            String nickname = userInfo.getNickname();
            // pickDisplayName receives the real name first and the nickname second.
            tvUserName.setText(DisplayNames.pickDisplayName(name, nickname));
            tvTeamNum.setText(String.valueOf(userInfo.getTeamCount()));
            tvCollectNum.setText(String.valueOf(userInfo.getCollectionCount()));
            tvAttentionNum.setText(String.valueOf(userInfo.getAttentionCount()));
            tvCoins.setText(String.valueOf(userInfo.getIntegral()));
            List<String> followedBall = userInfo.getFollowedBall();
            // Joins followed balls with commas, e.g. ["a","b"] gives "a,b". A null or empty list
            // leaves tvEdit empty.
            StringBuilder stringBuilder = new StringBuilder();
            if (!ListUtil.isNullOrEmpty(followedBall)) {
                for (String s : userInfo.getFollowedBall()) {
                    if (stringBuilder.length() != 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(s);
                }
            }

            tvEdit.setText(stringBuilder);
        }
    }

    /**
     * Gives the model's zhjs value as stored, which may be null; without a model the initial url
     * is returned unchanged.
     */
    public String getMedicalReportUrl(){
        String url="";
        if(userInfoModel!=null){
            url=userInfoModel.getZhjs();
        }
        return url;
    }

    @SuppressLint("SetTextI18n")
    public void addCoins(int coins) {
        if (null != userInfoModel) {
            // Adds to the stored integral and shows the new total, e.g. 100 plus 5 shows 105; a
            // negative amount subtracts. Without a model nothing changes and the coin text stays
            // as it was.
            userInfoModel.setIntegral(userInfoModel.getIntegral() + coins);
            tvCoins.setText(String.valueOf(userInfoModel.getIntegral()));
        }
    }

    @OnClick({R.id.userinfo_avatar_riv, R.id.ivUserCode, R.id.image_getcoins, R.id.userinfo_container_ll, R.id.llTeamNum, R.id.llCollectNum, R.id.llAttentionNum, R.id.ll_coins})
    public void onViewClicked(View view) {
        // Maps the tapped view's id to one listener callback and passes the current model, which
        // may be null. With no listener set, the tap is dropped.
        switch (view.getId()) {
            case R.id.image_getcoins:
                if (null != clickListener) {
                    clickListener.onGetCoinsClick(userInfoModel);
                }
                break;
            case R.id.ivUserCode:
                if (null != clickListener) {
                    clickListener.onUserCodeClick(userInfoModel);
                }
                break;
            case R.id.userinfo_avatar_riv:
                if (null != clickListener) {
                    clickListener.onAvatarClick(userInfoModel);
                }
                break;
            case R.id.userinfo_container_ll:
                if (null != clickListener) {
                    clickListener.onUserInfoClick(userInfoModel);
                }
                break;
            case R.id.llTeamNum:
                if (null != clickListener) {
                    clickListener.onTeamClick(userInfoModel);
                }
                break;
            case R.id.llCollectNum:
                if (null != clickListener) {
                    clickListener.onCollectClick(userInfoModel);
                }
                break;
            case R.id.llAttentionNum:
                if (null != clickListener) {
                    clickListener.onAttentionClick(userInfoModel);
                }
                break;
            case R.id.ll_coins:
                if (null != clickListener) {
                    clickListener.onCoinsClick(userInfoModel);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds a single listener, so setting another replaces it and setting null stops every
     * callback.
     */
    public OnUserInfoClickListener clickListener;

    public void setOnUserInfoClickListener(OnUserInfoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnUserInfoClickListener {
        void onTeamClick(@Nullable UserHomeInfoModel model);

        void onUserCodeClick(@Nullable UserHomeInfoModel model);

        void onAttentionClick(@Nullable UserHomeInfoModel model);

        void onGetCoinsClick(@Nullable UserHomeInfoModel model);

        void onCollectClick(@Nullable UserHomeInfoModel model);

        void onCoinsClick(@Nullable UserHomeInfoModel model);

        void onAvatarClick(@Nullable UserHomeInfoModel model);

        void onUserInfoClick(@Nullable UserHomeInfoModel model);
    }

    @SuppressLint("SetTextI18n")
    public void setUserInfo(UserInfo value) {
        // A null value leaves both the views and the stored model unchanged.
        if (value != null) {
            // With the model cleared, addCoins does nothing and clicks pass null while UserInfo
            // data is shown.
            this.userInfoModel = null;
            Glide.with(getContext())
                    .load(value.getUserAvatar())
                    .apply(GlideOptionsHelper.rounded20dp)
                    .into(userinfoAvatarRiv);
            String userNickname = value.getUserNickname();
            // The nickname is passed as both arguments of pickDisplayName.
            tvUserName.setText(DisplayNames.pickDisplayName(userNickname, userNickname));
            // This overload reads no counters from the UserInfo, so all four are shown as 0.
            tvTeamNum.setText("0");
            tvCollectNum.setText("0");
            tvAttentionNum.setText("0");
            tvCoins.setText("0");
        }
    }
}
