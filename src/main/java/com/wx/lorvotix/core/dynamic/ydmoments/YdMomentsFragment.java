/*
 * Shows a paged feed of dynamics in a pull-to-refresh list and sends item taps to the like, share,
 * profile and detail actions. initData builds the adapter, wires its click callbacks, schedules
 * the first load and registers for login changes. refreshData replaces the list with page 1, and
 * loadMoreData appends the page after the adapter's current one. A like changes the dynamic's
 * status and count only after the server answers, then redraws just that row. Logging in reloads
 * the feed, logging out shows the empty state, and the listener is removed in onDestroyView.
 */
package com.wx.lorvotix.core.dynamic.ydmoments;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.common.share.ShareDynModel;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.dynamic.commom.DynamicCenterActivity;
import com.wx.lorvotix.core.dynamic.commom.DynamicDetailsActivity;
import com.wx.lorvotix.core.dynamic.commom.PubDynamicActivity;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicModel;
import com.wx.lorvotix.core.user.model.LoginInstance;
import com.wx.lorvotix.core.user.model.UserInfo;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.DensityUtil;

import app.dynamic.DynamicShareUtils;
import user.session.UserChangeAdapter;
import user.session.UserChangeListener;
import user.session.UserManager;

import java.util.ArrayList;
import java.util.List;

public class YdMomentsFragment extends BaseListFragment {

    public UserManager userManager;

    public YdMomentsAdapter adapter;

    public YdMomentsFragment() {
        userManager = getManager(UserManager.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_good_friend;
    }

    /**
     * Counts as empty both before initData has created the adapter and when the adapter has no
     * items.
     */
    @Override
    public boolean isDataEmpty() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        // Sets 10 dp of padding on the left, top and right and none at the bottom, each converted
        // to pixels for this device.
        cardLoadingLayout.setPadding(DensityUtil.dip2px(getContext(),10),DensityUtil.dip2px(getContext(),10),
                DensityUtil.dip2px(getContext(),10),0);
        refreshLayout.setEnableLoadMore(true);
        adapter = new YdMomentsAdapter(getContext(), new ArrayList<>());
        listRv.setAdapter(adapter);
        adapter.setOnPersonalDynamicClickListener(new YdMomentsAdapter.OnPersonalDynamicClickListener() {
            @Override
            public void onLikeClick(DynamicModel dynamic, int position) {
                likeDynamic(dynamic, position);
            }

            @Override
            public void onAvatarClick(DynamicModel dynamic) {
                openDynamicCenter(dynamic);
            }

            @Override
            public void onShareClick(DynamicModel dynamic) {
                shareDynamic(dynamic);
            }

            @Override
            public void onItemClick(DynamicModel dynamic) {
                openDynamicDetails(dynamic);
            }

            @Override
            public void onCommentClick(DynamicModel dynamic) {
                openDynamicDetails(dynamic);
            }
        });

        // The first load waits 300 ms on the refresh layout's message queue, then shows the
        // loading state and fetches page 1.
        refreshLayout.postDelayed(() -> {
            showLoading();
            refreshData();
        }, 300);
        // Paired with the removal in onDestroyView, so login and logout events reach this screen
        // only while its view exists.
        userManager.addUserChangeListener(userChangeListener);
    }

    /**
     * Bound through YdMomentsFragment_ViewBinding, and opens the publish screen with the arguments
     * 3 and null as they stand.
     */
    @OnClick(R.id.btn_add_dynamicInfo)
    public void onClick() {
        PubDynamicActivity.start(getContext(), 3, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        userManager.removeUserChangeListener(userChangeListener);
    }

    /**
     * Asks for the page after adapter.curPage, so with curPage 2 it requests page 3; the base
     * loadMoreData runs before the request.
     */
    @Override
    public void loadMoreData() {
        super.loadMoreData();
        request(HttpRequester.dynamicApi().dynamicList(adapter.curPage + 1, null),
                new ResponseCallback<List<DynamicModel>>() {
                    @Override
                    public void onSuccess(List<DynamicModel> list) {
                        // A page shorter than 10 items marks the end: 7 items turns off load-more,
                        // while exactly 10 keeps it on even if the next page comes back empty.
                        setNoMoreData(list.size() < 10);
                        if (adapter != null) {
                            adapter.addToLast(list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showMessage(message);
                        finishRefresh();
                    }
                });
    }

    /**
     * Always fetches page 1 and replaces the adapter's items; finishLoading gets whether that page
     * held fewer than 10 items.
     */
    @Override
    public void refreshData() {
        request(HttpRequester.dynamicApi().dynamicList(1, null),
                new ResponseCallback<List<DynamicModel>>() {
                    @Override
                    public void onSuccess(List<DynamicModel> list) {
                        if (adapter != null) {
                            adapter.update(list);
                        }
                        finishLoading(list.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showMessage(message);
                        onLoadFailed();
                    }
                });
    }

    /**
     * position is the row at the time of the tap and is used after the response to find that row's
     * visible holder.
     */
    private void likeDynamic(DynamicModel dynamic, final int position) {
        request(HttpRequester.dynamicApi().likeUserDynamic(dynamic.getUser_dynamic_id()),
                new ResponseCallback<Void>() {
                    @Override
                    public void onSuccess(Void data) {
                        showMessage(message);
                        // The local model is flipped from the state it had before the request: a
                        // liked item goes to status 0 with one like fewer, an unliked one to
                        // status 1 with one more.
                        if (dynamic.isLiked()) {
                            dynamic.setStatus(0);
                            dynamic.setPraize_num(dynamic.getPraize_num() - 1);
                        } else {
                            dynamic.setStatus(1);
                            dynamic.setPraize_num(dynamic.getPraize_num() + 1);
                        }
                        // Only an attached row of the PersonalDynamicViewHolder type is redrawn;
                        // an off-screen row or another holder type is left as it is.
                        RecyclerView.ViewHolder holder = listRv.findViewHolderForAdapterPosition(position);
                        if (holder instanceof YdMomentsAdapter.PersonalDynamicViewHolder) {
                            ((YdMomentsAdapter.PersonalDynamicViewHolder) holder).updateLikes(dynamic);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showMessage(message);
                    }
                });
    }

    /**
     * The share target is parsed from the dynamic's content, and the web view opens with its link,
     * product id and goods type.
     */
    private void shareDynamic(DynamicModel dynamic) {
        ShareDynModel shareDynModel = DynamicShareUtils.parseShareDyn(dynamic.getContent());
        WebViewActivity.start(getContext(), shareDynModel.view_link, shareDynModel.product_id, shareDynModel.goodsType);
    }

    /**
     * Opens the author's dynamic centre by the dynamic's yid, passing 4 and two empty strings as
     * they stand.
     */
    private void openDynamicCenter(DynamicModel dynamic) {
        DynamicCenterActivity.start(getContext(), 4, dynamic.getYid(), "", "");
    }

    /**
     * Item taps and comment taps both land here, and each passes the dynamic id and the type "2"
     * as extras.
     */
    private void openDynamicDetails(DynamicModel dynamic) {
        Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
        intent.putExtra("dynamic_id", dynamic.getUser_dynamic_id());
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    /**
     * Extends UserChangeAdapter, so only login and logout are overridden.
     */
    public UserChangeListener userChangeListener = new UserChangeAdapter() {
        @Override
        public void onLogin(UserInfo userInfo, LoginInstance loginInstance) {
            showLoading();
            refreshData();

        }
        // Logout does not clear the adapter's items; it only switches the screen to its empty
        // state.
        @Override
        public void onLogout() {
            super.onLogout();
            showEmpty();

        }
    };
}
