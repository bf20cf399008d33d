/*
 * Home-screen match section: a TabLayout over a two-page ViewPager2 of online and offline match
 * lists, plus a "more" link. Views are bound in onFinishInflate, so setupPager must be called
 * after inflation, with the fragment that hosts the view. Data does not reach the pages through
 * method calls. postMatchData posts it as sticky EventBus holders, and each page fragment picks
 * them up when it registers, even if it is created after the post.
 */
package com.wx.lorvotix.core.home.match;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wx.lorvotix.R;

import app.launch.MainPageLauncher;
import app.home.matchlist.OnlineMatchHolder;
import app.home.matchlist.OfflineMatchHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class RecommendMatchView extends LinearLayout {
    @BindView(R.id.hrm_tab_tl)
    public TabLayout hrmTabTl;
    @BindView(R.id.hrm_more_tv)
    public TextView hrmMoreTv;
    @BindView(R.id.hrm_content_vp)
    public ViewPager2 hrmContentVp;

    public RecommendMatchView(Context context) {
        super(context);
    }

    public RecommendMatchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendMatchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupPager(final Fragment fragment) {
        // The given fragment owns the page fragments, so the pages follow its child fragment
        // manager and lifecycle.
        final MatchesPageAdapter mPageAdapter = new MatchesPageAdapter(fragment);
        hrmContentVp.setAdapter(mPageAdapter);
        // The default limit does not force off-screen pages to be built ahead, so the offline page
        // may be created only when reached.
        hrmContentVp.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // Labels tabs by page index (0 online, 1 offline) and keeps tab taps and swipes in step.
        // attach needs the pager's adapter already set, which is why it comes after setAdapter.
        new TabLayoutMediator(hrmTabTl, hrmContentVp, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText("线上赛");
                    break;
                case 1:
                    tab.setText("线下赛");
                    break;
                default:
                    break;
            }
        }).attach();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs after child views are inflated; calling setupPager before this would find the bound
        // fields still null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.hrm_more_tv)
    public void onClick() {
        MainPageLauncher.openFeedTab(getContext());
    }

    /**
     * 将线上、线下赛事列表作为事件发送给对应的列表页
     */
    public void postMatchData(List<OnlineMatchModel> onLineMatches, List<OfflineMatchModel> offlineMatches) {
        // Each sticky post replaces the last holder of its type and is delivered at once to a page
        // already registered. For example, postMatchData(list, null) refreshes the online page
        // while the offline page ignores the null list and keeps its old rows.
        EventBus.getDefault().postSticky(new OnlineMatchHolder(onLineMatches));
        EventBus.getDefault().postSticky(new OfflineMatchHolder(offlineMatches));
    }

}
