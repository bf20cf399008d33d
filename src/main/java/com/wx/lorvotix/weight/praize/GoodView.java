/*
 * Each show call sizes the popup to the image plus the rise distance and places it so its bottom
 * sits on the top of the given view. It then animates the image upward while fading it, and
 * dismisses the popup when the animation ends. The same popup and image view serve every call, so
 * the animation state is reset each time.
 */
package com.wx.lorvotix.weight.praize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;

/**
 * "+1" flourish: the image rises from the tapped view and fades out, then the popup closes by
 * itself.
 */
public class GoodView extends PopupWindow {

    public static final int DURATION = 800;
    /** How far the image rises, in dp. */
    public static final int RISE_DP = 60;

    public final Context context;
    public final ImageView imageView;

    public GoodView(Context context) {
        super(context);
        this.context = context;
        imageView = new ImageView(context);
        setContentView(imageView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not touchable or focusable, so touches and focus stay with the window below.
        setTouchable(false);
        setFocusable(false);
        setOutsideTouchable(false);
        // With clipping off, the popup can reach past the screen edge when the view is near the
        // top.
        setClippingEnabled(false);
    }

    public void setImage(int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * Plays above the view; it must be on screen.
     */
    public void show(View view) {
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        float rise = RISE_DP * context.getResources().getDisplayMetrics().density;
        // Top padding makes room for the rise inside the popup; with density 3 that is 180 px.
        imageView.setPadding(0, (int) rise, 0, 0);
        imageView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = imageView.getMeasuredWidth();
        int height = imageView.getMeasuredHeight();
        setHeight(height);
        int offsetX = (view.getWidth() - width) / 2;
        // showAsDropDown places the popup at the view's bottom, so going up by the view's height
        // and then the popup's height puts the popup's bottom on the view's top. offsetX centres
        // the image: a 100-wide view and a 60-wide image give 20.
        int offsetY = -view.getHeight() - height;
        if (isShowing()) {
            // A popup still showing from an earlier call is closed, so this one starts fresh.
            dismiss();
        }
        showAsDropDown(view, offsetX, offsetY);
        // Reset because the image view keeps the end state of the last animation.
        imageView.setTranslationY(0);
        imageView.setAlpha(1f);
        imageView.animate()
                .translationY(-rise)
                .alpha(0f)
                .setDuration(DURATION)
                .setInterpolator(new AccelerateInterpolator())
                .withEndAction(() -> {
                    if (isShowing()) {
                        dismiss();
                    }
                })
                .start();
    }
}
