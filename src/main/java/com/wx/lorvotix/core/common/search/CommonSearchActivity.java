/*
 * Runs a search screen with two pages in a ViewSwitcher: a default page with the saved keyword
 * history, and a result list. A keyword submitted from the nav view or picked from the history
 * switches to the result page and requests globalSearch with the screen's search type. Only a
 * submitted keyword is saved to the database and added to the top of the history. Results from
 * seven category lists are tagged by setCategoryForItems and merged in a fixed order into one
 * adapter list. contentState tracks which page is shown, so each change switches pages only once.
 */
package com.wx.lorvotix.core.common.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity;
import com.wx.lorvotix.core.common.search.adapter.SearchResultListAdapter;
import com.wx.lorvotix.core.common.search.model.SearchBaseResultModel;
import com.wx.lorvotix.core.common.search.model.SearchResultModel;
import com.wx.lorvotix.db.greendao.SearchKeywordDao;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonSearchNavView;

import app.database.DatabaseManager;
import app.model.timed.DatedText;
import app.util.ListUtil;

import com.trello.rxlifecycle4.android.ActivityEvent;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 公共搜索界面
 */
public class CommonSearchActivity extends BaseLoadingActivity {
    /**
     * Intent extra for the search type; start() writes it, initialize() reads it, and it is sent
     * unchanged with each search request.
     */
    public static final String EXTRA_SEARCH_TYPE = "key_search_type";

    @BindView(R.id.common_nav_view)
    public CommonSearchNavView commonNavView;
    @BindView(R.id.search_content_sw)
    public ViewSwitcher searchContentSw;
    @BindView(R.id.search_list_rv)
    public RecyclerView searchListRv;
    @BindView(R.id.search_list_srl)
    public SmartRefreshLayout searchListSrl;
    @BindView(R.id.search_default_view)
    public SearchDefaultView searchDefaultView;

    public SearchResultListAdapter resultAdapter;

    public String searchType;

    private static final int CONTENT_TYPE_SEARCH_DEFAULT = 0;
    private static final int CONTENT_TYPE_SEARCH_RESULT = 1;
    /**
     * Mirrors the ViewSwitcher, which starts at its first child, so 0 is the default page and 1 is
     * the result page.
     */
    public int contentState = CONTENT_TYPE_SEARCH_DEFAULT;

    public String keyword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        ButterKnife.bind(this);

        // initialize must run first, because it sets the listeners and adapter; showSearchDefault
        // and loadSearchHistory then use the bound views.
        initialize();
        showSearchDefault();
        loadSearchHistory();
    }

    @Override
    public void initialize() {
        searchType = getIntent().getStringExtra(EXTRA_SEARCH_TYPE);

        commonNavView.bindActivity(this, true, new CommonSearchNavView.OnSearchChangeListener() {
            @Override
            public boolean onSearchClick(String keyword) {
                CommonSearchActivity.this.keyword = keyword;
                showSearchResults();
                requestSearchResults();
                // The keyword is saved after the request is sent; saveKeyword skips an empty
                // keyword.
                saveKeyword(CommonSearchActivity.this.keyword);
                return true;
            }

            @Override
            public void onTextChanged(String keyword) {
                // Only clearing the text reacts here: it drops the keyword and returns to the
                // default page. Typing alone does not start a search.
                if (TextUtils.isEmpty(keyword)) {
                    CommonSearchActivity.this.keyword = null;
                    showSearchDefault();
                }
            }
        });

        // A history pick fills the search field and searches again, but it is not saved a second
        // time, so its stored date stays as it was.
        searchDefaultView.setOnHistoryKeywordClickListener(keyword -> {
            CommonSearchActivity.this.keyword = keyword;
            commonNavView.setText(keyword);
            showSearchResults();
            requestSearchResults();
        });

        searchListRv.setLayoutManager(new LinearLayoutManager(hostActivity));
        resultAdapter = new SearchResultListAdapter(hostActivity, new ArrayList<>());
        searchListRv.setAdapter(resultAdapter);
    }

    public static void start(Activity context, String searchType) {
        Intent intent = new Intent(context, CommonSearchActivity.class);
        intent.putExtra(EXTRA_SEARCH_TYPE, searchType);
        context.startActivity(intent);
        // The transition is set right after startActivity so that it applies to this launch.
        context.overridePendingTransition(R.anim.slide_in_from_middle, R.anim.fade_out);
    }

    /**
     * 展示默认搜索界面
     */
    private void showSearchDefault() {
        // The guard is needed because showPrevious wraps around; calling it while already on the
        // default page would flip to the results.
        if (contentState != CONTENT_TYPE_SEARCH_DEFAULT) {
            searchContentSw.showPrevious();
            contentState = CONTENT_TYPE_SEARCH_DEFAULT;
        }
        // Resets the loading layout to its content state, so an empty, loading or error state left
        // from a search is not shown over the default page.
        cardLoadingLayout.showContent();
    }

    /**
     * 展示搜索结果界面
     */
    private void showSearchResults() {
        // As with the default page, this guard keeps showNext from wrapping back when the result
        // page is already shown.
        if (contentState != CONTENT_TYPE_SEARCH_RESULT) {
            searchContentSw.showNext();
            contentState = CONTENT_TYPE_SEARCH_RESULT;
        }
    }

    @Override
    public void onBackPressed() {
        exitSearch();
    }

    private void exitSearch() {
        finish();
        // Applies fade_out to the closing screen with no enter animation.
        overridePendingTransition(0, R.anim.fade_out);
    }

    private void retry() {
        // A failed search only switches the loading layout to its error state; no new request is
        // made.
        showError();
    }

    private void requestSearchResults() {
        // Shows the loading state, which bindResults or retry replaces when the response or
        // failure arrives.
        cardLoadingLayout.showLoading();
        request(HttpRequester.commonApi().globalSearch(keyword, searchType, "all"),
                new ResponseCallback<SearchResultModel>() {
                    @Override
                    public void onSuccess(SearchResultModel result) {
                        bindResults(result);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        showMessage(message);
                        retry();
                    }
                });
    }

    private void loadSearchHistory() {
        Observable
                .create((ObservableOnSubscribe<List<DatedText>>) emitter -> {
                    // Runs on the io scheduler and reads all saved keywords newest first. The list
                    // is delivered on the main thread to the default page, and the stream is bound
                    // to the activity's destroy event.
                    List<DatedText> historyList = DatabaseManager.getInstance().getDaoSession()
                            .getSearchKeywordDao()
                            .queryBuilder()
                            .orderDesc(SearchKeywordDao.Properties.date)
                            .list();
                    emitter.onNext(historyList);
                })
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(searchHistories -> searchDefaultView.showHistory(searchHistories));
    }

    private void saveKeyword(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        try {
            // Stamps the keyword with the current time, which sets its place in the newest-first
            // history order. The view is updated only if the database write did not throw.
            DatedText searchKeyword = new DatedText(keyword, new Date());
            DatabaseManager.getInstance().getDaoSession().getSearchKeywordDao().insertOrReplace(searchKeyword);
            searchDefaultView.addHistory(searchKeyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindResults(SearchResultModel result) {
        // A raw list is used because each category holds its own result model type.
        List allList = new ArrayList();

        // Categories are appended in a fixed order: TYPE_MATCH, TYPE_ACTIVITY, TYPE_SITE,
        // TYPE_TRAIN, TYPE_COACH, TYPE_TEAM, TYPE_PERSON. A null or empty list adds nothing.
        List matchResult = result.getSs();
        setCategoryForItems(matchResult, SearchType.TYPE_MATCH);
        if (!ListUtil.isNullOrEmpty(matchResult)) {
            allList.addAll(matchResult);
        }

        List activityResult = result.getHd();
        setCategoryForItems(activityResult, SearchType.TYPE_ACTIVITY);
        if (!ListUtil.isNullOrEmpty(activityResult)) {
            allList.addAll(activityResult);
        }

        List siteResult = result.getCz();
        setCategoryForItems(siteResult, SearchType.TYPE_SITE);
        if (!ListUtil.isNullOrEmpty(siteResult)) {
            allList.addAll(siteResult);
        }

        List trainXmResult = result.getPx_xm();
        setCategoryForItems(trainXmResult, SearchType.TYPE_TRAIN);
        if (!ListUtil.isNullOrEmpty(trainXmResult)) {
            allList.addAll(trainXmResult);
        }

        List coachResult = result.getPx_jl();
        setCategoryForItems(coachResult, SearchType.TYPE_COACH);
        if (!ListUtil.isNullOrEmpty(coachResult)) {
            allList.addAll(coachResult);
        }

        List teamResult = result.getTd();
        setCategoryForItems(teamResult, SearchType.TYPE_TEAM);
        if (!ListUtil.isNullOrEmpty(teamResult)) {
            allList.addAll(teamResult);
        }

        List personResult = result.getYh();
        setCategoryForItems(personResult, SearchType.TYPE_PERSON);
        if (!ListUtil.isNullOrEmpty(personResult)) {
            allList.addAll(personResult);
        }

        // An empty merged list shows the empty state and leaves the adapter's previous items
        // untouched.
        if (!allList.isEmpty()) {
            resultAdapter.updateWithKeyword(allList, keyword);
            cardLoadingLayout.showContent();
        } else {
            cardLoadingLayout.showEmpty();
        }
    }

    /**
     * Tags each item with its category and its index within its own list, and marks the first and
     * last items, so the position restarts at 0 for each category. For three items the positions
     * are 0, 1 and 2, item 0 is first and item 2 is last; a single item is both. Null or empty
     * lists are skipped.
     */
    private <T extends SearchBaseResultModel> void setCategoryForItems(List<T> modelList, String category) {
        if (ListUtil.isNullOrEmpty(modelList)) {
            return;
        }
        // 标记每项的类别、位置以及首尾项
        SearchBaseResultModel item = null;
        for (int index = 0; index < modelList.size(); index++) {
            item = modelList.get(index);
            item.setCategory(category);
            item.setPosition(index);
            if (index == 0) {
                item.setFirstResult(true);
            }
        }
        // After the loop, item holds the last element, so that element gets the last flag.
        if (item != null) {
            item.setLastResult(true);
        }
    }
}
