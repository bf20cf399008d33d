/*
 * Home header bar with a city label and a search field. A click on either is forwarded to an
 * OnHeaderBtnClickListener, and setCityName shows the given name or a fixed default city. The
 * views are bound in onFinishInflate, so both click handling and setCityName depend on inflation
 * having finished.
 */
package com.wx.lorvotix.core.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;

/**
 * 首页导航栏
 */

public class HomeNavView extends LinearLayout {
    @BindView(R.id.home_city_tv)
    TextView headerCityTv;

    OnHeaderBtnClickListener headerBtnClickListener;

    public HomeNavView(Context context) {
        super(context);
    }

    public HomeNavView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeNavView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the label and attaches the click handlers; until this runs, headerCityTv is null.
        ButterKnife.bind(this);
    }

    /**
     * 城市点击、搜索框点击
     */
    @OnClick({R.id.home_city_tv, R.id.home_search_et})
    public void onViewClicked(View view) {
        // Each branch checks the listener first, so clicks made before setOnHeaderBtnClickListener
        // are ignored.
        switch (view.getId()) {
            case R.id.home_city_tv:
                if (headerBtnClickListener != null) {
                    headerBtnClickListener.onCityClick();
                }
                break;
            case R.id.home_search_et:
                if (headerBtnClickListener != null) {
                    headerBtnClickListener.onSearchClick();
                }
                break;
        }
    }

    public void setCityName (String cityName) {
        // A call made before inflation finds the label null and is ignored.
        if (headerCityTv != null) {
            if (!TextUtils.isEmpty(cityName)) {
                headerCityTv.setText(cityName);
            } else {
                // A null or empty name shows the fixed default city text.
                headerCityTv.setText("贵阳");
            }
        }
    }

    public interface OnHeaderBtnClickListener {
        void onCityClick();
        void onSearchClick();
    }

    /**
     * Passing null stops delivery of both click events.
     */
    public void setOnHeaderBtnClickListener(OnHeaderBtnClickListener headerBtnClickListener) {
        this.headerBtnClickListener = headerBtnClickListener;
    }
}
