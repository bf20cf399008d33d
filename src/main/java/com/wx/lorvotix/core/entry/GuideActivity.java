/*
 * ButterKnife binds the views before initialize runs, because initialize fills the banner field
 * that the bind sets.
 */
package com.wx.lorvotix.core.entry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.weight.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Onboarding pager. It shows two full-screen images, then an inflated last page whose tvGo button
 * leaves for EntryActivity, handing back the launch intent's data and extras.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.banner_splash_pager)
    public BGABanner banner;

    public List<View> guideViews;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.guide_activity);
        ButterKnife.bind(this);

        initialize();
    }

    @Override
    public void initialize() {
        // Pages appear in the banner in the order of this list, so the inflated page must stay
        // last.
        guideViews = new ArrayList<View>();
        // 绑定数据
        guideViews.add(createImageView(R.drawable.guide1));
        guideViews.add(createImageView(R.drawable.guide2));
        // Inflated with a null parent, so the root layout params from the XML are not applied.
        View lastView = getLayoutInflater().inflate(R.layout.guide_last, null);
        guideViews.add(lastView);
        lastView.findViewById(R.id.btn_last_main).setOnClickListener(v -> {});
        lastView.findViewById(R.id.tvGo).setOnClickListener(v -> {
            // putExtras(Intent) copies every extra from the launch intent, and finish removes the
            // guide from the back stack.
            startActivity(new Intent(this, EntryActivity.class).setData(getIntent().getData()).putExtras(getIntent()));
            finish();
        });
        banner.setData(guideViews);
    }

    private View createImageView(@DrawableRes int resId) {
        ImageView image = new ImageView(this);
        image.setImageDrawable(getResources().getDrawable(resId));
        // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        return image;
    }
}
