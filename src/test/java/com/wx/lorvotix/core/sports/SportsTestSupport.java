package com.wx.lorvotix.core.sports;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Helpers of the sports tests: the texts on screen. */
final class SportsTestSupport {

    private SportsTestSupport() {
    }

    /** Every shown text under the view, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static boolean shows(View root, String text) {
        for (String t : texts(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper, its clock moving on, until the condition holds (answers come from other threads). */
    static void await(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        org.junit.Assert.assertTrue(what, condition.getAsBoolean());
    }

    /**
     * Waits until the current sport runs (status 1) and its start is saved off the main thread (it has an id):
     * till then it holds no point list, and a point posted to it is lost, where a device's fixes come after the save.
     */
    static void awaitRunning() throws InterruptedException {
        app.sport.monitor.SportsManager sports = com.wx.lorvotix.app.MyApplicationLike.getInstance().getManager(app.sport.monitor.SportsManager.class);
        await("the sport runs", () -> sports.getCurrentSport() != null && sports.getCurrentSport().getStatus() == 1
                && sports.getCurrentSport().getId() != null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
