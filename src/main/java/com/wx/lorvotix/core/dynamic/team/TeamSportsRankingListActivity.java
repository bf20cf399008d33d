/*
 * Team sports ranking screen: a tab strip over a view pager whose pages come from an adapter built
 * for the team id passed as the teamID extra.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.dynamic.team.adapter.TeamSportsRankListPageAdapter;
import com.wx.lorvotix.weight.CommonNavView;

public class TeamSportsRankingListActivity extends BaseSwipeBackActivity {

    @BindView(R.id.vp_view)
    public ViewPager                     mViewPager;
    @BindView(R.id.tabs)
    public TabLayout                     magicIndicator;
    @BindView(R.id.common_nav_view)
    public CommonNavView                 commonNavView;
    public TeamSportsRankListPageAdapter pageAdapter;

    public String teamId;

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        // The team id must be read before initViewPager because the page adapter receives it at
        // construction; the pager then opens on the first page.
        teamId = getIntent().getStringExtra("teamID");
        initViewPager();
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_sports_ranking);
        ButterKnife.bind(this);
        initialize();
    }

    public void initViewPager() {
        pageAdapter = new TeamSportsRankListPageAdapter(getSupportFragmentManager(), teamId);
        mViewPager.setAdapter(pageAdapter);
        // Called after setAdapter so the tabs are built from the adapter's pages.
        magicIndicator.setupWithViewPager(mViewPager);
    }
}
