/*
 * Shows the short videos that belong to the current live item in a refreshable list, with a text
 * view shown when the list is empty. The id sent to the server is the live item's own id in
 * primary mode and its parent's id otherwise. Paging reads adapter.curPage, and selection is kept
 * in adapter.selectedPosition. A tap highlights the row and posts a ShortVideoClickEvent, while
 * LiveModelChangeEvent only triggers a redraw. The first load waits for the first onResume after
 * the views exist.
 */
package com.wx.lorvotix.core.home.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.live.adapter.ShortVideoListAdapter;
import com.wx.lorvotix.core.home.live.event.LiveModelChangeEvent;
import com.wx.lorvotix.core.home.live.event.ShortVideoClickEvent;
import com.wx.lorvotix.core.home.live.model.GetShortVideoResult;
import com.wx.lorvotix.core.home.live.model.LiveModel;
import com.wx.lorvotix.core.home.live.view.EmptyRecyclerView;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.home.autoplay.LevelType;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ShortVideosFragment extends BaseLiveFragment {
  @BindView(R.id.live_shortvideos_rv)
  public EmptyRecyclerView liveShortvideosRv;
  @BindView(R.id.live_srl)
  public SmartRefreshLayout refreshLayout;
  @BindView(R.id.empty_view)
  public TextView emptyView;

  public Unbinder unbinder;
  public ShortVideoListAdapter adapter;
  /**
   * Starts true so the first onResume with a bound refreshLayout loads once. Later resumes do not
   * reload. The null check covers a resume before the view is created.
   */
  public boolean needsRefresh = true;

  @Override
  public void initialize() {
  }

  @Override
  public void onResume() {
    super.onResume();
    if (needsRefresh && refreshLayout != null) {
      refreshLayout.autoRefresh();
      needsRefresh = false;
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.live_fragment_shortvideos, container, false);
    // The Unbinder is kept so onDestroyView can clear the bound fields.
    unbinder = ButterKnife.bind(this, view);
    initViews();
    // Registers after the adapter exists so event handlers can use it. onDestroyView unregisters,
    // keeping one registration per created view.
    EventBus.getDefault().register(this);
    return view;
  }

  private void initViews() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    liveShortvideosRv.setLayoutManager(layoutManager);
    adapter = new ShortVideoListAdapter(getContext(), new ArrayList<>());
    liveShortvideosRv.setAdapter(adapter);
    liveShortvideosRv.setEmptyView(emptyView);
    adapter.setOnItemClickListener(holder -> {
      // The selection is stored before notifyDataSetChanged so rebound rows can show the
      // highlight. The event carries the item at the tapped position.
      adapter.selectedPosition = holder.getLayoutPosition();
      adapter.notifyDataSetChanged();
      EventBus.getDefault().post(new ShortVideoClickEvent(
          adapter.getItem(holder.getLayoutPosition())));
    });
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
  }

  private void loadMore() {
    int id = 0;
    // In primary mode the id is liveModel.id; in any other mode it is the parent's id, falling
    // back to 0 when either object is null. For example, a secondary item whose parent id is 12
    // requests videos for 12.
    if (displayMode == LevelType.primary) {
      id = liveModel != null ? liveModel.id : 0;
    } else {
      id = (liveModel != null && liveModel.mParent != null) ?
          liveModel.mParent.id : 0;
    }

    // The next page number comes from adapter.curPage + 1. This fragment never writes curPage
    // itself.
    request(HttpRequester.homeApi().getLiveShortVideoList(id, adapter.curPage + 1),
        new ResponseCallback<GetShortVideoResult>() {
      @Override
      public void onSuccess(GetShortVideoResult data) {
        List<LiveModel> shortVideoList = data.list;
        if (shortVideoList != null && adapter != null) {
          adapter.addToLast(shortVideoList);
        }
        // The same 10-item rule as refresh decides whether more pages may follow.
        if (shortVideoList != null && shortVideoList.size() >= 10) {
          if (refreshLayout != null) refreshLayout.finishLoadMore();
        } else {
          if (refreshLayout != null) refreshLayout.finishLoadMoreWithNoMoreData();
        }
      }

      @Override
      public void onFailure(Throwable e) {
        showToast(message);
        if (refreshLayout != null) refreshLayout.finishLoadMore(false);
      }
    });

  }

  private void refresh() {
    int id = 0;
    // The id is recomputed on every refresh, so a changed liveModel or displayMode takes effect on
    // the next load.
    if (displayMode == LevelType.primary) {
      id = liveModel != null ? liveModel.id : 0;
    } else {
      id = (liveModel != null && liveModel.mParent != null) ?
          liveModel.mParent.id : 0;
    }
    request(HttpRequester.homeApi().getLiveShortVideoList(id, 1),
        new ResponseCallback<GetShortVideoResult>() {
      @Override
      public void onSuccess(GetShortVideoResult data) {
        List<LiveModel> shortVideoList = data.list;
        if (shortVideoList != null && adapter != null) {
          adapter.update(shortVideoList);
        }
        if (shortVideoList != null && shortVideoList.size() >= 10) {
          if (refreshLayout != null) refreshLayout.finishRefresh();
        } else {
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
  public void onDisplayModeChanged() {
    // Entering primary mode clears the highlight by setting -1. Other modes keep the current
    // selection.
    if (displayMode == LevelType.primary) {
      if (adapter != null) {
        adapter.selectedPosition = -1;
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding sets the view fields to null, which is why the network callbacks check
    // refreshLayout for null before using it.
    unbinder.unbind();
    EventBus.getDefault().unregister(this);
  }

  /**
   * MAIN delivery makes notifyDataSetChanged run on the UI thread, as RecyclerView requires.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(LiveModelChangeEvent event) {
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }
}
