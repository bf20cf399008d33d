/*
 * Hosts a tab strip and a swipeable pager with one activity-list page per sport category from
 * MotionManager.getMyMotions(). Views are bound in onCreateView, then the pager and tabs are
 * built, then the category listener is registered. onDestroyView undoes these steps in reverse: it
 * unregisters the listener, then unbinds.
 */
package com.wx.lorvotix.core.find.activity;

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
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;

import app.sport.category.MotionManager;
import app.sport.category.SportCategoryListener;
import app.sport.category.SportCategoryUtils;

import java.util.List;

/**
 * 赛事品类页
 */
public class ActivityCategoriesFragment extends BaseFragment {
    @BindView(R.id.activityCategories_tab_tl)
    public TabLayout matchtypeTabTl;
    @BindView(R.id.activityCategories_content_vp)
    public ViewPager2 matchtypeContentVp;

    public ActivityCategoriesPagerAdapter pagerAdapter;
    private Unbinder unbinder;
    public MotionManager motionManager = getManager(MotionManager.class);
    /**
     * Reacts to category changes from the shared MotionManager while the view exists.
     */
    public SportCategoryListener motionChangeListener = new SportCategoryListener() {
        @Override
        public void onMyMotionsChanged(@Nullable List<SportCategoryModel> list) {
            // Can fire after onDestroyView has cleared the pager but before unregistering, hence
            // the null check.
            if (pagerAdapter != null)
                pagerAdapter.notifyDataSetChanged();
        }

        @Override
        public void onAllMotionsChanged(@NonNull List<SportCategoryModel> list) {
            // The full category list is not applied here; it is handed to SportCategoryUtils with
            // this listener.
            SportCategoryUtils.dispatchCategories(this, list);
        }
    };

    private void setupViewPager() {
        pagerAdapter = new ActivityCategoriesPagerAdapter(this, motionManager.getMyMotions());
        // Passing -1 is ViewPager2's default offscreen page limit, which leaves page retention to
        // its internal RecyclerView.
        matchtypeContentVp.setOffscreenPageLimit(-1);
        matchtypeContentVp.setAdapter(pagerAdapter);

        // The mediator pulls each tab's text from the adapter and keeps tabs in step with pages
        // while attached.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(matchtypeTabTl, matchtypeContentVp, (tab, position) -> tab.setText(pagerAdapter.getPageTitle(position)));
        tabLayoutMediator.attach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_fragment_activitycategories, container, false);
        // Binding must happen before setupViewPager, which reads the bound pager and tab views.
        unbinder = ButterKnife.bind(this, view);
        setupViewPager();
        motionManager.registerOnMyMotionsChangeListener(motionChangeListener);
        return view;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        motionManager.unRegisterOnMyMotionsChangeListener(motionChangeListener);
        // Done last, after super.onDestroyView and unregistering, so no callback touches the
        // cleared views.
        unbinder.unbind();
    }
}
