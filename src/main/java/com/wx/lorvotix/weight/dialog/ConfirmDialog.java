/*
 * AlertDialog builders with preset Chinese button labels: one form only acknowledges, and the
 * others offer cancel and confirm, with the positive button running the caller's listener.
 */
package com.wx.lorvotix.weight.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class ConfirmDialog extends AlertDialog.Builder {

    public ConfirmDialog(Context context, String title, DialogInterface.OnClickListener onClickListener){
        // The null goes into the title slot of the four-argument constructor, so the given text
        // appears as the message and the dialog has no title.
        this(context, null,title,onClickListener);
    }

    /**
     * Single negative button, which only dismisses the dialog.
     */
    public ConfirmDialog(Context context, String title, String msg){
        super(context);
        setTitle(title)
                .setMessage(msg)
                .setNegativeButton("知道了", (dialog, which) -> dialog.dismiss());
    }


    public ConfirmDialog(Context context, String title, String msg, DialogInterface.OnClickListener onClickListener){
        super(context);
        setTitle(title)
            .setMessage(msg)
            .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
            .setPositiveButton("确认", onClickListener);
    }

    /**
     * Same as the cancel/confirm form, but the caller chooses the positive label.
     */
    public ConfirmDialog(Context context, String title, String msg, String positiveText, DialogInterface.OnClickListener onClickListener){
        super(context);
        setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton(positiveText, onClickListener);
    }

}
