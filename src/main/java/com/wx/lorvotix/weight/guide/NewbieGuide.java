/*
 * Runs a sequence of guide pages over an activity. Builder.show() reads and raises a per-label
 * counter in the "newbie_guide" preferences, then shows page 0. Each page becomes a full-screen
 * GuideLayout added to the android.R.id.content frame. When an overlay closes, it removes itself
 * and runs a callback that shows the next page, until the list runs out. The overlay paints
 * DIM_COLOR everywhere except the highlighted views' rectangles, swallows every touch and acts
 * only on ACTION_UP.
 */
package com.wx.lorvotix.weight.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.wx.lorvotix.weight.guide.model.GuidePage;
import com.wx.lorvotix.weight.guide.model.HighlightOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * First-use guide laid over an activity: each page dims the screen except its highlighted views
 * and shows its layout on top. A tap on a highlight runs that highlight's listener and goes to the
 * next page; with everywhereCancelable a tap anywhere else does too. A guide under one label is
 * shown at most showCounts times in the app's life (counted in shared preferences).
 */
public class NewbieGuide {

    public static final String PREFS = "newbie_guide";
    public static final int DIM_COLOR = 0xB3000000;

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        public final Activity activity;
        public String label = "";
        public int showCounts = 1;
        public final List<GuidePage> pages = new ArrayList<>();

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public Builder setShowCounts(int showCounts) {
            this.showCounts = showCounts;
            return this;
        }

        /**
         * Shows the first page unless this label has been shown showCounts times already.
         */
        public void show() {
            if (pages.isEmpty() || activity.isFinishing()) {
                return;
            }
            SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            int shown = prefs.getInt(label, 0);
            // With showCounts 1, the first show() stores 1, and every later call with the same
            // label stops here, across app restarts, since the count lives in shared preferences.
            if (shown >= showCounts) {
                return;
            }
            // The count goes up when the guide starts, so leaving it midway still uses up a
            // showing.
            prefs.edit().putInt(label, shown + 1).apply();
            showPage(0);
        }

        private void showPage(int index) {
            // Past the last page the chain ends; a finishing activity also stops it.
            if (index >= pages.size() || activity.isFinishing()) {
                return;
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            // The close callback captures index + 1, so only one overlay exists at a time and each
            // one opens the next.
            GuideLayout layout = new GuideLayout(activity, pages.get(index), () -> showPage(index + 1));
            content.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The overlay of one page.
     */
    @SuppressLint("ViewConstructor")
    public static class GuideLayout extends FrameLayout {
        public final GuidePage page;
        private final Runnable onClosed;
        private final int[] location = new int[2];
        private final int[] ownLocation = new int[2];

        GuideLayout(Context context, GuidePage page, Runnable onClosed) {
            super(context);
            this.page = page;
            this.onClosed = onClosed;
            // FrameLayout skips onDraw by default; without this, the dim layer would never be
            // painted.
            setWillNotDraw(false);
            setClickable(true);
            if (page.layoutRes != 0) {
                LayoutInflater.from(context).inflate(page.layoutRes, this, true);
            }
        }

        /** Where the highlighted view lies, in this overlay's coordinates. */
        private Rect highlightRect(View view) {
            // Both positions are taken in window coordinates and subtracted, so the rectangle is
            // correct wherever the overlay itself sits in the window.
            view.getLocationInWindow(location);
            getLocationInWindow(ownLocation);
            int left = location[0] - ownLocation[0];
            int top = location[1] - ownLocation[1];
            return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.save();
            for (View view : page.highlights) {
                Rect rect = highlightRect(view);
                // clipOutRect exists from API 26; older versions cut the same hole with DIFFERENCE
                // clipping.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canvas.clipOutRect(rect);
                } else {
                    canvas.clipRect(rect, Region.Op.DIFFERENCE);
                }
            }
            // The clip holes are undone by restore right after this fill, so they affect only the
            // dim layer.
            canvas.drawColor(DIM_COLOR);
            canvas.restore();
            super.onDraw(canvas);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Down and move events are swallowed, so nothing beneath the overlay sees them. super
            // is never called, so views inflated into the overlay receive no touches either.
            if (event.getActionMasked() != MotionEvent.ACTION_UP) {
                return true;
            }
            int x = (int) event.getX(), y = (int) event.getY();
            for (int i = 0; i < page.highlights.size(); i++) {
                View view = page.highlights.get(i);
                // Highlights are tested in the order they were added; the first one that contains
                // the release point wins.
                if (highlightRect(view).contains(x, y)) {
                    // close runs before the listener, so the next page is already on screen when
                    // the listener fires.
                    close();
                    // highlightOptions lines up with highlights by index, since GuidePage adds
                    // them in pairs; a null options entry just skips the listener.
                    HighlightOptions options = page.highlightOptions.get(i);
                    if (options != null && options.onClickListener != null) {
                        options.onClickListener.onClick(view);
                    }
                    return true;
                }
            }
            if (page.everywhereCancelable) {
                close();
            }
            return true;
        }

        public void close() {
            // Only an attached overlay closes, so calling close() again does not run onClosed a
            // second time.
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
                onClosed.run();
            }
        }
    }
}
