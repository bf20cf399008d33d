/*
 * Builds a confirm-style popup entirely in code and shows it over the activity's window. A white
 * rounded card holds the message and a "确定" label, and sits centred with 40dp side margins in a
 * full-screen translucent black frame. The method returns the popup so the caller can dismiss it,
 * or returns null without showing anything when the activity is null or finishing.
 */
package com.wx.lorvotix.weight;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Shows a message in a centred popup over a dimmed screen; "确定" or a tap outside closes it.
 */
public class PpwHelper {

    public static PopupWindow showPopWindow(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // One 20dp unit spaces the layout: the card gets 20dp padding except for 10dp at the
        // bottom, and the OK label sits 10dp below the message.
        int pad = DensityUtil.dip2px(activity, 20);

        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable cardBg = new GradientDrawable();
        cardBg.setColor(Color.WHITE);
        cardBg.setCornerRadius(DensityUtil.dip2px(activity, 8));
        card.setBackground(cardBg);

        TextView messageTv = new TextView(activity);
        messageTv.setText(message);
        messageTv.setTextColor(Color.parseColor("#2A2733"));
        messageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageTv.setGravity(Gravity.CENTER);
        card.addView(messageTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView okTv = new TextView(activity);
        okTv.setText("确定");
        okTv.setTextColor(Color.parseColor("#627AFF"));
        okTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        okTv.setGravity(Gravity.CENTER);
        okTv.setPadding(pad, pad / 2, pad, pad / 2);
        LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        okParams.topMargin = pad / 2;
        card.addView(okTv, okParams);

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(0x66000000);
        int side = DensityUtil.dip2px(activity, 40);
        FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        cardParams.leftMargin = side;
        cardParams.rightMargin = side;
        root.addView(card, cardParams);

        // Full-screen size lets the dimmed frame itself receive taps outside the card, and true
        // makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        okTv.setOnClickListener(v -> popupWindow.dismiss());
        root.setOnClickListener(v -> popupWindow.dismiss());
        // An empty listener consumes taps on the card, so they never reach the frame's listener,
        // which would dismiss the popup.
        card.setOnClickListener(v -> { });

        // The decor view only supplies the window; Gravity.CENTER with zero offsets places the
        // popup.
        View anchor = activity.getWindow().getDecorView();
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return popupWindow;
    }
}
