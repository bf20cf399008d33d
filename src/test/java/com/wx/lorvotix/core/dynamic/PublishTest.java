/*
 * Exercises publishing a post under Robolectric. Images reach the form through onActivityResult as
 * real JPEG files, and the send button uploads them and stores the post. Blank text is turned away
 * before anything is stored. Results are read from the server's store: the post row, its photo
 * keys and the upload rows.
 */
package com.wx.lorvotix.core.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.dynamic.commom.PubDynamicActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Publishing a post with its images. */
public class PublishTest extends DynamicTestBase {

    /** Two picked images are uploaded and both keys go with the post's text. */
    @Test
    public void publishesTextWithTwoImages() throws Exception {
        signIn();
        // Permissions the photo button may ask for are granted up front, before it is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent().putExtra(PubDynamicActivity.KEY_TYPE, PubDynamicActivity.TYPE_DYNAMIC);
        PubDynamicActivity activity = Robolectric.buildActivity(PubDynamicActivity.class, intent).setup().get();
        // Each of the two rounds clicks the photo button, then hands back a freshly written 40×30
        // JPEG as the picked image; the adapter must then hold two images.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.ivPhoto).performClick();
            settle(100);
            File image = File.createTempFile("pick", ".jpg");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", image);
            activity.onActivityResult(PubDynamicActivity.REQUEST_CODE_PICK_IMAGE, Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(image)));
        }
        assertEquals(2, activity.imageAdapter.getDataCount());

        ((EditText) activity.findViewById(R.id.etMsg)).setText("雨后的南明河边跑步");
        activity.findViewById(R.id.tvSend).performClick();
        await("the post stored", () -> !rows("dynamics", "content", "雨后的南明河边跑步").isEmpty());
        JSONObject post = rows("dynamics", "content", "雨后的南明河边跑步").get(0);
        assertEquals("1", post.getString("yid"));
        // photo_key holds the keys joined by commas, so splitting gives exactly two; the second
        // key must match the saveName of a stored upload.
        String[] keys = post.getString("photo_key").split(",");
        assertEquals(2, keys.length);
        List<JSONObject> uploads = server().store.table("uploads");
        assertTrue(uploads.stream().anyMatch(u -> keys[1].equals(u.getString("saveName"))));
        // A successful send also finishes the page, awaited last.
        await("the page closes", activity::isFinishing);
    }

    /** Blank text is refused with a hint and nothing is sent. */
    @Test
    public void blankTextIsRefused() throws Exception {
        signIn();
        Intent intent = new Intent().putExtra(PubDynamicActivity.KEY_TYPE, PubDynamicActivity.TYPE_DYNAMIC);
        PubDynamicActivity activity = Robolectric.buildActivity(PubDynamicActivity.class, intent).setup().get();
        // The post count is taken before sending, so an equal count afterwards shows nothing was
        // stored.
        int before = server().store.table("dynamics").size();
        ((EditText) activity.findViewById(R.id.etMsg)).setText("   ");
        activity.findViewById(R.id.tvSend).performClick();
        // Text of spaces alone counts as blank; a fixed 500 settle lets any send finish before the
        // toast and the count are checked.
        settle(500);
        assertEquals("请输入动态文字信息！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server().store.table("dynamics").size());
    }
}
