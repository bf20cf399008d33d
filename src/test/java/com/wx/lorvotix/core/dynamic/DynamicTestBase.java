package com.wx.lorvotix.core.dynamic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.lorvotix.AppTestBase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Base of the dynamic area's tests: waits that also let delayed posts run, and view look-ups by text. */
public abstract class DynamicTestBase extends AppTestBase {

    /** The dynamic area's seeded rows back in the server (other areas' tests reset the users table to their own seed). */
    @org.junit.Before
    public void freshDynamicRows() throws Exception {
        com.alibaba.fastjson.JSONObject seed = com.alibaba.fastjson.JSON.parseObject(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/standin/seed-dynamic.json")), java.nio.charset.StandardCharsets.UTF_8),
                com.alibaba.fastjson.parser.Feature.OrderedField);
        synchronized (server().store) {
            for (String table : seed.keySet()) {
                com.alibaba.fastjson.JSONArray rows = seed.getJSONArray(table);
                if ("users".equals(table)) {
                    for (int i = 0; i < rows.size(); i++) {
                        Object id = rows.getJSONObject(i).get("id");
                        server().store.table(table).removeIf(u -> String.valueOf(id).equals(String.valueOf(u.get("id"))));
                    }
                } else {
                    server().store.table(table).clear();
                }
                for (int i = 0; i < rows.size(); i++) {
                    server().store.table(table).add(rows.getJSONObject(i));
                }
            }
        }
    }

    /** Runs the main looper, moving its clock on, until the condition holds. */
    protected static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, condition.getAsBoolean());
    }

    /** Lets the screen settle: delayed posts of up to the given time run. */
    protected static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Whether the text is on screen, scrolling the shown lists row by row (as a user would) to find it. */
    protected static boolean reveal(View root, String text) {
        if (shows(root, text)) {
            return true;
        }
        List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
        collectLists(root, lists);
        for (androidx.recyclerview.widget.RecyclerView list : lists) {
            // Only lists on screen: the pages of other tabs stay as they are.
            if (list.getAdapter() == null || !list.isAttachedToWindow() || !list.getGlobalVisibleRect(new android.graphics.Rect())) {
                continue;
            }
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                // The scroll is laid out on the next frame.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (shows(root, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void collectLists(View v, List<androidx.recyclerview.widget.RecyclerView> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // A pager's own list holds pages, not rows: scrolling it would switch pages.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && !(v.getParent() instanceof androidx.viewpager2.widget.ViewPager2)) {
            found.add((androidx.recyclerview.widget.RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectLists(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    /** Taps a view as a user would: earlier posts run first, so ButterKnife's one-tap-a-frame guard lets it through. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown TextViews under root whose text equals the given text. */
    protected static List<TextView> textViews(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found;
    }

    protected static boolean shows(View root, String text) {
        return !textViews(root, text).isEmpty();
    }

    /** Clicks the first shown view with the text (or its clickable parent, as a tap would reach it). */
    protected static void clickText(View root, String text) {
        List<TextView> found = textViews(root, text);
        assertTrue("no view shows " + text, !found.isEmpty());
        View v = found.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static void collect(View v, String text, List<TextView> found) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            found.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, found);
            }
        }
    }

    /** Presses the positive button of the dialog shown last (the app's ConfirmDialog). */
    protected static void confirm() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("a confirm dialog", dialog instanceof androidx.appcompat.app.AlertDialog && dialog.isShowing());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The view with the id inside the list row that shows the text. */
    protected static <T extends View> T inRow(View root, String rowText, int id) {
        List<TextView> found = textViews(root, rowText);
        assertTrue("no row shows " + rowText, !found.isEmpty());
        View v = found.get(0);
        while (v.getParent() instanceof View && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** Rows of a server table whose fields equal the given pairs (compared as text). */
    protected static List<com.alibaba.fastjson.JSONObject> rows(String table, String... fieldValues) {
        // Read under the store's lock: the server writes to it from its own thread.
        synchronized (server().store) {
            return server().store.where(table, r -> {
                for (int i = 0; i < fieldValues.length; i += 2) {
                    if (!fieldValues[i + 1].equals(String.valueOf(r.get(fieldValues[i])))) {
                        return false;
                    }
                }
                return true;
            });
        }
    }

    /** Prints the view tree (for finding out what a screen shows while writing a test). */
    protected static void dump(View v, String indent) {
        String id = "";
        if (v.getId() > 0) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = "#" + v.getId();
            }
        }
        System.out.println(indent + v.getClass().getSimpleName() + " " + id
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "")
                + (v.getVisibility() != View.VISIBLE ? " [hidden]" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
