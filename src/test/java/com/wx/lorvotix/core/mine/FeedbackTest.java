/*
 * Tests of the feedback form, its history list and the status screen, run against the fake
 * server's store. A screenshot is written as a small PNG to a temp file and handed to the form as
 * the image picker's result. On submit, the test checks both the stored feedback and the history
 * screen it opens. feedbacks counts stored rows by content, so a double post also fails a test.
 * The status screen is built from a FeedbackContent sent in the intent, as the history list passes
 * it.
 */
package com.wx.lorvotix.core.mine;

import static com.wx.lorvotix.core.find.FindTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.mine.feedback.FeedbackActivity;
import com.wx.lorvotix.core.find.FindTestSupport;
import com.wx.lorvotix.core.mine.feedback.FeedbackHistoryActivity;
import com.wx.lorvotix.core.mine.feedback.FeedbackStatusActivity;
import com.wx.lorvotix.core.mine.feedback.bean.FeedbackContent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

/** Feedback: text and a screenshot, uploaded (common/clientUploadImage) and posted (feedback/add); its history (feedback/index). */
public class FeedbackTest extends AppTestBase {

    /**
     * PNG bytes decoded once from Base64 and written to each temp file the tests pick.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * All stored feedbacks with exactly this content, so a size of 1 also rules out a duplicate
     * post.
     */
    static List<JSONObject> feedbacks(String content) {
        return server().store.where("feedbacks", f -> content.equals(f.getString("content")));
    }

    @Test
    public void feedbackWithScreenshotIsStoredAndHistoryOpens() throws Exception {
        signIn();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_description_et)).setText("计步数据和手环不一致");
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), PNG);
        // The picker's answer, as the system hands it back.
        activity.onActivityResult(FeedbackActivity.REQUEST_PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // The same picture is picked twice, giving the two images stored below.
        activity.onActivityResult(FeedbackActivity.REQUEST_PICK_IMAGE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        // The idle lets the grid lay out the two pictures and the add cell.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.GridView grid = activity.feedbackScreenshotsFgv;
        // Cells 0 and 2 are the first picture and the add cell; equal tops mean all three share a
        // row.
        assertEquals("pictures and the add cell share a row", grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());

        activity.findViewById(R.id.feedback_submit_btn).performClick();

        // The click isn't followed by an idle, so the upload and post are awaited in the store.
        waitFor("feedback stored", () -> feedbacks("计步数据和手环不一致").size() == 1);
        JSONObject stored = feedbacks("计步数据和手环不一致").get(0);
        assertEquals(2, stored.getJSONArray("img").size());
        waitFor("history opened", () -> {
            // peekNextStartedActivity leaves the intent queued, so the condition can be checked
            // again on each poll.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && FeedbackHistoryActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void historyListsTheUsersFeedback() throws Exception {
        signIn();
        Activity activity = Robolectric.buildActivity(FeedbackHistoryActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor("history shown", () -> shows(root, "跑步记录偶尔丢失轨迹"));

        View row = FindTestSupport.shown(root, "跑步记录偶尔丢失轨迹");
        // The loop climbs from the text to the direct child of the history list, which is the row.
        while (((View) row.getParent()).getId() != R.id.feedback_history_data_lv) {
            row = (View) row.getParent();
        }
        FindTestSupport.click(row, "查看详情");
        // getNextStartedActivity removes this intent, so the next call returns the one started by
        // the item click.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedbackStatusActivity.class.getName(), detail.getComponent().getClassName());
        // a tap on the entry itself opens the same detail
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        // The position comes from the list itself, so the adapter's row is the one tapped.
        list.performItemClick(row, list.getPositionForView(row), 0);
        FeedbackContent tapped = shadowOf(activity).getNextStartedActivity().getParcelableExtra(FeedbackStatusActivity.KEY_DATA);
        assertEquals("跑步记录偶尔丢失轨迹", tapped.getContent());
        // The status screen is built from the intent of the 查看详情 tap.
        Activity status = Robolectric.buildActivity(FeedbackStatusActivity.class, detail).setup().get();
        assertTrue(shows(status.getWindow().getDecorView(), "问题已处理"));
        assertTrue(shows(status.getWindow().getDecorView(), "2026-11-03 09:00:00"));
    }

    /** FeedbackStatusActivity: a feedback still at status 1 reads as submitted, with no handle date. */
    @Test
    public void submittedFeedbackIsNotShownAsHandled() throws Exception {
        FeedbackContent submitted = new FeedbackContent();
        // Status 1 is the submitted state; the screen must then hide the update time.
        submitted.setStatus(1);
        submitted.setContent("希望增加夜跑模式");
        submitted.setUpdate_time("2026-12-15 08:00:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackStatusActivity.class)
                .putExtra(FeedbackStatusActivity.KEY_DATA, submitted);

        Activity status = Robolectric.buildActivity(FeedbackStatusActivity.class, intent).setup().get();

        assertTrue(shows(status.getWindow().getDecorView(), "问题已提交"));
        assertFalse(shows(status.getWindow().getDecorView(), "问题已处理"));
        assertFalse(shows(status.getWindow().getDecorView(), "2026-12-15 08:00:00"));
    }

    /** FeedbackActivity.validateInput (each tap let through ButterKnife's debounce by idling): trimmed text of 1-255 characters and at least one image, else nothing is sent. */
    @Test
    public void textAndImageAreRequired() throws Exception {
        signIn();
        // The count before is kept, so seeded rows don't affect the check that nothing was added.
        int before = server().store.table("feedbacks").size();
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText text = (EditText) activity.findViewById(R.id.feedback_description_et);
        View submit = activity.findViewById(R.id.feedback_submit_btn);

        // Text of spaces only is trimmed to empty and gets the field error.
        text.setText("   ");
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写您遇到的问题", String.valueOf(text.getError()));

        // 256 copies of one character is one past the 255 limit.
        text.setText(new String(new char[256]).replace('\0', '字'));
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("不能超过255个字符", String.valueOf(text.getError()));

        // Exactly 255 characters passes the text check, so the missing image is what stops the
        // send.
        text.setText(new String(new char[255]).replace('\0', '字'));
        submit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        waitFor("nothing sent", () -> true);
        assertEquals(before, server().store.table("feedbacks").size());
        // No activity started: a send that did go through would open the history.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
