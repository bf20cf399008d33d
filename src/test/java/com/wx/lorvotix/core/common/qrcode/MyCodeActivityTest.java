/*
 * Writes the add-friend QR file for the signed-in user to the path the mine screen uses, then
 * opens MyCodeActivity once with that path and once without it. The width of the shown bitmap is
 * compared with QrCodeUtil.QR_SIZE to confirm the file was decoded at full size. A missing
 * filePath extra makes the screen toast and finish.
 */
package com.wx.lorvotix.core.common.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.config.Constants;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.core.user.model.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.qrcode.QrCodeUtil;

/** "My code": the add-friend code is written as the mine screen writes it and MyCodeActivity shows it. */
public class MyCodeActivityTest extends AppTestBase {

    static MyCodeActivity show(Intent intent) {
        return Robolectric.buildActivity(MyCodeActivity.class, intent).setup().get();
    }

    @Test
    public void addFriendCodeIsWrittenAndShownAndAMissingPathClosesTheScreen() {
        UserInfo user = signIn();
        // The file name is the member-code prefix followed by the user id. Its parent folders are
        // created first so the write has a directory to go into.
        String path = Constants.LOGIN_MEMBER_CODE_NAME + user.getUserId();
        new File(path).getParentFile().mkdirs();
        assertTrue(QrCodeUtil.createAddFriendQr(MyApplicationLike.getInstance(), user.getUserId(), path));
        assertTrue(new File(path).length() > 0);

        MyCodeActivity activity = show(new Intent(MyApplicationLike.getInstance(), MyCodeActivity.class).putExtra("filePath", path));
        BitmapDrawable shown = (BitmapDrawable) activity.ivCode.getDrawable();
        assertNotNull(shown);
        assertEquals(QrCodeUtil.QR_SIZE, shown.getBitmap().getWidth());

        // Without a filePath extra, the screen toasts and finishes instead of showing a code.
        MyCodeActivity empty = show(new Intent(MyApplicationLike.getInstance(), MyCodeActivity.class));
        assertEquals("图片不存在！", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }
}
