/*
 * Screen with tabs over a ViewPager2 that holds one saved-sites page for each of the user's sport
 * categories, taken from MotionManager. onCreate inflates the layout, binds views, builds the
 * adapter and tab mediator, and then registers a listener. When the user's category list changes,
 * that listener pushes the new list into the pager adapter. onDestroy removes the listener again.
 */
package com.wx.lorvotix.core.mine.collection;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.weight.CommonNavView;

import app.sport.category.SportCategoryListener;
import app.sport.category.SportCategoryUtils;
import app.sport.category.MotionManager;

import java.util.List;

/**
 * 我的站点收藏
 */
public class MyCollectionsActivity extends BaseSwipeBackActivity {

    @BindView(R.id.collection_tab_tl)
    public TabLayout collectionTabTl;
    @BindView(R.id.collection_content_vp)
    public ViewPager2 collectionContentVp;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    /**
     * Obtained while the activity object is being constructed, before onCreate runs.
     */
    public MotionManager motionManager = getManager(MotionManager.class);
    public SportCategoryListener motionChangeListener = new SportCategoryListener() {
        @Override
        public void onMyMotionsChanged(@NonNull List<SportCategoryModel> data) {
            // Does nothing if no adapter has been built yet.
            if (pagerAdapter != null) {
                pagerAdapter.update(data);
            }
        }

        @Override
        public void onAllMotionsChanged(@NonNull List<SportCategoryModel> data) {
            // Changes to the full category list are not shown here; they are passed to
            // SportCategoryUtils.dispatchCategories with this listener.
            SportCategoryUtils.dispatchCategories(this, data);
        }
    };

    public CollectionsPagerAdapter pagerAdapter;

    private void initViewPager() {
        pagerAdapter = new CollectionsPagerAdapter(this, motionManager.getMyMotions());
        // -1 is ViewPager2's default limit, which leaves page caching to the RecyclerView instead
        // of keeping extra pages alive.
        collectionContentVp.setOffscreenPageLimit(-1);
        collectionContentVp.setAdapter(pagerAdapter);
        // attach() is what connects the tabs to the pager; each tab's text is the name of the
        // category at that position.
        new TabLayoutMediator(collectionTabTl, collectionContentVp, (tab, position) -> {
            tab.setText(pagerAdapter.getPageTitle(position));
        }).attach();
    }


    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        initViewPager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collection_activity);
        // Must follow setContentView, because binding looks views up in the inflated layout. Must
        // precede initialize(), which uses those views.
        ButterKnife.bind(this);
        initialize();
        // Registered after initialize so that pagerAdapter already exists when the first change
        // arrives.
        motionManager.registerOnMyMotionsChangeListener(motionChangeListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the manager from holding this activity and calling into it after
        // destruction.
        motionManager.unRegisterOnMyMotionsChangeListener(motionChangeListener);
    }

}
