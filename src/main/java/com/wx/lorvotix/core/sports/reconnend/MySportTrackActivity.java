/*
 * Hosts a tabbed screen: onCreate inflates the layout, binds the tab strip and pager views, then
 * gives the pager a MySportTrackPageAdapter and links the tabs to it, while the back icon closes
 * the activity.
 */
package com.wx.lorvotix.core.sports.reconnend;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.sports.reconnend.adapter.MySportTrackPageAdapter;

public class MySportTrackActivity extends BaseSwipeBackActivity {

    @BindView(R.id.recommendsport_mytrack_tab_tl)
    public TabLayout recommendsportMytrackTabTl;
    @BindView(R.id.recommendsport_mytrack_vp)
    public ViewPager recommendsportMytrackVp;

    @Override
    public void initialize() {

    }


    /**
     * 初始化ViewPager的页面
     */
    private void setupViewPager() {
        // Runs only after ButterKnife.bind in onCreate, because both fields are null until then.
        recommendsportMytrackVp.setAdapter(new MySportTrackPageAdapter(getSupportFragmentManager()));
        // Linked after the adapter is set so TabLayout can build its tabs from the adapter's
        // pages.
        recommendsportMytrackTabTl.setupWithViewPager(recommendsportMytrackVp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommendsport_activity_mysporttrack);
        ButterKnife.bind(this);
        setupViewPager();
    }

    @OnClick(R.id.recommendsport_nav_back_iv)
    public void onViewClicked() {
        finish();
    }
}
