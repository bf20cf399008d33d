/*
 * Shows a code image built from a file path passed in the Intent extra "filePath", with a back
 * area that closes the screen with an animation.
 */
package com.wx.lorvotix.core.common.qrcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;

import app.qrcode.QrCodeUtil;

public class MyCodeActivity extends BaseActivity {
    @BindView(R.id.ivCode)
    public ImageView ivCode;
    @BindView(R.id.flBack)
    public FrameLayout flBack;

    public String filePath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_qrcode);
        // The layout must be set and the views bound before initialize(), which uses ivCode and
        // flBack.
        ButterKnife.bind(this);
        setLightStatusBar(false);
        initialize();
    }

    @Override
    public void initialize() {
        filePath = getIntent().getStringExtra("filePath");
        // An empty or missing path shows a message and closes the screen instead of building a
        // bitmap.
        if (!TextUtils.isEmpty(filePath)) {
            Bitmap scaled = QrCodeUtil.createBitmap(filePath);
            ivCode.setImageBitmap(scaled);
        } else {
            showMessage("图片不存在！");
            finishWithAnimation();
        }
        flBack.setOnClickListener(v -> finishWithAnimation());
    }
}
