/*
 * Runs a 2 km distance-target run through SportActivity and checks what the speech engine
 * recorded. The test opens the activity with the target in its intent. It then posts location
 * points and save ticks on the EventBus, as the location source and the sport timer would. After
 * each step it polls SpeechEngineImpl.SPOKEN, counting only entries added since the run began, so
 * prompts left over from earlier tests never match. The pause button's prompt ends the sequence,
 * and the final asserts check all three prompts together.
 */
package com.wx.lorvotix.core.sports;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.sport.SportActivity;
import com.wx.lorvotix.core.sports.sport.event.AddValidPointEvent;
import com.wx.lorvotix.core.sports.sport.event.TimeIncreaseEvent;
import com.wx.lorvotix.core.sports.sport.model.SportLocPointModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.settings.UserAgreementManager;
import app.sport.metric.TargetType;
import lib.sports.core.speech.config.SpeechEngineImpl;

/** Job: voice prompts of a run with a 2 km distance target: half-way, reached, and pause. */
public class VoicePromptTest extends SportsTestBase {

    /** A save tick as SportTimer posts it. */
    static void tick(int second) {
        // The event carries only the elapsed second and the save flag. Any subscriber that acts on
        // save ticks handles it like one from the timer.
        TimeIncreaseEvent event = new TimeIncreaseEvent();
        event.setSecond(second);
        event.setSaveTime(true);
        EventBus.getDefault().post(event);
    }

    /** Waits until a prompt said since `from` is the wanted one. */
    static void awaitSpoken(int from, java.util.function.Predicate<String> wanted) throws InterruptedException {
        // Polls up to 600 rounds of a 10 ms sleep plus SportRecordingTest.idle(10). After the last
        // round it returns without failing, so a missing prompt is reported only by the asserts at
        // the end of the test.
        for (int i = 0; i < 600; i++) {
            // The subList starts at `from`, so a prompt spoken before that index never satisfies
            // the predicate.
            if (SpeechEngineImpl.SPOKEN.subList(from, SpeechEngineImpl.SPOKEN.size()).stream().anyMatch(wanted)) {
                return;
            }
            Thread.sleep(10);
            SportRecordingTest.idle(10);
        }
    }

    @Test
    public void distanceTargetIsAnnouncedAtHalfAndAtTheEnd() throws Exception {
        UserAgreementManager.getInstance().setAgreed(true);
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SportActivity.class);
        intent.putExtra(SportActivity.EXTRA_WEIGHT, 60);
        intent.putExtra(SportActivity.EXTRA_WHAT_TYPE, 1);
        intent.putExtra(SportActivity.EXTRA_SPORTS_TYPE, TargetType.juli.getTargetType());
        intent.putExtra(SportActivity.EXTRA_SPORT_DATA, 2);
        SportActivity activity = Robolectric.buildActivity(SportActivity.class, intent).setup().get();
        // Marks where this run's prompts begin in the shared SPOKEN list. Every later lookup
        // slices from here.
        int before = SpeechEngineImpl.SPOKEN.size();
        SportRecordingTest.idle(4000);
        SportsTestSupport.awaitRunning();
        // points about 1.2 km (counted) apart, as the location source posts them
        EventBus.getDefault().post(new AddValidPointEvent(new SportLocPointModel(26.5712, 106.7071, 1, 0, 1070, 1000, 0, 0), null));
        EventBus.getDefault().post(new AddValidPointEvent(new SportLocPointModel(26.5802, 106.7071, 1, 0, 1070, 300000, 0, 0), null));
        // the sport timer's fifth-second tick announces progress
        tick(300);
        // The test waits for the half-way prompt before posting the next point. This keeps the
        // announced distance at 1.2, not 2.4.
        awaitSpoken(before, t -> t.endsWith("目标已完成一半，继续努力"));
        EventBus.getDefault().post(new AddValidPointEvent(new SportLocPointModel(26.5892, 106.7071, 1, 0, 1070, 600000, 0, 0), null));
        tick(600);
        awaitSpoken(before, t -> t.endsWith("目标已完成"));
        activity.findViewById(R.id.sport_pause_btn).performClick();
        awaitSpoken(before, "运动已暂停"::equals);
        // A subList is a live view of SPOKEN, so it is copied to freeze the prompts the asserts
        // inspect.
        List<String> spoken = new ArrayList<>(SpeechEngineImpl.SPOKEN.subList(before, SpeechEngineImpl.SPOKEN.size()));
        app.sport.monitor.SportsManager m = com.wx.lorvotix.app.MyApplicationLike.getInstance().getManager(app.sport.monitor.SportsManager.class);
        // The failure message adds the current sport's distance, date-time and type, so a mismatch
        // shows what the manager had recorded.
        assertTrue(spoken + " " + m.getCurrentSport().getDistance_m() + " " + m.getCurrentSport().getDateTime() + " " + m.getCurrentSport().getSportsType(), spoken.stream().anyMatch(s -> s.startsWith("你已经跑了1.2") && s.endsWith("目标已完成一半，继续努力")));
        assertTrue(spoken.toString(), spoken.stream().anyMatch(s -> s.startsWith("你已经跑了2.4") && s.endsWith("目标已完成")));
        assertTrue(spoken.toString(), spoken.contains("运动已暂停"));
    }
}
