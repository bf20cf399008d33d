/*
 * A card that shows one AssociationBean: its cover image loaded through Glide, a title and a
 * member count. Text and background colours come from the bean, with fixed fallbacks. The child
 * fields are set in onFinishInflate, so bind works only after the view has been inflated.
 */
package com.wx.lorvotix.core.home.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.home.model.AssociationBean;

import com.bumptech.glide.Glide;

/**
 * 协会卡片视图
 */

public class AssociationView extends FrameLayout {
    @BindView(R.id.association_cover_iv)
    ImageView associationCoverIv;
    @BindView(R.id.association_name_tv)
    TextView associationNameTv;
    @BindView(R.id.association_member_tv)
    TextView associationMemberTv;

    public AssociationView(@NonNull Context context) {
        super(context);
    }

    public AssociationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AssociationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Fills the annotated fields from the inflated children; until this runs they are null.
        ButterKnife.bind(this);
    }

    /**
     * Transparent placeholder and error images leave the cover area empty while loading and after
     * a failed load. dontAnimate shows the image without a transition.
     */
    @SuppressLint("SetTextI18n")
    public void bind(AssociationBean associationBean) {
        // 加载协会封面
        Glide.with(MyApplicationLike.getInstance())
                .load(associationBean.getCover())
                .fitCenter()
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .dontAnimate()
                .into(associationCoverIv);
        String textColor = associationBean.getTextColor();
        // A null or empty colour string falls back to a fixed default colour.
        if (TextUtils.isEmpty(textColor)) {
            textColor = "#4d4759";
        }
        // Color.parseColor throws on a string it cannot parse; the error is only printed, and the
        // title keeps its previous colour.
        try {
            associationNameTv.setTextColor(Color.parseColor(textColor));
        } catch (Exception error) {
            error.printStackTrace();
        }
        String backColor = associationBean.getBackColor();
        // The background falls back to its own fixed default colour in the same way.
        if (TextUtils.isEmpty(backColor)) {
            backColor = "#d9f5f5f5";
        }
        // An unparseable background string is logged and the previous background stays in place.
        try {
            setBackgroundColor(Color.parseColor(backColor));
        } catch (Exception error) {
            error.printStackTrace();
        }
        associationNameTv.setText(associationBean.getTitle());
        associationMemberTv.setText("会员数：" + associationBean.getNumber());
    }
}
