/*
 * Shows a full-width dialog anchored to the bottom of the screen with two actions. Save first
 * dismisses the dialog, then passes the image string to ImageSaver: a string starting with "data:"
 * goes to saveBase64Image, and anything else goes to downloadImage. Cancel and a touch outside the
 * dialog only dismiss it.
 */
package support.sports.base.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.wx.lorvotix.R;

import app.util.ImageSaver;

/**
 * Bottom sheet offered on a long press on an image: "保存图片" saves the image (a link is
 * downloaded, a base64 data URI decoded) into the gallery; "取消" closes it.
 */
public class SaveImageDialog extends Dialog {

    private final String imageUrl;

    public SaveImageDialog(Activity activity, String imageUrl) {
        super(activity, R.style.dialog_style);
        this.imageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this call
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_save_image);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.dialog_maps_anim);
        }
        setCanceledOnTouchOutside(true);
        findViewById(R.id.save_image_tv).setOnClickListener(v -> {
            dismiss();
            saveImage();
        });
        findViewById(R.id.save_image_cancel_tv).setOnClickListener(v -> dismiss());
    }

    private void saveImage() {
        // A null or empty string saves nothing and raises no error.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        if (imageUrl.startsWith("data:")) {
            ImageSaver.saveBase64Image(imageUrl);
        } else {
            ImageSaver.downloadImage(imageUrl);
        }
    }
}
