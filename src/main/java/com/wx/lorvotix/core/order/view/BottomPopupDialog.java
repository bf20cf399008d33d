/*
 * Builds AlertDialogs that sit at the bottom edge of the screen and span its full width. create()
 * lets the parent builder make the dialog and then passes it through applyBottomPopupStyle. That
 * method can also be used directly on any Dialog whose window has no content set yet.
 */
package com.wx.lorvotix.core.order.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.wx.lorvotix.R;

/**
 * 底边弹出dialog
 */
public class BottomPopupDialog extends AlertDialog.Builder {
    public BottomPopupDialog(Context context) {
        super(context);
    }

    public BottomPopupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static Dialog applyBottomPopupStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        // Window features must be requested before content is set, so the styling has to run
        // before the dialog is shown.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM | Gravity.FILL_HORIZONTAL;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.horizontalWeight = 1.0f;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.BottomPopupDialogAnimation);
        // Replaces the window background with a solid color whose alpha byte is ff, so the
        // background is opaque.
        window.setBackgroundDrawable(new ColorDrawable(0xfff2f2f2));
        return dialog;
    }

    @Override
    public AlertDialog create() {
        // The cast holds because applyBottomPopupStyle returns the same dialog it received.
        return (AlertDialog) applyBottomPopupStyle(super.create());
    }
}
