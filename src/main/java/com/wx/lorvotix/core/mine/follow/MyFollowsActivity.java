/*
 * Screen hosting two tabbed pages of followed items. onCreate inflates the layout and binds views,
 * then initialize hooks the navigation bar to this activity and builds the pager. A
 * TabLayoutMediator keeps the TabLayout and ViewPager2 in sync and takes each tab's text from the
 * pager adapter's titles.
 */
package com.wx.lorvotix.core.mine.follow;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.weight.CommonNavView;

public class MyFollowsActivity extends BaseSwipeBackActivity {
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.follow_tab_tl)
    public TabLayout followTabTl;
    @BindView(R.id.follow_content_vp)
    public ViewPager2 followContentVp;

    public MyFollowsPagerAdapter pagerAdapter;

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        initViewPager();
    }

    private void initViewPager() {
        pagerAdapter = new MyFollowsPagerAdapter(this);
        // -1 is ViewPager2's default limit, so off-screen pages are kept or dropped by its
        // RecyclerView's own caching rather than preloaded.
        followContentVp.setOffscreenPageLimit(-1);
        followContentVp.setAdapter(pagerAdapter);
        // attach() must come after setAdapter, because the mediator throws if the pager has no
        // adapter and builds its tabs from the adapter's item count.
        new TabLayoutMediator(followTabTl, followContentVp,
                (tab, position) -> tab.setText(pagerAdapter.getTitle(position))
        ).attach();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated and bound before initialize(), because the @BindView fields are
        // null until ButterKnife.bind runs.
        setContentView(R.layout.follow_activity);
        ButterKnife.bind(this);
        initialize();
    }
}
