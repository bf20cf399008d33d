/*
 * Checks the step screen and its ring. One test reads user 1's step row for today from the fake
 * server (0 if there is none) and opens RememberStepActivity. It then waits until the ring holds
 * that count and checks the week column for today. The other test sets a goal and a count on a
 * bare ring and checks the sweep angle.
 */
package com.wx.lorvotix.core.sports;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** Job: today's steps (ring and the week's columns), and the ring's rule. */
public class StepsTest extends SportsTestBase {

    @Test
    public void todaysStepsFillTheRingAndTodaysColumn() throws Exception {
        signIn();
        int today = 0;
        JSONObject row = server().store.where("step_days", r -> r.getIntValue("user_id") == 1
                && LocalDate.now().toString().equals(r.getString("date"))).stream().findFirst().orElse(null);
        if (row != null) {
            today = row.getIntValue("step");
        }
        int expected = today;
        Activity activity = Robolectric.buildActivity(RememberStepActivity.class).setup().get();
        MyCustomStepView ring = activity.findViewById(R.id.step_view);
        // expected > 0 makes the wait fail when the store has no steps for today.
        SportsTestSupport.await("today's steps", () -> ring.mTodaySteps == expected && expected > 0);
        int[] columns = {R.id.column_one, R.id.column_two, R.id.column_three, R.id.column_fore, R.id.column_five,
                R.id.column_six, R.id.column_seven};
        // Day values run from Monday 1 to Sunday 7: Wednesday gives index 2, column_three.
        PColumn todays = activity.findViewById(columns[LocalDate.now().getDayOfWeek().getValue() - 1]);
        assertEquals(expected, todays.getStep());
    }

    @Test
    public void ringAngleIsTheShareOfTheGoalCappedAtAFullCircle() {
        MyCustomStepView ring = new MyCustomStepView(RuntimeEnvironment.getApplication());
        ring.setGoalStep(10000);
        ring.setCurrentSteps(2500);
        // 2500 of 10000 is a quarter of 360°, 90°.
        assertEquals(90f, ring.mSweepAngle, 0.01f);
        ring.setCurrentSteps(15000);
        // 15000 steps would be 540°, but the angle stops at 360°, while the step count keeps its
        // 15000.
        assertEquals(360f, ring.mSweepAngle, 0.01f);
        assertEquals(15000, ring.mCurrentStep);
    }
}
