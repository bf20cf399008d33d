/*
 * Shows pages in a ViewPager that fills the frame, with a bottom row of tip text and page dots
 * drawn above it. Each setData form builds a list of page views and hands it to setPages. setPages
 * stores views, models and tips, wires page clicks, lets the Adapter fill each page, rebuilds the
 * dots, installs a fresh PageAdapter at page 0 and restarts auto play. Every page change runs
 * showPage, and auto play is one runnable that reposts itself while playing is set, stopped and
 * restarted by touches, attach and detach, and visibility.
 */
package com.wx.lorvotix.weight.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wx.lorvotix.weight.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged banner: pages of images (one ImageView per model), of a given item layout per model, or of
 * ready-made views. The Adapter fills each page from its model, the Delegate hears taps, dots at
 * the bottom mark the current page and an optional tip line shows that page's tip.
 * With more than one model page it turns the page every AUTO_PLAY_INTERVAL ms, pausing while
 * touched; pages of ready-made views (a guide the user reads and acts on) are not turned for the
 * user.
 */
public class BGABanner extends FrameLayout {

    /**
     * In milliseconds, used both for the first delay and for each repost.
     */
    public static final int AUTO_PLAY_INTERVAL = 3000;

    public ViewPager viewPager;
    public LinearLayout pointContainer;
    public TextView tipTv;
    /**
     * The pages themselves; a page's index here is its pager position, since PageAdapter serves
     * these views directly.
     */
    public final List<View> views = new ArrayList<>();
    /**
     * A copy that may be shorter than views and is empty for ready-made pages; getModel returns
     * null past its end.
     */
    public List<?> models = new ArrayList<>();
    /**
     * Held as given, and a position past its end hides the tip.
     */
    public List<String> tips;
    public Adapter adapter;
    public Delegate delegate;
    /**
     * Zero or less leaves the height to the parent's spec.
     */
    public float heightScale;
    public boolean autoPlayAble = true;
    /**
     * Checked by the runnable before it acts, so a run that happens after stopAutoPlay neither
     * turns the page nor reposts itself.
     */
    private boolean playing;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            int count = views.size();
            if (count > 1) {
                // Wraps without animation: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, false);
            }
            // Reposting from inside keeps a single chain alive while playing.
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        // An adapter over the still empty views, so the pager has one before any setData.
        viewPager.setAdapter(new PageAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        int pad = DensityUtil.dip2px(context, 8);
        bottom.setPadding(pad, pad / 2, pad, pad);
        tipTv = new TextView(context);
        tipTv.setTextColor(Color.WHITE);
        tipTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tipTv.setSingleLine(true);
        tipTv.setVisibility(GONE);
        // Zero width with weight 1 gives the tip all of the width left of the dots.
        bottom.addView(tipTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        pointContainer = new LinearLayout(context);
        pointContainer.setOrientation(LinearLayout.HORIZONTAL);
        pointContainer.setGravity(Gravity.CENTER);
        bottom.addView(pointContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Added after the pager, so the tip and dots draw above the pages.
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Height becomes width / scale: 3 gives a banner three times as wide as it is high.
     */
    public void setHeightScale(float heightScale) {
        this.heightScale = heightScale;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightScale > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // A 1080px width with scale 3 forces the height to exactly 360px; an UNSPECIFIED width
            // has no usable size, so it is skipped.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / heightScale), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAdapter(Adapter<? extends View, ?> adapter) {
        this.adapter = adapter;
        // Fills the pages already set; pages set later are filled by setPages, so adapter and data
        // may come in either order.
        fillPages();
    }

    public void setDelegate(Delegate<? extends View, ?> delegate) {
        this.delegate = delegate;
    }

    /**
     * One page per model, each inflated from layoutResId (its root is the item view handed to the
     * Adapter).
     */
    public void setData(@LayoutRes int layoutResId, List<?> models, List<String> tips) {
        List<View> pages = new ArrayList<>();
        int count = models == null ? 0 : models.size();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < count; i++) {
            // The pager supplies the layout params but the page is not attached; PageAdapter adds
            // it when it is shown.
            pages.add(inflater.inflate(layoutResId, viewPager, false));
        }
        // Turns auto play back on after a setData(List<View>) call.
        autoPlayAble = true;
        setPages(pages, models, tips);
    }

    /**
     * One ImageView page per model.
     */
    public void setData(List<?> models, List<String> tips) {
        List<View> pages = new ArrayList<>();
        int count = models == null ? 0 : models.size();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            pages.add(imageView);
        }
        autoPlayAble = true;
        setPages(pages, models, tips);
    }

    /**
     * The given views are the pages; they have no models. These pages are not turned
     * automatically.
     */
    public void setData(List<View> views) {
        autoPlayAble = false;
        // The list is copied so later changes to the caller's list do not alter the pages, and
        // null gives no pages.
        setPages(views == null ? new ArrayList<View>() : new ArrayList<>(views), null, null);
    }

    private void setPages(List<View> pages, List<?> models, List<String> tips) {
        // Stopped first so a pending step cannot run against the old pages while they are
        // replaced.
        stopAutoPlay();
        views.clear();
        views.addAll(pages);
        this.models = models == null ? new ArrayList<>() : new ArrayList<>(models);
        this.tips = tips;
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            // Each page's root reports its own index, captured separately for each page.
            views.get(i).setOnClickListener(v -> onPageClick(position));
        }
        fillPages();
        buildPoints();
        // A fresh adapter makes the pager drop all old pages instead of reconciling them through
        // getItemPosition.
        viewPager.setAdapter(new PageAdapter());
        viewPager.setCurrentItem(0, false);
        // Called directly because onPageSelected is not guaranteed to fire when the pager is
        // already at page 0.
        showPage(0);
        startAutoPlay();
    }

    @SuppressWarnings("unchecked")
    private void fillPages() {
        if (adapter == null) {
            // Without an adapter the pages stay unfilled until setAdapter.
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            adapter.fillBannerItem(this, views.get(i), getModel(i), i);
        }
    }

    @SuppressWarnings("unchecked")
    private void onPageClick(int position) {
        if (delegate != null) {
            delegate.onBannerItemClick(this, views.get(position), getModel(position), position);
        }
    }

    private Object getModel(int position) {
        // Three pages with no models, as from setData(List<View>), give null for each.
        return position < models.size() ? models.get(position) : null;
    }

    private void buildPoints() {
        pointContainer.removeAllViews();
        if (views.size() <= 1) {
            // One page or none shows no dots, and showPage then only updates the tip.
            return;
        }
        int size = DensityUtil.dip2px(getContext(), 6);
        int margin = DensityUtil.dip2px(getContext(), 3);
        for (int i = 0; i < views.size(); i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            pointContainer.addView(point, params);
        }
    }

    private void showPage(int position) {
        for (int i = 0; i < pointContainer.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A new oval for each dot on each call: white for the current page, translucent white
            // otherwise.
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            pointContainer.getChildAt(i).setBackground(dot);
        }
        // With 3 pages and 2 tips, page 2 hides the tip row; a null tips list always hides it.
        if (tips != null && position >= 0 && position < tips.size()) {
            tipTv.setText(tips.get(position));
            tipTv.setVisibility(VISIBLE);
        } else {
            tipTv.setVisibility(GONE);
        }
    }

    public void startAutoPlay() {
        // Stopping first means repeated calls never queue a second chain of autoPlayTask.
        stopAutoPlay();
        // Only this view's own visibility is checked here; onVisibilityChanged handles hidden
        // ancestors.
        if (autoPlayAble && views.size() > 1 && getVisibility() == VISIBLE) {
            playing = true;
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(autoPlayTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Each release restarts the full interval, so the page turns AUTO_PLAY_INTERVAL ms
            // after the finger lifts.
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before the view detaches, so no task stays queued on it.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (viewPager == null) {
            // Guards calls that arrive before the constructor has created the pager.
            return;
        }
        // isShown also checks ancestors, since changedView may be a parent rather than this
        // banner.
        if (visibility == VISIBLE && isShown()) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    private class PageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = views.get(position);
            // Pages are long-lived views that may still sit in a parent, such as an earlier pager,
            // and a view can have only one parent, so it is detached first.
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int index = views.indexOf(object);
            // A view no longer in views gets POSITION_NONE, so the pager removes it on a data
            // change.
            return index >= 0 ? index : POSITION_NONE;
        }
    }

    /**
     * Fills one page's view from its model.
     */
    public interface Adapter<V extends View, M> {
        /**
         * Called by fillPages for every page, with model null where the page has no model.
         */
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /**
     * Hears a tap on a page.
     */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }
}
