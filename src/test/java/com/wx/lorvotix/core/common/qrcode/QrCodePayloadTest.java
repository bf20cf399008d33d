package com.wx.lorvotix.core.common.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.wx.lorvotix.app.MyApplicationLike;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import app.qrcode.QrCodeUtil;

/** The codes' files: what a scanner reads from them, with the builder's logo on top, and no file for empty content. */
// Native graphics draw the logo for real; this runs in its own sandbox, so it does not start the stand-in
// server (the tests that do share one sandbox).
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodePayloadTest {

    /** The text a scanner reads from the saved file. */
    static String scan(File file) throws Exception {
        BufferedImage image = ImageIO.read(file);
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        // a quiet zone round the margin-0 code, as the page it is shown on gives it
        int pad = 20, w = image.getWidth() + 2 * pad, h = image.getHeight() + 2 * pad;
        int[] framed = new int[w * h];
        Arrays.fill(framed, 0xffffffff);
        for (int y = 0; y < image.getHeight(); y++) {
            System.arraycopy(pixels, y * image.getWidth(), framed, (y + pad) * w + pad, image.getWidth());
        }
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, framed)))).getText();
    }

    @Test
    public void codesCarryTheirDataUnderTheBuildersLogoAndEmptyContentWritesNothing() throws Exception {
        File team = File.createTempFile("team_", ".jpg");
        assertTrue(QrCodeUtil.createTeamInviteQr(MyApplicationLike.getInstance(), team.getPath(), "501", "1"));
        JSONObject invite = JSON.parseObject(scan(team));
        assertEquals("sweepCodeToJoinTheTeam", invite.getString("type"));
        assertEquals("501", invite.getJSONObject("data").getString("teamID"));
        assertEquals("1", invite.getJSONObject("data").getString("captainID"));

        File friend = File.createTempFile("friend_", ".jpg");
        assertTrue(QrCodeUtil.createAddFriendQr(MyApplicationLike.getInstance(), "1", friend.getPath()));
        assertEquals("{\"data\":{\"Id\":\"1\"},\"type\":\"sweepCodeToAddFriends\"}", scan(friend));

        File bare = File.createTempFile("bare_", ".jpg");
        assertTrue(QrCodeUtil.saveQrCodeToFile(scan(friend), QrCodeUtil.QR_SIZE, QrCodeUtil.QR_SIZE, null, bare.getPath()));
        assertEquals(scan(friend), scan(bare));
        assertFalse("the logo sits in the middle", Arrays.equals(middle(friend), middle(bare)));

        assertFalse(QrCodeUtil.saveQrCodeToFile("", 300, 300, null, team.getPath()));
        assertFalse("the old file is gone", team.exists());
    }

    /** The pixels of the middle fifth, where the logo goes. */
    static int[] middle(File file) throws Exception {
        BufferedImage image = ImageIO.read(file);
        int size = image.getWidth() / 5, from = (image.getWidth() - size) / 2;
        return image.getRGB(from, from, size, size, null, 0, size);
    }
}
