/*
 * Shows a searchable, paginated list of live items and opens each one as a web page or a detail
 * screen. Pull-to-refresh always asks for page 1 and hands the result to the adapter's update;
 * load-more asks for page + 1 and appends. Both read the shared keyword and page fields, and page
 * changes only after a successful response. Tapping a row routes on its default_path value, and
 * the shared video manager is paused, resumed and released with this activity's lifecycle.
 */
package com.wx.lorvotix.core.home.live;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.home.live.adapter.LiveListAdapter;
import com.wx.lorvotix.core.home.live.model.GetLiveListResult;
import com.wx.lorvotix.core.home.live.model.LiveModel;
import com.wx.lorvotix.core.home.live.view.LiveNavView;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.statusbar.StatusBarCompat;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import user.session.UserManager;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class LiveListActivity extends BaseSwipeBackActivity {

    public static final String TAG = "LiveListActivity";
    @BindView(R.id.live_navview)
    public LiveNavView liveNavView;
    @BindView(R.id.live_rv)
    public RecyclerView liveRv;
    @BindView(R.id.live_srl)
    public SmartRefreshLayout refreshLayout;

    public LinearLayoutManager layoutManager;
    public LiveListAdapter adapter;
    public String keyword;
    /**
     * Number of the last page that loaded. Refresh sets it to 1 and load-more raises it only on
     * success, so a failed load-more retries the same page next time.
     */
    public int page;

    // Use the ExoPlayer based player manager for video playback
    static {
        // The static block runs once, when the class is loaded and before any instance exists, so
        // the player choice is already set before this screen creates any video view.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    }

    /**
     * Assigned during construction, before onCreate runs.
     */
    public UserManager userModel = getManager(UserManager.class);

    @Override
    public boolean isLightStatusBarEnabled() {
        return false;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_list);
        // Binding must happen before initListView and the status bar call, because both
        // dereference the bound view fields.
        ButterKnife.bind(this);

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(context, R.color.colorAccent));
        initListView();
        initVideoBuilderMode();
        // Fires the onRefresh listener registered in initListView, which calls refresh() for the
        // first page. The listener therefore has to be set before this call.
        refreshLayout.autoRefresh();
    }

    private void initVideoBuilderMode() {
        int smallWidth = CommonUtil.getScreenHeight(this) / 2;
        int smallHeight = (int) CommonUtil.dip2px(this, 180);

        int screenHeight = CommonUtil.getScreenHeight(this) / 2;
        int screenWidth = (int) CommonUtil.dip2px(this, 180);
    }

    private void initListView() {
        layoutManager = new LinearLayoutManager(this);
        liveRv.setLayoutManager(layoutManager);
        adapter = new LiveListAdapter(this, new ArrayList<>());
        liveRv.setAdapter(adapter);
        // The model is read by layout position at tap time. default_path 4 opens url unchanged, 6
        // opens inner_url with the auth token appended, and any other value opens the detail
        // screen. For example, an item with default_path 6 and inner_url "page" leads to
        // "page?token=" plus the token.
        adapter.setOnItemClickListener(holder -> {
            LiveModel liveModel = adapter.getItem(holder.getLayoutPosition());
            switch (liveModel.default_path){
                case 4:
                    openUrl(liveModel.url, false);
                    break;
                case 6:
                    openUrl(liveModel.inner_url, true);
                    break;
                default:
                    LiveDetailActivity.startLiveDetail(this, liveModel);
                    break;
            }
        });
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.live_divider));
        liveRv.addItemDecoration(dividerDecoration);
        // Routes the layout's pull-up gesture to loadMore() and its pull-down gesture to
        // refresh().
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        liveNavView.setMode(true);
        liveNavView.setOnNavViewClickListener(new LiveNavView.OnNavViewClickListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onSearchClick(String s) {
                // Since && binds tighter than ||, this returns when both the new and the old text
                // are empty, or when the text equals the current keyword. For example,
                // resubmitting "abc" while keyword is "abc" does nothing.
                if (TextUtils.isEmpty(s) && TextUtils.isEmpty(keyword) || s.equals(keyword)) {
                    return;
                }
                // A search is dropped while a refresh or load is already running, and the keyword
                // is left unchanged in that case, so the same text can be submitted again
                // afterwards.
                if (refreshLayout != null && !refreshLayout.isRefreshing() && !refreshLayout.isLoading()) {
                    // The keyword is stored before autoRefresh so the refresh() this triggers
                    // sends the new search term.
                    keyword = s;
                    refreshLayout.autoRefresh();
                }

            }

            @Override
            public void onMore() {

            }
        });
    }

    private void loadMore() {
        // Asks for the page after the current one without changing page yet. The counter moves
        // only in onSuccess.
        request(HttpRequester.homeApi().getLiveList(keyword, page + 1), new ResponseCallback<GetLiveListResult>() {
            @Override
            public void onSuccess(GetLiveListResult data) {
                page++;
                List<LiveModel> liveList = data.list;
                if (liveList != null && adapter != null) {
                    adapter.addToLast(liveList);
                }
                // A page with 10 or more items means more may follow. A shorter or null list ends
                // paging; for example, 7 items calls finishLoadMoreWithNoMoreData and further
                // pull-up loads stop.
                if (liveList != null && liveList.size() >= 10) {
                    if (refreshLayout != null) refreshLayout.finishLoadMore();
                } else {
                    if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                showToast(message);
                // Marks the load as failed. page is unchanged, so the next attempt requests the
                // same page number.
                if (refreshLayout != null) refreshLayout.finishLoadMore(false);
            }
        });

    }

    private void refresh() {
        request(HttpRequester.homeApi().getLiveList(keyword, 1), new ResponseCallback<GetLiveListResult>() {
            @Override
            public void onSuccess(GetLiveListResult data) {
                // page goes back to 1 only on success. A failed refresh keeps the old list and
                // page count.
                page = 1;
                List<LiveModel> liveList = data.list;
                if (liveList != null && adapter != null) {
                    // The refresh path calls update, whereas loadMore calls addToLast on the same
                    // adapter.
                    adapter.update(liveList);
                }
                if (liveList != null && liveList.size() >= 10) {
                    if (refreshLayout != null) refreshLayout.finishRefresh();
                } else {
                    // Fewer than 10 items on the first page ends paging right after the refresh,
                    // so load-more does not start.
                    if (refreshLayout != null) refreshLayout.finishRefreshWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                showToast(message);
                if (refreshLayout != null) refreshLayout.finishRefresh(false);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // If a video is showing full-screen, back leaves full-screen and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared manager when this screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * A null or empty url does nothing. When a token is needed it is joined with "&" if the url
     * already has a "?", otherwise with "?". For example, "page?a=1" becomes "page?a=1&token="
     * plus the token.
     */
    private void openUrl(String url, boolean needToken) {
        if (!TextUtils.isEmpty(url)) {
            if (needToken) {
                if (url.contains("?")) {
                    url = url + "&token=" + userModel.getAuthToken();
                } else {
                    url = url + "?token=" + userModel.getAuthToken();
                }
            }
            gotoWebView(url);
       }
    }
}
