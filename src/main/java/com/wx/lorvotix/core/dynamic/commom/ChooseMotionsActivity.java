/*
 * Shows a list of sport categories and lets the user pick one, returning the choice to the caller.
 * `start` passes the preselected id and a request code. `initData` builds the adapter around that
 * id. `onRefresh` loads the categories into the adapter. The menu button then sends the adapter's
 * selection back as the result and closes the screen.
 */
package com.wx.lorvotix.core.dynamic.commom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.dynamic.commom.adapter.ChooseMotionsAdapter;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
选择运动类型
*/
public class ChooseMotionsActivity extends BaseListActivity {

    /**
     * Created in `initData` with an empty list; `onRefresh` fills it when the request succeeds,
     * and the confirm action reads the selection from it.
     */
    public ChooseMotionsAdapter adapter;

    /**
     * The caller receives the picked value under the same `"intent_data"` key in its activity
     * result, matched by `requestCode`.
     */
    public static void start(Activity context, int selectedId, int requestCode) {
        Intent intent = new Intent(context, ChooseMotionsActivity.class);
        intent.putExtra("intent_data", selectedId);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @Override
    public boolean hasMoreData() {
        // Reports more data only while the adapter is missing or still empty; once items are shown
        // this is false.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        commonNavView.setTitle("选择运动类型");
        // -1 is used when the launcher passed no preselected id.
        int selectedId = getIntent().getIntExtra("intent_data", -1);
        commonNavView.initMenu("确定", v -> setupListAndRefresh());

        adapter = new ChooseMotionsAdapter(ChooseMotionsActivity.this,
                new ArrayList<>(), selectedId);
        listRv.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        request(HttpRequester.commonApi().getMotions("sonLevel"), new ResponseCallback<List<SportCategoryModel>>() {
            @Override
            public void onSuccess(List<SportCategoryModel> list) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                // 去掉列表第一项
                if (!ListUtil.isNullOrEmpty(list)) {
                    // The list from the callback is changed in place; the empty check keeps
                    // `remove(0)` from running on an empty list.
                    list.remove(0);
                }
                // Sorting uses the natural order of `SportCategoryModel`, so it must stay
                // `Comparable`.
                Collections.sort(list);
                if (adapter != null) {
                    adapter.update(list);
                }
                finishLoading(true);
            }

            @Override
            public void onFailure(Throwable throwable) {
                showMessage(message);
                onLoadFailed();
            }
        });
    }

    /**
     * Reuses the launching intent and overwrites `"intent_data"` with the current selection before
     * returning `RESULT_OK`.
     */
    private void setupListAndRefresh() {
        Intent intent = getIntent();
        intent.putExtra("intent_data", adapter.getSelectedMotion());
        setResult(RESULT_OK, intent);
        finish();
    }
}
