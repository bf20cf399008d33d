/*
 * Hosts a tab strip over a ViewPager2 whose pages come from TranCategoriesPagerAdapter.
 * onCreateView inflates the layout, binds the two views and only then builds the pager, so the
 * views exist before the adapter, the tab mediator and the page callback are attached.
 */
package com.wx.lorvotix.core.find.train;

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

public class TrainCategoriesFragment extends BaseFragment {

    @BindView(R.id.trainCategories_tab_tl)
    public TabLayout traintypeTabTl;
    @BindView(R.id.trainCategories_content_vp)
    public ViewPager2 traintypeContentVp;

    public TranCategoriesPagerAdapter pagerAdapter;

    private void initViewPager() {
        // Passing this fragment ties the page fragments to its child fragment manager and
        // lifecycle.
        pagerAdapter = new TranCategoriesPagerAdapter(this);
        traintypeContentVp.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // The adapter must be set before attach, because TabLayoutMediator.attach throws if the
        // pager has no adapter; tab titles then come from getTitle by position.
        traintypeContentVp.setAdapter(pagerAdapter);
        new TabLayoutMediator(traintypeTabTl, traintypeContentVp,
                (tab, position) -> tab.setText(pagerAdapter.getTitle(position))
        ).attach();
        // The tab strip background depends on whether the first page is selected.
        traintypeContentVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                if(position==0){
                    traintypeTabTl.setBackgroundResource(R.drawable.icon_homeorderchecked);
                }else{
                    traintypeTabTl.setBackgroundResource(R.drawable.icon_homeordercheck);
                }
            }
        });
    }

    /**
     * Left empty; all view setup happens in onCreateView.
     */
    @Override
    public void initialize() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mRoot = inflater.inflate(R.layout.find_fragment_traincategories, container, false);
        // Binding must come before initViewPager, since the annotated view fields are null until
        // then.
        ButterKnife.bind(this, mRoot);
        initViewPager();
        return mRoot;
    }
}
