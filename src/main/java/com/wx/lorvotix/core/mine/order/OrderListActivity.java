/*
 * Shows the user's orders as five swipeable tabs: a ViewPager2 filled by OrderPageAdapter, with a
 * TabLayout labelled from tabTitles through TabLayoutMediator. onCreate sets the layout, binds
 * views with ButterKnife and then runs initialize. initialize reads the "showPage" intent extra
 * (default 0), maps it to a page index and selects that page.
 */
package com.wx.lorvotix.core.mine.order;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.weight.CommonNavView;

public class OrderListActivity extends BaseSwipeBackActivity {


    @BindView(R.id.main_viewpager)
    public ViewPager2 viewPager;

    @BindView(R.id.order_tab_tl)
    public TabLayout orderTl;


    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    /**
     * Index i labels page i of OrderPageAdapter, so the order and the count of five must match its
     * positions 0 to 4.
     */
    public static final String[] tabTitles = {"全部", "待付款", "待使用", "待评价","退款"};

    public OrderPageAdapter pageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        // Binding must come before initialize, because initialize uses the bound view fields.
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        int showPage = getIntent().getIntExtra("showPage", 0);
        // showPage 3 opens the refund tab (index 4)
        if (showPage == 3) {
            showPage = 4;
        }
        pageAdapter = new OrderPageAdapter(this);
        viewPager.setAdapter(pageAdapter);
        viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        viewPager.setAdapter(pageAdapter);
        // The mediator is attached after the adapter is set, and it reads a title for each adapter
        // position from tabTitles.
        new TabLayoutMediator(orderTl, viewPager, ((tab, position) -> {
            tab.setText(tabTitles[position]);
        })).attach();
        // Runs last, after the adapter is set, so the index refers to its pages; ViewPager2 clamps
        // an index that is out of range.
        viewPager.setCurrentItem(showPage);
    }


}
