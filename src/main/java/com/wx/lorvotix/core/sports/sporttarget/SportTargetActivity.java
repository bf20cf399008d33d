/*
 * Hosts the sport-type pages of the target screen. start passes a SportHomeDataModel to the
 * activity as a Parcelable extra. onCreate inflates the layout, binds the views and calls
 * initialize, which builds a SportTypesPageAdapter from that model and links a TabLayout to the
 * ViewPager2.
 */
package com.wx.lorvotix.core.sports.sporttarget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.sports.SportHomeDataModel;
import com.wx.lorvotix.weight.CommonNavView;

/**
 * 目标选择界面
 */
public class SportTargetActivity extends BaseSwipeBackActivity {
    /**
     * Extra key shared by start and initialize; if they differ, getParcelableExtra returns null
     * and the adapter receives null.
     */
    public static final String HOME_DATA_KEY = "key_home_data_";
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.sports_types_vp)
    public ViewPager2 sportsTypesVp;
    @BindView(R.id.sports_types_tl)
    public TabLayout sportsTypesTl;

    public static void start(Context context,SportHomeDataModel sportHomeDataModel) {
        Intent starter = new Intent(context, SportTargetActivity.class);
        starter.putExtra(HOME_DATA_KEY,sportHomeDataModel);
        context.startActivity(starter);
    }

    @Override
    public void initialize() {
        Intent intent=getIntent();
        SportHomeDataModel sportHomeDataModel=intent.getParcelableExtra(HOME_DATA_KEY);
        commonNavView.bindActivity(this);

        SportTypesPageAdapter adapter=new SportTypesPageAdapter(this,sportHomeDataModel);
        sportsTypesVp.setAdapter(adapter);
        // OFFSCREEN_PAGE_LIMIT_DEFAULT builds no extra pages ahead of time and leaves page
        // retention to RecyclerView's cache.
        sportsTypesVp.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        new TabLayoutMediator(sportsTypesTl, sportsTypesVp, (tab, position) -> {
            tab.setText(adapter.getTitle(position));
            commonNavView.setTitle(adapter.getTitle(position));
        }).attach();
        // The mediator titles every tab in turn, leaving the last one's name: the current page's title goes last.
        commonNavView.setTitle(adapter.getTitle(sportsTypesVp.getCurrentItem()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // binding must come before initialize, which uses the bound fields.
        setContentView(R.layout.sports_activity_sporttarget);
        ButterKnife.bind(this);
        initialize();
    }
}
