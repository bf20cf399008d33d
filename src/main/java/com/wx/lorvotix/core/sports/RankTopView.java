/*
 * Builds a rank card from a fixed layout and binds its avatar, name, step and rank views. It then
 * fills those views from XML attributes or from a StepRankingBean. The constructor binds views
 * before it reads attributes, because each setter writes to a bound view and would find null
 * fields otherwise. Avatars load through Glide, and the rank text also decides the card's minimum
 * height.
 */
package com.wx.lorvotix.core.sports;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.weight.DensityUtil;

import com.bumptech.glide.Glide;

public class RankTopView extends FrameLayout {

    @BindView(R.id.rank_user_avatar_iv)
    public ImageView rankUserAvatarIv;
    @BindView(R.id.rank_user_name_tv)
    public TextView rankUserNameTv;
    @BindView(R.id.rank_user_steps_iv)
    public TextView rankUserStepsIv;
    @BindView(R.id.rank_user_no_iv)
    public TextView rankUserNoIv;
    @BindView(R.id.rank_user_info_ll)
    public LinearLayout rankUserInfoLl;

    public RankTopView(@NonNull Context context) {
        this(context, null);
    }

    public RankTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RankTopView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
        applyAttributes(context, attrs, defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        // Attribute indices 0 to 3 map to rank number, avatar URL, user name and step text.
        // Attributes absent from the XML are not in the index list, so their setters are not
        // called here.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.RankTopView, defStyleAttr, 0);

        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case 0:
                    String no = typedArray.getString(index);
                    setNo(no);
                    break;
                case 1:
                    String avatar = typedArray.getString(index);
                    setUserAvatar(avatar);
                    break;
                case 2:
                    String username = typedArray.getString(index);
                    setUsername(username);
                    break;
                case 3:
                    String steps = typedArray.getString(index);
                    setUserSteps(steps);
                    break;
                default:
                    break;
            }
        }
        typedArray.recycle();
    }

    private void initView(Context context) {
        // The layout is inflated with attachToRoot false and then added explicitly, so rootView is
        // the inflated layout itself and the bound ids are looked up inside it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.sports_rank_top_view, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
    }

    public void setUserAvatar(String headPhotoUrl) {
        // Loads asynchronously into the avatar view with GlideOptionsHelper.circle applied.
        Glide.with(getContext())
                .load(headPhotoUrl)
                .apply(GlideOptionsHelper.circle)
                .into(rankUserAvatarIv);
    }

    public void setUserSteps(String step) {
        rankUserStepsIv.setText(step);
    }

    public void setNo(String no) {
        // Only the exact string "01" raises the info area's minimum height to 160dp. Other values
        // leave the minimum height as it was, including after an earlier "01".
        if ("01".equals(no)) {
            rankUserInfoLl.setMinimumHeight(DensityUtil.dip2px(getContext(), 160f));
        }
        rankUserNoIv.setText(no);
    }

    public void setUsername(String username) {
        rankUserNameTv.setText(username);
    }


    public void setRankInfo(StepRankingBean rankingBean) {
        // A null bean changes nothing. The rank number is not set here, and the step count gets
        // the 步 suffix appended, so 8000 shows as 8000步.
        if (rankingBean != null) {
            setUsername(rankingBean.getName());
            setUserAvatar(rankingBean.getHead_photo_url());
            setUserSteps(rankingBean.getStep() + "步");
        }
    }
}
