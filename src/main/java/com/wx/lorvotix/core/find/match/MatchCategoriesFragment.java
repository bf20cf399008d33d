/*
 * Shows the user's own sport categories as tabs over a ViewPager2, with one page per category.
 * onCreateView binds the views, builds the pager adapter from MotionManager.getMyMotions(), links
 * the tabs to the pager and then registers the change listener. onDestroyView unregisters that
 * listener. When the user's categories change, the listener only redraws the existing adapter;
 * when the full category list changes, it hands the list to SportCategoryUtils.dispatchCategories.
 */
package com.wx.lorvotix.core.find.match;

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

public class MatchCategoriesFragment extends BaseFragment {

    @BindView(R.id.matchCategories_tab_tl)
    public TabLayout matchtypeTabTl;
    @BindView(R.id.matchCategories_content_vp)
    public ViewPager2 matchtypeContentVp;

    public MatchCategoriesPagerAdapter pagerAdapter;

    /**
     * Set when the fragment object is built, so it is already available when onCreateView runs.
     */
    public MotionManager motionManager = getManager(MotionManager.class);
    public SportCategoryListener motionsChangeListener = new SportCategoryListener() {
        @Override
        public void onMyMotionsChanged(@Nullable List<SportCategoryModel> mine) {
            // Only redraws from the adapter's own items list; the `mine` argument is not passed to
            // the adapter.
            if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();
        }

        @Override
        public void onAllMotionsChanged(@NonNull List<SportCategoryModel> all) {
            SportCategoryUtils.dispatchCategories(this, all);
        }
    };

    @Override
    public void initialize(){}

    private void setupViewPager() {
        pagerAdapter = new MatchCategoriesPagerAdapter(this,motionManager.getMyMotions());
        // -1 is ViewPager2's default offscreen limit, so caching of nearby pages is left to the
        // inner RecyclerView.
        matchtypeContentVp.setOffscreenPageLimit(-1);
        // The adapter must be set before the TabLayoutMediator is attached, because attach throws
        // IllegalStateException on a pager that has no adapter; tab titles then read the names
        // stored in that adapter.
        matchtypeContentVp.setAdapter(pagerAdapter);
        //使用adapter中保存的数据
        new TabLayoutMediator(matchtypeTabTl, matchtypeContentVp, (tab,pos)->tab.setText(pagerAdapter.getItemName(pos))).attach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.find_fragment_matcahcategories, container, false);
        ButterKnife.bind(this, root);
        setupViewPager();
        // Registered after setupViewPager, so a callback arriving at once already finds
        // pagerAdapter set.
        motionManager.registerOnMyMotionsChangeListener(motionsChangeListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a destroyed view's pager is no longer
        // told to refresh.
        motionManager.unRegisterOnMyMotionsChangeListener(motionsChangeListener);
    }
}
