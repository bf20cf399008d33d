/*
 * Hosts the sports tabs: a ViewPager2 whose pages come from SportsTabsAdapter, labelled from
 * tabTitles through a TabLayoutMediator, under a city label and a search bar. The city label shows
 * the area manager's selected short name. A listener registered when the view is created, and
 * removed when it is destroyed, keeps the label in step with later selections. A click on the city
 * label opens the city picker, and a click on the search view opens the search screen.
 */
package com.wx.lorvotix.core.sports;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseFragment;
import com.wx.lorvotix.core.common.city.ChooseCityActivity;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.common.search.CommonSearchActivity;

import app.city.area.AreaListenerHelper;
import app.city.area.AreaSelectListener;
import app.city.area.CityAreaManager;

/**
 * 运动Fragment
 */
public class SportsFragment extends BaseFragment {

    /**
     * Titles are looked up by page position, so the adapter must not report more than three pages.
     */
    public static final String[] tabTitles = {
            "自由训练",
            "线上赛事",
            "运动总榜",
    };

    @BindView(R.id.find_city_tv)
    public TextView findCityTv;
    @BindView(R.id.sports_tab_tl)
    public TabLayout tabTl;
    @BindView(R.id.content_vp)
    public ViewPager2 contentVp;

    //位置管理器
    public CityAreaManager areaManager = getManager(CityAreaManager.class);
    public AreaSelectListener areaSelectListener = new AreaSelectListener() {
        @Override
        public void onAreaSelected(@NonNull AreaModel areaModel) {
            // 城市选择的回调
            if (findCityTv != null) {
                findCityTv.setText(areaModel.getShortname());
            }
        }

        @Override
        public void onLocatedAreaChanged(@NonNull AreaModel locateArea, @Nullable AreaModel selectedArea) {
            // Changes to the located area are passed to the helper together with this listener.
            AreaListenerHelper.notifyLocatedAreaChanged(this, locateArea, selectedArea);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.sports_fragment, container, false);
        ButterKnife.bind(this, view);

        initViewPager();
        // The label is filled before the listener is registered, so it shows the current selection
        // even if no callback ever comes.
        findCityTv.setText(areaManager.getSelectedShortname());
        areaManager.registerAreaSelectListeners(areaSelectListener);


        if (savedInstanceState == null) {
                // Only a fresh creation starts on the second tab; on a restore the pager keeps its
                // saved page.
                contentVp.setCurrentItem(1);
            }
        return view;
    }

    private void initViewPager() {
        // -1 is ViewPager2's default setting, which leaves offscreen pages to RecyclerView's own
        // caching.
        contentVp.setOffscreenPageLimit(-1);
        contentVp.setAdapter(new SportsTabsAdapter(this));
        // attach must run after setAdapter, because the mediator needs the adapter to build the
        // tabs.
        new TabLayoutMediator(tabTl, contentVp, (tab, position) -> tab.setText(tabTitles[position])).attach();
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onCreateView, so a recreated view does not leave an extra
        // listener behind.
        areaManager.unregisterAreaSelectListeners(areaSelectListener);
    }

    @OnClick({R.id.find_city_tv, R.id.find_search_view, R.id.find_scan_ib})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_city_tv:
                ChooseCityActivity.start(getActivity());
                break;
            case R.id.find_search_view:
                //搜索
                CommonSearchActivity.start(getActivity(), "cz");
                break;
        }

    }
}
