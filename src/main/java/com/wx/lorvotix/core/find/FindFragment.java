/*
 * Shows a tabbed screen with a city label, a search entry and a scan button. onCreateView inflates
 * the layout, binds the views, links the ViewPager2 to the TabLayout and fills the city label from
 * the shared CityAreaManager. It then registers a listener so that later area choices update the
 * label, and onDestroyView removes that listener. A click on the city label opens the city
 * chooser, and a click on the search view opens the common search screen.
 */
package com.wx.lorvotix.core.find;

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
import com.wx.lorvotix.core.common.city.ChooseCityActivity;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.common.search.CommonSearchActivity;

import app.city.area.AreaListenerHelper;
import app.city.area.AreaSelectListener;
import app.city.area.CityAreaManager;

public class FindFragment extends BaseFragment {

    /**
     * Tab titles are in page order. TabLayoutMediator looks them up by position, so an adapter
     * reporting more than six pages would index past the end of this array.
     */
    public static final String[] tabTitles;

    static {
        tabTitles = new String[]{"线上赛事", "线下赛事", "线下活动", "视频培训", "推荐教练", "场地"};
    }

    @BindView(R.id.find_city_tv)
    public TextView findCityTv;
    @BindView(R.id.find_tab_tl)
    public TabLayout findTabTl;
    @BindView(R.id.find_scan_ib)
    public ImageButton findScanIb;
    @BindView(R.id.find_content_vp)
    public ViewPager2 findContentVp;

    /**
     * Obtained once when the fragment object is built, so the same manager serves both the
     * registration in onCreateView and the removal in onDestroyView.
     */
    public CityAreaManager areaManager = getManager(CityAreaManager.class);

    public AreaSelectListener areaSelectListener = new AreaSelectListener() {
        @Override
        public void onAreaSelected(@NonNull AreaModel model) {
            if (findCityTv != null) {
                findCityTv.setText(model.getShortname());
            }
        }

        @Override
        public void onLocatedAreaChanged(@NonNull AreaModel oldAreaModel, @Nullable AreaModel newAreaModel) {
            // Passes the located-area change, together with this listener, to AreaListenerHelper
            // instead of handling it here.
            AreaListenerHelper.notifyLocatedAreaChanged(this, oldAreaModel, newAreaModel);
        }
    };

    @Override
    public void initialize() {
    }

    private void initViewPager() {
        // -1 is ViewPager2's default offscreen limit, which leaves page retention to
        // RecyclerView's own caching.
        findContentVp.setOffscreenPageLimit(-1);
        findContentVp.setAdapter(new FindViewPagerAdapter(this));
        new TabLayoutMediator(findTabTl, findContentVp,
                (tab, position) -> tab.setText(tabTitles[position])).attach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_fragment, container, false);
        // Binding must come before initViewPager and the setText call, because both read fields
        // that stay null until they are bound.
        ButterKnife.bind(this, view);
        initViewPager();
        findCityTv.setText(areaManager.getSelectedShortname());
        // The listener is registered only after the label shows the current selection, and later
        // selections then arrive through areaSelectListener.
        areaManager.registerAreaSelectListeners(areaSelectListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onCreateView. Without it, the manager would keep calling
        // a listener whose label belongs to a destroyed view.
        areaManager.unregisterAreaSelectListeners(areaSelectListener);
    }

    @OnClick({R.id.find_search_view, R.id.find_city_tv, R.id.find_scan_ib})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_city_tv:
                ChooseCityActivity.start(getActivity());
                break;
            case R.id.find_search_view:
                CommonSearchActivity.start(getActivity(), "cz");
                break;
            default:
                break;
        }
    }
}
