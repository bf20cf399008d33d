/*
 * Shows a tab strip over a ViewPager2 with one CoachesFragment page for each sport category that
 * MotionManager.getMyMotions returns. onCreateView inflates and binds the views, builds the pager
 * adapter, links tabs to pages and then registers a SportCategoryListener. onDestroyView
 * unregisters that listener, so registration lasts as long as the view, not the fragment. When the
 * user's categories change, the listener tells the adapter to redraw, and TabLayoutMediator keeps
 * the tabs in step with the adapter.
 */
package com.wx.lorvotix.core.find.train.coach;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseFragment;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;

import app.sport.category.MotionManager;
import app.sport.category.SportCategoryListener;
import app.sport.category.SportCategoryUtils;

import java.util.List;

/**
 * Shows one tab and one CoachesFragment page per category from getMyMotions, with the category
 * name as the tab title.
 */
public class CoachCategoriesFragment extends BaseFragment {
    @BindView(R.id.coachCategories_tab_tl)
    public TabLayout coachCategoriesTabTl;
    @BindView(R.id.coachCategories_content_vp)
    public ViewPager2 coachCategoriesContentVp;

    /**
     * Obtained from getManager when the fragment is constructed, so it exists before onCreateView.
     * The adapter's list and the listener registration both go through this one manager.
     */
    public MotionManager myMotionsManager = getManager(MotionManager.class);
    /**
     * Null until setupViewPager creates it, which is why the listener checks it before use.
     */
    public CoachCategoriesPagerAdapter adapter;
    public SportCategoryListener myMotionsChangeListener = new SportCategoryListener() {
        @Override
        public void onMyMotionsChanged(@Nullable List<SportCategoryModel> sportCategoryModels) {
            if (adapter != null) {
                // Only asks for a redraw and passes no new list, so the pages reflect the list the
                // adapter got from getMyMotions.
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onAllMotionsChanged(@NonNull List<SportCategoryModel> allSportCategories) {
            // The full category list is not applied here; it is handed to SportCategoryUtils along
            // with this listener.
            SportCategoryUtils.dispatchCategories(this, allSportCategories);
        }
    };

    @Override
    public void initialize() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_fragment_coachecategories, container, false);
        // Binding must come first because setupViewPager uses both bound views.
        ButterKnife.bind(this, view);
        setupViewPager();
        // Registered only after the adapter exists, and paired with the unregister in
        // onDestroyView, so each recreated view registers again.
        myMotionsManager.registerOnMyMotionsChangeListener(this.myMotionsChangeListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myMotionsManager.unRegisterOnMyMotionsChangeListener(this.myMotionsChangeListener);
    }

    public static CoachCategoriesFragment getInstance() {
        return new CoachCategoriesFragment();
    }

    private void setupViewPager() {
        adapter = new CoachCategoriesPagerAdapter(this, myMotionsManager.getMyMotions());
        // OFFSCREEN_PAGE_LIMIT_DEFAULT leaves page retention to the underlying RecyclerView's own
        // caching instead of keeping a fixed number of neighbouring pages alive.
        coachCategoriesContentVp.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        coachCategoriesContentVp.setAdapter(adapter);
        // attach() builds one tab per adapter item, titled through getPageTitle, and links tab
        // selection and page swipes in both directions.
        new TabLayoutMediator(coachCategoriesTabTl, coachCategoriesContentVp, (tab, position) ->
                tab.setText(adapter.getPageTitle(position))).attach();
    }
}
