/*
 * Header bar of the more-apps page with back, search and city controls, each tap forwarded to a
 * HeaderBtnClickListener. ButterKnife binds the views and clicks in onFinishInflate, so the bar
 * needs XML inflation. setCity writes into the bound city view, so it also needs inflation first.
 * When no listener is set, taps do nothing.
 */
package com.wx.lorvotix.core.home.ydapp.view;

import android.content.Context;
import android.text.TextUtils;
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

/**
 * 更多应用页导航栏view
 */

public class MoreYdAppsNavView extends LinearLayout {

    @BindView(R.id.moreapps_back_iv)
    public ImageView moreappsBackIv;
    /**
     * Typed as a TextView, and its tap is handled like a button in onViewClicked.
     */
    @BindView(R.id.moreapps_search_et)
    public TextView moreappsSearchEt;
    @BindView(R.id.moreapps_city_tv)
    public TextView moreappsCityTv;

    public HeaderBtnClickListener listener;

    public MoreYdAppsNavView(Context context) {
        super(context);
    }

    public MoreYdAppsNavView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreYdAppsNavView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.moreapps_back_iv, R.id.moreapps_search_et, R.id.moreapps_city_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.moreapps_back_iv:
                if (null != listener) {
                    listener.onBack();
                }
                break;
            case R.id.moreapps_search_et:
                // Always passes an empty key, so the listener receives no query text from this
                // bar.
                if (null != listener) {
                    //跳转应用查询
                    listener.onSearchClick("");
                }
                break;
            case R.id.moreapps_city_tv:
                if (null != listener) {
                    //切换城市
                    listener.onCityClick();
                }
                break;
        }
    }

    /**
     * @desc 设置城市
     */
    public void setCity(String city) {
        // TextUtils.isEmpty treats both null and "" as empty, and either case shows the fixed
        // default city name.
        if (!TextUtils.isEmpty(city)) {
            moreappsCityTv.setText(city);
        } else {
            moreappsCityTv.setText("贵阳");
        }
    }


    public void setOnHeaderBtnClickListener(HeaderBtnClickListener listener) {
        this.listener = listener;
    }


    /**
     * Each callback is invoked only from onViewClicked, and only when a listener is set.
     */
    public interface HeaderBtnClickListener {

        public void onBack();

        public void onSearchClick(String key);

        public void onCityClick();
    }
}
