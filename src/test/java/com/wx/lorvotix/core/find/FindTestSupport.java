package com.wx.lorvotix.core.find;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.MainActivity;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.sport.category.MotionManager;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;

/** Helpers for the find and mine tests: opening a main tab and finding what the user sees. */
public final class FindTestSupport {

    private FindTestSupport() {
    }

    /** Starts the main screen and taps the bottom navigation item with this title. */
    public static MainActivity openMainTab(String title) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(activity.findViewById(R.id.navigation_bnv), title);
        return activity;
    }

    /** The user's chosen sport categories, as the category picker leaves them. */
    public static void chooseCategories(SportCategoryModel... categories) {
        MyApplicationLike.getInstance().getManager(MotionManager.class).setMyMotions(Arrays.asList(categories), false);
    }

    /** Taps the shown view (or its nearest clickable parent) whose text is this. */
    public static void click(View root, String text) {
        View view = shown(root, text);
        if (view == null) {
            StringBuilder seen = new StringBuilder();
            for (TextView shown : texts(root)) {
                seen.append(" | ").append(shown.getText());
            }
            throw new AssertionError("no view shows " + text + "; shown:" + seen);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets tab switches and page scrolls finish their animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The first shown TextView under root whose text is this, or null. */
    public static TextView shown(View root, String text) {
        for (TextView view : texts(root)) {
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    public static boolean shows(View root, String text) {
        return shown(root, text) != null;
    }

    /** Every shown TextView under root, in layout order. */
    public static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<TextView> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
