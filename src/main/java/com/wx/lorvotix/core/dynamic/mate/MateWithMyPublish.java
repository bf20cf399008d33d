/*
 * Shows one of two lists of the user's mate posts, chosen by the type extra: type 1 lists posts
 * the user created, and any other value lists posts the user joined. Refresh and load-more call
 * the matching dynamic API and share two callback fields: refreshCallback replaces the rows and
 * loadMoreCallback appends them, ten rows per page. Tapping a row opens MateDetailsActivity for
 * its companion id. The adapter's delete action opens a confirm dialog; once the user confirms,
 * the row is removed only after the server reports success.
 */
package com.wx.lorvotix.core.dynamic.mate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.mate.adapter.DynamicMateMyPublishAdapter;
import com.wx.lorvotix.core.dynamic.mate.model.MatePublishModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的结伴发布
 */
public class MateWithMyPublish extends BaseListActivity {

    /**
     * Read in initData with 1 as the default. onLoadMore, onRefresh and confirmRemove branch on
     * it, and it is also handed to the adapter.
     */
    public int type;
    public DynamicMateMyPublishAdapter adapter;

    public static final String KEY_TYPE = "key_type";

    @Override
    public boolean hasMoreData() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra(KEY_TYPE, 1);
        if (type == 1) {
            commonNavView.setTitle("我的发布");
        } else {
            commonNavView.setTitle("我的结伴");
        }
        adapter = new DynamicMateMyPublishAdapter(this, new ArrayList<MatePublishModel>(), type);
        listRv.setAdapter(adapter);
        adapter.setOnItemClickListener(holder -> {
            MatePublishModel item = adapter.getItem(holder.getLayoutPosition());
            // Uses context from the base class rather than this; the details screen is opened
            // without asking for a result.
            MateDetailsActivity.start(context, item.getCompanion_id());
        });
        // The adapter calls confirmRemove with the row's model, so nothing is removed until the
        // dialog is confirmed.
        adapter.setOnDeleteMateClickListener(this::confirmRemove);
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
        if (type == 1) {
            // The page number is adapter.curPage + 1, so with curPage at 2 the request asks for
            // page 3.
            request(HttpRequester.dynamicApi().myCreateMateList(adapter.curPage + 1), loadMoreCallback);
        } else {
            request(HttpRequester.dynamicApi().myParticipantMateList(adapter.curPage + 1),
                    loadMoreCallback);
        }
    }

    @Override
    public void onRefresh() {
        if (type == 1) {
            request(HttpRequester.dynamicApi().myCreateMateList(1), refreshCallback);
        } else {
            request(HttpRequester.dynamicApi().myParticipantMateList(1), refreshCallback);
        }
    }

    /**
     * A field, so both request branches in onRefresh share one instance. It is initialised when
     * the activity object is constructed, before onCreate calls onRefresh.
     */
    public ResponseCallback<List<MatePublishModel>> refreshCallback = new ResponseCallback<List<MatePublishModel>>() {
        @Override
        public void onSuccess(List<MatePublishModel> matePublishModels) {
            if (adapter != null) {
                adapter.update(matePublishModels);
            }
            // Fewer than 10 rows means the first page is also the last; for example, 6 rows ends
            // paging.
            finishLoading(matePublishModels.size() < 10);
        }

        @Override
        public void onFailure(Throwable e) {
            showToast(message);
            onLoadFailed();
        }
    };

    public ResponseCallback<List<MatePublishModel>> loadMoreCallback = new ResponseCallback<List<MatePublishModel>>() {
        @Override
        public void onSuccess(List<MatePublishModel> matePublishModels) {
            // Here the end-of-data flag is set before the rows are appended, the reverse of
            // refreshCallback's order.
            setNoMoreData(matePublishModels.size() < 10);
            if (adapter != null) {
                adapter.addToLast(matePublishModels);
            }
        }

        @Override
        public void onFailure(Throwable e) {
            showToast(message);
            finishRefresh();
        }
    };

    public static void start(@NonNull Context context, int type) {
        Intent intent = new Intent(context, MateWithMyPublish.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    private void confirmRemove(MatePublishModel model) {
        // Type 2 gets the dialog that calls exitMate; every other type gets the dialog that calls
        // deleteMate.
        if (type == 2) {
            new ConfirmDialog(this, "是否确认取消报名？",
                    (dialog, which) -> exitMate(model))
                    .show();
        } else {
            new ConfirmDialog(this, "是否确认删除？",
                    (dialog, which) -> deleteMate(model))
                    .show();
        }
    }

    private void exitMate(@NonNull MatePublishModel model) {
        // The progress dialog is closed in both the success and failure callbacks.
        showProgressDialog();
        request(HttpRequester.dynamicApi().exitMate(model.getCompanion_id()),
                new ResponseCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        dismissProgressDialog();
                        showToast(message);
                        if (adapter != null) {
                            // The row is removed from the adapter only on success, so on failure
                            // it stays and the user sees only the toast.
                            adapter.remove(model);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissProgressDialog();
                        showToast(message);
                    }
                });
    }

    private void deleteMate(@NonNull MatePublishModel model) {
        showProgressDialog();
        request(HttpRequester.dynamicApi().deleteMate(model.getCompanion_id()),
                new ResponseCallback<List>() {
                    @Override
                    public void onSuccess(List list) {
                        dismissProgressDialog();
                        showToast(message);
                        if (adapter != null) {
                            adapter.remove(model);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        dismissProgressDialog();
                        showToast(message);
                    }
                });
    }

}
