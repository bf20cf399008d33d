/*
 * Lists the users who liked a post, ten per page. initData reads the post id and int type from the
 * intent and derives requestType. onRefresh and onLoadMore both send requestType with the post id:
 * onRefresh asks for page 1 and replaces the list, and onLoadMore asks for page curPage + 1 and
 * appends it.
 */
package com.wx.lorvotix.core.dynamic.commom;

import android.os.Bundle;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.commom.adapter.MoreLikeUsersAdapter;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicLikeModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class MoreLikeUsersActivity extends BaseListActivity {

    public MoreLikeUsersAdapter userAdapter;
    public String dynamicId = "";
    public int likeType;
    // 请求点赞列表时使用的类型
    public int requestType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @Override
    public void initData() {

        commonNavView.setTitle("点赞列表");

        refreshLayout.setEnableLoadMore(true);
        dynamicId = getIntent().getStringExtra("dynamic_id");
        // Without a "type" extra this falls back to 2, which is requested as type 1.
        likeType = getIntent().getIntExtra("type", 2);

        userAdapter = new MoreLikeUsersAdapter(this, new ArrayList<DynamicLikeModel>());
        listRv.setAdapter(userAdapter);

        // Like type 3 (team) is requested as 0 and anything else (user) as 1; for example, type 2
        // sends requestType 1.
        if (likeType == 3) {
            requestType = 0;

        } else {
            requestType = 1;
        }
    }


    @Override
    public boolean hasMoreData() {

        // Reports more data while there is no adapter or it holds no users.
        return userAdapter == null || userAdapter.isEmpty();
    }

    @Override
    public void onLoadMore() {

        // Assumes initData has already created userAdapter, since curPage is read from it.
        request(HttpRequester.dynamicApi().praiseList(dynamicId, requestType, userAdapter.curPage + 1),
                new ResponseCallback<List<DynamicLikeModel>>() {

                    @Override
                    public void onSuccess(List<DynamicLikeModel> dynamicLikeModels) {

                        if (userAdapter != null) {

                            userAdapter.addToLast(dynamicLikeModels);

                        }
                        // Fewer than 10 users, e.g. 4, flags no more data; exactly 10 keeps
                        // load-more available.
                        setNoMoreData(dynamicLikeModels.size() < 10);

                    }

                    @Override
                    public void onFailure(Throwable e) {

                        showMessage(message);
                        // A failed later page only ends the refresh state and keeps the users
                        // already listed.
                        finishRefresh();
                    }
                });
    }

    @Override
    public void onRefresh() {

        request(HttpRequester.dynamicApi().praiseList(dynamicId, requestType, 1),
                new ResponseCallback<List<DynamicLikeModel>>() {

                    @Override
                    public void onSuccess(List<DynamicLikeModel> dynamicLikeModels) {

                        if (userAdapter != null) {

                            userAdapter.update(dynamicLikeModels);
                        }
                        // A first page shorter than 10 is passed to finishLoading as true.
                        finishLoading(dynamicLikeModels.size() < 10);

                    }

                    @Override
                    public void onFailure(Throwable e) {

                        showMessage(message);
                        // A failed first page goes to onLoadFailed instead of only ending the
                        // refresh.
                        onLoadFailed();
                    }
                });

    }
}
