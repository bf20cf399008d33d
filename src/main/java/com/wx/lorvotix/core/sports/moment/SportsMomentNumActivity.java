/*
 * Hosts a tabbed pager of sport types. onCreate sets the layout and binds the views, then
 * initialize connects the navigation bar, fills the pager from SportTypePageAdapter and labels its
 * tabs.
 */
package com.wx.lorvotix.core.sports.moment;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.sports.moment.adapter.SportTypePageAdapter;
import com.wx.lorvotix.weight.CommonNavView;

import app.sport.metric.SportType;

public class SportsMomentNumActivity extends BaseSwipeBackActivity {

  @BindView(R.id.common_nav_view)
  public CommonNavView commonNavView;
  @BindView(R.id.momentnum_sporttypies_tl)
  public TabLayout momentnumTabsTl;
  @BindView(R.id.momentnum_sporttype_vp)
  public ViewPager2 momentnumContentVp;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sports_activity_momentnum);
    // Binding must follow setContentView, because it looks up views in the content that was just
    // set.
    ButterKnife.bind(this);
    initialize();
  }

  @Override
  public void initialize() {
    commonNavView.bindActivity(this);
    SportTypePageAdapter adapter = new SportTypePageAdapter(this);
    momentnumContentVp.setAdapter(adapter);
    momentnumContentVp.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);

    // Titles are chosen by position alone, so they match the pages only while SportTypePageAdapter
    // keeps the same order; positions above 4 leave the tab without text.
    new TabLayoutMediator(momentnumTabsTl, momentnumContentVp, (tab, position) -> {
      switch (position) {
        case 0:
          tab.setText(SportType.all.getName());
          break;
        case 1:
          tab.setText(SportType.paobu.getName());
          break;
        case 2:
          tab.setText(SportType.tubu.getName());
          break;
        case 3:
          tab.setText(SportType.qixing.getName());
          break;
        case 4:
          tab.setText(SportType.saishihuodong.getName());
          break;
      }
    }).attach();
  }
}
