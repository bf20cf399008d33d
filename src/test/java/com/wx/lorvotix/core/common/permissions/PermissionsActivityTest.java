/*
 * Checks the round trip of a permission request. PermissionHelper starts PermissionsActivity from
 * a host screen, that screen shows a reason dialog, the agree button issues the system request,
 * and onRequestPermissionsResult passes one boolean back to the callback given to
 * PermissionHelper. ask() builds the started screen from the captured intent, since Robolectric
 * only records the start. The tests check the answers after destroying the controller.
 */
package com.wx.lorvotix.core.common.permissions;

import static com.wx.lorvotix.core.common.Screens.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionHelper;

/** Permission requests: the reason shown, the system request made, and the answer handed back to the asker. */
public class PermissionsActivityTest extends AppTestBase {

    /**
     * The photo request asks for these two permissions in this order, and the assertions compare
     * arrays, so the order matters.
     */
    static final String[] PHOTO = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** Asks for the photo permissions from a screen and opens the request screen Android would start. */
    static ActivityController<PermissionsActivity> ask(List<Boolean> answers) {
        // A plain Activity serves as the asking screen, and its shadow records the intent that
        // PermissionHelper starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // answers::add collects every result the callback delivers, so a test can check both the
        // value and that exactly one answer arrived.
        PermissionHelper.requestPhotoPermissions(host, answers::add, true);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PermissionsActivity.class, intent).setup();
    }

    @Test
    public void agreedAndGrantedPermissionsReachTheAsker() {
        List<Boolean> answers = new ArrayList<>();
        ActivityController<PermissionsActivity> controller = ask(answers);
        PermissionsActivity activity = controller.get();
        // The reason dialog shows the photo-permission description string.
        TextView tips = ShadowDialog.getLatestDialog().findViewById(R.id.permissions_tips_tv);
        assertEquals(activity.getString(R.string.permissions_desc_photo), tips.getText().toString());

        ShadowDialog.getLatestDialog().findViewById(R.id.user_agree_tv).performClick();
        idle();
        // Agreeing triggers the system request for both photo permissions.
        assertArrayEquals(PHOTO, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Both permissions are granted on the application, so the granted state matches the
        // results delivered next.
        shadowOf(MyApplicationLike.getInstance()).grantPermissions(PHOTO);
        activity.onRequestPermissionsResult(1000, PHOTO, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // With everything granted, the screen finishes itself, and once it is destroyed the asker
        // has received true exactly once.
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertEquals(List.of(true), answers);
    }

    @Test
    public void aDenialAnswersFalseButALoneBackgroundLocationDenialIsTolerated() {
        List<Boolean> answers = new ArrayList<>();
        ActivityController<PermissionsActivity> photo = ask(answers);
        ShadowDialog.getLatestDialog().findViewById(R.id.user_agree_tv).performClick();
        // Both permissions denied produces a single false.
        photo.get().onRequestPermissionsResult(1000, PHOTO, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        photo.destroy();
        assertEquals(List.of(false), answers);

        answers.clear();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The sports request is built the same way, and its first permission is background
        // location.
        PermissionHelper.requestSportsPermissions(host, answers::add, true);
        ActivityController<PermissionsActivity> sports = Robolectric.buildActivity(PermissionsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        String[] asked = sports.get().permissions;
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, asked[0]);
        String[] others = java.util.Arrays.copyOfRange(asked, 1, asked.length);
        shadowOf(MyApplicationLike.getInstance()).grantPermissions(others);
        // results is zero-filled and PERMISSION_GRANTED is 0, so every slot except index 0 reads
        // as granted, matching the grants made just above.
        int[] results = new int[asked.length];
        results[0] = PackageManager.PERMISSION_DENIED;
        // With only background location denied, the screen still finishes and answers true.
        sports.get().onRequestPermissionsResult(1000, asked, results);
        assertTrue(sports.get().isFinishing());
        sports.destroy();
        assertEquals(List.of(true), answers);
    }
}
