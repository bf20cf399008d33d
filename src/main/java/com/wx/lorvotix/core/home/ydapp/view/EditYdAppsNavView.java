/*
 * Navigation bar of the app edit page, with cancel and complete buttons that forward each tap to
 * an EditBtnClickListener. ButterKnife binds both TextViews and the click handler in
 * onFinishInflate, so the bar works only when inflated from XML. When no listener is set, taps are
 * ignored.
 */
package com.wx.lorvotix.core.home.ydapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;

/**
 * 编辑应用页导航栏view
 */

public class EditYdAppsNavView extends RelativeLayout {

    @BindView(R.id.moreapps_calcel_tv)
    public TextView moreappsCalcelTv;
    @BindView(R.id.moreapps_complete_tv)
    public TextView moreappsCompleteTv;
    /**
     * Holds one listener at a time; setting a new one replaces the old, and null turns callbacks
     * off.
     */
    public EditBtnClickListener listener;

    public EditYdAppsNavView(Context context) {
        super(context);
    }

    public EditYdAppsNavView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EditYdAppsNavView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }


    /**
     * Both ids route here, and the clicked view's id picks which callback runs.
     */
    @OnClick({R.id.moreapps_calcel_tv, R.id.moreapps_complete_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.moreapps_calcel_tv:
                if (null != listener) {
                    listener.onCancel();
                }
                break;
            case R.id.moreapps_complete_tv:
                if (null != listener) {
                    listener.onComplete();
                }
                break;
        }
    }

    public void setOnEditBtnClickListener(EditBtnClickListener listener) {
        this.listener = listener;
    }


    public interface EditBtnClickListener {

        public void onCancel();

        public void onComplete();
    }
}
