/*
 * Framework AlertDialog builders (not the AppCompat one) for confirmation prompts. Each
 * constructor sets a title, a message and a set of buttons. Where labels are given, button1 always
 * labels the positive button and button2 the negative one. Negative buttons created here only
 * dismiss, and positive buttons run the caller's listener.
 */
package com.wx.lorvotix.weight.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ConfirmRouteDialog extends AlertDialog.Builder {

    public ConfirmRouteDialog(Context context, String title, DialogInterface.OnClickListener onClickListener){
        // The null goes into the title slot, so the given text becomes the message and the dialog
        // has no title.
        this(context,null,title,onClickListener);
    }

    /**
     * Fixed labels: "取消" only dismisses and "确认" runs onClickListener.
     */
    public ConfirmRouteDialog(Context context, String title, String msg, DialogInterface.OnClickListener onClickListener){
        super(context);
        setTitle(title)
            .setMessage(msg)
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            })
            .setPositiveButton("确认", onClickListener);
    }

    /**
     * button2 labels the negative button, which only dismisses.
     */
    public ConfirmRouteDialog(Context context, String title, String msg, String button1, String button2, DialogInterface.OnClickListener onClickListener){
        super(context);
        setTitle(title)
                .setMessage(msg)
                .setNegativeButton(button2, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(button1, onClickListener);
    }

    /**
     * Both listeners come from the caller. onClickListener2 handles the negative button, so
     * nothing in this constructor dismisses explicitly.
     */
    public ConfirmRouteDialog(Context context
                            , String title
                            , String msg
                            , String button1
                            , String button2
                            , DialogInterface.OnClickListener onClickListener
                            , DialogInterface.OnClickListener onClickListener2){
        super(context);
        setTitle(title)
                .setMessage(msg)
                .setNegativeButton(button2, onClickListener2)
                .setPositiveButton(button1, onClickListener);
    }

    /**
     * Gives only a positive "确定" button, so there is no cancel button.
     */
    public ConfirmRouteDialog(Context context, String title, String msg
            , int resId, DialogInterface.OnClickListener onClickListener){
        super(context);
        setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", onClickListener);
    }

    /**
     * button1 labels the positive button, and the negative button is the fixed "取消".
     */
    public ConfirmRouteDialog(Context context, String title, String msg, String button1, DialogInterface.OnClickListener onClickListener){
        super(context);
        setTitle(title)
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(button1, onClickListener);
    }
}
