/*
 * Shows a full-screen QR code built from a string passed in the launching intent under the key
 * "filePath". onCreate sets the layout, binds the views and then calls initialize, which reads the
 * extra and either renders it with createQrBitmap or shows a message and closes the screen when
 * the string is null or empty. createQrBitmap is static and turns text into a square
 * black-and-white bitmap with ZXing.
 */
package com.wx.lorvotix.core.mine.coin;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;

import java.util.Hashtable;

/**
 * 描述：    运动币二维码页面
 */

public class CodeCoinsActivity extends BaseActivity {

    @BindView(R.id.ivCode)
    public ImageView ivCode;
    @BindView(R.id.flBack)
    public FrameLayout flBack;

    /**
     * Holds the text to encode into the QR code rather than a path read from disk; it is only used
     * inside initialize.
     */
    public String filePath;


    @Override
    public boolean isLightStatusBarEnabled() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show_qrcode);
        // Binding has to happen before initialize, because initialize dereferences ivCode and
        // flBack.
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public void initialize() {
        filePath = getIntent().getStringExtra("filePath");


        if (!TextUtils.isEmpty(filePath)) {
            // The bitmap is always 300 by 300 pixels, whatever the screen density.
            ivCode.setImageBitmap(createQrBitmap(filePath, 300));
        } else {
            showMessage("\u56fe\u7247\u4e0d\u5b58\u5728\uff01");
            finishWithAnimation();
        }

        flBack.setOnClickListener(v -> {
            finishWithAnimation();
        });
    }


    /**
     * Returns a width-by-width ARGB bitmap, or null when ZXing throws a WriterException, for
     * example when the text is too long to fit a QR code at level H.
     */
    public static Bitmap createQrBitmap(String text, int width) {

        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            //设置编码方式
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Level H keeps the most redundancy, so the code still scans when part of it is
            // covered or damaged, at the cost of holding fewer characters.
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Sets a quiet zone of one module around the symbol instead of ZXing's wider default.
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode
                    (text, BarcodeFormat.QR_CODE, width, width, hints);
            //像素数组
            int[] pixels = new int[width * width];
            // The pixels are filled row by row: pixel (x, y) goes to index y * width + x, so with
            // width 300 the pixel at x 5, y 2 lands at index 605.
            for (int y = 0; y < width; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black and all others become opaque white.
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, width);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
