/*
 * Shows a paged list of MatchActivityModel items from the find API for a given type and motion id,
 * and returns the item the user taps to the caller. A caller opens it through start with
 * startActivityForResult. onCreate shows the loader and calls onRefresh, which loads page 1, and
 * onLoadMore asks for the page after adapter.curPage. Pages are requested 20 rows at a time, and a
 * page shorter than 20 marks the end of the list. The chosen item goes back under the
 * "intent_data" extra with RESULT_OK.
 */
package com.wx.lorvotix.core.dynamic.mate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.mate.adapter.DynamicMateSHDAdapter;
import com.wx.lorvotix.core.find.match.model.MatchActivityModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class MateSelectSHDActivity extends BaseListActivity {

    /**
     * Read from KEY_TYPE in initData, defaulting to 2; it picks the title and is passed unchanged
     * as the first argument of every getActivies call.
     */
    public int type;
    /**
     * Read from KEY_MOTION_ID, defaulting to 0 when the caller leaves it out; sent with every page
     * request.
     */
    public int motionId;
    public DynamicMateSHDAdapter adapter;

    public static final String KEY_TYPE = "key_type";
    public static final String KEY_MOTION_ID = "key_motion_id";

    @Override
    public boolean hasMoreData() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra(KEY_TYPE, 2);
        motionId = getIntent().getIntExtra(KEY_MOTION_ID, 0);

        // Type 2, which is also the default, gets the first title; every other value gets the
        // second.
        if (type == 2) {
            commonNavView.setTitle("选择活动");
        } else {
            commonNavView.setTitle("选择赛事");
        }

        // Load-more is switched on here so that the refresh layout can trigger onLoadMore.
        refreshLayout.setEnableLoadMore(true);
        adapter = new DynamicMateSHDAdapter(this, new ArrayList<MatchActivityModel>());
        listRv.setAdapter(adapter);

        adapter.setOnItemClickListener(holder -> {
            MatchActivityModel item = adapter.getItem(holder.getLayoutPosition());
            returnSelectedActivity(item);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Asks for the page after adapter.curPage, so with curPage at 3 it requests page 4 with 20
        // rows.
        request(HttpRequester.findApi().getActivies(type, adapter.curPage + 1, 20, motionId, null, null),
                new ResponseCallback<List<MatchActivityModel>>() {
                    @Override
                    public void onSuccess(List<MatchActivityModel> models) {
                        if (adapter != null) {
                            adapter.addToLast(models);
                        }
                        // A short page, such as 12 of 20 rows, tells the base list there is
                        // nothing further to load; a full page of 20 leaves load-more on.
                        setNoMoreData(models.size() < 20);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(message);
                        finishRefresh();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1 and replaces the adapter's rows rather than appending
        // to them.
        request(HttpRequester.findApi().getActivies(type, 1, 20, motionId, null, null),
                new ResponseCallback<List<MatchActivityModel>>() {
                    @Override
                    public void onSuccess(List<MatchActivityModel> models) {
                        if (adapter != null) {
                            adapter.update(models);
                        }
                        // Passes true when fewer than 20 rows came back, so a first page of 7 rows
                        // ends paging at once.
                        finishLoading(models.size() < 20);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(message);
                        onLoadFailed();
                    }
                });
    }

    /**
     * Stores the motion id and type under the same keys initData reads; the result comes back to
     * act's onActivityResult under requestCode.
     */
    public static void start(Activity act, int motionId, int type, int requestCode) {
        Intent intent = new Intent(act, MateSelectSHDActivity.class);
        intent.putExtra(KEY_MOTION_ID, motionId);
        intent.putExtra(KEY_TYPE, type);
        act.startActivityForResult(intent, requestCode);
    }

    private void returnSelectedActivity(MatchActivityModel item) {
        // Reuses the launching Intent to carry the result and adds the picked model under
        // "intent_data"; setResult is called before finish so the caller receives RESULT_OK.
        Intent intent = getIntent();
        intent.putExtra("intent_data", item);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
