/*
 * Shows one tab and one ViewPager2 page per sport category, building the pages from the
 * MotionManager's list of the user's categories. onCreateView inflates the layout, binds views
 * through ButterKnife and builds the adapter and tab mediator, and only then registers a listener
 * on the manager. onDestroyView unregisters that listener and unbinds, so the listener and the
 * view fields live only while the view exists. A change to the user's categories makes the adapter
 * redraw, while a change to the full list is handed to SportCategoryUtils.
 */
package com.wx.lorvotix.core.find.site;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseFragment;
import app.sport.category.MotionManager;
import app.sport.category.SportCategoryListener;
import app.sport.category.SportCategoryUtils;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;

import java.util.List;

public class SiteCategoriesFragment extends BaseFragment {

    public SiteCategoriesPagerAdapter pagerAdapter;

    private Unbinder unbinder;

    @BindView(R.id.placeCategories_tab_tl)
    public TabLayout placeCategoriesTabTl;

    @BindView(R.id.placeCategories_content_vp)
    public ViewPager2 placeCategoriesContentVp;

    /**
     * Resolved once, in a field initializer during construction, so registration, adapter data and
     * unregistration all use the same manager.
     */
    public MotionManager motionsManager = getManager(MotionManager.class);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(R.layout.find_fragment_placecategories, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        setUpViewPager();
        // Registered after setUpViewPager, so no callback arrives before pagerAdapter is set.
        motionsManager.registerOnMyMotionsChangeListener(motionsChangeListener);
        return contentView;
    }

    /**
     * Returns null until setUpViewPager has run, which is why callers check it.
     */
    private SiteCategoriesPagerAdapter getAdapter() {
        return pagerAdapter;
    }

    @Override
    public void initialize() {

    }

    private void setUpViewPager() {
        // The adapter receives the list that getMyMotions returns at this moment; later
        // notifications only make it redraw from the list it holds.
        pagerAdapter = new SiteCategoriesPagerAdapter(this, motionsManager.getMyMotions());
        // OFFSCREEN_PAGE_LIMIT_DEFAULT leaves page retention to ViewPager2's inner RecyclerView
        // instead of keeping a fixed number of neighbouring pages.
        placeCategoriesContentVp.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // The adapter must be set before attach, because TabLayoutMediator throws if the pager has
        // no adapter. The title lambda then reads each tab's text from the adapter by position.
        placeCategoriesContentVp.setAdapter(pagerAdapter);
        /*tab关联viewPage*/
        new TabLayoutMediator(placeCategoriesTabTl, placeCategoriesContentVp,
                (tab, position) -> tab.setText(getAdapter().getPageTitle(position))
        ).attach();

    }

    public SportCategoryListener motionsChangeListener = new SportCategoryListener() {

        @Override
        public void onMyMotionsChanged(@Nullable List<SportCategoryModel> data) {
            // No data is passed to the adapter; it redraws from its own list.
            if (getAdapter() != null) {
                getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void onAllMotionsChanged(@NonNull List<SportCategoryModel> data) {
            // Inside the anonymous class, this is the listener and not the fragment, so
            // dispatchCategories receives the listener together with the full list.
            SportCategoryUtils.dispatchCategories(this, data);
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the manager from calling back after the view is gone. The unbind call then nulls
        // the bound fields, and unbinder is reset so a repeated call skips it.
        motionsManager.unRegisterOnMyMotionsChangeListener(motionsChangeListener);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
