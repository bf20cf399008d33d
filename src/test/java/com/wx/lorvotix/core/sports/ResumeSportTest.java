/*
 * Seeds a started motion_status row and starts a hike through SportsManager with that row's id. It
 * then opens the main screen, which asks in a dialog whether to continue. Tapping the negative
 * button ends the sport (status 3) and queues the upload service, which the test runs by hand. The
 * stored record must carry the row's type 2.
 */
package com.wx.lorvotix.core.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.MainActivity;
import com.wx.lorvotix.core.sports.sport.core.UploadSportDataService;
import com.wx.lorvotix.core.sports.sport.model.SportInfoModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import app.sport.metric.SportType;
import app.sport.metric.TargetType;
import app.sport.monitor.SportsManager;

/** Job: a sport still running when the main screen opens is offered to continue, or is uploaded at once. */
public class ResumeSportTest extends SportsTestBase {

    @Test
    public void unfinishedSportCanBeUploadedFromTheMainScreen() throws Exception {
        signIn();
        JSONObject started = new JSONObject();
        started.put("user_id", 1);
        started.put("type", 2);
        started.put("status", "started");
        // insert returns the stored row with its generated id, which startSport takes as a string.
        String statusId = String.valueOf(server().store.insert("motion_status", started).get("id"));
        SportsManager manager = MyApplicationLike.getInstance().getManager(SportsManager.class);
        manager.startSport(SportType.tubu, TargetType.ziyou, statusId, 60, 1.7, null);
        SportsTestSupport.idle();
        // The model is taken before the main screen opens, so its status can be read after the
        // dialog acts on it.
        SportInfoModel sport = manager.getCurrentSport();

        Robolectric.buildActivity(MainActivity.class).setup();
        SportsTestSupport.idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(org.robolectric.Shadows.shadowOf(dialog).getMessage().toString().contains("是否继续运动"));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SportsTestSupport.idle();
        assertEquals(3, sport.getStatus());
        // Robolectric does not run started services by itself, so the queued upload intent is run
        // here.
        SportRecordingTest.runStartedService(UploadSportDataService.class);
        SportsTestSupport.await("uploaded", () -> server().store.find("sport_records", "user_motion_status_id", statusId) != null);
        assertEquals(2, server().store.find("sport_records", "user_motion_status_id", statusId).getIntValue("type"));
    }
}
