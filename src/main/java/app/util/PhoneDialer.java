/*
 * Asks for confirmation in a dialog and only then opens the phone dialer with the number filled
 * in.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;

public class PhoneDialer {

    /**
     * 打电话（先询问再拨号）
     */
    public static void dialPhone(Context context, String phoneNumber) {
        // A null or empty number gets a toast and no dialog.
        if (TextUtils.isEmpty(phoneNumber)) {
            MyApplicationLike.getInstance().showToast("电话号码不能为空！");
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(context,
                "您确定要拨打电话:" + phoneNumber + "吗？",
                (dialog, which) -> {
                    // This runs only when the dialog's confirm action fires, so dismissing the
                    // dialog never opens the dialer.
                    try {
                        Intent intent = new Intent();
                        // ACTION_DIAL only fills in the dialer and leaves placing the call to the
                        // user, so no call permission is needed.
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel://" + phoneNumber));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MyApplicationLike.getInstance().showToast("拨号失败！");
                    }
                });
        confirmDialog.show();
    }
}
