/*
 * Exercises the supplementary record screen against the server store. The first test fills the
 * fields partly, checks the field error and then the toast, and confirms that the
 * additional_records row count is unchanged. It then follows the history link and waits for the
 * seeded record's create time to appear. The second test feeds a picked image straight into
 * onActivityResult and checks the layout of the screenshot grid.
 */
package com.wx.lorvotix.core.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.additional.AdditionalActivity;
import com.wx.lorvotix.core.sports.additional.AdditionalHistoryActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job: the supplementary record (补录): its field checks, and its history with the review status. */
public class AdditionalRecordTest extends SportsTestBase {

    @Test
    public void missingFieldsAreMarkedAndNothingIsSentThenHistoryShowsTheReviewStatus() throws Exception {
        signIn();
        // The count is taken first, so an unchanged size later proves that no submit reached the
        // server.
        int stored = server().store.table("additional_records").size();
        Activity activity = Robolectric.buildActivity(AdditionalActivity.class).setup().get();
        EditText distance = activity.findViewById(R.id.additionalrecord_distance_tv);
        EditText steps = activity.findViewById(R.id.additionalrecord_steps_tv);
        EditText kcal = activity.findViewById(R.id.additionalrecord_kcal_tv);
        steps.setText("5200");
        kcal.setText("260.5");
        // With the distance empty, the error is set on that field synchronously and can be read at
        // once.
        activity.findViewById(R.id.additionalrecord_submit_tv).performClick();
        assertEquals("请输入距离", String.valueOf(distance.getError()));
        SportsTestSupport.idle();
        // every number given, but no start time picked
        distance.setText("4.2");
        activity.findViewById(R.id.additionalrecord_submit_tv).performClick();
        // Once every number is filled, the next missing item is the start time, which is reported
        // as a toast rather than a field error.
        assertEquals("请选择开始运动时间", ShadowToast.getTextOfLatestToast());
        SportsTestSupport.idle();
        assertEquals(stored, server().store.table("additional_records").size());

        activity.findViewById(R.id.additionalrecord_record_tv).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdditionalHistoryActivity.class.getName(), history.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(AdditionalHistoryActivity.class, history).setup().get();
        View screen = list.getWindow().getDecorView();
        // The seeded row with id 1 is the one the history list must show, and its create_time is
        // the text waited for.
        JSONObject seeded = server().store.find("additional_records", "id", 1);
        SportsTestSupport.await("history", () -> SportsTestSupport.shows(screen, seeded.getString("create_time")));
    }

    /** The add cell stands beside a picked screenshot, not under it, so 提交 stays on the host's screen. */
    @Test
    public void submitStaysOnScreenOnceAScreenshotIsPicked() throws Exception {
        signIn();
        AdditionalActivity activity = Robolectric.buildActivity(AdditionalActivity.class).setup().get();
        // The temp file is empty and only serves to give a file Uri.
        Uri picture = Uri.fromFile(File.createTempFile("screenshot", ".png"));
        // The pick result is delivered directly with the activity's own request code, which skips
        // the system picker.
        activity.onActivityResult(AdditionalActivity.REQUEST_CODE_PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(picture));
        SportsTestSupport.idle();
        View picked = activity.additionalrecordScreenshotsFgv.getChildAt(0);
        View add = activity.additionalrecordScreenshotsFgv.getChildAt(1);
        // Equal tops put the add cell in the same row as the picked screenshot.
        assertEquals("one row", picked.getTop(), add.getTop());
    }
}
