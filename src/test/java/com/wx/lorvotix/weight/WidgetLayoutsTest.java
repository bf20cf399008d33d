/*
 * Scans every layout XML under src/main/res/layout and picks the ones whose tags name a class with
 * a source file in the project's src/main/java or stubs folder. Each picked layout is inflated,
 * measured and laid out in an activity themed with AppTheme. Failures are collected instead of
 * thrown, so one run reports every broken layout with its deepest cause.
 */
package com.wx.lorvotix.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Every layout that names one of the project's own views or a stand-in view inflates and lays out in the app's theme. */
public class WidgetLayoutsTest extends AppTestBase {

    /**
     * Captures a tag name with at least one dot, such as a.b.Widget from "<a.b.Widget". Framework
     * tags like <TextView have no dot and are not matched.
     */
    private static final Pattern TAG = Pattern.compile("<([a-zA-Z_]\\w*(?:\\.\\w+)+)");

    /** True when the class is written in this project (src/main/java) or is a stand-in (stubs/). */
    private static boolean ownView(String cls) {
        // Both paths are relative to the working directory, so the test expects to run from the
        // module folder.
        String path = cls.replace('.', '/') + ".java";
        return new File("src/main/java", path).exists() || new File("stubs", path).exists();
    }

    @Test
    public void everyLayoutNamingAProjectViewInflatesAndLaysOut() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        File[] files = new File("src/main/res/layout").listFiles((d, n) -> n.endsWith(".xml"));
        // listFiles returns files in no set order; sorting keeps the failure report in file-name
        // order.
        Arrays.sort(files);
        StringBuilder failed = new StringBuilder();
        int checked = 0;
        for (File f : files) {
            Matcher m = TAG.matcher(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
            boolean uses = false;
            // Stops at the first tag that names a project class.
            while (!uses && m.find()) {
                uses = ownView(m.group(1));
            }
            if (!uses) {
                continue;
            }
            String name = f.getName().replace(".xml", "");
            checked++;
            try {
                // The layout's R field is found by its file name. With attachToRoot true, inflate
                // returns the FrameLayout, so what gets measured is that parent holding the
                // layout.
                View root = inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), true);
                // 1080 px wide exactly and at most 1920 px tall.
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            } catch (Throwable t) {
                // Inflation errors come wrapped, so the deepest cause is added to the report next
                // to the error that was thrown.
                Throwable c = t;
                while (c.getCause() != null) {
                    c = c.getCause();
                }
                failed.append(name).append(": ").append(t).append(" <- ").append(c).append('\n');
            }
        }
        // Guards against a scan that found nothing, for example from another working directory,
        // passing with an empty report.
        assertTrue("layouts found: " + checked, checked > 100);
        assertEquals("", failed.toString());
    }
}
