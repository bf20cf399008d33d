/*
 * Opens the image browser the way the app does: startWithImages on a plain host Activity produces
 * the intent, and that intent builds the browser. The test then checks the page counter, a swipe
 * to another page, a long-press on the current page's fragment, and a photo tap.
 */
package com.wx.lorvotix.core.common.imagebrowser;

import static com.wx.lorvotix.core.common.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.app.MyApplicationLike;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The image browser: several images from the tapped one, a swipe turns the page, long-press offers saving, a tap closes. */
public class SiftImageviewActivityTest extends AppTestBase {

    /**
     * The three URLs differ, so a page fragment can be found by its imageUrl.
     */
    static final List<String> IMAGES = List.of("http://127.0.0.1:1/a.jpg", "http://127.0.0.1:1/b.jpg", "http://127.0.0.1:1/c.jpg");

    static SiftImageviewActivity openAt(int pos) {
        // Plain host used only to capture the intent that startWithImages starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SiftImageviewActivity.startWithImages(host, new ArrayList<>(IMAGES), pos);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SiftImageviewActivity.class, intent).setup().get();
    }

    @Test
    public void browsingSwipingSavingAndClosing() {
        SiftImageviewActivity activity = openAt(1);
        // The page counter is one-based: position 1 of 3 shows "2".
        assertEquals("3", activity.tv_allpage.getText().toString());
        assertEquals("2", activity.tv_page.getText().toString());
        assertEquals(1, activity.mViewPager.getCurrentItem());

        activity.mViewPager.setCurrentItem(2);
        // Idling lets the page-change callback update the counter.
        idle();
        assertEquals("3", activity.tv_page.getText().toString());

        SiftImageFragment page = null;
        // Several page fragments can be attached at once, so the current page is picked by its
        // URL, not by its position.
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SiftImageFragment && "http://127.0.0.1:1/c.jpg".equals(((SiftImageFragment) f).imageUrl)) {
                page = (SiftImageFragment) f;
            }
        }
        // A long press opens the save dialog. It is dismissed so that it does not cover the tap
        // below.
        page.imageView.performLongClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        page.imageView.photoTapListener.onPhotoTap(page.imageView, 0.5f, 0.5f);
        assertTrue(activity.isFinishing());
    }
}
