/*
 * Hosts the user's signed-up lists as two tabs above a ViewPager2. onCreate sets the layout, binds
 * the views and calls initialize, which binds the nav view and then builds the pager.
 * TabLayoutMediator takes each tab's title from MySignedPagerAdapter.getPageTitle, so tab order
 * follows page order.
 */
package com.wx.lorvotix.core.mine.signup;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.weight.CommonNavView;

public class MySignedActivity extends BaseSwipeBackActivity {

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.signed_tab_tl)
    public TabLayout signedTabTl;
    @BindView(R.id.signed_content_vp)
    public ViewPager2 signedContentVp;

    public MySignedPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signed_activity);
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        initViewPager();
    }

    // Sets up the pager and links its pages to the tabs.
    private void initViewPager() {
        pagerAdapter = new MySignedPagerAdapter(this);
        // Keeps one page on each side alive; with only two pages, both fragments stay created
        // while the user switches tabs.
        signedContentVp.setOffscreenPageLimit(1);
        signedContentVp.setAdapter(pagerAdapter);
        // The adapter must be set before attach, because the mediator reads the pager's adapter
        // when it attaches.
        new TabLayoutMediator(signedTabTl, signedContentVp,
                (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position))
        ).attach();
    }
}
