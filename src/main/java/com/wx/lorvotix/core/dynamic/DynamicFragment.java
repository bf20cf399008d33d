/*
 * Hosts three swipeable tabs titled from TAB_TITLES, plus a city label and a more button.
 * onCreateView inflates and binds the layout, builds the pager and tabs, and shows the selected
 * city's short name. It also registers an area listener that keeps that label current, and
 * onDestroyView unregisters it. The more button opens a menu chosen by the current tab index, and
 * the city label opens the city picker.
 */
package com.wx.lorvotix.core.dynamic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import app.city.area.AreaListenerHelper;
import app.city.area.AreaSelectListener;
import app.city.area.CityAreaManager;
import app.dynamic.menu.DynamicMenus;
import com.wx.lorvotix.core.common.city.ChooseCityActivity;
import com.wx.lorvotix.core.common.city.model.AreaModel;

public class DynamicFragment extends BaseFragment {

    public static final String CACHE_PAGE_KEY = "key_cache_page";
    @BindView(R.id.dynamic_city_tv)
    public TextView dynamicCityTv;

    @BindView(R.id.dynamic_tab_tl)
    public TabLayout dynamicTabTl;
    @BindView(R.id.dynamic_more_ib)
    public ImageButton dynamicMoreIb;
    @BindView(R.id.dynamic_content_vp)
    public ViewPager2 findContentVp;

    /**
     * Index order matches the pager positions used by the mediator and by the more-button switch:
     * 0, 1, 2.
     */
    public static final String[] TAB_TITLES = {"团队", "易动圈", "结伴"};

    public CityAreaManager areaManager = getManager(CityAreaManager.class);
    public AreaSelectListener areaSelectListener = new AreaSelectListener() {
        @Override
        public void onAreaSelected(@NonNull AreaModel areaModel) {
            // Skips the update when the label is not bound.
            if (dynamicCityTv != null) {
                dynamicCityTv.setText(areaModel.getShortname());
            }
        }

        @Override
        public void onLocatedAreaChanged(@NonNull AreaModel areaModel, @Nullable AreaModel areaModel1) {
            AreaListenerHelper.notifyLocatedAreaChanged(this, areaModel, areaModel1);
        }
    };

    private void initTabs() {
        findContentVp.setAdapter(new DynamicViewPagerAdapter(this));
        // -1 is ViewPager2's default limit, which leaves offscreen pages to the RecyclerView's own
        // caching.
        findContentVp.setOffscreenPageLimit(-1);
        // Runs after the adapter is set because attach throws when the pager has none; each tab's
        // title is TAB_TITLES at its position.
        new TabLayoutMediator(dynamicTabTl, findContentVp, (tab, position) -> tab.setText(TAB_TITLES[position])).attach();
    }

    @Override
    public void initialize() {
        initTabs();
        dynamicCityTv.setText(areaManager.getSelectedShortname());
    }

    @Nullable
    @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dynamic_fragment, container, false);
        ButterKnife.bind(this, view);
        // Runs after binding, since initTabs and the city label use bound views.
        initialize();
        // Registered once per created view and removed in onDestroyView, so each view adds exactly
        // one listener.
        areaManager.registerAreaSelectListeners(areaSelectListener);
        if (savedInstanceState == null) {
            // Only on first creation does the pager start on tab 1; on recreation the pager
            // restores its own position.
            findContentVp.setCurrentItem(1);
        }
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        areaManager.unregisterAreaSelectListeners(areaSelectListener);
    }

    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CACHE_PAGE_KEY, findContentVp.getCurrentItem());
    }

    @OnClick({R.id.dynamic_city_tv, R.id.dynamic_more_ib})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dynamic_city_tv:
                ChooseCityActivity.start(getActivity());
                break;
            case R.id.dynamic_more_ib:
                // The menu follows the visible tab: 0 team, 1 friend, 2 mate. Any other index
                // shows nothing.
                int currentItem = findContentVp.getCurrentItem();
                switch (currentItem) {
                    case 0:
                        DynamicMenus.showTeamMenu(getActivity(), dynamicMoreIb);
                        break;
                    case 1:
                        DynamicMenus.showFriendMenu(getActivity(), dynamicMoreIb);
                        break;
                    case 2:
                        DynamicMenus.showMateMenu(getActivity(), dynamicMoreIb);
                        break;
                    default:
                        break;
                }
                break;
        }
    }

}
