/*
 * Fetches all categories once (type 0) into the categories list, the same list object handed to
 * FamousTabsAdapter, then calls notifyDataSetChanged to rebuild the pages. TabLayoutMediator
 * titles each tab from the adapter's page titles. The search keyword is stored in a field and
 * pushed to every FamousFragment the fragment manager holds, both when the text changes and when a
 * page is selected, so pages created after typing get the same filter. A failed load shows the
 * error state, and its retry runs the same load.
 */
package com.wx.lorvotix.core.home;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity;
import com.wx.lorvotix.core.home.adapter.FamousTabsAdapter;
import com.wx.lorvotix.core.home.model.FamousCategory;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部名人：每个分类一页（home/famous_list），顶部的搜索框按姓名过滤各页
 */
public class FamousActivity extends BaseLoadingActivity {

    /**
     * 请求的名人类型：0 为全部分类
     */
    private static final int FAMOUS_TYPE_ALL = 0;

    public CommonNavView commonNavView;
    public EditText searchEt;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public FamousTabsAdapter tabsAdapter;
    /**
     * Final and passed to tabsAdapter at construction, so loadCategories clears and refills it in
     * place rather than replacing it.
     */
    public final List<FamousCategory> categories = new ArrayList<>();
    /**
     * The last trimmed text of the search box, kept so pages selected later can be given the same
     * filter.
     */
    public String keyword = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity_famous);
        // binds the base class's loading layout
        ButterKnife.bind(this);
        commonNavView = (CommonNavView) findViewById(R.id.common_nav_view);
        searchEt = (EditText) findViewById(R.id.famous_search_et);
        tabLayout = (TabLayout) findViewById(R.id.famous_tabs_tl);
        viewPager = (ViewPager2) findViewById(R.id.famous_tabs_vp);
        initialize();
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        commonNavView.setTitle("名人");

        tabsAdapter = new FamousTabsAdapter(this, categories);
        viewPager.setAdapter(tabsAdapter);
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(tabsAdapter.getPageTitle(position))).attach();
        // 新建的页也按当前关键字过滤
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                applySearch();
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes text made only of spaces filter the same as an empty box.
                keyword = s.toString().trim();
                applySearch();
            }
        });

        // Set before the first load so a failed first request can already be retried.
        cardLoadingLayout.setRetryListener(v -> loadCategories());
        loadCategories();
    }

    private void loadCategories() {
        showLoading();
        request(HttpRequester.homeApi().getFamouCategories(FAMOUS_TYPE_ALL), new ResponseCallback<List<FamousCategory>>() {
            @Override
            public void onSuccess(List<FamousCategory> data) {
                // Cleared even when data is null, which leaves no pages and leads to the empty
                // state.
                categories.clear();
                if (data != null) {
                    categories.addAll(data);
                }
                tabsAdapter.notifyDataSetChanged();
                // The empty state is chosen only from the refilled list, so a reply with zero
                // categories shows empty, not content.
                if (categories.isEmpty()) {
                    showEmpty();
                } else {
                    showContent();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                showMessage(message);
                showError();
            }
        });
    }

    /**
     * 把关键字交给已创建的各页
     */
    private void applySearch() {
        // Only fragments that already exist receive the keyword; onPageSelected calls this again
        // for pages created later.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FamousFragment) {
                ((FamousFragment) fragment).search(keyword);
            }
        }
    }
}
